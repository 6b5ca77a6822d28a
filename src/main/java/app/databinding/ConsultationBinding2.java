/*
 * Binds one consultation card to an EvaluateConsultationViewModel. It observes the model's
 * tab3Consultation LiveData and copies the consultation's type label, its image's getMiddleImgUrl
 * value, the hospital name and the event title into the badge, avatar, hospital text and title
 * views. Setters and LiveData changes only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and does the view work. The
 * container click goes through a ClickBinder back into onViewClick, which reads the current
 * LiveData value and asks the view model to navigate to that consultation's event.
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
import androidx.lifecycle.LiveData;

import app.binding2.ClickBinder;

import com.kotlin.base.binding.ImageViewBindings;
import com.kotlin.evaluation.viewmodel.EvaluateConsultationViewModel;
import com.kotlin.model.Image;
import com.kotlin.model.consultation.Consultation;
import com.kotlin.model.hospital.Hospital;
import com.kotlin.view.ConsultationBadgeView;
import com.makeramen.roundedimageview.RoundedImageView;

public class ConsultationBinding2 extends EvaluationBadgeBinding implements ClickBinder.ClickHandler {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEW_IDS = null;

    @NonNull
    private final TextView mboundView3;

    @Nullable
    private final View.OnClickListener mCallback1;

    /**
     * Bit set of pending work: 0x1 means the observed consultation LiveData changed, 0x2 means a
     * new evaluation view model was set, and 0x4 means a full invalidation. Starting at -1 marks
     * every bit dirty until the constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;

    public ConsultationBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the five tagged views of the layout into an array indexed 0 to 4.
        // INCLUDES and VIEW_IDS are null, so there are no included layouts and no views looked up
        // by id alone.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    private ConsultationBinding2(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 1 is the number of observable local fields, here the single LiveData that
        // executeBindings registers as field 0.
        super(bindingComponent, root, 1
            , (ConsultationBadgeView) bindings[2]
            , (RoundedImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[4]
            );
        // Clears the binding tags that mapBindings used to find each view, now that the views are
        // held in fields.
        this.badgeView.setTag(null);
        this.avatarImage.setTag(null);
        this.container.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Source id 1 is the number onViewClick receives for clicks on the container.
        this.mCallback1 = new ClickBinder(this, 1);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are dropped. Because 0x4 falls
                // inside the 0x7 mask in executeBindings, all views are still rebound and the
                // click listener is set again.
                mDirtyFlags = 0x4L;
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
        // 227 is the binding layer's variable id for evaluation. Any other id returns false, so
        // the caller knows this binding did not accept it.
        if (227 == variableId) {
            setEvaluation((EvaluateConsultationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEvaluation(@Nullable EvaluateConsultationViewModel evaluation) {
        // The field is stored before the flag is set, so the pass triggered by the flag reads the
        // new view model.
        this.mEvaluation = evaluation;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells property observers that variable 227 changed, then queues a rebind.
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the tab3Consultation LiveData. Any other field id is not
                // observed and reports no change.
                return onLiveDataChanged((LiveData<Consultation>) object, fieldId);
        }
        return false;
    }
    private boolean onLiveDataChanged(LiveData<Consultation> liveData, int fieldId) {
        // Changes from the LiveData observer arrive with field id 0. Returning true tells
        // ViewDataBinding to request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock. A change that arrives
            // while views are being bound therefore sets fresh bits for the next pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String consultationTypeDisplay = null;
        LiveData<Consultation> evaluationTab3Consultation = null;
        java.lang.String m_name = null;
        EvaluateConsultationViewModel evaluation = this.mEvaluation;
        Hospital evaluationTab3ConsultationHospitalInfo = null;
        java.lang.String evaluationTab3ConsultationEventTitle = null;
        Consultation evaluationTab3ConsultationValue = null;
        java.lang.String middleImgUrl = null;
        Image evaluationTab3ConsultationImage = null;

        // 0x7 covers all three bits, so a LiveData change, a new view model and a full
        // invalidation each recompute every displayed value.
        if ((dirtyFlags & 0x7L) != 0) {


                if (evaluation != null) {
                    // read evaluation.tab3Consultation
                    evaluationTab3Consultation = evaluation.getTab3Consultation();
                }
                // Moves observation of field 0 onto the current view model's LiveData, so changes
                // to a newly set model's consultation reach onFieldChange. With no view model, the
                // LiveData passed here is null.
                updateLiveDataRegistration(0, evaluationTab3Consultation);


                if (evaluationTab3Consultation != null) {
                    // read evaluation.tab3Consultation.getValue()
                    evaluationTab3ConsultationValue = evaluationTab3Consultation.getValue();
                }


                // Each link of the chain is guarded. A null view model, LiveData, value, image or
                // hospital leaves every value after it null, and those nulls are then handed to
                // the views.
                if (evaluationTab3ConsultationValue != null) {
                    // read evaluation.tab3Consultation.getValue().getEventTitle()
                    evaluationTab3ConsultationEventTitle = evaluationTab3ConsultationValue.getEventTitle();
                    // read evaluation.tab3Consultation.getValue().getImage()
                    evaluationTab3ConsultationImage = evaluationTab3ConsultationValue.getImage();
                    // read evaluation.tab3Consultation.getValue().getConsultationTypeDisplay()
                    consultationTypeDisplay = evaluationTab3ConsultationValue.getConsultationTypeDisplay();
                    // read evaluation.tab3Consultation.getValue().getHospitalInfo()
                    evaluationTab3ConsultationHospitalInfo = evaluationTab3ConsultationValue.getHospitalInfo();
                }


                if (evaluationTab3ConsultationImage != null) {
                    // read evaluation.tab3Consultation.getValue().getImage().getMiddleImgUrl()
                    middleImgUrl = evaluationTab3ConsultationImage.getMiddleImgUrl();
                }


                if (evaluationTab3ConsultationHospitalInfo != null) {
                    // read evaluation.tab3Consultation.getValue().getHospitalInfo().getName()
                    m_name = evaluationTab3ConsultationHospitalInfo.getName();
                }
        }
        // For example, after setEvaluation alone the flags are 0x2. 0x2 & 0x7 is nonzero, so the
        // four views are rebound, while 0x2 & 0x4 is zero, so the listener below is not set again.
        if ((dirtyFlags & 0x7L) != 0) {

            this.badgeView.setData(consultationTypeDisplay);
            ImageViewBindings.loadImage(this.avatarImage, middleImgUrl);
            TextViewBindingAdapter.setText(this.mboundView3, m_name);
            TextViewBindingAdapter.setText(this.titleText, evaluationTab3ConsultationEventTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is attached only on a full invalidation; the ClickBinder instance
            // itself is created once in the constructor.
            this.container.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onViewClick(int sourceId , View callbackArg_0) {


        // Reads the view model and LiveData again at click time rather than using the values from
        // the last binding pass, so the click acts on the newest consultation.
        EvaluateConsultationViewModel evaluation = this.mEvaluation;
        // evaluation.tab3Consultation
        LiveData<Consultation> evaluationTab3Consultation = null;
        // evaluation.tab3Consultation.getValue()
        Consultation evaluationTab3ConsultationValue = null;


        if (evaluation != null) {
            // read evaluation.tab3Consultation
            evaluationTab3Consultation = evaluation.getTab3Consultation();

            if (evaluationTab3Consultation != null) {
                // read evaluation.tab3Consultation.getValue()
                evaluationTab3ConsultationValue = evaluationTab3Consultation.getValue();

                // Navigation happens only when the view model, its LiveData and the current value
                // are all non-null; otherwise the click does nothing.
                if (evaluationTab3ConsultationValue != null) {
                    // evaluation.navigateToEvent(consultation.getOriginId(), consultation.getHospitalId(), consultation.getConsultationType())
                    evaluation.navigateToEvent(evaluationTab3ConsultationValue.getOriginId(),
                            evaluationTab3ConsultationValue.getHospitalId(),
                            evaluationTab3ConsultationValue.getConsultationType());
                }
            }
        }
    }
}
