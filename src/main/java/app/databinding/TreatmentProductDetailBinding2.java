/*
 * Binds a product summary layout to three variables: a TreatmentProductDetailModel, a Long item
 * count and a callback view model. When bit 0x1 or the invalidate bit 0x8 is set, executeBindings
 * derives the name, description, price, bundle count, purchase badge, rating and rating count from
 * the product. When bit 0x2 or 0x8 is set, it derives the qnaCountText and qnaLayout state from
 * the count. Between steps it sets higher dirty bits recording which branch a boolean took, and
 * later steps test those bits. Taps on evaluationLayout and qnaLayout go through ClickBinders
 * whose source ids onViewClick turns into a fixed string for the callback.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding2.ClickBinder;

import com.valravo.sister.R;
import com.valravo.sister.cell.element.badge.TorroDex;
import com.kotlin.hospital.treatmentmenu.data.model.response.TreatmentBundleModel;
import com.kotlin.hospital.treatmentmenu.data.model.response.TreatmentEvaluationInfo;
import com.kotlin.hospital.treatmentmenu.data.model.response.AlvoNix;
import com.kotlin.hospital.treatmentproduct.response.TreatmentProductDetailModel;
import com.kotlin.hospital.treatmentproduct.viewmodel.StringCallback;

import java.util.List;

public class TreatmentProductDetailBinding2 extends ProductSummaryBinding implements ClickBinder.ClickHandler {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    
    /**
     * Only questionText is mapped by id, to slot 11; the other eleven of the 12 slots come from
     * binding tags.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {viewIdMap.put(R.id.questionText, 11);
    
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    /**
     * All bits start set; the constructor's invalidateAll replaces them with 0x8.
     */
    private  long pendingFlags = 0xffffffffffffffffL;

    public TreatmentProductDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap));
    }

    @Override     protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
         switch (localFieldId) {
     }
        
        return false;
    }
    @Override
    public void setProduct(@Nullable TreatmentProductDetailModel product) {
        // Bit 0x1 makes executeBindings redo every product-derived view.
        mMMProduct = product;
        synchronized(this) {            pendingFlags |= 0x1;        }
        notifyPropertyChanged(56);        super.requestRebind();
    }

    @Override
    public void setItemCount(@Nullable Long itemCount) {
        // Bit 0x2 makes executeBindings redo the qnaCountText and qnaLayout views.
        mItemCount = itemCount;
        synchronized(this) {
            pendingFlags |= 0x2;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable StringCallback viewModel) {
        // Bit 0x4 is in none of the masks executeBindings tests, since the view model is read only
        // when a tap arrives.
        mViewModel = viewModel;
        synchronized(this) {
            pendingFlags |= 0x4;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = pendingFlags;
        pendingFlags = 0;
        }
        // localize variables for thread safety
        TreatmentProductDetailModel product = mMMProduct;
        Long itemCount = mItemCount;
        List<TreatmentBundleModel> bundleList = null;
        TreatmentEvaluationInfo evaluation = null;
        boolean showEvaluation = false;
        String name = null;
        String description = null;
        String displayPrice = null;
        String ratingCountText = null;
        boolean bundleListNull = false;
        boolean bundleListNotNull = false;
        boolean evaluationNull = false;
        boolean descriptionNull = false;
        int evaluationRatingCount = 0;
        int purchaseBadgeVisibility = 0;
        // 0x9 is 0x1 | 0x8. With a null product every local keeps its default, so the views are
        // cleared: no name or price, the badge and description hidden, an empty rating and a
        // hidden evaluationLayout.
        if ((dirtyFlags & 0x9L) != 0) {
            boolean purchasable = false;
            AlvoNix minimumPrice = null;
            if (product != null) {
                bundleList = product.getBundleList();
                purchasable = product.isPurchasable();
                evaluation = product.getEvaluation();
                description = product.getDescription();
                minimumPrice = product.getMinimumPrice();
                showEvaluation = product.isShowEvaluation();
                name = product.getName();
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (purchasable) {
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                // Bit 0x800 (showEvaluation true) later gates the first evaluationVisible check.
                if (showEvaluation) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
            bundleListNull = bundleList == null;
            bundleListNotNull = bundleList != null;
            purchaseBadgeVisibility = purchasable ? View.VISIBLE : View.GONE;
            evaluationNull = evaluation == null;
            descriptionNull = description == null;
            if ((dirtyFlags & 0x9L) != 0) {
                // Bit 0x400000 (list present) later gates the bundle-count text, and bit 0x200
                // from the next block gates the multiple-bundles test.
                if (bundleListNull) {
                    dirtyFlags |= 0x800000L;
                }
                else {
                    dirtyFlags |= 0x400000L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (bundleListNotNull) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                // Bit 0x4000 (evaluation present) later gates formatting of the rating.
                if (evaluationNull) {
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                // Bit 0x100000 (description present) later lets descriptionEmpty test the length.
                if (descriptionNull) {
                    dirtyFlags |= 0x200000L;
                }
                else {
                    dirtyFlags |= 0x100000L;
                }
            }
            if (evaluation != null) {
                // read product.evaluation.ratingCount
                evaluationRatingCount = evaluation.getRatingCount();
            }
            if (minimumPrice != null) {
                // read product.minimumPrice.displayPrice
                displayPrice = minimumPrice.getDisplayPrice();
            }
            // Built even with no evaluation, from a count of 0; the items_count text is wrapped in
            // parentheses.
            ratingCountText = "(" + this.ratingCount.getResources().getString(R.string.items_count, evaluationRatingCount) + ")";
        }
        String qnaCountLabel = null;
        int qnaLayoutVisibility = 0;
        // 0xa is 0x2 | 0x8: a new item count or an invalidate.
        if ((dirtyFlags & 0xaL) != 0) {
            // safeUnbox turns a null count into 0, so hasItems is false and qnaLayout is hidden; a
            // count of 3 shows it, with the count text in parentheses.
            long itemCountValue = ViewDataBinding.safeUnbox(itemCount);
            String itemCountString = this.qnaCountText.getResources().getString(R.string.items_count, itemCount);
            boolean hasItems = itemCountValue > 0;
            if ((dirtyFlags & 0xaL) != 0) {
                if (hasItems) {
                    dirtyFlags |= 0x20000L;
                }
                else {
                    dirtyFlags |= 0x10000L;
                }
            }
            qnaLayoutVisibility = hasItems ? View.VISIBLE : View.GONE;
            qnaCountLabel = "(" + itemCountString + ")";
        }
        // True only for a non-null description of length 0. A null description is forced to empty
        // further down, so both null and an empty string hide descriptionText.
        boolean descriptionEmpty = (dirtyFlags & 0x100000L) != 0
                && (description != null ? description.length() : 0) == 0;
        // Provisional value that needs showEvaluation (bit 0x800) and a non-null evaluation; the
        // product block below settles it.
        boolean evaluationVisible = (dirtyFlags & 0x800L) != 0 && evaluation != null;
        String ratingValueText = null;
        // Uses the default locale, so a rating of 4 becomes "4.0" with that locale's decimal
        // separator.
        if ((dirtyFlags & 0x4000L) != 0) {
            // read "%.1f".format(product.evaluation?.rating ?: 0f)
            ratingValueText = String.format("%.1f", evaluation != null ? evaluation.getRating() : 0.0F);
        }
        String bundleCountText = null;
        boolean multipleBundles = false;
        // 0x400200 is 0x400000 | 0x200; both bits are set exactly when bundleList is non-null.
        if ((dirtyFlags & 0x400200L) != 0) {
            int bundleListSize = bundleList != null ? bundleList.size() : 0;
            if ((dirtyFlags & 0x400000L) != 0) {
                // Formats the size minus one, so 3 bundles give items_count_etc with 2.
                bundleCountText = this.itemCountEtcText.getResources().getString(R.string.items_count_etc, bundleListSize - 1);
            }
            // Needs at least two bundles; a single bundle hides itemCountEtcText.
            multipleBundles = (dirtyFlags & 0x200L) != 0 && bundleListSize > 1;
        }
        String bundleText = null;
        String ratingText = null;
        int itemCountEtcVisibility = 0;
        int descriptionVisibility = 0;
        if ((dirtyFlags & 0x9L) != 0) {
            // The final values here override the bit-gated ones: no list means no extra-bundle
            // text, and a hidden evaluation stays hidden even when its data exists.
            if (!bundleListNotNull) {
                multipleBundles = false;
            }
            if (!showEvaluation) {
                evaluationVisible = false;
            }
            // A missing evaluation shows an empty rating rather than a null text.
            ratingText = evaluationNull ? "" : ratingValueText;
            if (descriptionNull) {
                descriptionEmpty = true;
            }
            bundleText = bundleListNull ? "" : bundleCountText;
            if ((dirtyFlags & 0x9L) != 0) {
                if (multipleBundles) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (evaluationVisible) {
                    dirtyFlags |= 0x80000L;
                }
                else {
                    dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (descriptionEmpty) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            itemCountEtcVisibility = multipleBundles ? View.VISIBLE : View.GONE;
            descriptionVisibility = descriptionEmpty ? View.GONE : View.VISIBLE;
        }
        else {
            // When only the item count changed, the product views are not rewritten, and the
            // evaluation flags are reset rather than derived.
            evaluationVisible = false;
        }
        // evaluationLayout shows only when the evaluation is visible and has at least one rating,
        // so showEvaluation true with ratingCount 0 still hides it.
        boolean evaluationWithCount = (dirtyFlags & 0x80000L) != 0 && evaluationRatingCount > 0;
        int evaluationLayoutVisibility = 0;
        if ((dirtyFlags & 0x9L) != 0) {
            if (!evaluationVisible) {
                evaluationWithCount = false;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (evaluationWithCount) {
                    dirtyFlags |= 0x2000000L;
                }
                else {
                    dirtyFlags |= 0x1000000L;
                }
            }
            evaluationLayoutVisibility = evaluationWithCount ? View.VISIBLE : View.GONE;
        }
        // All eight product-derived views are written together whenever the product or an
        // invalidate is pending.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.itemCountEtcText, bundleText);
            this.itemCountEtcText.setVisibility(itemCountEtcVisibility);
            TextViewBindingAdapter.setText(this.priceText, displayPrice);
            TextViewBindingAdapter.setText(this.descriptionText, description);
            this.descriptionText.setVisibility(descriptionVisibility);
            TextViewBindingAdapter.setText(this.nameText, name);
            this.purchaseBadge.setVisibility(purchaseBadgeVisibility);
            this.evaluationLayout.setVisibility(evaluationLayoutVisibility);
            TextViewBindingAdapter.setText(this.ratingCount, ratingCountText);
            TextViewBindingAdapter.setText(this.rating, ratingText);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.qnaCountText, qnaCountLabel);
            this.qnaLayout.setVisibility(qnaLayoutVisibility);
        }
        // Listeners are attached only after invalidateAll has run; later variable changes keep the
        // same ClickBinders, which read mViewModel at tap time.
        if ((dirtyFlags & 0x8L) != 0) {
            this.qnaLayout.setOnClickListener(mCallback17);            this.evaluationLayout.setOnClickListener(mCallback16);
        }
    }

    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 is mCallback16 on evaluationLayout and id 2 is mCallback17 on qnaLayout; any
        // other id is ignored.
        if (sourceId != 1) {
            if (sourceId == 2) {
                // localize variables for thread safety
                kotlin.jvm.functions.Function1 viewModel = mViewModel;
                if (viewModel != null) {
                    // The callback gets a fixed string key, and a null callback makes the tap a
                    // no-op.
                    viewModel.invoke("QnaSummary");
                }
            }
        }
        else {
            // localize variables for thread safety
            kotlin.jvm.functions.Function1 viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.invoke("EvaluationSummary");
            }
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return pendingFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 56, 159 and 174 match the ids the three setters notify; unknown ids return false,
        // and a value of the wrong type throws ClassCastException.
        if (56 == variableId) {            setProduct((TreatmentProductDetailModel) variable);
        }
        else if (159 == variableId) {
            setItemCount((Long) variable);
        }
        else if (174 == variableId) {
            setViewModel((StringCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                pendingFlags = 0x8L;
        }
        requestRebind();
    }

    private TreatmentProductDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super call takes the views in its own parameter order, not slot order; slot 0 is the
        // root layout and slot 11 is the id-mapped questionText.
        super(bindingComponent, root, 0
            , (TextView) bindings[10], (TextView) bindings[9], (TextView) bindings[3], (TextView) bindings[2]
            , (TorroDex) bindings[1], (TextView) bindings[8], (LinearLayout) bindings[7], (TextView) bindings[11]
            , (LinearLayout) bindings[4], (TextView) bindings[6], (TextView) bindings[5]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the binding tags on the root and on the ten views that executeBindings writes to.
        this.rootLayout.setTag(null);
        this.itemCountEtcText.setTag(null);
        this.priceText.setTag(null);
        this.descriptionText.setTag(null);
        this.nameText.setTag(null);
        this.purchaseBadge.setTag(null);
        this.qnaCountText.setTag(null);
        this.qnaLayout.setTag(null);
        this.evaluationLayout.setTag(null);
        this.ratingCount.setTag(null);
        this.rating.setTag(null);
        setRootTag(root);
        // Ids 2 and 1 are the sourceId values that onViewClick branches on.
        mCallback17 = new ClickBinder(this, 2);
        mCallback16 = new ClickBinder(this, 1);
        invalidateAll();
    }
}
