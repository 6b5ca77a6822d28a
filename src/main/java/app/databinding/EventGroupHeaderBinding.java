/*
 * Binds an event group header screen to an EventGroupViewModel, pushing its texts, images,
 * visibilities, web content and cell list into the views of one inflated layout. The view model
 * arrives through setVariable or setViewModel, and six LiveData values read from it are observed
 * under local field ids 0 to 5. Each observed change, a new view model, or a full invalidation
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those
 * bits and rewrites only the views whose inputs are marked. Three click listeners report their ids
 * back to onViewClick, which calls the matching view model action.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.ClickBinder;
import app.binding4.CellBindingAdapters;
import com.valravo.sister.R;
import com.valravo.sister.cell.component.header.CellHeader;
import com.kotlin.base.binding.ImageViewBindings;
import com.kotlin.base.binding.RecyclerViewBindings;
import com.kotlin.base.binding.ViewBindings2;
import com.kotlin.event.normal.data.model.EventGroup;
import com.kotlin.event.normal.ui.YouTubeEventGroupHeaderView;
import com.kotlin.event.normal.viewmodel.EventGroupViewModel;
import com.kotlin.model.MemberManager;
import com.kotlin.model.treatment.Treatment;
import com.kotlin.web.ui.widget.WebView;
import model.event.EventState;
import app.analytics2.RemoteConfigStore;
import webui.WebViewBindings;

import java.util.List;

/**
 * The views passed to super come back as inherited fields such as eventImage and actionButton.
 * This class adds the root layout, the two title text views, the click listeners and the dirty-bit
 * bookkeeping. As the ClickHandler, it receives every click from its three ClickBinder instances.
 */
