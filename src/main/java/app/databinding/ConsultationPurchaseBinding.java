/*
 * Declares the bound views and variables of a row that pairs a consultation with one of its
 * purchases, and leaves every setter abstract for a concrete subclass. Three callbacks are bound:
 * one receives a Long id, one receives the consultation and purchase together, and one receives
 * the consultation alone. The constructor only stores the view references passed in, and
 * getConsultation reads back the consultation field.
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
import com.kotlin.model.consultation.Purchase;
import com.kotlin.view.ConsultationBadgeView;

public abstract class ConsultationPurchaseBinding extends androidx.databinding.ViewDataBinding {

    /**
     * These fields have no m prefix, unlike ConsultationItemBinding, so a subclass setter must
     * assign consultation under this exact name for getConsultation to return it.
     */
    @Bindable
    protected Consultation consultation;
    @Bindable
    protected Purchase purchase;
    /**
     * Receives a boxed Long, so a Kotlin lambda bound here takes a Long and returns Unit.
     */
    @Bindable
    protected kotlin.jvm.functions.Function1<Long, kotlin.Unit> onIdSelected;
    /**
     * Function2 receives the consultation and the purchase in a single call and returns Unit.
     */
    @Bindable
    protected kotlin.jvm.functions.Function2<Consultation, Purchase, kotlin.Unit> onPurchaseSelected;
    @Bindable
    protected kotlin.jvm.functions.Function1<Consultation, kotlin.Unit> onConsultationSelected;
    @NonNull
    public final ConsultationBadgeView badge;
    @NonNull
    public final CellButton primaryButton;
    @NonNull
    public final CellButton secondaryButton;

    @NonNull
    public final View mainInfoArea;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final CellButton actionButton;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView statusText;

    protected ConsultationPurchaseBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
                                          final ConsultationBadgeView badge, final CellButton primaryButton,
                                          final CellButton secondaryButton, final CardView cardView, final View divider,
                                          final TextView titleText, final CellButton actionButton,
                                          final TextView priceText, final TextView dateText,
                                          final TextView statusText) {
        // Only the view references are kept; the binding component, root and local field count go
        // to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.badge = badge;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.mainInfoArea = divider;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.priceText = priceText;
        this.dateText = dateText;
        this.statusText = statusText;
    }

    public abstract void setOnConsultationSelected(@Nullable kotlin.jvm.functions.Function1<Consultation, kotlin.Unit>
                                                           onConsultationSelected);

    /**
     * Declared without a body; storing the value and scheduling a rebind are left to the subclass.
     */
    public abstract void setConsultation(@Nullable Consultation consultation);

    public abstract void setPurchase(@Nullable Purchase purchase);

    public abstract void setOnIdSelected(@Nullable kotlin.jvm.functions.Function1<Long, kotlin.Unit> onIdSelected);

    public abstract void setOnPurchaseSelected(@Nullable kotlin.jvm.functions.Function2<Consultation, Purchase, kotlin.Unit>
                                                       onPurchaseSelected);

    /**
     * Returns null until a subclass has stored a consultation.
     */
    @Nullable
    public Consultation getConsultation() {
        return consultation;
    }
}
