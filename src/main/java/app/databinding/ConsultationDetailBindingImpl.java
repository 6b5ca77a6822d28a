package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.R;

/**
 * activity_consultation_status_detail's binding: its views found by id and the consultation view
 * model held for the screen. The screen fills the two compose views itself.
 */
public class ConsultationDetailBindingImpl extends ConsultationBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.badgeView, 1);
        sViewsWithIds.put(R.id.primaryButton, 2);
        sViewsWithIds.put(R.id.composeView, 3);
        sViewsWithIds.put(R.id.summaryComposeView, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.titleText, 6);
        sViewsWithIds.put(R.id.subtitleText, 7);
        sViewsWithIds.put(R.id.topLayout, 8);
        sViewsWithIds.put(R.id.bottomLayout, 9);
        sViewsWithIds.put(R.id.secondaryButton, 10);
        sViewsWithIds.put(R.id.profileImage, 11);
        sViewsWithIds.put(R.id.nameText, 12);
        sViewsWithIds.put(R.id.profileLayout, 13);
        sViewsWithIds.put(R.id.callButton, 14);
        sViewsWithIds.put(R.id.descriptionText, 15);
        sViewsWithIds.put(R.id.reserveButton, 16);
        sViewsWithIds.put(R.id.reservationText, 17);
        sViewsWithIds.put(R.id.buttonContainer, 18);
        sViewsWithIds.put(R.id.header, 19);
    }

    public ConsultationDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ConsultationDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.kotlin.view.ConsultationBadgeView) bindings[1]
                , (com.valravo.sister.cell.element.button.CellButton) bindings[2]
                , (androidx.compose.ui.platform.ComposeView) bindings[3]
                , (androidx.compose.ui.platform.ComposeView) bindings[4]
                , (android.view.View) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (com.valravo.sister.cell.element.button.CellButton) bindings[10]
                , (com.makeramen.roundedimageview.RoundedImageView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (com.valravo.sister.cell.element.button.CellButton) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (com.valravo.sister.cell.element.button.CellButton) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
                , (com.valravo.sister.cell.component.header.CellHeader) bindings[19]
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setConsultation(@Nullable com.kotlin.consultation.ConsultationViewModel consultation) {
        this.mConsultation = consultation;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }
}
