/*
 * Declares the bound views and variables of a consultation row and leaves the setters abstract. A
 * concrete binding subclass stores the consultation and its primary and secondary click callbacks
 * and decides how they reach the views. The constructor only records the view references handed in
 * by that subclass, and getConsultation reads back the stored consultation.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;

import com.valravo.sister.cell.element.button.CellButton;
import com.kotlin.model.consultation.Consultation;
import com.kotlin.view.ConsultationBadgeView;

public abstract class ConsultationItemBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Holds whatever the subclass's setConsultation stores; getConsultation returns it, so it
     * stays null until that setter has run.
     */
    @Bindable
    protected Consultation mConsultation;
    /**
     * Both callbacks take the clicked Consultation and return Unit, matching a Kotlin lambda of
     * type (Consultation) -> Unit.
     */
    @Bindable
    protected kotlin.jvm.functions.Function1<Consultation, kotlin.Unit> mOnPrimaryClick;
    @Bindable
    protected kotlin.jvm.functions.Function1<Consultation, kotlin.Unit> mOnSecondaryClick;
    @NonNull
    public final ConsultationBadgeView badge;
    @NonNull
    public final CellButton primaryButton;

    @NonNull
    public final View mainInfoArea;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final CellButton actionButton;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView priceText;

    protected ConsultationItemBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
                                      final ConsultationBadgeView badge, final CellButton primaryButton,
                                      final CardView cardView, final View divider, final TextView titleText,
                                      final CellButton actionButton, final TextView dateText, final TextView statusText,
                                      final TextView priceText) {
        // The binding component, root view and local field count go straight to ViewDataBinding;
        // only view references are kept here.
        super(_bindingComponent, _root, _localFieldCount);
        this.badge = badge;
        this.primaryButton = primaryButton;
        this.mainInfoArea = divider;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.dateText = dateText;
        this.statusText = statusText;
        this.priceText = priceText;
    }

    /**
     * Declared without a body here; which views change, and whether a rebind is scheduled, depends
     * on the subclass implementation.
     */
    public abstract void setConsultation(@Nullable Consultation consultation);

    public abstract void setOnPrimaryClick(@Nullable kotlin.jvm.functions.Function1<Consultation, kotlin.Unit> onPrimaryClick);

    public abstract void setOnSecondaryClick(@Nullable kotlin.jvm.functions.Function1<Consultation, kotlin.Unit> onSecondaryClick);

    /**
     * Returns null until a subclass has stored a consultation.
     */
    @Nullable
    public Consultation getConsultation() {
        return mConsultation;
    }
}
