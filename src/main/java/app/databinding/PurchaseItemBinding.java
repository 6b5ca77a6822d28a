/*
 * Shows one purchase item summary in a constraint layout: bundle name, quantity text, sale price,
 * original price, discount percent and a summary line. setItem stores the item, sets dirty bit 1
 * and requests a rebind. invalidateAll sets bit 2, and executeBindings rewrites every text view
 * when either bit is set. The original price and the discount label are shown only when the
 * pricing reports a discount.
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

import com.valravo.sister.R;
import com.valravo.sister.view.StrikeTextView;
import com.kotlin.purchase.data.model.response.PurchaseItem;
import com.kotlin.purchase.data.model.response.PurchaseItemBundle;
import com.kotlin.purchase.data.model.response.PurchasePrice;
import purchase.state.PurchaseState;

public class PurchaseItemBinding extends PriceInfoBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;
    
    public PurchaseItemBinding(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // Seven slots hold the root at 0 and the six text views at 1 to 6, in the order used by
        // the constructor's casts.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, PurchaseItemBinding.sIncludes, PurchaseItemBinding.sViewsWithIds));
    }
    
    private PurchaseItemBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // Each bound view's tag is cleared after the parent constructor stores the views.
        super(dataBindingComponent, view, 0, (TextView)array[1], (TextView)array[3], (TextView)array[4], (TextView)array[2], (StrikeTextView)array[5], (TextView)array[6]);
        this.mDirtyFlags = -1L;
        this.priceLabel.setTag((Object)null);
        this.discountLabel.setTag((Object)null);
        this.unitLabel.setTag((Object)null);
        this.detailLabel.setTag((Object)null);
        (this.mboundView0 = (ConstraintLayout)array[0]).setTag((Object)null);
        this.strikePrice.setTag((Object)null);
        this.amountText.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final PurchaseState.ItemSummary item = this.mItem;
        // Mask 0x3 covers bit 1 from setItem and bit 2 from invalidateAll. With neither bit set,
        // every local stays null and the view block below is skipped.
        final long n2 = dirtyFlags & 0x3L;
        int visibility = 0;
        String summary;
        String salePrice;
        String discountText;
        String price;
        String amount;
        String bundleName;
        if (n2 != 0L) {
            PurchaseItem purchaseItem;
            // Missing data cascades to defaults: a null item gives no summary and no purchase
            // item, and that in turn gives no bundle, quantity 0 and no pricing.
            if (item != null) {
                summary = item.buildSummary();
                purchaseItem = item.getItem();
            }
            else {
                purchaseItem = null;
                summary = null;
            }
            PurchaseItemBundle bundle;
            int quantity;
            PurchasePrice pricing;
            if (purchaseItem != null) {
                bundle = purchaseItem.getBundle();
                quantity = purchaseItem.getQuantity();
                pricing = purchaseItem.getPricing();
            }
            else {
                quantity = 0;
                pricing = null;
                bundle = null;
            }
            bundleName = bundle != null ? bundle.getName() : null;
            // The quantity is formatted through a string resource, so a null item still shows the
            // count text formatted with 0.
            amount = this.amountText.getResources().getString(R.string.items_count, Integer.valueOf(quantity));
            boolean hasDiscount;
            int discountPercent;
            // Without pricing, both prices are null, the discount is 0 and hasDiscount is false.
            if (pricing != null) {
                hasDiscount = pricing.hasDiscount();
                price = pricing.formatPrice();
                salePrice = pricing.formatSalePrice();
                discountPercent = pricing.getDiscountPercent();
            }
            else {
                discountPercent = 0;
                hasDiscount = false;
                salePrice = null;
                price = null;
            }
            if (n2 != 0L) {
                dirtyFlags |= hasDiscount ? 8L : 4L;
            }
            // Without a discount both the discount label and the struck price are
            // hidden; otherwise 0 keeps them visible.
            if (!hasDiscount) {
                visibility = View.GONE;
            }
            // The percent text is always built. For example, a discount of 15 gives "15%", and
            // with no pricing it reads "0%", although the label is then hidden.
            discountText = String.valueOf(discountPercent) + "%";
        }
        else {
            discountText = null;
            price = null;
            bundleName = null;
            summary = null;
            amount = null;
            salePrice = null;
        }
        // All text and visibility writes happen together, so a new item never leaves a stale
        // field. The discount label and the struck price share one visibility value.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            TextViewBindingAdapter.setText(this.priceLabel, bundleName);
            this.discountLabel.setVisibility(visibility);
            TextViewBindingAdapter.setText(this.discountLabel, discountText);
            TextViewBindingAdapter.setText(this.unitLabel, salePrice);
            TextViewBindingAdapter.setText(this.detailLabel, summary);
            TextViewBindingAdapter.setText(this.strikePrice, price);
            this.strikePrice.setVisibility(visibility);
            TextViewBindingAdapter.setText(this.amountText, amount);
        }
    }
    
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean b;
        // Only variable id 56 is accepted, the same id setItem notifies; other ids return false.
        if (56 == n) {
            this.setItem((PurchaseState.ItemSummary)o);
            b = true;
        }
        else {
            b = false;
        }
        return b;
    }
    
    @Override
    public void setItem(@Nullable final PurchaseState.ItemSummary item) {
        this.mItem = item;
        synchronized (this) {
            // The bit is set under the lock before requestRebind so the scheduled pass picks it
            // up.
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(56);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
