/*
 * Abstract holder for the product summary. It exposes eleven views as public fields and holds
 * three bindable inputs: the product detail, an item count and a StringCallback that plays the
 * view model's role. Subclasses implement the three setters and decide how each input reaches the
 * views. No getters are declared, so the inputs can't be read back through this type.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.cell.element.badge.TorroDex;
import com.kotlin.hospital.treatmentproduct.response.TreatmentProductDetailModel;
import com.kotlin.hospital.treatmentproduct.viewmodel.StringCallback;

/**
 * product_summary_view: a treatment product's name, price, description, purchase badge, item
 * count, rating and Q&A rows; the rows report their clicks to the view model by name.
 */
public abstract class ProductSummaryBinding extends ViewDataBinding {
    @NonNull
    public final TextView itemCountEtcText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TorroDex purchaseBadge;
    @NonNull
    public final TextView qnaCountText;
    @NonNull
    public final LinearLayout qnaLayout;
    @NonNull
    public final TextView questionText;
    @NonNull
    public final LinearLayout evaluationLayout;
    @NonNull
    public final TextView ratingCount;
    @NonNull
    public final TextView rating;

    @Bindable
    protected TreatmentProductDetailModel mMMProduct;
    /**
     * A boxed Long, so null is possible and distinct from zero.
     */
    @Bindable
    protected Long mItemCount;
    /**
     * Typed as the StringCallback interface, so any implementation of it can receive the rows'
     * clicks.
     */
    @Bindable
    protected StringCallback mViewModel;

    /**
     * Nine of the eleven views share the TextView or LinearLayout types. A subclass that passes
     * them out of this order still compiles but binds the wrong fields.
     */
    protected ProductSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView itemCountEtcText, TextView priceText, TextView descriptionText, TextView nameText,
            TorroDex purchaseBadge, TextView qnaCountText, LinearLayout qnaLayout, TextView questionText,
            LinearLayout evaluationLayout, TextView ratingCount, TextView rating) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemCountEtcText = itemCountEtcText;
        this.priceText = priceText;
        this.descriptionText = descriptionText;
        this.nameText = nameText;
        this.purchaseBadge = purchaseBadge;
        this.qnaCountText = qnaCountText;
        this.qnaLayout = qnaLayout;
        this.questionText = questionText;
        this.evaluationLayout = evaluationLayout;
        this.ratingCount = ratingCount;
        this.rating = rating;
    }

    public abstract void setProduct(@Nullable TreatmentProductDetailModel product);

    public abstract void setItemCount(@Nullable Long itemCount);

    public abstract void setViewModel(@Nullable StringCallback viewModel);
}
