/*
 * Binds a Consultation and a click handler to one consultation list item; of its views, only the
 * action button is updated (text, style, visibility and click listener). Each setter stores its
 * value, sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits under the lock and updates only the views whose inputs changed. Bit 0x1 marks a new
 * consultation, 0x2 a new handler and 0x4 a full refresh. onViewClick reads both fields at click
 * time, so a handler change needs no view update.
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

import com.valravo.sister.R;
import com.valravo.sister.cell.element.button.CellButton;
import com.kotlin.enumeration.ConsultationState;
import com.kotlin.model.consultation.Consultation;
import com.kotlin.model.hospital.Hospital;

import app.adapter.CellButtonBindingsKt;
import app.binding2.ClickBinder;

import java.util.ArrayList;
import java.util.Locale;

public class ConsultationItemBinding5 extends ConsultationItemBinding4 implements ClickBinder.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Created once per binding and attached to the action button only when bit 0x4 is set.
     */
    @Nullable
    private final View.OnClickListener mCallback36;

    static {
        sViewsWithIds.put(R.id.hospitalImgLayout, 2);
        sViewsWithIds.put(R.id.hospitalImg, 3);
        sViewsWithIds.put(R.id.badgeView, 4);
        sViewsWithIds.put(R.id.subInfoTxt, 5);
        sViewsWithIds.put(R.id.timeTxt, 6);
        sViewsWithIds.put(R.id.mainInfoTxt, 7);
        sViewsWithIds.put(R.id.consultationProcessImgView, 8);
        sViewsWithIds.put(R.id.stateTxt, 9);
        sViewsWithIds.put(R.id.reservationTimeTxt, 10);
        sViewsWithIds.put(R.id.goChattingBtn, 11);
        sViewsWithIds.put(R.id.goDetailBtn, 12);
        sViewsWithIds.put(R.id.viewDetailLayout, 13);
        sViewsWithIds.put(R.id.mainInfoArea, 14);
        sViewsWithIds.put(R.id.chatRoomIndicator, 15);
        sViewsWithIds.put(R.id.infoTitleText, 16);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts as all ones, so hasPendingBindings is true until the constructor's invalidateAll
     * narrows it to 0x4. Every read and write holds the lock on this binding.
     */
    private long mDirtyFlags = -1L;

    public ConsultationItemBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the bindings array, covering slots 0 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ConsultationItemBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields to watch, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (com.kotlin.view.ConsultationBadgeView) bindings[4]
                , (com.kotlin.view.ConsultationProcessImgView) bindings[8]
                , (com.valravo.sister.cell.element.button.CellButton) bindings[11]
                , (com.valravo.sister.cell.element.button.CellButton) bindings[12]
                , (android.widget.ImageView) bindings[3]
                , (androidx.cardview.widget.CardView) bindings[2]
                , (android.view.View) bindings[14]
                , (android.widget.TextView) bindings[7]
                , (com.valravo.sister.cell.element.button.CellButton) bindings[1]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.LinearLayout) bindings[13]
                , (android.view.View) bindings[15]
                , (android.widget.TextView) bindings[16]
                );
        this.actionButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback36 = new ClickBinder(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full refresh replaces pending bits rather than adding to them; 0x4 is covered
                // by the 0x5 mask in executeBindings, so it rebinds the listener and every
                // consultation-derived value.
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
        // Id 49 sets the consultation and 30 the handler; any other id returns false without a
        // cast, while a wrong type for a matching id fails the cast.
        if (49 == variableId) {
            setConsultation((com.kotlin.model.consultation.Consultation) variable);
        }
        else if (30 == variableId) {
            setConsultationHandler((kotlin.jvm.functions.Function1) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConsultation(@Nullable com.kotlin.model.consultation.Consultation Consultation) {
        this.mConsultation = Consultation;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setConsultationHandler(@Nullable kotlin.jvm.functions.Function1<Consultation, kotlin.Unit> ConsultationHandler) {
        this.mConsultationHandler = ConsultationHandler;
        synchronized(this) {
            // Bit 0x2 triggers a rebind pass but no view update, because the handler is only read
            // when the button is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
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
            // Reading and zeroing the flags in one locked step means a setter called during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Consultation consultation = mConsultation;
        long consultationDirty = dirtyFlags & 0x5L;
        // Defaults to 0, which is View.VISIBLE, so a recycled item rebound with a non-Japanese
        // hospital shows the button again.
        int actionButtonVisibility = 0;
        String actionButtonText = null;
        CellButton.ButtonStyle actionButtonStyle;

        if (consultationDirty != 0L) {
            String japanCountry = Locale.JAPAN.getCountry();
            ArrayList<ConsultationState> hasEvalProcess;
            Hospital hospitalInfo;
            if (consultation != null) {
                hasEvalProcess = consultation.getHasEvalProcess();
                hospitalInfo = consultation.getHospitalInfo();
            } else {
                hospitalInfo = null;
                hasEvalProcess = null;
            }
            // A null consultation or null list counts as not empty; only a present, empty list
            // counts as empty.
            boolean hasEvalProcessEmpty = hasEvalProcess != null ? hasEvalProcess.isEmpty() : false;
            if (consultationDirty != 0L) {
                if (hasEvalProcessEmpty) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
            String hospitalCountry = null;
            if (hospitalInfo != null) {
                hospitalCountry = hospitalInfo.getCountry();
            }
            // Example: an empty hasEvalProcess gives R.string.evaluation in PRIMARY style; a list
            // with one state, or a null list, gives R.string.modify_evaluation in ACTION style.
            actionButtonText = actionButton.getResources().getString(hasEvalProcessEmpty ? R.string.evaluation : R.string.modify_evaluation);
            actionButtonStyle = hasEvalProcessEmpty ? CellButton.ButtonStyle.PRIMARY : CellButton.ButtonStyle.ACTION;
            // Compares the hospital's country with the country code of Locale.JAPAN; a missing
            // hospital or country gives false and leaves the button visible.
            boolean japaneseHospital = hospitalCountry != null ? hospitalCountry.equals(japanCountry) : false;
            if ((dirtyFlags & 0x5L) != 0L) {
                if (japaneseHospital) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // the button is hidden for hospitals located in Japan
            if (japaneseHospital) {
                actionButtonVisibility = View.GONE;
            }
        } else {
            actionButtonStyle = null;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Set only on a full refresh, since the same listener instance serves every later
            // consultation.
            this.actionButton.setOnClickListener(mCallback36);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // All three are applied together whenever bit 0x1 or 0x4 is set, even if only one of
            // them changed.
            TextViewBindingAdapter.setText(this.actionButton, actionButtonText);
            this.actionButton.setVisibility(actionButtonVisibility);
            CellButtonBindingsKt.setCellButtonStyle(this.actionButton, actionButtonStyle);
        }
    }

    @Override
    public final void onViewClick(int sourceId , View view) {
        // The consultation passed may be null; with no handler set, the click does nothing.
        com.kotlin.model.consultation.Consultation Consultation = mConsultation;
        kotlin.jvm.functions.Function1<Consultation, kotlin.Unit> ConsultationHandler = mConsultationHandler;
        if (ConsultationHandler != null) {
                ConsultationHandler.invoke(Consultation);
        }
    }
}
