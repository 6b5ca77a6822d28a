/*
 * Binds a purchase-detail layout to a PurchaseInfoViewModel. Values from the view model's purchase
 * and purchase-items LiveData become text, colours, visibilities, a background and a thumbnail,
 * and six views forward clicks back to view-model actions. All pending work is tracked in one
 * dirty-flag word. setViewModel, invalidateAll and the LiveData change callbacks OR bits into it
 * under the object's lock and request a rebind. executeBindings later snapshots and clears the
 * word to decide which of three groups to refresh: the item list, the purchase-derived views, or
 * the click listeners.
 */
package databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.valravo.sister.R;
import com.kotlin.base.binding.ImageViewBindings;
import com.kotlin.purchase.data.model.response.Purchase;
import com.kotlin.purchase.data.model.response.PurchasePayment;
import com.kotlin.purchase.data.model.response.PurchasePrice;
import com.kotlin.purchase.data.model.response.Refund;
import com.kotlin.purchase.data.model.response.RefundReceipt;
import com.kotlin.purchase.viewmodel.PurchaseInfoViewModel;
import com.kotlin.view.Toolbar;
import com.kotlin.view.UnTouchableRecyclerView;
import com.makeramen.roundedimageview.RoundedImageView;

import app.purchase.binding.PurchaseInfoBindingAdapters;
import app.binding2.ClickBinder;
import purchase.state.PurchaseState;

import java.util.List;

/**
 * Acts as its own click handler. Each ClickBinder built in the constructor carries a fixed source
 * id, and onViewClick switches on that id to choose the view-model action.
 */
