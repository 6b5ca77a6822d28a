/*
 * Binds one consultation list item. A Consultation fills the badge, hospital image, title, status,
 * date and price text views and an evaluation action button, and two Kotlin function callbacks
 * handle clicks on the primary and action buttons. Each setter stores its value, sets one bit in
 * mDirtyFlags under the object lock and requests a rebind. executeBindings then takes a snapshot
 * of the bits, clears them and updates only the views whose inputs changed. Bit 0x1 is the primary
 * callback, 0x2 the secondary callback, 0x4 the consultation and 0x8 a full refresh; higher bits
 * only record which branch a value took.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valravo.sister.R;
import com.valravo.sister.cell.element.button.CellButton;
import com.kotlin.base.binding.ImageViewBindings;
import com.kotlin.enumeration.ConsultationState;
import com.kotlin.enumeration.ConsultationType;
import com.kotlin.model.Image;
import com.kotlin.model.consultation.Consultation;
import com.kotlin.model.hospital.Hospital;
import com.kotlin.util.DateFormats;
import com.kotlin.view.ConsultationBadgeView;
import app.adapter.CellButtonBindingsKt;
import app.binding2.ClickBinder;

import java.util.ArrayList;
import java.util.Locale;

public class ConsultationItemBinding3 extends ConsultationItemBinding implements ClickBinder.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only two views are looked up by id rather than bound to an expression: hospitalImg fills
        // slot 9 and mainInfoArea fills slot 10 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hospitalImg, 9);
        sViewsWithIds.put(R.id.mainInfoArea, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ImageView hospitalImage;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    // OnClickListener interface methods
    @Override
    public final void onViewClick(int variable, View view) {
        // The case number is the id given to each ClickBinder in the constructor: 1 is attached to
        // primaryButton and 2 to actionButton. Both cases read the current consultation and
        // callback when the click happens, so a callback set after binding still takes effect. A
        // null callback makes the click do nothing.
        switch(variable) {
            case 1: {
                final com.kotlin.model.consultation.Consultation consultation = mConsultation;
                final kotlin.jvm.functions.Function1<com.kotlin.model.consultation.Consultation, kotlin.Unit> onPrimaryClick = mOnPrimaryClick;
                final boolean onPrimaryClickJavaLangObjectNull = onPrimaryClick != null;
                // Trigger onPrimaryClick.invoke(consultation)
                if (onPrimaryClickJavaLangObjectNull) {
                    onPrimaryClick.invoke(consultation);
                }
                break;
            }
            case 2: {
                final com.kotlin.model.consultation.Consultation consultation = mConsultation;
                final kotlin.jvm.functions.Function1<com.kotlin.model.consultation.Consultation, kotlin.Unit> onSecondaryClick = mOnSecondaryClick;
                final boolean onSecondaryClickJavaLangObjectNull = onSecondaryClick != null;
                // Trigger onSecondaryClick.invoke(consultation)
                if (onSecondaryClickJavaLangObjectNull) {
                    onSecondaryClick.invoke(consultation);
                }
                break;
            }
        }
    }
    /**
     * Starts as -1, which marks every bit, until the constructor's invalidateAll replaces it with
     * 0x8. Every read and write holds the lock on this.
     */
    private long mDirtyFlags = -1L;

    public ConsultationItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 11 slots, matching indices 0 to 10 read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ConsultationItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.kotlin.view.ConsultationBadgeView) bindings[2]
            , (com.valravo.sister.cell.element.button.CellButton) bindings[7]
            , (CardView) bindings[9]
            , (View) bindings[10]
            , (TextView) bindings[5]
            , (com.valravo.sister.cell.element.button.CellButton) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        // Each bound view's tag is reset to null once the view is held in a field.
        this.badge.setTag(null);
        this.primaryButton.setTag(null);
        this.titleText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.hospitalImage = (ImageView) bindings[1];
        this.hospitalImage.setTag(null);
        this.actionButton.setTag(null);
        this.dateText.setTag(null);
        this.statusText.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickBinder(this, 1);
        mCallback2 = new ClickBinder(this, 2);
        // Marks a full refresh so the first executeBindings fills every view and attaches both
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 alone matches both masks checked in executeBindings
                // (0xc and 0x8), so every view is refreshed.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each id routes to one setter. Any other id returns false, which tells the caller this
        // layout has no such variable.
        if (33 == variableId) {
            setOnPrimaryClick((kotlin.jvm.functions.Function1<com.kotlin.model.consultation.Consultation, kotlin.Unit>) variable);
        }
        else if (30 == variableId) {
            setOnSecondaryClick((kotlin.jvm.functions.Function1<com.kotlin.model.consultation.Consultation, kotlin.Unit>) variable);
        }
        else if (49 == variableId) {
            setConsultation((com.kotlin.model.consultation.Consultation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnSecondaryClick(@Nullable kotlin.jvm.functions.Function1<com.kotlin.model.consultation.Consultation, kotlin.Unit> OnSecondaryClick) {
        this.mOnSecondaryClick = OnSecondaryClick;
        synchronized(this) {
            // Bit 0x2 falls outside every mask checked in executeBindings, so no view is redrawn;
            // the new callback is picked up in onViewClick.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setOnPrimaryClick(@Nullable kotlin.jvm.functions.Function1<com.kotlin.model.consultation.Consultation, kotlin.Unit> OnPrimaryClick) {
        this.mOnPrimaryClick = OnPrimaryClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setConsultation(@Nullable com.kotlin.model.consultation.Consultation Consultation) {
        this.mConsultation = Consultation;
        synchronized(this) {
            // Bit 0x4 is inside mask 0xc, so a new consultation rebinds every consultation-derived
            // view in one pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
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
            // Copying and clearing under the lock means a setter that runs while views are being
            // updated sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variable values
        com.kotlin.model.consultation.Consultation consultation = mConsultation;
        long consultationDirtyFlags = dirtyFlags & 0xcL;
        Hospital consultationHospitalInfo;
        boolean isNotTender;
        java.lang.String secondaryText;
        java.lang.String actionButtonText;
        CellButton.ButtonStyle actionButtonStyle;
        java.lang.String consultationImageMiddleImgUrl;
        java.lang.String consultationTypeDisplay;
        java.lang.String consultationReservationState;
        int actionButtonVisibility;

        // Runs only for a new consultation or a full refresh. A change to a click callback alone
        // (0x1 or 0x2) takes the else branch, and no view is touched.
        if (consultationDirtyFlags != 0) {
            // read Locale.JAPAN.country
            java.lang.String localeCountry = Locale.JAPAN.getCountry();
            ConsultationType consultationType;
            ArrayList<ConsultationState> consultationHasEvalProcess;
            Image consultationImage;
            long consultationCreateTime;
            ConsultationState consultationState;
            if (consultation != null) {
                // read consultation.consultationType
                consultationType = consultation.getConsultationType();
                // read consultation.hasEvalProcess
                consultationHasEvalProcess = consultation.getHasEvalProcess();
                // read consultation.hospitalInfo
                consultationHospitalInfo = consultation.getHospitalInfo();
                // read consultation.image
                consultationImage = consultation.getImage();
                // read consultation.consultationTypeDisplay
                consultationTypeDisplay = consultation.getConsultationTypeDisplay();
                // read consultation.createTime
                consultationCreateTime = consultation.getCreateTime();
                // read consultation.state
                consultationState = consultation.getState();
            }
            else {
                // With no consultation, createTime 0 is still formatted below. A null type also
                // counts as not TENDER, so the title comes from a null event title.
                consultationCreateTime = 0L;
                consultationType = null;
                consultationHasEvalProcess = null;
                consultationHospitalInfo = null;
                consultationImage = null;
                consultationTypeDisplay = null;
                consultationState = null;
            }

            // read consultationType != ConsultationType.TENDER
            isNotTender = (consultationType) != (ConsultationType.TENDER);

            // read DateFormats.formatYearMonthDate(consultationCreateTime)
            secondaryText = DateFormats.formatYearMonthDate(consultationCreateTime);
            // Records the branch taken. Not TENDER sets 0x20 and 0x2000; TENDER sets 0x10 and
            // 0x1000. Either 0x20 or 0x1000 lets the hospital name be read below, and 0x2000 alone
            // lets the event title be read.
            if(consultationDirtyFlags != 0) {
                if(isNotTender) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x1000L;
                }
            }

            // read consultation.hasEvalProcess.isEmpty()
            boolean consultationHasEvalProcessIsEmpty = (consultationHasEvalProcess) != (null) ? consultationHasEvalProcess.isEmpty() : false;
            // A null list counts as not empty, so such a consultation gets the modify_evaluation
            // text and ACTION style. An empty list gets the evaluation text and PRIMARY style.
            // Bits 0x40 to 0x200 only record which branch was taken.
            if((dirtyFlags & 0xcL) != 0) {
                if(consultationHasEvalProcessIsEmpty) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }

            java.lang.String consultationHospitalInfoCountry = null;
            if(consultationHospitalInfo != null) {
                // read consultation.hospitalInfo.country
                consultationHospitalInfoCountry = consultationHospitalInfo.getCountry();
            }
            // read consultation.image.middleImgUrl
            consultationImageMiddleImgUrl = consultationImage != null ? consultationImage.getMiddleImgUrl() : null;
            // read consultation.state.reservationState
            consultationReservationState = consultationState != null ? consultationState.getReservationState() : null;
            // read consultationHasEvalProcess.isEmpty() ? actionButton.resources.getString(R.string.evaluation) : actionButton.resources.getString(R.string.modify_evaluation)
            actionButtonText = consultationHasEvalProcessIsEmpty ? actionButton.getResources().getString(R.string.evaluation)
                    : actionButton.getResources().getString(R.string.modify_evaluation);
            // read consultationHasEvalProcess.isEmpty() ? CellButton.ButtonStyle.PRIMARY : CellButton.ButtonStyle.ACTION
            actionButtonStyle = consultationHasEvalProcessIsEmpty ? CellButton.ButtonStyle.PRIMARY : CellButton.ButtonStyle.ACTION;

            // read consultation.hospitalInfo.country.equals(localeCountry)
            boolean consultationHospitalInfoCountryEqualsLocaleCountry;
            // Locale.JAPAN.getCountry() is "JP", so a hospital whose country is exactly "JP" hides
            // the action button with View.GONE. Any other country, or a missing hospital or
            // country, leaves it VISIBLE; the comparison is case-sensitive.
            if (consultationHospitalInfoCountry != null) {
                consultationHospitalInfoCountryEqualsLocaleCountry = consultationHospitalInfoCountry.equals(localeCountry);
            }
            else {
                consultationHospitalInfoCountryEqualsLocaleCountry = false;
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(consultationHospitalInfoCountryEqualsLocaleCountry) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // read (consultation.hospitalInfo.country.equals(localeCountry)) ? (View.GONE) : (View.VISIBLE)
            actionButtonVisibility = consultationHospitalInfoCountryEqualsLocaleCountry ? View.GONE : View.VISIBLE;
        }
        else {
            // These defaults apply when the consultation did not change. They never reach the
            // views, because the view updates below test the same 0xc mask.
            actionButtonStyle = null;
            actionButtonText = null;
            actionButtonVisibility = 0;
            isNotTender = false;
            consultationImageMiddleImgUrl = null;
            consultationTypeDisplay = null;
            secondaryText = null;
            consultationReservationState = null;
            consultationHospitalInfo = null;
        }
        java.lang.String consultationHospitalInfoName = null;
        // Mask 0x1020 matches either the TENDER bit 0x1000 or the not-TENDER bit 0x20, so the
        // hospital name is read whenever the consultation was processed.
        if ((dirtyFlags & 0x1020L) != 0 && consultationHospitalInfo != null) {
            // read consultation.hospitalInfo.name
            consultationHospitalInfoName = consultationHospitalInfo.getName();
        }
        // read consultation.eventTitle
        java.lang.String eventTitle = (dirtyFlags & 0x2000L) != 0 && consultation != null ? consultation.getEventTitle() : null;
        long bindingDirtyFlags = dirtyFlags & 0xcL;
        java.lang.String hospitalSummaryPrimaryTitle;
        java.lang.String hospitalSummarySecondaryStatus;
        // Example: a non-TENDER consultation shows its event title in titleText and the hospital
        // name in statusText. A TENDER one shows the hospital name as the title and sets
        // statusText to null.
        if (bindingDirtyFlags != 0) {
            hospitalSummaryPrimaryTitle = isNotTender ? eventTitle : consultationHospitalInfoName;
            hospitalSummarySecondaryStatus = isNotTender ? consultationHospitalInfoName : null;
        }
        else {
            hospitalSummaryPrimaryTitle = null;
            hospitalSummarySecondaryStatus = null;
        }

        // dateText receives the reservation state, and priceText receives createTime formatted by
        // DateFormats.formatYearMonthDate.
        if (bindingDirtyFlags != 0) {
            this.badge.setData(consultationTypeDisplay);
            TextViewBindingAdapter.setText(this.titleText, hospitalSummaryPrimaryTitle);
            ImageViewBindings.loadImage(this.hospitalImage, consultationImageMiddleImgUrl);
            TextViewBindingAdapter.setText(this.actionButton, actionButtonText);
            this.actionButton.setVisibility(actionButtonVisibility);
            CellButtonBindingsKt.setCellButtonStyle(this.actionButton, actionButtonStyle);
            TextViewBindingAdapter.setText(this.dateText, consultationReservationState);
            TextViewBindingAdapter.setText(this.statusText, hospitalSummarySecondaryStatus);
            TextViewBindingAdapter.setText(this.priceText, secondaryText);
        }
        // Click listeners are attached only on a full refresh, which the constructor triggers, so
        // they are set once per binding rather than on every data change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.primaryButton.setOnClickListener(mCallback1);
            this.actionButton.setOnClickListener(mCallback2);
        }
    }
}
