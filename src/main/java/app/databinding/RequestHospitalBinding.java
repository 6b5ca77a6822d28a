/*
 * Binds one hospital row. The label gets the request's name and the title through
 * bindHighlightText. The value shows subRegion or is hidden, and the action text shows the request
 * count. Each of the four setters stores its variable, sets a dirty bit and requests a rebind, and
 * executeBindings then redoes only the views whose mask matches. The view model and count change
 * no view: they are read on click and passed with the request to onHospitalClicked.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding2.ClickBinder;

import com.valravo.sister.R;
import com.kotlin.base.binding.TextHighlightBindings;
import com.kotlin.base.binding.ViewBindings2;
import com.kotlin.hospital.enter.model.EnterRequestHospital;
import com.kotlin.hospital.enter.viewmodel.HospitalListViewModel;

public class RequestHospitalBinding extends EnterHospitalBinding implements ClickBinder.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the divider is found by id, at slot 4; slots 1 to 3 are tagged text views and slot
        // 0 is the root, five slots in all.
        sViewsWithIds.put(R.id.divider, 4);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener clickCallback;
    /**
     * Bits: 0x1 title, 0x2 view model, 0x4 count, 0x8 request, 0x10 full invalidation; 0x20 and
     * 0x40 record the subRegion branch.
     */
    private long dirtyFlags = -1;
    public RequestHospitalBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    @Override
    public void setViewModel(@Nullable HospitalListViewModel ViewModel) {
        // Bit 0x2 is outside every mask in executeBindings, so a new view model redraws nothing.
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelTitle = this.mTitle;
        int viewModelRequestCount = 0;
        java.lang.String viewModelRequestSubRegion = null;
        boolean viewModelRequestSubRegionIsNull = false;
        java.lang.String viewModelRequestHospitalName = null;
        java.lang.String stringValueOfViewModelRequestCount = null;
        java.lang.String stringFormatEnterRequestHos0 = null;
        int viewModelRequestSubRegionIsNullViewGONEViewVISIBLE = 0;
        EnterRequestHospital viewModelRequest = this.mRequest;

        // 0x19 means title, request or full invalidation; the label depends on the title and on
        // the request's name.
        if ((dirtyFlags & 0x19L) != 0) {
            // 0x18 means request or full invalidation, because these values come only from the
            // request; a null request leaves the count at 0 and subRegion null.
            if ((dirtyFlags & 0x18L) != 0) {

                if (viewModelRequest != null) {
                    // read request.enterRequestCount
                    viewModelRequestCount = viewModelRequest.getEnterRequestCount();
                    // read request.subRegion
                    viewModelRequestSubRegion = viewModelRequest.getSubRegion();
                }
                // read String.valueOf(request.enterRequestCount)
                stringValueOfViewModelRequestCount = java.lang.String.valueOf(viewModelRequestCount);


                // Formats the count into the enter_request_hospital_count string in the default
                // locale; with a count of 3, the same 3 also becomes the text handed to
                // bindHighlightText for actionText.
                stringFormatEnterRequestHos0 = java.lang.String.format(actionText.getResources().getString(R.string.enter_request_hospital_count), viewModelRequestCount);

                    // read request.subRegion == null
                    viewModelRequestSubRegionIsNull = (viewModelRequestSubRegion) == (null);
                // A null subRegion sets 0x40 and hides valueText with View.GONE; any other value,
                // even an empty one, sets 0x20 and shows it.
                if((dirtyFlags & 0x18L) != 0) {
                    if(viewModelRequestSubRegionIsNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read request.subRegion == null ? View.GONE : View.VISIBLE
                    viewModelRequestSubRegionIsNullViewGONEViewVISIBLE = ((viewModelRequestSubRegionIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

                if (viewModelRequest != null) {
                    // read request.name
                    viewModelRequestHospitalName = viewModelRequest.getName();
                }

        }
        // The click listener is attached only on a full invalidation, since clickCallback is
        // final.
        if ((dirtyFlags & 0x10L) != 0) {

            ViewBindings2.setOnSingleClickListener(this.rootLayout, clickCallback);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The colour is read from the confident_orange resource through the label's own
            // resources on each run.
            TextHighlightBindings.bindHighlightText(this.labelText, viewModelRequestHospitalName, viewModelTitle, getColorFromResource(this.labelText, R.color.confident_orange));
        }
        if ((dirtyFlags & 0x18L) != 0) {

            TextViewBindingAdapter.setText(this.valueText, viewModelRequestSubRegion);
            this.valueText.setVisibility(viewModelRequestSubRegionIsNullViewGONEViewVISIBLE);
            TextHighlightBindings.bindHighlightText(this.actionText, stringFormatEnterRequestHos0, stringValueOfViewModelRequestCount, getColorFromResource(this.actionText, R.color.confident_orange));
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // All three values are read at click time, so a click uses the latest view model, count
        // and request even though none of them caused a rebind; count and request may be null.
        HospitalListViewModel viewModel = this.mViewModel;
        java.lang.Integer count = mCount;
        EnterRequestHospital request = this.mRequest;


        // sourceId is not checked, because the only ClickBinder here uses id 1; with no view model
        // the click does nothing.
        boolean viewModelNonNull = (viewModel) != (null);
        if (viewModelNonNull) {
            viewModel.onHospitalClicked(count, request);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 passes the 0x10, 0x18 and 0x19 masks, so one rebind redoes every view.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 107, 227, 99 and 91 match the ids that each setter passes to notifyPropertyChanged;
        // any other id returns false.
        if (107 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (227 == variableId) {
            setViewModel((HospitalListViewModel) variable);
        }
        else if (99 == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else if (91 == variableId) {
            setRequest((EnterRequestHospital) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRequest(@Nullable EnterRequestHospital Request) {
        this.mRequest = Request;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    @Override
    public void setCount(@Nullable java.lang.Integer Count) {
        this.mCount = Count;
        synchronized (this) {
            // Bit 0x4 is in none of the executeBindings masks, so a new count changes no view; it
            // only matters at the next click.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }
    private RequestHospitalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.labelText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new ClickBinder(this, 1);
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
