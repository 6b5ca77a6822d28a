/*
 * Binds a hospital row. The hospital's location-with-subway string goes to textTitle and its name
 * to textSubtitle. An EventStat callback controls a description view, which is hidden when the
 * callback is null and otherwise shows buildDescription() as HTML. Setters raise bits 0 to 2 and
 * invalidateAll raises bit 3; executeBindings tests masks of these bits so that each view is
 * touched only when one of its inputs changed. textSubtitle's click listener is a ClickBinder
 * built with this handler, and onViewClick invokes the treatment view model with "HospitalDetail".
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding2.ClickBinder;
import com.kotlin.base.binding.TextHighlightBindings;
import com.kotlin.enumeration.SpecialSymbolType;
import com.kotlin.hospital.treatmentproduct.viewmodel.StringCallback;
import com.kotlin.model.hospital.HospitalInterface;
import model.event.EventStat;

public class HospitalDetailBinding extends HospitalTreatmentBinding implements ClickBinder.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * With no id map, the four slots come from tags: 0 is the root layout, 1 textTitle, 2
     * textSubtitle and 3 the description view kept as mboundView1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final TextView mboundView1;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback34;

    public HospitalDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HospitalDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            );
        this.textTitle.setTag(null);
        this.layoutHospitalTreatmentRoot.setTag(null);
        this.textSubtitle.setTag(null);
        this.mboundView1 = (TextView) bindings[3];
        this.mboundView1.setTag(null);
        setRootTag(root);
        mCallback34 = new ClickBinder(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Ids 174, 22 and 56 route to the treatment view model, callback and hospital setters; any
        // other id returns false and changes nothing.
        if (174 == variableId) {
            setTreatmentViewModel((StringCallback) variable);
        }
        else if (22 == variableId) {
            setCallback((EventStat) variable);
        }
        else if (56 == variableId) {
            setHospital((HospitalInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@Nullable EventStat Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setHospital(@Nullable HospitalInterface Hospital) {
        this.mHospital = Hospital;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setTreatmentViewModel(@Nullable StringCallback TreatmentViewModel) {
        this.mTreatmentViewModel = TreatmentViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String descTextJavaLangStringBuildDescription = null;
        java.lang.String hospitalGetName = null;
        int callbackVisibility = 0;
        boolean callbackNullJavaLangObjectNull = false;
        java.lang.String callbackBuildDescription = null;
        java.lang.String hospitalGetLocationWithSubwaySpecialSymbolTypeInterpunct = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EventStat callback = this.mCallback;
        HospitalInterface hospital = this.mHospital;
        // Mask 0xa is bit 1 (callback) or bit 3 (invalidate all); only then are the null test and
        // the visibility it decides recomputed.
        if ((dirtyFlags & 0xaL) != 0) {

                // read callback == null
                callbackNullJavaLangObjectNull = (callback) == (null);
            // The branch bits record which side of callback == null was taken: 0x10 and 0x40 for
            // non-null, 0x20 and 0x80 for null. Below, only 0x10 is tested, to decide whether
            // buildDescription() must be read.
            if((dirtyFlags & 0xaL) != 0) {
                if(callbackNullJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read callback == null ? View.GONE : View.VISIBLE
                callbackVisibility = ((callbackNullJavaLangObjectNull) ? (View.GONE) : (View.VISIBLE));
        }
        // Mask 0xc is bit 2 (hospital) or bit 3. With a null hospital, both strings stay null and
        // are passed to setText as null.
        if ((dirtyFlags & 0xcL) != 0) {
                if (hospital != null) {
                    // read hospital.name
                    hospitalGetName = hospital.getName();
                    // read hospital.getLocationWithSubway(SpecialSymbolType.INTERPUNCT)
                    hospitalGetLocationWithSubwaySpecialSymbolTypeInterpunct = hospital.getLocationWithSubway(SpecialSymbolType.INTERPUNCT);
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {
                if (callback != null) {
                    // read callback.buildDescription()
                    callbackBuildDescription = callback.buildDescription();
                }
        }
        // Example: setCallback(null) leaves 0x2, and 0x2 & 0xa is nonzero. The null branch adds
        // 0x20 and 0x80 while 0x10 stays clear, so buildDescription() is skipped, the view becomes
        // GONE and bindHtml receives an empty string.
        if ((dirtyFlags & 0xaL) != 0) {
                // read callbackNullJavaLangObjectNull ? "" : callback.buildDescription()
                descTextJavaLangStringBuildDescription = ((callbackNullJavaLangObjectNull) ? ("") : (callbackBuildDescription));
        }


        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.textTitle, hospitalGetLocationWithSubwaySpecialSymbolTypeInterpunct);
            TextViewBindingAdapter.setText(this.textSubtitle, hospitalGetName);
        }
        // Bit 0 from setTreatmentViewModel is tested nowhere here; a new view model still takes
        // effect because onViewClick reads the field at click time.
        if ((dirtyFlags & 0x8L) != 0) {
            this.textSubtitle.setOnClickListener(mCallback34);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView1.setVisibility(callbackVisibility);
            TextHighlightBindings.bindHtml(this.mboundView1, descTextJavaLangStringBuildDescription);
        }
    }

    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        // The stored view model is read as a one-argument Kotlin function. When it is null the
        // click does nothing; otherwise it is called with "HospitalDetail".
        kotlin.jvm.functions.Function1 treatmentViewModel = this.mTreatmentViewModel;
        boolean treatmentViewModelIsNotNull = false;
        kotlin.Unit treatmentViewModelInvokeHospitalDetail = null;

        treatmentViewModelIsNotNull = (treatmentViewModel) != (null);
        if (treatmentViewModelIsNotNull) {
            treatmentViewModelInvokeHospitalDetail = (kotlin.Unit) treatmentViewModel.invoke("HospitalDetail");
        }
    }
    // dirty flag; bit 0: treatmentViewModel, bit 1: callback, bit 2: hospital, bit 3: invalidate all,
    // bits 4-7: branches of callback == null
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
