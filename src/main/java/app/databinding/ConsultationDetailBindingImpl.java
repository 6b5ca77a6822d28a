/*
 * Extends ConsultationBinding and tracks pending work with a single dirty flag: invalidateAll and
 * a change in the consultation LiveData set it, and executeBindings clears it. Each pass
 * re-registers the view model's LiveData in slot 0, reads its current value and writes the badge
 * and four texts. With no view model or no value yet, it leaves the views unchanged. The view
 * model comes in only through setConsultation, since setVariable accepts no id.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.valravo.sister.R;
import com.kotlin.consultation.ConsultationViewModel;
import com.kotlin.enumeration.ConsultationType;
import com.kotlin.model.consultation.Consultation;

/**
 * activity_consultation_status_detail's binding: its views found by id, and the texts of the view
 * model's consultation (its kind, treatment, hospital and reservation state) as it loads. The call
 * button calls the hospital. The screen fills the two compose views itself.
 */
public class ConsultationDetailBindingImpl extends ConsultationBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Ids map to slots 1 to 19 of the array that mapBindings fills. Slot 0 is the root, whose
        // tag the constructor clears.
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

    /**
     * The same view that is passed to the base class from slot 17, kept again under this name for
     * executeBindings.
     */
    private final TextView reservationText;

    /** Whether the texts are to be bound again (a new view model or consultation). */
    private boolean dirty;

    public ConsultationDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots: the root plus the 19 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ConsultationDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives the single LiveData slot, index 0, that executeBindings
        // registers.
        super(bindingComponent, root, 1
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
        this.reservationText = (TextView) bindings[17];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // The handler reads the consultation at tap time. It does nothing without a view model, a
        // loaded consultation or a hospital contact number.
        this.callButton.setOnClickListener(v -> {
            Consultation consultation = mConsultation != null ? mConsultation.getConsultationLiveData().getValue() : null;
            if (consultation != null && consultation.getHospitalContactNumber() != null) {
                mConsultation.callPhone(consultation.getHospitalContactNumber());
            }
        });
        // Marks the binding dirty and schedules the first pass; nothing is shown until a view
        // model with a loaded consultation is set.
        invalidateAll();
    }

    @Override
    public void setConsultation(@Nullable ConsultationViewModel consultation) {
        this.mConsultation = consultation;
        // Any call, even with the same view model or with null, forces a full rebind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Cleared before reading, so a LiveData change during this pass sets it again instead of
        // being lost.
        dirty = false;
        // With no view model the LiveData is null, and registering null drops any consultation
        // observed before.
        LiveData<Consultation> consultationLiveData = mConsultation != null ? mConsultation.getConsultationLiveData() : null;
        // observed through the lifecycle owner, so each loaded or updated consultation rebinds the texts
        updateLiveDataRegistration(0, consultationLiveData);
        Consultation consultation = consultationLiveData != null ? consultationLiveData.getValue() : null;
        if (consultation == null) {
            // Returning early keeps whatever texts were shown before; for example, after
            // setConsultation(null) the old consultation stays on screen.
            return;
        }
        // as the consultation list's card: a tender is titled by its hospital, any other by its event
        boolean isNotTender = consultation.getConsultationType() != ConsultationType.TENDER;
        this.badgeView.setData(consultation.getConsultationTypeDisplay());
        // Example: a TENDER shows the hospital name as its title and clears the subtitle with
        // null. Any other type shows the event title above the hospital name.
        TextViewBindingAdapter.setText(this.titleText, isNotTender ? consultation.getEventTitle() : consultation.getHospitalName());
        TextViewBindingAdapter.setText(this.subtitleText, isNotTender ? consultation.getHospitalName() : null);
        TextViewBindingAdapter.setText(this.nameText, consultation.getHospitalName());
        TextViewBindingAdapter.setText(this.reservationText, consultation.getState().getReservationState());
    }

    @Override
    public boolean hasPendingBindings() {
        // True from invalidateAll or a LiveData change until executeBindings starts.
        return dirty;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-value change in slot 0 counts. Returning true lets ViewDataBinding schedule
        // the rebind.
        if (localFieldId == 0 && fieldId == 0) {
            dirty = true;
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }
}
