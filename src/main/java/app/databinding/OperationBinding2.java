/*
 * Binds one operation entry of a hospital detail screen. The operation supplies the title and
 * subtitle text and a detail list, and a SeeMoreState controls the container's state and the
 * detail list. A click on the container asks the hospital detail view model to clear a selection
 * using the current count. Four setters each mark their own dirty bit, and executeBindings updates
 * only the views whose inputs changed. Count and view model take no part in executeBindings; they
 * are read only when the click happens.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding2.ClickBinder;

import com.valravo.sister.R;

import java.util.Locale;

public class OperationBinding2 extends OperationBinding implements ClickBinder.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These four views only fill slots 5 to 8; title, subtitle, container and recycler come
        // from slots 1 to 4.
        sViewsWithIds.put(R.id.treatmentBundleLayout, 5);
        sViewsWithIds.put(R.id.seeMoreDivider, 6);
        sViewsWithIds.put(R.id.seeMoreTxt, 7);
        sViewsWithIds.put(R.id.seeMoreImg, 8);
    }

    /**
     * Bits: 0x1 count, 0x2 see-more state, 0x4 operation, 0x8 view model, 0x10 full rebind.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public OperationBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OperationBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields, so updates arrive only through the setters, never
        // through onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        this.container.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new app.binding2.ClickBinder(this, 1);
        // Runs after mCallback1 is assigned, since the first bind attaches it to the container.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id routes to its own setter. A value of the wrong type throws ClassCastException,
        // and an unknown id returns false.
        if (152 == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else if (178 == variableId) {
            setBindingModel((app.state2.SeeMoreState) variable);
        }
        else if (141 == variableId) {
            setOperation((com.kotlin.hospital.enter.model.Operation) variable);
        }
        else if (227 == variableId) {
            setEnterViewModel((com.kotlin.hospital.enter.viewmodel.HospitalDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEnterViewModel(@Nullable com.kotlin.hospital.enter.viewmodel.HospitalDetailViewModel EnterViewModel) {
        mEnterViewModel = EnterViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    @Override
    public void setOperation(@Nullable com.kotlin.hospital.enter.model.Operation Operation) {
        mOperation = Operation;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    @Override
    public void setCount(@Nullable java.lang.Integer count) {
        mCount = count;
        synchronized(this) {
            // No mask in executeBindings includes 0x1; onViewClick picks up the count at tap time
            // instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }

    @Override
    public void setBindingModel(@Nullable app.state2.SeeMoreState bindingModel) {
        mBindingModel = bindingModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.state2.SeeMoreState bindingModel = mBindingModel;
        java.util.List operationDetailList = null;
        com.kotlin.hospital.enter.model.Operation operation = mOperation;
        java.lang.String operationName = null;
        java.lang.String operationTitle = null;

        // 0x16 is see-more state, operation or full rebind, which are the inputs of
        // setOperationDetails.
        if ((dirtyFlags & 0x16L) != 0) {

            // 0x14 limits the text reads to an operation change or a full rebind. A see-more
            // change alone (0x2) skips them and leaves the texts as they are.
            if ((dirtyFlags & 0x14L) != 0) {

                if (operation != null) {
                    // read operation.getLocalizedTitle(Locale.JAPAN)
                    operationTitle = operation.formatPrice(Locale.JAPAN);
                    // read operation.getName()
                    operationName = operation.getName();
                }
            }

                // The detail list is read for any 0x16 change, even a see-more change alone,
                // because setOperationDetails needs the list and the state together. With flags of
                // 0x2 the list is re-read and passed along with the new state.
                if (operation != null) {
                    // read operation.getDetailList()
                    operationDetailList = operation.getOperationDetails();
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // A null operation passes null to both texts.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, operationName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, operationTitle);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.container.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Runs on a see-more change or a full rebind.
            hospital.enter.binding.EnterBindingAdapters.setSeeMoreState(this.container, bindingModel);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            hospital.enter.binding.EnterBindingAdapters.setOperationDetails(this.recyclerView, operationDetailList, bindingModel);
        }
    }
    // callback 1
    @Override
    public final void onViewClick(int sourceId , android.view.View view) {
        // enterViewModel != null
        boolean enterViewModelNotNull = false;
        // enterViewModel
        com.kotlin.hospital.enter.viewmodel.HospitalDetailViewModel enterViewModel = mEnterViewModel;
        // count
        java.lang.Integer count = mCount;



        enterViewModelNotNull = (enterViewModel) != (null);
        if (enterViewModelNotNull) {


            // count may be null if setCount was never called; it is passed on as it is.
            enterViewModel.clearOperationSelection(count);
        }
    }
}
