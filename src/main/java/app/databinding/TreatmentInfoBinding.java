/*
 * Fills a treatment detail screen from one view model: eight text views plus a content layout for
 * the item list. setViewModel stores the model, sets bit 0x1 and requests a rebind.
 * executeBindings takes and clears the mask under the lock. For either bit, it reads every value
 * from the view model in one pass and writes them all. This class registers no observers, so
 * screen values change only when setViewModel or invalidateAll runs again.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.R;

@SuppressWarnings("unchecked")
public class TreatmentInfoBinding extends TreatmentProductBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts =
            null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // Ids listed here belong to views without bound expressions. They occupy slots 9 to 18 of
        // the 19-slot array, so the superclass fields can still reach them.
        viewIdMap.put(R.id.toolbar, 9);
        viewIdMap.put(com.valravo.sister.R.id.scrollView, 10);
        viewIdMap.put(R.id.divider1, 11);
        viewIdMap.put(R.id.infoTitle, 12);
        viewIdMap.put(R.id.periodTitle, 13);
        viewIdMap.put(R.id.timeTitle, 14);
        viewIdMap.put(R.id.recoverTitle, 15);
        viewIdMap.put(R.id.anesthesiaTitle, 16);
        viewIdMap.put(R.id.divider2, 17);
        viewIdMap.put(R.id.treatmentBundlesTitle, 18);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TreatmentInfoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includedLayouts, viewIdMap));
    }
    private TreatmentInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order is fixed by the layout mapping. Slot 0, the root, is assigned below
        // rather than passed up.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ScrollView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (com.kotlin.view.Toolbar) bindings[9]
            , (android.widget.TextView) bindings[18]
            );
        // Clears the tags mapBindings used to find the bound views.
        this.benefitText.setTag(null);
        this.contentLayout.setTag(null);
        this.desText.setTag(null);
        this.dotNine.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.label1.setTag(null);
        this.link.setTag(null);
        this.treatmentName.setTag(null);
        this.sendText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 passes the 0x3 mask, so a full bind rewrites every view even when no
                // view model is set. In that case each view receives null.
                mDirtyFlags = 0x2L;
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
        // Only the view model id is accepted; anything else returns false.
        if (227 == variableId) {
            setViewModel((com.kotlin.hospital.treatmentproduct.viewmodel.TreatmentProductViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.kotlin.hospital.treatmentproduct.viewmodel.TreatmentProductViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field changes are tracked, so a change inside the view model is not picked up here on
        // its own.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear happen under the lock, so a setViewModel call during the bind
            // sets a bit for the next pass.
            mDirtyFlags = 0;
        }
        java.util.List<com.kotlin.hospital.treatmentmenu.data.model.response.TreatmentItemModel> viewModelItems = null;
        com.kotlin.hospital.treatmentproduct.viewmodel.TreatmentProductViewModel viewModel = this.viewModel;
        java.lang.CharSequence viewModelGetPriceText = null;
        java.lang.String viewModelGetBundleInfoTextAnesthesia = null;
        com.kotlin.hospital.treatmentmenu.data.model.response.TreatmentItemSummary viewModelBundle = null;
        java.lang.String viewModelGetBundleInfoTextRecoveryPeriod = null;
        java.lang.String viewModelGetBundleInfoTextRecommendedCycle = null;
        java.lang.String viewModelGetBundleInfoTextTreatmentDuration = null;
        java.lang.String viewModelBundleFormatItems = null;
        java.lang.String viewModelGetBundleName = null;

        // Both bits lead to the same work, so a new view model and a full invalidation cost the
        // same.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model every local stays null, and the views below receive null
                // texts and a null list.
                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                    // read viewModel.bundle
                    viewModelBundle = viewModel.getBundle();
                    // read viewModel.getPriceText()
                    viewModelGetPriceText = viewModel.getPriceText();
                    // read viewModel.getBundleInfoText(treatment.TreatmentTopic.ANESTHESIA)
                    viewModelGetBundleInfoTextAnesthesia = viewModel.getBundleInfoText(treatment.TreatmentTopic.ANESTHESIA);
                    // read viewModel.getBundleInfoText(treatment.TreatmentTopic.RECOVERY_PERIOD)
                    viewModelGetBundleInfoTextRecoveryPeriod = viewModel.getBundleInfoText(treatment.TreatmentTopic.RECOVERY_PERIOD);
                    // read viewModel.getBundleName()
                    viewModelGetBundleName = viewModel.getBundleName();
                    // read viewModel.getBundleInfoText(treatment.TreatmentTopic.RECOMMENDED_CYCLE)
                    viewModelGetBundleInfoTextRecommendedCycle = viewModel.getBundleInfoText(treatment.TreatmentTopic.RECOMMENDED_CYCLE);
                    // read viewModel.getBundleInfoText(treatment.TreatmentTopic.TREATMENT_DURATION)
                    viewModelGetBundleInfoTextTreatmentDuration = viewModel.getBundleInfoText(treatment.TreatmentTopic.TREATMENT_DURATION);
            }


                // formatItems runs only when the view model returns a bundle; otherwise dotNine
                // receives null.
                if (viewModelBundle != null) {
                    // read viewModel.bundle.formatItems()
                    viewModelBundleFormatItems = viewModelBundle.formatItems();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Values go to views as follows: anesthesia to benefitText, bundle name to desText,
            // formatted items to dotNine, recommended cycle to label1, price text to link,
            // recovery period to treatmentName and duration to sendText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.benefitText, viewModelGetBundleInfoTextAnesthesia);
            // The item list, possibly null, is passed with contentLayout to setItemInfoList.
            com.kotlin.hospital.treatmentproduct.ui.binding.TreatmentProductBindingAdapterKt.setItemInfoList(this.contentLayout, viewModelItems);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.desText, viewModelGetBundleName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dotNine, viewModelBundleFormatItems);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label1, viewModelGetBundleInfoTextRecommendedCycle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.link, viewModelGetPriceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.treatmentName, viewModelGetBundleInfoTextRecoveryPeriod);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sendText, viewModelGetBundleInfoTextTreatmentDuration);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
