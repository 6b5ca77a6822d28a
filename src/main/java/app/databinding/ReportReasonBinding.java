/*
 * Binds a report form: six reason check boxes, a close button, a detail edit text, a text built
 * from a string resource, and a progress layout. Five setters each store one variable, OR their
 * own dirty bit (0x1 firstClickListener, 0x2 secondClickListener, 0x4 reportReason, 0x8
 * detailText, 0x10 checked) and request a rebind, while invalidateAll sets 0x20. executeBindings
 * takes and clears the bits, then refreshes only the views tied to the set bits; 0x20 is part of
 * every mask, so a full rebind touches them all. A reason box is checked by comparing its constant
 * with reportReason, and each reason box carries its enum constant as its view tag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kotlin.hospital.treatmentproduct.ui.binding.TreatmentProductBindingAdapterKt;

public class ReportReasonBinding extends app.databinding.ReportFormBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
            sViewsWithIds = new android.util.SparseIntArray();
            // These five ids have no binding tag, so mapBindings finds them by id and stores them
            // at indexes 11 to 15 of the 16-slot array; the tagged views take 0 to 10.
            sViewsWithIds.put(com.valravo.sister.R.id.title, 11);
            sViewsWithIds.put(com.valravo.sister.R.id.barrier, 12);
            sViewsWithIds.put(com.valravo.sister.R.id.edit_text, 13);
            sViewsWithIds.put(com.valravo.sister.R.id.report_desc, 14);
            sViewsWithIds.put(com.valravo.sister.R.id.progressBar, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ReportReasonBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ReportReasonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The fifteen views go up in the parent constructor's parameter order, not in index order,
        // so any change to this list must keep each cast lined up with the matching parameter.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[12]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[2]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[7]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[6]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[4]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[5]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[8]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            );
        // Clearing these tags matters because executeBindings later sets a ReportReason constant
        // as the tag of each reason box.
        this.commercialCheckBox.setTag(null);
        this.etcCheckBox.setTag(null);
        this.privacyCheckBox.setTag(null);
        this.repeatCheckBox.setTag(null);
        this.sexualCheckBox.setTag(null);
        this.checkbox.setTag(null);
        this.violenceCheckBox.setTag(null);
        this.closeButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.detailEditText.setTag(null);
        this.progressLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 sits above the five variable bits, and since every mask in executeBindings
                // includes it, a full rebind refreshes every bound view.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids route by value: 133 to the first listener, 130 to the second, 164 to the reason, 199
        // to the detail text and 188 to checked. Other ids return false, and a value of the wrong
        // type throws ClassCastException at its cast.
        if (133 == variableId) {
            setFirstClickListener((android.view.View.OnClickListener) variable);
        }
        else if (130 == variableId) {
            setSecondClickListener((android.view.View.OnClickListener) variable);
        }
        else if (164 == variableId) {
            setReportReason((com.kotlin.report.data.model.enumeration.ReportReason) variable);
        }
        else if (199 == variableId) {
            setDetailText((java.lang.String) variable);
        }
        else if (188 == variableId) {
            setChecked((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSecondClickListener(@Nullable android.view.View.OnClickListener SecondClickListener) {
        // Each setter stores its field before it sets its bit under the lock, so when
        // executeBindings sees the bit it also reads the new value; the notification id is the
        // same one setVariable uses for that variable.
        this.secondClickListener = SecondClickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }
    @Override
    public void setFirstClickListener(@Nullable android.view.View.OnClickListener FirstClickListener) {
        this.firstClickListener = FirstClickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    @Override
    public void setReportReason(@Nullable com.kotlin.report.data.model.enumeration.ReportReason ReportReason) {
        this.reportReason = ReportReason;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }
    @Override
    public void setDetailText(@Nullable java.lang.String DetailText) {
        this.detailText = DetailText;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(199);
        super.requestRebind();
    }
    @Override
    public void setChecked(@Nullable java.lang.Boolean Checked) {
        this.checked = Checked;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(188);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener firstClickListener = this.firstClickListener;
        android.view.View.OnClickListener secondClickListener = this.secondClickListener;
        com.kotlin.report.data.model.enumeration.ReportReason reportReason = this.reportReason;
        java.lang.String detailText = this.detailText;
        boolean reportReasonCOMMERCIAL = false;
        java.lang.Boolean checked = this.checked;
        boolean reportReasonSEXUAL = false;
        boolean reportReasonPRIVACY = false;
        java.lang.String javaLangStringFormatReportDescTextGetResourcesGetStringRStringBlockUserFormatDetailText = null;
        boolean reportReasonREPEAT = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxChecked = false;
        boolean reportReasonVIOLENCE = false;
        int checkedBooleanGONEViewVISIBLE = 0;
        boolean reportReasonETC = false;

        // Each flag is a reference comparison with one enum constant, so at most one is true. For
        // example, PRIVACY leaves only privacyCheckBox checked, and a null reportReason leaves all
        // six unchecked.
        if ((dirtyFlags & 0x24L) != 0) {



                    // read (reportReason) == (com.kotlin.report.data.model.enumeration.ReportReason.SEXUAL)
                    reportReasonSEXUAL = (reportReason) == (com.kotlin.report.data.model.enumeration.ReportReason.SEXUAL);

                    // read (reportReason) == (com.kotlin.report.data.model.enumeration.ReportReason.PRIVACY)
                    reportReasonPRIVACY = (reportReason) == (com.kotlin.report.data.model.enumeration.ReportReason.PRIVACY);

                    // read (reportReason) == (com.kotlin.report.data.model.enumeration.ReportReason.REPEAT)
                    reportReasonREPEAT = (reportReason) == (com.kotlin.report.data.model.enumeration.ReportReason.REPEAT);

                    // read (reportReason) == (com.kotlin.report.data.model.enumeration.ReportReason.VIOLENCE)
                    reportReasonVIOLENCE = (reportReason) == (com.kotlin.report.data.model.enumeration.ReportReason.VIOLENCE);

                    // read (reportReason) == (com.kotlin.report.data.model.enumeration.ReportReason.COMMERCIAL)
                    reportReasonCOMMERCIAL = (reportReason) == (com.kotlin.report.data.model.enumeration.ReportReason.COMMERCIAL);

                    // read (reportReason) == (com.kotlin.report.data.model.enumeration.ReportReason.ETC)
                    reportReasonETC = (reportReason) == (com.kotlin.report.data.model.enumeration.ReportReason.ETC);
        }
        // detailText is the format argument of the block_user_format string; the resources come
        // from the checkbox view, and the result becomes that view's text.
        if ((dirtyFlags & 0x28L) != 0) {


                    // read @string/block_user_format
                    javaLangStringFormatReportDescTextGetResourcesGetStringRStringBlockUserFormatDetailText = this.checkbox.getResources().getString(com.valravo.sister.R.string.block_user_format, detailText);
        }
        // safeUnbox turns a null Boolean into false, so TRUE gives VISIBLE while FALSE or null
        // gives GONE, and that one value is applied to both checkbox and progressLayout.
        if ((dirtyFlags & 0x30L) != 0) {
            // read safeUnbox(checked)
            androidxDatabindingViewDataBindingSafeUnboxChecked = androidx.databinding.ViewDataBinding.safeUnbox(checked);
            if((dirtyFlags & 0x30L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxChecked) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            // read safeUnbox(checked) ? View.VISIBLE : View.GONE
            checkedBooleanGONEViewVISIBLE = (androidxDatabindingViewDataBindingSafeUnboxChecked)?(android.view.View.VISIBLE):(android.view.View.GONE);
        }
        // The six checked states are rerun whenever the reason changes or on a full rebind, so a
        // new reason both checks one box and unchecks whichever box was checked before.
        if ((dirtyFlags & 0x24L) != 0) {

            TreatmentProductBindingAdapterKt.setChecked(this.commercialCheckBox, reportReasonCOMMERCIAL);
            TreatmentProductBindingAdapterKt.setChecked(this.etcCheckBox, reportReasonETC);
            TreatmentProductBindingAdapterKt.setChecked(this.privacyCheckBox, reportReasonPRIVACY);
            TreatmentProductBindingAdapterKt.setChecked(this.repeatCheckBox, reportReasonREPEAT);
            TreatmentProductBindingAdapterKt.setChecked(this.sexualCheckBox, reportReasonSEXUAL);
            TreatmentProductBindingAdapterKt.setChecked(this.violenceCheckBox, reportReasonVIOLENCE);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // All six reason boxes share secondClickListener; passing null removes any listener
            // set earlier.
            this.commercialCheckBox.setOnClickListener(secondClickListener);
            this.etcCheckBox.setOnClickListener(secondClickListener);
            this.privacyCheckBox.setOnClickListener(secondClickListener);
            this.repeatCheckBox.setOnClickListener(secondClickListener);
            this.sexualCheckBox.setOnClickListener(secondClickListener);
            this.violenceCheckBox.setOnClickListener(secondClickListener);
        }
        // The tags are set only on a full rebind because the constants never change; a listener
        // shared by all six boxes can read a box's reason back with getTag().
        if ((dirtyFlags & 0x20L) != 0) {

            this.commercialCheckBox.setTag(com.kotlin.report.data.model.enumeration.ReportReason.COMMERCIAL);
            this.etcCheckBox.setTag(com.kotlin.report.data.model.enumeration.ReportReason.ETC);
            this.privacyCheckBox.setTag(com.kotlin.report.data.model.enumeration.ReportReason.PRIVACY);
            this.repeatCheckBox.setTag(com.kotlin.report.data.model.enumeration.ReportReason.REPEAT);
            this.sexualCheckBox.setTag(com.kotlin.report.data.model.enumeration.ReportReason.SEXUAL);
            this.violenceCheckBox.setTag(com.kotlin.report.data.model.enumeration.ReportReason.VIOLENCE);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // The formatted text is applied only on a detail text change or a full rebind, so its
            // value stays fixed between those.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkbox, javaLangStringFormatReportDescTextGetResourcesGetStringRStringBlockUserFormatDetailText);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // checkbox and progressLayout are always shown or hidden together, following the
            // single checked value.
            this.checkbox.setVisibility(checkedBooleanGONEViewVISIBLE);
            this.progressLayout.setVisibility(checkedBooleanGONEViewVISIBLE);
        }
        // The close button and the report button share firstClickListener, which tells them apart
        // by view id (ReportDialog).
        if ((dirtyFlags & 0x21L) != 0) {

            // Applied on 0x1 or a full rebind, and null removes any earlier listener from both
            // views.
            this.closeButton.setOnClickListener(firstClickListener);
            this.detailEditText.setOnClickListener(firstClickListener);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