public class PurchaseDetailBindingImpl extends app.databinding.PurchaseBinding4 implements ClickBinder.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    /**
     * Maps layout view ids to slots 29 to 44 of the array that mapBindings fills, so these views
     * are found by id. The lower slots are filled from the layout's binding tags, which the
     * constructor later clears.
     */
    @Nullable
    private static final android.util.SparseIntArray VIEW_ID_MAP = new android.util.SparseIntArray();
    static {
        VIEW_ID_MAP.put(R.id.toolbar, 29);
        VIEW_ID_MAP.put(com.valravo.sister.R.id.scrollView, 30);
        VIEW_ID_MAP.put(R.id.cancelDateTitle, 31);
        VIEW_ID_MAP.put(R.id.purchaseDateTitle, 32);
        VIEW_ID_MAP.put(R.id.divider, 33);
        VIEW_ID_MAP.put(R.id.totalPriceTitle, 34);
        VIEW_ID_MAP.put(R.id.cancelPriceTitle, 35);
        VIEW_ID_MAP.put(R.id.divider2, 36);
        VIEW_ID_MAP.put(R.id.totalAlvoNixTitle, 37);
        VIEW_ID_MAP.put(R.id.totalDiscountPriceTitle, 38);
        VIEW_ID_MAP.put(R.id.discountPointTitle, 39);
        VIEW_ID_MAP.put(R.id.divider3, 40);
        VIEW_ID_MAP.put(R.id.totalPaymentPriceTitle, 41);
        VIEW_ID_MAP.put(R.id.vatTitle, 42);
        VIEW_ID_MAP.put(R.id.cancelLayout, 43);
        VIEW_ID_MAP.put(R.id.gangunOperationTime, 44);
    }
    // dirty flag bits: 0x1 purchase items, 0x2 purchase, 0x4 view model, 0x8 all
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView summaryText;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener onClickListener1;
    @Nullable
    private final android.view.View.OnClickListener onClickListener5;
    @Nullable
    private final android.view.View.OnClickListener onClickListener4;
    @Nullable
    private final android.view.View.OnClickListener onClickListener6;
    @Nullable
    private final android.view.View.OnClickListener onClickListener2;
    @Nullable
    private final android.view.View.OnClickListener onClickListener3;

    /**
     * mapBindings walks the root view into a 45-slot array, one slot per index 0 to 44. The
     * private constructor then hands those slots out to the view fields.
     */
    public PurchaseDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, INCLUDED_LAYOUTS, VIEW_ID_MAP));
    }
    private PurchaseDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 2 is the count of observed local fields, matching ids 0 (purchase items) and 1
        // (purchase) used by updateLiveDataRegistration and onFieldChange. The cast list must
        // follow the base constructor's parameter order, or views land in the wrong fields.
        super(bindingComponent, root, 2
            , (UnTouchableRecyclerView) bindings[19]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[22]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[40]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ScrollView) bindings[30]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[12]
            , (RoundedImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (Toolbar) bindings[29]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[42]
            );
        // Clearing each tag drops the value mapBindings used to find that view, so the views keep
        // no layout tag once bound.
        this.list.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.originText.setTag(null);
        this.summaryLayout.setTag(null);
        this.discountText.setTag(null);
        this.detailLayout.setTag(null);
        this.headerText.setTag(null);
        this.noteText.setTag(null);
        this.optionLayout.setTag(null);
        this.optionText.setTag(null);
        this.footerLayout.setTag(null);
        // rootLayout and summaryText are held in this class's own fields, taken from slots 0 and
        // 26.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.summaryText = (android.widget.TextView) bindings[26];
        this.summaryText.setTag(null);
        this.footerText.setTag(null);
        this.footerNote.setTag(null);
        this.buttonLayout.setTag(null);
        this.buttonText.setTag(null);
        this.buttonSubText.setTag(null);
        this.bannerLayout.setTag(null);
        this.bannerText.setTag(null);
        this.bannerSubText.setTag(null);
        this.bannerImage.setTag(null);
        this.bannerContainer.setTag(null);
        this.bannerTitle.setTag(null);
        this.couponText.setTag(null);
        this.couponValue.setTag(null);
        this.couponNote.setTag(null);
        this.couponDate.setTag(null);
        // Links the root view back to this binding so the binding can be found again from the
        // root.
        setRootTag(root);
        // listeners
        onClickListener1 = new ClickBinder(this, 1);
        // Source ids 1 to 6 are the values onViewClick switches on, so each id must stay distinct
        // and keep its view-to-action pairing.
        onClickListener5 = new ClickBinder(this, 5);
        onClickListener4 = new ClickBinder(this, 4);
        onClickListener6 = new ClickBinder(this, 6);
        onClickListener2 = new ClickBinder(this, 2);
        onClickListener3 = new ClickBinder(this, 3);
        // Requests the first full bind. It also replaces the initial all-ones flag value with 0x8,
        // which still passes every mask that executeBindings tests.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 instead of OR-ing is enough, because 0x8 is part of the 0xd, 0xe
                // and 0xf masks. Every group is refreshed, including the click listeners, which
                // only this bit reattaches.
                mDirtyFlags = 0x8L;
        }
        // Leaves the actual view updates to executeBindings, scheduled through the base class.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including one left by a LiveData change that has not yet
        // been bound.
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
        // Only variable id 227 is accepted, and it is routed to setViewModel. Any other id returns
        // false so the caller knows this binding does not hold that variable.
        if (227 == variableId) {
            setViewModel((PurchaseInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PurchaseInfoViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Setting 0x4 rebinds both the item list and the purchase views, because 0x4 is in
            // both the 0xd and 0xe masks. Listeners are left as they are.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding using the same id 227 that setVariable accepts.
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for the items LiveData,
        // 1 for the purchase LiveData. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPurchaseItems((LiveData<List<PurchaseState.ItemSummary>>) object, fieldId);
            case 1 :
                return onChangeViewModelPurchase((LiveData<Purchase>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPurchaseItems(LiveData<List<PurchaseState.ItemSummary>> ViewModelPurchaseItems, int fieldId) {
        // Only fieldId 0, the LiveData value itself, marks the items group dirty. Returning true
        // tells the base class that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPurchase(LiveData<Purchase> ViewModelPurchase, int fieldId) {
        // Same rule as for the items. fieldId 0 sets 0x2, which only the 0xe mask includes, so the
        // item list is not rebound when only the purchase changes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshotting and zeroing the flags under the lock means a change that arrives mid-bind
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PurchaseInfoViewModel viewModel = mViewModel;
        // Each local is applied to views only when its group's mask matched. A default left in a
        // branch that did not run never reaches the screen.
        List<PurchaseState.ItemSummary> viewModelPurchaseItemsGetValue = null;
        int canceledVisibility = 0;
        int notCanceledVisibility = 0;
        String viewModelPurchaseFormatRefundDateTime = null;
        String buttonTextPurchaseNumber = null;
        int headerTextColor = 0;
        int couponTextColor = 0;
        boolean viewModelPurchaseNotHasCampaign = false;
        String viewModelPurchaseStatusText = null;
        String refundAmountText = null;
        String pricingFormatPrice = null;
        String viewModelPurchaseNoticeTitle = null;
        String viewModelPurchaseNoticeDescription = null;
        // When the purchase value is null, the getter-sourced ints keep 0. For example, titleText,
        // footerLayout and summaryText are then bound with 0, which is View.VISIBLE, and the
        // status colours with 0.
        int viewModelPurchaseCancelVisibility = 0;
        int viewModelPurchaseStatusColor = 0;
        String pricingFormatDiscount = null;
        int viewModelPurchaseNoticeColor = 0;
        String viewModelPurchaseHospitalOrProductName = null;
        String viewModelPurchaseThumbnailUrl = null;
        String viewModelPurchaseFormatPurchasedAtDateTime = null;
        String paymentFormatLoyaltyPoints = null;
        int footerTextVisibility = 0;
        String paymentMethodLabel = null;
        int viewModelPurchaseActionVisibility = 0;
        String viewModelPurchaseDisplayName = null;
        int viewModelPurchaseContactVisibility = 0;
        Drawable viewModelPurchaseBackgroundDrawable = null;
        String paymentPgPaidAmountText = null;

        // The masks break down as follows: 0xd is items (0x1), view model (0x4) or all (0x8); 0xe
        // is purchase (0x2), view model or all; 0xf is any of them. A purchase change leaves 0x2,
        // so only 0xe matches. A setViewModel call leaves 0x4, so both match.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData<List<PurchaseState.ItemSummary>> viewModelPurchaseItems = null;
                if (viewModel != null) {
                    // read viewModel.purchaseItems
                    viewModelPurchaseItems = viewModel.getPurchaseItems();
                }
                // Registering again on every rebind keeps the subscription on whichever LiveData
                // the current view model returns. After a view-model swap, changes come from the
                // new source under local id 0.
                updateLiveDataRegistration(0, viewModelPurchaseItems);

                // getValue can be null before the LiveData holds a value. In that case the list
                // adapter receives null.
                if (viewModelPurchaseItems != null) {
                    // read viewModel.purchaseItems.getValue()
                    viewModelPurchaseItemsGetValue = viewModelPurchaseItems.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData<Purchase> viewModelPurchase = null;
                if (viewModel != null) {
                    // read viewModel.purchase
                    viewModelPurchase = viewModel.getPurchase();
                }
                // Registers the purchase LiveData under local id 1 on each rebind, for the same
                // reason as the items.
                updateLiveDataRegistration(1, viewModelPurchase);

                Purchase viewModelPurchaseGetValue = null;
                if (viewModelPurchase != null) {
                    // read viewModel.purchase.getValue()
                    viewModelPurchaseGetValue = viewModelPurchase.getValue();
                }

                RefundReceipt viewModelPurchaseRefundReceipt = null;
                boolean viewModelPurchaseHasCampaign = false;
                String viewModelPurchasePurchaseUid = null;
                PurchasePrice viewModelPurchasePricing = null;
                boolean viewModelPurchaseCanceled = false;
                PurchasePayment viewModelPurchasePayment = null;
                // All purchase-derived fields are read in one pass. With no purchase value they
                // keep the defaults declared above.
                if (viewModelPurchaseGetValue != null) {
                    viewModelPurchaseActionVisibility = viewModelPurchaseGetValue.getActionVisibility();
                    viewModelPurchaseRefundReceipt = viewModelPurchaseGetValue.getRefundReceipt();
                    viewModelPurchaseStatusText = viewModelPurchaseGetValue.getStatusText();
                    viewModelPurchaseHasCampaign = viewModelPurchaseGetValue.hasCampaign();
                    viewModelPurchasePurchaseUid = viewModelPurchaseGetValue.getPurchaseUid();
                    viewModelPurchaseNoticeTitle = viewModelPurchaseGetValue.getNoticeTitle();
                    viewModelPurchaseNoticeDescription = viewModelPurchaseGetValue.getNoticeDescription();
                    viewModelPurchaseDisplayName = viewModelPurchaseGetValue.getDisplayName();
                    viewModelPurchaseCancelVisibility = viewModelPurchaseGetValue.getCancelVisibility();
                    viewModelPurchaseStatusColor = viewModelPurchaseGetValue.getStatusColor();
                    viewModelPurchaseContactVisibility = viewModelPurchaseGetValue.getContactVisibility();
                    viewModelPurchasePricing = viewModelPurchaseGetValue.getPricing();
                    viewModelPurchaseCanceled = viewModelPurchaseGetValue.isCanceled();
                    viewModelPurchaseBackgroundDrawable = viewModelPurchaseGetValue.getBackgroundDrawable();
                    viewModelPurchaseNoticeColor = viewModelPurchaseGetValue.getNoticeColor();
                    viewModelPurchaseHospitalOrProductName = viewModelPurchaseGetValue.getHospitalOrProductName();
                    viewModelPurchasePayment = viewModelPurchaseGetValue.getPayment();
                    viewModelPurchaseThumbnailUrl = viewModelPurchaseGetValue.getThumbnailUrl();
                    viewModelPurchaseFormatPurchasedAtDateTime = viewModelPurchaseGetValue.formatPurchasedAtDateTime();
                    viewModelPurchaseFormatRefundDateTime = viewModelPurchaseGetValue.formatRefundDateTime();
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModelPurchaseCanceled) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x1000L;
                    }
                }

                Refund viewModelPurchaseRefundReceiptRefund = null;
                if (viewModelPurchaseRefundReceipt != null) {
                    // read viewModel.purchase.getValue().refundReceipt.refund
                    viewModelPurchaseRefundReceiptRefund = viewModelPurchaseRefundReceipt.getRefund();
                }
                // The inverted campaign flag feeds setOval, so a purchase without a campaign gets
                // an oval thumbnail and one with a campaign does not.
                viewModelPurchaseNotHasCampaign = !viewModelPurchaseHasCampaign;
                // The purchase-number string is built even when no purchase is loaded, in which
                // case the uid argument is null.
                buttonTextPurchaseNumber = this.buttonText.getResources().getString(R.string.purchase_number_format, viewModelPurchasePurchaseUid);
                // The canceled and not-canceled groups mirror each other. With canceled true,
                // summaryLayout and detailLayout are VISIBLE while buttonLayout and bannerLayout
                // are INVISIBLE. INVISIBLE, unlike GONE, keeps their space in the layout.
                notCanceledVisibility = viewModelPurchaseCanceled ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
                canceledVisibility = viewModelPurchaseCanceled ? android.view.View.VISIBLE : android.view.View.INVISIBLE;

                boolean viewModelPurchasePricingHasDiscount = false;
                // Without pricing, both price strings stay null and hasDiscount stays false, which
                // later selects the black coupon colour.
                if (viewModelPurchasePricing != null) {
                    // read viewModel.purchase.getValue().pricing.formatPrice()
                    pricingFormatPrice = viewModelPurchasePricing.formatPrice();
                    // read viewModel.purchase.getValue().pricing.formatDiscount()
                    pricingFormatDiscount = viewModelPurchasePricing.formatDiscount();
                    // read viewModel.purchase.getValue().pricing.hasDiscount
                    viewModelPurchasePricingHasDiscount = viewModelPurchasePricing.hasDiscount();
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModelPurchasePricingHasDiscount) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                int viewModelPurchasePaymentLoyaltyPointAmount = 0;
                boolean viewModelPurchasePaymentHasMethod = false;
                // Without a payment, the point amount stays 0 and hasMethod stays false. The
                // header text is then black and footerText is GONE.
                if (viewModelPurchasePayment != null) {
                    paymentFormatLoyaltyPoints = viewModelPurchasePayment.formatLoyaltyPoints();
                    viewModelPurchasePaymentLoyaltyPointAmount = viewModelPurchasePayment.getLoyaltyPointAmount();
                    paymentMethodLabel = viewModelPurchasePayment.getMethodLabel();
                    viewModelPurchasePaymentHasMethod = viewModelPurchasePayment.hasMethod();
                    paymentPgPaidAmountText = viewModelPurchasePayment.getPgPaidAmountText();
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModelPurchasePaymentHasMethod) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // A refund amount is formatted only when the refund receipt holds a refund;
                // otherwise discountText is bound to null.
                refundAmountText = viewModelPurchaseRefundReceiptRefund != null ? viewModelPurchaseRefundReceiptRefund.formatAmount() : null;
                // A discount gives orange couponText; no discount, including missing pricing,
                // gives black. Both colours are resolved against couponText's context.
                couponTextColor = viewModelPurchasePricingHasDiscount
                        ? getColorFromResource(this.couponText, R.color.cell_color_orange)
                        : getColorFromResource(this.couponText, com.valravo.sister.R.color.black);
                // Any nonzero point amount, negative included, counts as having points. For
                // example, 0 gives black header text and 1500 gives orange.
                boolean viewModelPurchaseHasLoyaltyPoints = viewModelPurchasePaymentLoyaltyPointAmount != 0;
                // Uses GONE rather than INVISIBLE, so the payment-method line takes no space when
                // there is no method.
                footerTextVisibility = viewModelPurchasePaymentHasMethod ? android.view.View.VISIBLE : android.view.View.GONE;
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModelPurchaseHasLoyaltyPoints) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                headerTextColor = viewModelPurchaseHasLoyaltyPoints
                        ? getColorFromResource(this.headerText, R.color.cell_color_orange)
                        : getColorFromResource(this.headerText, com.valravo.sister.R.color.black);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // Runs for an items change, a view-model change or a full invalidation, passing the
            // current list value, which may be null, to the list adapter.
            PurchaseInfoBindingAdapters.bindPurchaseInfo(this.list, viewModelPurchaseItemsGetValue);
        }
        // Listeners are attached only on a full invalidation, which the constructor triggers once.
        // They read mViewModel at click time, so they keep working after the view model is
        // replaced.
        if ((dirtyFlags & 0x8L) != 0) {
            this.titleText.setOnClickListener(onClickListener4);
            this.originText.setOnClickListener(onClickListener5);
            this.footerLayout.setOnClickListener(onClickListener1);
            this.buttonText.setOnClickListener(onClickListener3);
            this.bannerText.setOnClickListener(onClickListener6);
            this.bannerContainer.setOnClickListener(onClickListener2);
        }
        // Applies every purchase-derived value in one block, so these views refresh together
        // whenever the purchase, the view model or a full invalidation is pending.
        if ((dirtyFlags & 0xeL) != 0) {
            // titleText's visibility follows the purchase's cancel visibility, and this view is
            // the one that triggers cancelPurchase.
            this.titleText.setVisibility(viewModelPurchaseCancelVisibility);
            TextViewBindingAdapter.setText(this.priceText, viewModelPurchaseFormatRefundDateTime);
            this.summaryLayout.setVisibility(canceledVisibility);
            TextViewBindingAdapter.setText(this.discountText, refundAmountText);
            this.detailLayout.setVisibility(canceledVisibility);
            TextViewBindingAdapter.setText(this.headerText, paymentFormatLoyaltyPoints);
            this.headerText.setTextColor(headerTextColor);
            TextViewBindingAdapter.setText(this.noteText, viewModelPurchaseDisplayName);
            // noteText and optionText share the purchase's status colour, and optionLayout below
            // takes the purchase's background drawable.
            this.noteText.setTextColor(viewModelPurchaseStatusColor);
            ViewBindingAdapter.setBackground(this.optionLayout, viewModelPurchaseBackgroundDrawable);
            TextViewBindingAdapter.setText(this.optionText, viewModelPurchaseStatusText);
            this.optionText.setTextColor(viewModelPurchaseStatusColor);
            this.footerLayout.setVisibility(viewModelPurchaseContactVisibility);
            this.summaryText.setVisibility(viewModelPurchaseActionVisibility);
            this.footerText.setVisibility(footerTextVisibility);
            TextViewBindingAdapter.setText(this.footerText, paymentMethodLabel);
            TextViewBindingAdapter.setText(this.footerNote, viewModelPurchaseNoticeTitle);
            this.buttonLayout.setVisibility(notCanceledVisibility);
            TextViewBindingAdapter.setText(this.buttonText, buttonTextPurchaseNumber);
            TextViewBindingAdapter.setText(this.buttonSubText, viewModelPurchaseNoticeDescription);
            this.buttonSubText.setTextColor(viewModelPurchaseNoticeColor);
            this.bannerLayout.setVisibility(notCanceledVisibility);
            TextViewBindingAdapter.setText(this.bannerSubText, viewModelPurchaseHospitalOrProductName);
            ImageViewBindings.setOval(this.bannerImage, viewModelPurchaseNotHasCampaign);
            ImageView bannerImage = this.bannerImage;
            // The thumbnail URL, possibly null, is passed together with a placeholder drawable.
            // The placeholder is resolved from the image view's context on every rebind.
            ImageViewBindings.loadImageWithPlaceholder(bannerImage, viewModelPurchaseThumbnailUrl, AppCompatResources.getDrawable(bannerImage.getContext(), R.drawable.ic_emoji_hospital));
            TextViewBindingAdapter.setText(this.bannerTitle, viewModelPurchaseFormatPurchasedAtDateTime);
            TextViewBindingAdapter.setText(this.couponText, pricingFormatDiscount);
            this.couponText.setTextColor(couponTextColor);
            TextViewBindingAdapter.setText(this.couponValue, paymentPgPaidAmountText);
            TextViewBindingAdapter.setText(this.couponNote, paymentPgPaidAmountText);
            TextViewBindingAdapter.setText(this.couponDate, pricingFormatPrice);
        }
    }
    // callback impls
    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each ClickBinder in the constructor: 1 footerLayout, 2
        // bannerContainer, 3 buttonText, 4 titleText, 5 originText, 6 bannerText. Every case does
        // nothing when no view model is set.
        switch(sourceId) {
            case 1: {
                PurchaseInfoViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.dialHospital();
                }
                break;
            }
            case 2: {
                PurchaseInfoViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.openPurchaseDetail();
                }
                break;
            }
            case 3: {
                PurchaseInfoViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // The uid is read from the purchase LiveData at click time rather than from
                    // buttonText's formatted string, so the saved number tracks the latest value.
                    // A missing LiveData or value skips the save.
                    LiveData<Purchase> viewModelPurchase = viewModel.getPurchase();
                    if (viewModelPurchase != null) {
                        Purchase viewModelPurchaseGetValue = viewModelPurchase.getValue();
                        if (viewModelPurchaseGetValue != null) {
                            viewModel.savePurchaseNumber(viewModelPurchaseGetValue.getPurchaseUid());
                        }
                    }
                }
                break;
            }
            case 4: {
                PurchaseInfoViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.cancelPurchase();
                }
                break;
            }
            case 5: {
                PurchaseInfoViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.openChannelTalk();
                }
                break;
            }
            case 6: {
                PurchaseInfoViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.openCancelPolicy();
                }
                break;
            }
            // Any other source id is ignored.
            default:
                break;
        }
    }
}