public class EventGroupHeaderBinding extends BaseEventGroupHeaderBinding implements ClickBinder.ClickHandler {
    /**
     * No included layouts are mapped, so mapBindings resolves only views inside this layout.
     */
    @Nullable  private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    /**
     * Maps the ids of views that are looked up by id, rather than by binding tag, to slots 21 to
     * 29 of the 30-slot array built by mapBindings.
     */
    @Nullable  private static final SparseIntArray SPARSE_VIEW_IDS = new SparseIntArray();
    static {
        SPARSE_VIEW_IDS.put(R.id.toolbar, 21);
        SPARSE_VIEW_IDS.put(R.id.scrollView, 22);
        SPARSE_VIEW_IDS.put(R.id.headerViewLayout, 23);
        SPARSE_VIEW_IDS.put(R.id.eventImgLayout, 24);
        SPARSE_VIEW_IDS.put(R.id.line, 25);
        SPARSE_VIEW_IDS.put(R.id.boxLayout, 26);
        SPARSE_VIEW_IDS.put(R.id.titleText, 27);
        SPARSE_VIEW_IDS.put(R.id.customerCertificationLogo, 28);
        SPARSE_VIEW_IDS.put(R.id.lineA, 29);
    }
    // pending change bits, consumed by executeBindings()
    private long mDirtyFlags = -1L;
    // views
    @NonNull    private final ConstraintLayout rootLayout;
    /**
     * titleView shows getCleanClinicHeaderTitle and opens the certification dialog on click;
     * subtitleView shows the certificate text and follows the special flag's visibility.
     */
    @NonNull    private final TextView titleView;
    @NonNull    private final TextView subtitleView;
    /**
     * Each ClickBinder carries the id that onViewClick switches on: 3 for the action button, 2 for
     * the title view, 1 for the CTA view.
     */
    @Nullable   private final View.OnClickListener treatmentClickListener;
    @Nullable private final View.OnClickListener shareClickListener;
    @Nullable private final View.OnClickListener ctaClickListener;
    /**
     * mapBindings walks the root and fills a 30-slot array of views, which the private constructor
     * unpacks by index.
     */
    public EventGroupHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, INCLUDED_LAYOUTS, SPARSE_VIEW_IDS));
    }
    /**
     * The index order here must match the layout's tags and SPARSE_VIEW_IDS, since a view cast to
     * the wrong type fails with ClassCastException at inflation. The 6 tells the base class how
     * many LiveData observer slots to keep, matching field ids 0 to 5 in onFieldChange.
     */
    private EventGroupHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6, (ImageView) bindings[8], (Button) bindings[20], (ConstraintLayout) bindings[26],
                (ConstraintLayout) bindings[12], (TextView) bindings[6], (ImageView) bindings[28], (TextView) bindings[13],
                (ImageView) bindings[4], (CardView) bindings[24], (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[7],
                (ConstraintLayout) bindings[23], (View) bindings[25], (View) bindings[29], (TextView) bindings[9], (TextView) bindings[14],
                (TextView) bindings[15], (RecyclerView) bindings[19], (NestedScrollView) bindings[22], (TextView) bindings[1],
                (TextView) bindings[11], (TextView) bindings[27], (TextView) bindings[5], (TextView) bindings[10], (CellHeader) bindings[21],
                (WebView) bindings[18], (YouTubeEventGroupHeaderView) bindings[2]);
        // Clearing the tags removes the binding markers mapBindings used to find these views.
        this.eventImage.setTag(null);
        this.actionButton.setTag(null);
        this.headerContainer.setTag(null);
        this.groupSummaryText.setTag(null);
        this.summaryText.setTag(null);
        this.titleImage.setTag(null);
        this.defaultLayout.setTag(null);
        this.newLayout.setTag(null);
        // The root layout and the two title views are kept only in this class, so they are
        // unpacked here rather than passed to super.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[16];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[17];
        this.subtitleView.setTag(null);
        this.noExtraChargeText.setTag(null);
        this.cleanClinicCalloutText.setTag(null);
        this.nicknameCallText.setTag(null);
        this.recyclerView.setTag(null);
        this.ctaView.setTag(null);
        this.newLayoutSummaryText.setTag(null);
        this.groupTitleText.setTag(null);
        this.groupTitleSecondaryText.setTag(null);
        this.webView.setTag(null);
        this.youTubeHeaderView.setTag(null);
        // Marks the root as belonging to this binding, so the binding can later be looked up from
        // the view.
        setRootTag(root);
        // Listeners are created before invalidateAll because the first full binding (bit 0x80) is
        // what attaches them to the action button, title view and CTA view.
        this.treatmentClickListener = new ClickBinder(this, 3);
        this.shareClickListener = new ClickBinder(this, 2);
        this.ctaClickListener = new ClickBinder(this, 1);
        // Marks every input dirty so the first executeBindings fills all views, including the CTA
        // visibility and click listeners that are applied only on a full invalidation.
        invalidateAll();
    }
    /**
     * Assigns 0x80 instead of ORing it in, because every section mask in executeBindings includes
     * 0x80; this one bit redraws everything, so older bits add nothing.
     */
    @Override   public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x80L;
        }
        // requestRebind schedules a later executeBindings pass rather than binding immediately.
        requestRebind();
    }
    /**
     * True while any bit is set, including right after construction, since the constructor calls
     * invalidateAll.
     */
    @Override   public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    /**
     * Called by the base class when an observed LiveData emits; localFieldId is the slot passed to
     * updateLiveDataRegistration, and an unknown id returns false so no rebind is requested.
     */
    @SuppressWarnings("unchecked")
    @Override   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemsList((LiveData<List<EventState>>) object, fieldId);
            case 1 :
                return onChangeFirstFlag((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeSecondFlag((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeCount((LiveData<Integer>) object, fieldId);
            case 4 :
                return onChangeTreatment((LiveData<Treatment>) object, fieldId);
            case 5 :
                return onChangeEventGroup((LiveData<EventGroup>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange method maps one observer slot to one dirty bit: slot 0 to 0x1, 1 to 0x2, 2 to
     * 0x4, 3 to 0x8, 4 to 0x10, 5 to 0x20. Only fieldId 0, which a LiveData change reports,
     * counts. Returning true tells the base class to request a rebind.
     */
    private boolean onChangeItemsList(LiveData<List<EventState>> itemsList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 observes getSpecialFlag, which decides subtitle and no-extra-charge visibility.
     */
    private boolean onChangeFirstFlag(LiveData<Boolean> firstFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 observes the Boolean whose value drives headerContainer visibility.
     */
    private boolean onChangeSecondFlag(LiveData<Boolean> secondFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 is the wish index; bit 0x8 makes the next pass notify that RecyclerView position.
     */
    private boolean onChangeCount(LiveData<Integer> count, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 is the treatment; 0x10 lies in both the 0xf0 and 0xf1 masks, so a treatment change
     * redoes the action button text and visibility.
     */
    private boolean onChangeTreatment(LiveData<Treatment> treatment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 is the event group; 0x20 lies in 0xe0, 0xf0 and 0xf1, so a change redoes the layout
     * choice, images, texts, web content and action button.
     */
    private boolean onChangeEventGroup(LiveData<EventGroup> eventGroup, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only variable id 227 is accepted and routed to setViewModel; for any other id nothing is
     * stored, and false tells the caller the variable does not belong to this layout.
     */
    @Override   public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (227 == variableId) {
            setViewModel((EventGroupViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    /**
     * Stores the new model and sets 0x40, which lies in every section mask except the 0x80-only
     * CTA section. All model-derived views are therefore rebound, and each LiveData slot is
     * re-registered against the new model's getters.
     */
    @Override
    public void setViewModel(@Nullable EventGroupViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }
    /**
     * Reads all inputs first and writes views at the end. Bits 0x1 to 0x80 of the snapshot select
     * which inputs to recompute. Larger bits are ORed only into the local copy to record which
     * branch a boolean took, and later steps test those bits instead of the boolean itself.
     */
    @Override   protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving mid-pass sets fresh bits for
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works from one model even if setViewModel runs meanwhile.
        EventGroupViewModel viewModel = this.viewModel;
        LiveData<List<EventState>> eventGroupData = null;
        List<EventState> eventItems = null;
        int subtitleVisibility = 0;
        int headerContainerVisibility = 0;
        int wishIndexUnboxed = 0;
        Treatment treatmentValue = null;
        boolean hasTreatment = false;
        LiveData<EventGroup> eventGroup = null;
        EventGroup eventGroupValue = null;
        CharSequence cleanClinicCalloutTextValue = null;
        CharSequence nicknameCallTextValue = null;
        CharSequence titleText = null;
        CharSequence noExtraChargeTextValue = null;
        CharSequence subtitleText = null;
        CharSequence summaryTextValue = null;
        String cardImageUrl = null;
        String titleImageUrl = null;
        String webViewContent = null;
        String groupSummary = null;
        String groupTitle = null;
        boolean summaryIsNull = false;
        int youTubeHeaderVisibility = 0;
        int newLayoutVisibility = 0;
        int defaultLayoutVisibility = 0;
        int webViewVisibility = 0;
        int groupSummaryVisibility = 0;
        // 0xff covers all eight input bits; when none is set, the whole read phase below is
        // skipped.
        if ((dirtyFlags & 0xffL) != 0) {
            // The item list is read on a slot-0 change, a new view model or a full refresh.
            // Registering a null LiveData when there is no model drops the previous slot-0
            // observer.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    eventGroupData = viewModel.getEventGroupData();
                }
                updateLiveDataRegistration(0, eventGroupData);
                if (eventGroupData != null) {
                    eventItems = eventGroupData.getValue();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                LiveData<Boolean> specialFlag = null;
                if (viewModel != null) {
                    specialFlag = viewModel.getSpecialFlag();
                }
                updateLiveDataRegistration(1, specialFlag);
                // safeUnbox turns a missing or null value into false, so the subtitle and
                // no-extra-charge text stay GONE until the flag is true.
                boolean specialFlagValue = ViewDataBinding.safeUnbox(specialFlag != null ? specialFlag.getValue() : null);
                if ((dirtyFlags & 0xc2L) != 0) {
                    if (specialFlagValue) {
                        dirtyFlags |= 8192L;
                    }
                    else {
                        dirtyFlags |= 4096L;
                    }
                }
                subtitleVisibility = specialFlagValue ? View.VISIBLE : View.GONE;
            }
            // These texts have no LiveData behind them, so they are re-read only when 0x40 or 0x80
            // is set.
            if ((dirtyFlags & 0xc0L) != 0) {
                if (viewModel != null) {
                    cleanClinicCalloutTextValue = viewModel.getCleanClinicCallout();
                    nicknameCallTextValue = viewModel.getNicknameCallText();
                    titleText = viewModel.getCleanClinicHeaderTitle();
                    noExtraChargeTextValue = viewModel.getNoExtraChargeText();
                    subtitleText = viewModel.getCustomerCertificateText();
                    summaryTextValue = viewModel.getNoExtraSellingText();
                }
            }
            // Slot 2 is registered with the same getter as slot 1, getSpecialFlag; true makes
            // headerContainer VISIBLE, while false or null makes it GONE.
            if ((dirtyFlags & 0xc4L) != 0) {
                LiveData<Boolean> secondFlag = null;
                if (viewModel != null) {
                    secondFlag = viewModel.getSpecialFlag();
                }
                updateLiveDataRegistration(2, secondFlag);
                boolean secondFlagValue = ViewDataBinding.safeUnbox(secondFlag != null ? secondFlag.getValue() : null);
                if ((dirtyFlags & 0xc4L) != 0) {
                    if (secondFlagValue) {
                        dirtyFlags |= 134217728L;
                    }
                    else {
                        dirtyFlags |= 67108864L;
                    }
                }
                headerContainerVisibility = secondFlagValue ? View.VISIBLE : View.GONE;
            }
            // A null wish index unboxes to 0, so position 0 is the one notified in that case.
            if ((dirtyFlags & 0xc8L) != 0) {
                LiveData<Integer> wishIndex = null;
                if (viewModel != null) {
                    wishIndex = viewModel.getWishIndex();
                }
                updateLiveDataRegistration(3, wishIndex);
                wishIndexUnboxed = ViewDataBinding.safeUnbox(wishIndex != null ? wishIndex.getValue() : null);
            }
            // 0xf1 adds the item list (0x1) and the group (0x20) to the treatment bits because the
            // action button visibility depends on them too. 0x8000 marks a treatment present;
            // 0x4000 marks it absent, which later triggers the remote-config and item-list checks
            // that decide whether a treatment-less button still shows.
            if ((dirtyFlags & 0xf1L) != 0) {
                LiveData<Treatment> treatmentData = null;
                if (viewModel != null) {
                    treatmentData = viewModel.getTreatment();
                }
                updateLiveDataRegistration(4, treatmentData);
                if (treatmentData != null) {
                    treatmentValue = treatmentData.getValue();
                }
                hasTreatment = treatmentValue != null;
                if ((dirtyFlags & 0xf1L) != 0) {
                    if (hasTreatment) {
                        dirtyFlags |= 0x8000L;
                    }
                    else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            }
            // Everything the header shows about the group comes from one EventGroup value. With a
            // null group, all three layout flags stay false, so the video, new and default layouts
            // are GONE and the URLs and texts are null.
            if ((dirtyFlags & 0xe0L) != 0) {
                if (viewModel != null) {
                    eventGroup = viewModel.getEventGroup();
                }
                updateLiveDataRegistration(5, eventGroup);
                if (eventGroup != null) {
                    eventGroupValue = eventGroup.getValue();
                }
                boolean isVideoType = false;
                boolean isNewLayoutVisible = false;
                boolean isDefaultLayout = false;
                if (eventGroupValue != null) {
                    isVideoType = eventGroupValue.isVideoType();
                    isNewLayoutVisible = eventGroupValue.isNewLayoutVisible();
                    cardImageUrl = eventGroupValue.getCardImage();
                    isDefaultLayout = eventGroupValue.isDefaultLayout();
                    titleImageUrl = eventGroupValue.getTitleImage();
                    webViewContent = eventGroupValue.getWebViewContent();
                    groupSummary = eventGroupValue.getSummary();
                    groupTitle = eventGroupValue.getTitle();
                }
                if ((dirtyFlags & 0xe0L) != 0) {
                    if (isVideoType) {
                        dirtyFlags |= 137438953472L;
                    }
                    else {
                        dirtyFlags |= 68719476736L;
                    }
                }
                if ((dirtyFlags & 0xe0L) != 0) {
                    if (isNewLayoutVisible) {
                        dirtyFlags |= 512L;
                    }
                    else {
                        dirtyFlags |= 256L;
                    }
                }
                if ((dirtyFlags & 0xe0L) != 0) {
                    if (isDefaultLayout) {
                        dirtyFlags |= 8589934592L;
                    }
                    else {
                        dirtyFlags |= 4294967296L;
                    }
                }
                youTubeHeaderVisibility = isVideoType ? View.VISIBLE : View.GONE;
                newLayoutVisibility = isNewLayoutVisible ? View.VISIBLE : View.GONE;
                defaultLayoutVisibility = isDefaultLayout ? View.VISIBLE : View.GONE;
                // TextUtils.isEmpty treats null and "" alike, so either value hides the web view,
                // and the same rule hides groupSummaryText.
                boolean webViewContentEmpty = TextUtils.isEmpty(webViewContent);
                boolean groupSummaryEmpty = TextUtils.isEmpty(groupSummary);
                // Null is tracked apart from empty because the new-layout summary decides its
                // visibility in two steps: 0x10000 (non-null) leads to a length check, while
                // 0x20000 (null) is handled directly below.
                summaryIsNull = groupSummary == null;
                if ((dirtyFlags & 0xe0L) != 0) {
                    if (webViewContentEmpty) {
                        dirtyFlags |= 536870912L;
                    }
                    else {
                        dirtyFlags |= 268435456L;
                    }
                }
                if ((dirtyFlags & 0xe0L) != 0) {
                    if (groupSummaryEmpty) {
                        dirtyFlags |= 2147483648L;
                    }
                    else {
                        dirtyFlags |= 1073741824L;
                    }
                }
                if ((dirtyFlags & 0xe0L) != 0) {
                    if (summaryIsNull) {
                        dirtyFlags |= 0x20000L;
                    }
                    else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                groupSummaryVisibility = groupSummaryEmpty ? View.GONE : View.VISIBLE;
                webViewVisibility = webViewContentEmpty ? View.GONE : View.VISIBLE;
            }
        }
        // CTA visibility depends on the current user rather than the view model, so it is computed
        // only on a full refresh: GONE when isJapanese is true, VISIBLE otherwise.
        int ctaVisibility = 0;
        if ((dirtyFlags & 0x80L) != 0) {
            boolean isJapanese = MemberManager.getUser().isJapanese();
            if ((dirtyFlags & 0x80L) != 0) {
                if (isJapanese) {
                    dirtyFlags |= 524288L;
                }
                else {
                    dirtyFlags |= 262144L;
                }
            }
            ctaVisibility = isJapanese ? View.GONE : View.VISIBLE;
        }
        boolean isPageGroupNewLayout = false;
        // The remote config flag is read whenever treatment, group, view model or a full refresh
        // is dirty; bit 0x800000000 marks it enabled and gates the isNewLayout read below.
        if ((dirtyFlags & 0xf0L) != 0) {
            isPageGroupNewLayout = RemoteConfigStore.INSTANCE.getPagegroupNewLayout();
            if ((dirtyFlags & 0x40f0L) != 0) {
                if (isPageGroupNewLayout) {
                    dirtyFlags |= 0x800000000L;
                }
                else {
                    dirtyFlags |= 0x400000000L;
                }
            }
        }
        boolean summaryIsEmpty = false;
        // A non-null summary of length 0 counts as empty; with the null case below, this gives
        // newLayoutSummaryText the same rule as TextUtils.isEmpty.
        if ((dirtyFlags & 0x10000L) != 0 && (groupSummary != null ? groupSummary.length() : 0) == 0) {
            summaryIsEmpty = true;
        }
        // An item-list change alone (0x1) can reach this point with 0x4000 set but no 0xf0 bit, so
        // the remote config flag is read here for that path.
        if ((dirtyFlags & 0x4000L) != 0) {
            isPageGroupNewLayout = RemoteConfigStore.INSTANCE.getPagegroupNewLayout();
            if ((dirtyFlags & 0x40f0L) != 0) {
                if (isPageGroupNewLayout) {
                    dirtyFlags |= 0x800000000L;
                }
                else {
                    dirtyFlags |= 0x400000000L;
                }
            }
        }
        int newLayoutSummaryVisibility = 0;
        // Examples: a null summary gives GONE, "" gives GONE, and "Spring sale" gives VISIBLE.
        if ((dirtyFlags & 0xe0L) != 0) {
            if (summaryIsNull) {
                summaryIsEmpty = true;
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                if (summaryIsEmpty) {
                    dirtyFlags |= 8388608L;
                }
                else {
                    dirtyFlags |= 4194304L;
                }
            }
            newLayoutSummaryVisibility = summaryIsEmpty ? View.GONE : View.VISIBLE;
        }
        boolean isNewLayout = false;
        // isNewLayout is read from the group only when the remote config flag is on.
        // Re-registering slot 5 with the same LiveData keeps the existing observer.
        if ((dirtyFlags & 0x800000000L) != 0) {
            if (viewModel != null) {
                eventGroup = viewModel.getEventGroup();
            }
            updateLiveDataRegistration(5, eventGroup);
            if (eventGroup != null) {
                eventGroupValue = eventGroup.getValue();
            }
            if (eventGroupValue != null) {
                isNewLayout = eventGroupValue.isNewLayout();
            }
        }
        Drawable actionButtonCompoundDrawableStart = null;
        // 0x40f0 adds the no-treatment bit to 0xf0, so the item-list-only path also settles
        // isNewLayout here.
        if ((dirtyFlags & 0x40f0L) != 0) {
            // the group's new layout only counts when the remote config enables it
            if (!isPageGroupNewLayout) {
                isNewLayout = false;
            }
            // 0x800 means no treatment and the new layout; only in that case is the item list
            // checked below.
            if ((dirtyFlags & 0x4000L) != 0) {
                if (isNewLayout) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
            // 0x100000 (not the new layout) selects the formatted treatment label for the button
            // text.
            if ((dirtyFlags & 0xf0L) != 0) {
                if (isNewLayout) {
                    dirtyFlags |= 0x200000L;
                }
                else {
                    dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                if (isNewLayout) {
                    dirtyFlags |= 549755813888L;
                }
                else {
                    dirtyFlags |= 274877906944L;
                }
            }
            // The start icon is the down arrow in the new layout and the search icon otherwise; it
            // is loaded only when the group, model or full-refresh bit is set.
            if ((dirtyFlags & 0xe0L) != 0) {
                actionButtonCompoundDrawableStart = AppCompatResources.getDrawable(actionButton.getContext(), isNewLayout ? R.drawable.ic_arrow_down : R.drawable.ic_action_topbar_search_white);
            }
        }
        else {
            // With none of the bits in 0x40f0 set, isNewLayout is forced false, which also keeps
            // hasEventItems false below.
            isNewLayout = false;
        }
        boolean hasEventItems = false;
        // A null list gives eventItemIsEmpty false, so hasEventItems is true for null. Only a
        // non-null empty list makes it false; for example, 3 items give true, [] gives false, and
        // null gives true.
        if ((dirtyFlags & 0x800L) != 0) {
            if (viewModel != null) {
                eventGroupData = viewModel.getEventGroupData();
            }
            updateLiveDataRegistration(0, eventGroupData);
            if (eventGroupData != null) {
                eventItems = eventGroupData.getValue();
            }
            boolean eventItemIsEmpty = eventItems != null ? eventItems.isEmpty() : false;
            hasEventItems = !eventItemIsEmpty;
        }
        boolean actionButtonShown = true;
        int actionButtonVisibility = View.VISIBLE;
        String learnOperationTagFormattedString = null;
        // Built only when the old layout applies; treatmentName is null when there is no
        // treatment, and that null is passed to String.format as is.
        if ((dirtyFlags & 0x100000L) != 0) {
            String treatmentName = null;
            if (treatmentValue != null) {
                treatmentName = treatmentValue.getName();
            }
            String learnOperationTagFormat = actionButton.getResources().getString(R.string.learn_operation_tag_format);
            learnOperationTagFormattedString = String.format(learnOperationTagFormat, treatmentName);
        }
        // hasEventItems survives only when there is no treatment and the new layout applies; in
        // every other case it is reset to false.
        if ((dirtyFlags & 0x4000L) == 0 || !isNewLayout) {
            hasEventItems = false;
        }
        String actionButtonText = null;
        // The new layout gets the see_treatment_item string; the old layout gets the formatted
        // treatment label built above.
        if ((dirtyFlags & 0xf0L) != 0) {
            if (isNewLayout) {
                actionButtonText = actionButton.getResources().getString(R.string.see_treatment_item);
            }
            else {
                actionButtonText = learnOperationTagFormattedString;
            }
        }
        // Worked cases: a treatment present gives VISIBLE. No treatment, remote config on, new
        // layout and 2 items give VISIBLE; the same with [] gives GONE. No treatment with remote
        // config off gives GONE.
        if ((dirtyFlags & 0xf1L) != 0) {
            // without a treatment the button is shown only for a non-empty new layout list
            if (!hasTreatment) {
                actionButtonShown = hasEventItems;
            }
            if ((dirtyFlags & 0xf1L) != 0) {
                if (actionButtonShown) {
                    dirtyFlags |= 33554432L;
                }
                else {
                    dirtyFlags |= 16777216L;
                }
            }
            if (!actionButtonShown) {
                actionButtonVisibility = View.GONE;
            }
        }
        // eventImage loads the card image through loadImageWithPercentage. The summary and title
        // each feed two text views, one per layout variant, and the video header view receives the
        // whole group value, null included.
        if ((dirtyFlags & 0xe0L) != 0) {
            ImageViewBindings.loadImageWithPercentage(this.eventImage, cardImageUrl, 0.5f, 0.0f);
            TextViewBindingAdapter.setDrawableStart(this.actionButton, actionButtonCompoundDrawableStart);
            TextViewBindingAdapter.setText(this.groupSummaryText, groupSummary);
            this.groupSummaryText.setVisibility(groupSummaryVisibility);
            ImageViewBindings.loadImage(this.titleImage, titleImageUrl);
            this.defaultLayout.setVisibility(defaultLayoutVisibility);
            this.newLayout.setVisibility(newLayoutVisibility);
            TextViewBindingAdapter.setText(this.newLayoutSummaryText, groupSummary);
            this.newLayoutSummaryText.setVisibility(newLayoutSummaryVisibility);
            TextViewBindingAdapter.setText(this.groupTitleText, groupTitle);
            TextViewBindingAdapter.setText(this.groupTitleSecondaryText, groupTitle);
            this.webView.setVisibility(webViewVisibility);
            WebViewBindings.bindContents(this.webView, webViewContent);
            this.youTubeHeaderView.setVisibility(youTubeHeaderVisibility);
            this.youTubeHeaderView.setEventGroup(eventGroupValue);
        }
        if ((dirtyFlags & 0xf0L) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, actionButtonText);
        }
        if ((dirtyFlags & 0xf1L) != 0) {
            this.actionButton.setVisibility(actionButtonVisibility);
        }
        // Listeners and CTA visibility are set only on a full refresh, which the constructor
        // triggers once. The action button and CTA view go through setOnSingleClickListener, while
        // the title view uses setOnClickListener directly.
        if ((dirtyFlags & 0x80L) != 0) {
            ViewBindings2.setOnSingleClickListener(this.actionButton, this.treatmentClickListener);
            this.titleView.setOnClickListener(this.shareClickListener);
            this.ctaView.setVisibility(ctaVisibility);
            ViewBindings2.setOnSingleClickListener(this.ctaView, this.ctaClickListener);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.headerContainer.setVisibility(headerContainerVisibility);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            TextViewBindingAdapter.setText(this.summaryText, summaryTextValue);
            TextViewBindingAdapter.setText(this.titleView, titleText);
            TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
            TextViewBindingAdapter.setText(this.noExtraChargeText, noExtraChargeTextValue);
            TextViewBindingAdapter.setText(this.cleanClinicCalloutText, cleanClinicCalloutTextValue);
            TextViewBindingAdapter.setText(this.nicknameCallText, nicknameCallTextValue);
        }
        // One flag value shows or hides both subtitleView and noExtraChargeText.
        if ((dirtyFlags & 0xc2L) != 0) {
            this.subtitleView.setVisibility(subtitleVisibility);
            this.noExtraChargeText.setVisibility(subtitleVisibility);
        }
        // Runs on a wish-index change, a new model or a full refresh, notifying the adapter
        // position given by the index.
        if ((dirtyFlags & 0xc8L) != 0) {
            RecyclerViewBindings.notifyItemUpdated(this.recyclerView, wishIndexUnboxed);
        }
        // bindCellList also receives the model, so a new view model rebinds the list even when the
        // items are unchanged.
        if ((dirtyFlags & 0xc1L) != 0) {
            CellBindingAdapters.bindCellList(this.recyclerView, viewModel, eventItems);
        }
    }
    /**
     * Receives clicks from the three ClickBinder listeners by id; each action is skipped when the
     * view model is null.
     */
    @Override    public final void onViewClick(int id, View view) {
        EventGroupViewModel viewModel = this.viewModel;
        switch (id) {
            // The CTA view opens the page group.
            case 1: {
                if (viewModel != null) {
                    viewModel.goToPageGroup();
                }
                break;
            }
            // The title view shows the certification dialog.
            case 2: {
                if (viewModel != null) {
                    viewModel.showCustomCertifiedDialog();
                }
                break;
            }
            // For the action button, the group's own isNewLayout is read here without the
            // remote-config check that executeBindings applies, and it is passed with the current
            // treatment, which may be null. Nothing happens when the group LiveData, its value or
            // the treatment LiveData is null.
            case 3: {
                if (viewModel != null) {
                    LiveData<EventGroup> eventGroup = viewModel.getEventGroup();
                    if (eventGroup != null) {
                        EventGroup eventGroupValue = eventGroup.getValue();
                        if (eventGroupValue != null) {
                            boolean isPageGroupNewLayout = eventGroupValue.isNewLayout();
                            LiveData<Treatment> treatment = viewModel.getTreatment();
                            if (treatment != null) {
                                viewModel.goToTotalSearch(isPageGroupNewLayout, treatment.getValue());
                            }
                        }
                    }
                }
            }
        }
    }
}
