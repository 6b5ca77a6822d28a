/*
 * Binds a purchase price summary to a PurchaseState.PriceState. It reads the item's PurchasePrice
 * and fills a discount badge, a points line, a discount line, the price and the net price, and
 * colours the points and discount lines by whether they apply. setItem only records the item, sets
 * a bit and requests a rebind. executeBindings later takes the bits under the lock and writes
 * every view in one pass. There are no observed fields or click listeners, so the only inputs are
 * the item and a full invalidation.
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
import com.valravo.sister.cell.element.badge.TorroDex;
import com.kotlin.purchase.data.model.response.PurchasePrice;
import purchase.state.PurchaseState;

public class PurchasePriceBinding extends BadgeItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.totalOriginPriceTitle, 6);
        VIEW_IDS.put(R.id.discountPriceTitle, 7);
        VIEW_IDS.put(R.id.discountPointTitle, 8);
        VIEW_IDS.put(R.id.divider, 9);
        VIEW_IDS.put(R.id.totalPaymentPriceTitle, 10);
        VIEW_IDS.put(R.id.vatTitle, 11);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public PurchasePriceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the total slot count: the root at 0, the bound views at 1 to 5 and the six id-only
        // views at 6 to 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, INCLUDES, VIEW_IDS));
    }

    private PurchasePriceBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
            , (TorroDex) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (View) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[11]
            );
        // Tags are cleared only on the bound views and the root, which mapBindings found through
        // binding tags.
        this.badge.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.priceText.setTag(null);
        this.discountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full invalidation bit and 0x1 is set by setItem; the 0x3 mask in
                // executeBindings covers both.
                mDirtyFlags = 0x2L;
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
        // 56 is the binding layer's id for item; other ids return false.
        if (56 == variableId) {
            setItem((PurchaseState.PriceState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable PurchaseState.PriceState item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemPriceFormatDiscount = null;
        boolean itemPriceHasDiscount = false;
        int itemPricePoint = 0;
        java.lang.String itemPriceFormatNetPrice = null;
        java.lang.String itemPriceFormatPrice = null;
        int itemPriceDiscountPercent = 0;
        PurchasePrice price = null;
        PurchaseState.PriceState item = this.mItem;
        java.lang.String itemPriceFormatPoint = null;
        java.lang.String badgeResourcesGetStringItemPriceDiscountPercent = null;
        int visibilityFlag = 0;
        int subtitleColor = 0;
        int colorRes = 0;

        // A null item or null price leaves hasDiscount false, the percent and points 0, and every
        // formatted string null. The views then get null text, black colours and a hidden badge.
        if ((dirtyFlags & 0x3L) != 0) {


                if (item != null) {
                    // read item.getPrice()
                    price = item.getPrice();
                }


                if (price != null) {
                    // read item.getPrice().hasDiscount()
                    itemPriceHasDiscount = price.hasDiscount();
                    // read item.getPrice().formatDiscount()
                    itemPriceFormatDiscount = price.formatDiscount();
                    // read item.getPrice().getDiscountPercent()
                    itemPriceDiscountPercent = price.getDiscountPercent();
                    // read item.getPrice().formatPrice()
                    itemPriceFormatPrice = price.formatPrice();
                    // read item.getPrice().formatPoint()
                    itemPriceFormatPoint = price.formatPoint();
                    // read item.getPrice().getPoint()
                    itemPricePoint = price.getPoint();
                    // read item.getPrice().formatNetPrice()
                    itemPriceFormatNetPrice = price.formatNetPrice();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemPriceHasDiscount) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }


                // read item.getPrice().hasDiscount() ? @color/cell_color_orange : @color/black
                if (itemPriceHasDiscount) {
                    // getColorFromResource resolves the colour through the subtitle view's
                    // context.
                    subtitleColor = ViewDataBinding.getColorFromResource(this.subtitleText, R.color.cell_color_orange);
                } else {
                    subtitleColor = ViewDataBinding.getColorFromResource(this.subtitleText, com.valravo.sister.R.color.black);
                }


                // read item.getPrice().hasDiscount() ? View.VISIBLE : View.GONE
                visibilityFlag = itemPriceHasDiscount ? View.VISIBLE : View.GONE;


                // read @string/discount_price_description_format
                badgeResourcesGetStringItemPriceDiscountPercent = this.badge.getResources().getString(
                        R.string.discount_price_description_format,
                        Integer.valueOf(itemPriceDiscountPercent)
                    );
            if((dirtyFlags & 0x3L) != 0) {
                if(itemPricePoint != 0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


            // read item.getPrice().getPoint() != 0 ? @color/cell_color_orange : @color/black
            colorRes = ViewDataBinding.getColorFromResource(this.titleText,
                    (itemPricePoint != 0) ? R.color.cell_color_orange : com.valravo.sister.R.color.black);

        }
        // Example: with a 15 percent discount and 0 points, the badge is VISIBLE and formatted
        // with 15, the discount line is orange and the points line is black.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.badge, badgeResourcesGetStringItemPriceDiscountPercent);
            this.badge.setVisibility(visibilityFlag);
            TextViewBindingAdapter.setText(this.titleText, itemPriceFormatPoint);
            this.titleText.setTextColor(colorRes);
            TextViewBindingAdapter.setText(this.subtitleText, itemPriceFormatDiscount);
            this.subtitleText.setTextColor(subtitleColor);
            TextViewBindingAdapter.setText(this.priceText, itemPriceFormatPrice);
            TextViewBindingAdapter.setText(this.discountText, itemPriceFormatNetPrice);
        }
    }
}
