/*
 * Binds an EventViewModel to an event detail screen. It observes nine LiveData sources from the
 * view model and records each change as a bit in mDirtyFlags. On executeBindings it recomputes
 * texts and visibilities only for the views that depend on the changed bits. The two setters, the
 * LiveData change callbacks and invalidateAll all mark bits and request a rebind; executeBindings
 * then takes a snapshot of the bits and clears them before applying them. Clicks, toggles, index
 * selections and banner actions arrive through binder objects created in the constructor, and each
 * carries an id that routes the callback to one EventViewModel method.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.valravo.sister.R;
import com.kotlin.base.binding.ViewBindings2;
import com.kotlin.base.binding.ImageViewBindings;
import com.kotlin.base.binding.ShimmerBindings;
import com.kotlin.base.binding.TextHighlightBindings;
import com.kotlin.consultation.ConsultationBindingAdapters;
import com.kotlin.enumeration.EventType;
import com.kotlin.enumeration.OperationType;
import com.kotlin.enumeration.RequestConsultationType;
import com.kotlin.enumeration.SpecialSymbolType;
import com.kotlin.event.normal.viewmodel.EventViewModel;
import com.kotlin.model.Banner;
import com.kotlin.model.Evaluation;
import com.kotlin.model.Event;
import com.kotlin.model.Image;
import com.kotlin.model.ResponseListModel;
import com.kotlin.model.evaluation.EvaluationInfo;
import com.kotlin.model.event.Cost;
import com.kotlin.model.event.EventPreviousConsultation;
import com.kotlin.model.hospital.EventHospital;
import com.kotlin.model.locale.Translate;
import com.kotlin.util.DateFormats;

import app.callback.ResultCallback;
import app.ui.item.ButtonItem;
import app.binding4.EventBindingAdapters;
import model.event.EventStat;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.category.BannerInfo;
import webui.WebViewBindings;
import app.ui.callbacks.FocusChangeListener;

import java.util.ArrayList;
import java.util.List;

public class EventNormalDetailBinding extends EventDetailBinding2 implements app.binding2.ClickBinder.ClickHandler, app.binding2.ToggleBinder.ToggleHandler, app.binding2.IndexBinder.IndexHandler, app.binding2.ActionBinder.ActionHandler {

    /**
     * Null because the layout has no included sub-layouts, so mapBindings gets no include table to
     * resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, mapped to their slots 40 to 54 in the
     * bindings array. Together with the slots 0 to 39 used by expressions, this gives the 55 slots
     * passed to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.wishEventAnimationView, 40);
        sViewsWithIds.put(R.id.scrollView, 41);
        sViewsWithIds.put(R.id.eventInfoLayout, 42);
        sViewsWithIds.put(R.id.eventImgLayout, 43);
        sViewsWithIds.put(R.id.shimmerEventImgLayout, 44);
        sViewsWithIds.put(R.id.titlePlaceHolder, 45);
        sViewsWithIds.put(R.id.normalPriceLayout, 46);
        sViewsWithIds.put(R.id.badgesBarrier, 47);
        sViewsWithIds.put(R.id.eventDivider, 48);
        sViewsWithIds.put(R.id.arrowImg, 49);
        sViewsWithIds.put(R.id.hospitalDivider, 50);
        sViewsWithIds.put(R.id.recentHospitalEvalTitleTxt, 51);
        sViewsWithIds.put(R.id.headerLayout, 52);
        sViewsWithIds.put(R.id.evalTotalImg, 53);
        sViewsWithIds.put(R.id.summaryTitleTxt, 54);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout eventListLayout;
    /**
     * Shown exactly when the evaluation pager is hidden; executeBindings derives its visibility as
     * the inverse of evaluationVisibility.
     */
    @NonNull
    private final android.widget.TextView evalEmptyTxt;
    /**
     * Receives the raw event summary. Whether it is visible is decided by its parent
     * summaryLayout, which is hidden when the summary is null or empty.
     */
    @NonNull
    private final android.widget.TextView summaryTxt;
    /**
     * Switched to its ready state by ShimmerBindings.setReady once an Event value is present, and
     * back when the event becomes null.
     */
    @NonNull
    private final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mOnPrimaryClickListener;
    /**
     * Each listener field holds a binder that calls back into this class with a fixed id. The id
     * alone picks the branch in onViewClick, onToggle, onIndexChanged or onAction, so an id must
     * stay unique across binders that share one handler method.
     */
    @Nullable
    private final android.view.View.OnClickListener mOnSecondaryClickListener;
    /**
     * Toggle binder with id 2; its callback goes to onToggle, which adds or removes the current
     * event from the wish list.
     */
    @Nullable
    private final FocusChangeListener mOnWishClickListener;
    @Nullable
    private final android.view.View.OnClickListener mOnLinkClickListener;
    @Nullable
    private final android.view.View.OnClickListener mOnPurchaseClickListener;
    /**
     * Index binder with id 9; a selection on the foreign consultation buttons reaches
     * onIndexChanged and then onReservationSelected.
     */
    @Nullable
    private final ButtonItem mOnForeignConsultButtonsClickListener;
    @Nullable
    private final android.view.View.OnClickListener mOnShareClickListener;
    /**
     * Action binder with id 6, attached to the banner; onAction ignores the ids and opens the
     * selected banner.
     */
    @Nullable
    private final ResultCallback mOnItemClickListener;
    @Nullable
    private final android.view.View.OnClickListener mOnNudgeClickListener;
    /**
     * Index binder with id 7; a selection on the regular consultation buttons reaches
     * onIndexChanged and then onConsultationClick.
     */
    @Nullable
    private final ButtonItem mOnConsultButtonsClickListener;
    // state
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the root view tree and fills a 55-slot array, one slot per bound or
     * id-carrying view, which the private constructor then unpacks.
     */
    public EventNormalDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    /**
     * The slot index each cast reads must match the layout's numbering, or the cast fails at
     * construction. The 9 passed to the superclass equals the number of LiveData slots, 0 to 8,
     * handled in onFieldChange.
     */
    private EventNormalDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
            , (android.widget.TextView) bindings[20], (android.widget.ImageView) bindings[49], (androidx.constraintlayout.widget.Barrier) bindings[47]
            , (com.kotlin.banner.RollingCardBannerView) bindings[33], (android.view.View) bindings[34], (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (com.kotlin.consultation.ui.ConsultationButtonsView) bindings[36], (android.widget.TextView) bindings[3], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.valravo.sister.cell.element.badge.TorroDex) bindings[16], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[8], (androidx.constraintlayout.widget.ConstraintLayout) bindings[25], (android.widget.TextView) bindings[9]
            , (androidx.viewpager2.widget.ViewPager2) bindings[28], (android.widget.ImageView) bindings[53], (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[48], (android.widget.ImageView) bindings[5], (androidx.cardview.widget.CardView) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42], (androidx.recyclerview.widget.RecyclerView) bindings[18], (android.widget.TextView) bindings[7]
            , (com.kotlin.consultation.ui.ForeignConsultationButtonsView) bindings[38], (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52], (android.view.View) bindings[50], (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19], (android.widget.TextView) bindings[21], (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (com.kotlin.view.LanguageBadgeView) bindings[22], (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (com.valravo.sister.view.StrikeTextView) bindings[12], (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[14]
            , (com.kotlin.purchase.ui.widget.EventPurchaseButtonView) bindings[37], (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[51], (androidx.core.widget.NestedScrollView) bindings[41], (com.facebook.shimmer.ShimmerFrameLayout) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30], (android.widget.TextView) bindings[54]
            , (android.view.View) bindings[45], (com.kotlin.view.toolbar.EventDetailToolbar) bindings[1], (android.widget.TextView) bindings[27]
            , (com.valravo.sister.cell.element.badge.TorroDex) bindings[15], (com.kotlin.web.ui.widget.WebView) bindings[32]
            , (com.airbnb.lottie.LottieAnimationView) bindings[40], (android.widget.TextView) bindings[39]
            );
        // Clears the layout tags that mapBindings used to locate each bound view, so that the
        // views carry no leftover binding tag.
        this.titleText.setTag(null);
        this.banner.setTag(null);
        this.dimView.setTag(null);
        this.contentLayout.setTag(null);
        this.consultationButtons.setTag(null);
        this.priceText.setTag(null);
        this.infoLayout.setTag(null);
        this.badge.setTag(null);
        this.dateText.setTag(null);
        this.periodText.setTag(null);
        this.iconImage.setTag(null);
        this.bottomLayout.setTag(null);
        this.noticeText.setTag(null);
        this.pager.setTag(null);
        this.tabLayout.setTag(null);
        this.shareIcon.setTag(null);
        this.list.setTag(null);
        this.countText.setTag(null);
        this.foreignConsultationButtons.setTag(null);
        this.statusText.setTag(null);
        this.headerLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.reviewList.setTag(null);
        this.languageBadge.setTag(null);
        // These four views are stored in this class rather than passed to the superclass, so they
        // get their own final fields and tag clearing here.
        this.eventListLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[17];
        this.eventListLayout.setTag(null);
        this.evalEmptyTxt = (android.widget.TextView) bindings[29];
        this.evalEmptyTxt.setTag(null);
        this.summaryTxt = (android.widget.TextView) bindings[31];
        this.summaryTxt.setTag(null);
        this.shimmerLayout = (com.facebook.shimmer.ShimmerFrameLayout) bindings[6];
        this.shimmerLayout.setTag(null);
        this.originalPrice.setTag(null);
        this.discountText.setTag(null);
        this.salePriceText.setTag(null);
        this.purchaseButton.setTag(null);
        this.remainText.setTag(null);
        this.summaryLayout.setTag(null);
        this.toolbar.setTag(null);
        this.timeText.setTag(null);
        this.labelBadge.setTag(null);
        this.webView.setTag(null);
        this.ctaText.setTag(null);
        // Tags the root with this binding so the root view can later be mapped back to its binding
        // instance.
        setRootTag(root);
        // listeners
        mOnPrimaryClickListener = new app.binding2.ClickBinder(this, 4);
        mOnSecondaryClickListener = new app.binding2.ClickBinder(this, 5);
        mOnWishClickListener = new app.binding2.ToggleBinder(this, 2);
        mOnLinkClickListener = new app.binding2.ClickBinder(this, 3);
        mOnPurchaseClickListener = new app.binding2.ClickBinder(this, 8);
        mOnForeignConsultButtonsClickListener = new app.binding2.IndexBinder(this, 9);
        mOnShareClickListener = new app.binding2.ClickBinder(this, 1);
        mOnItemClickListener = new app.binding2.ActionBinder(this, 6);
        mOnNudgeClickListener = new app.binding2.ClickBinder(this, 10);
        mOnConsultButtonsClickListener = new app.binding2.IndexBinder(this, 7);
        // Runs last so that the first bind sees every view and listener already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means work is pending. This includes the initial -1L, which keeps the
        // binding pending even before invalidateAll runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its numeric id to the matching setter. The ids 227 and 171 are the same
     * ones the setters report through notifyPropertyChanged. Unknown ids return false and leave
     * state untouched.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (227 == variableId) {
            setViewModel((EventViewModel) variable);
        }
        else if (171 == variableId) {
            setVisibilityListener((Function1<Boolean, Unit>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EventViewModel ViewModel) {
        // The field is written before the lock, and executeBindings reads it after taking its
        // snapshot of the flags. A later setter call therefore still marks its bit and requests
        // another pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x200 is part of every data mask in executeBindings. A new view model therefore
            // makes every LiveData getter run again, and updateLiveDataRegistration moves the
            // observers from the old LiveData objects to the new ones.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }
    @Override
    public void setVisibilityListener(@Nullable Function1<Boolean, Unit> VisibilityListener) {
        // Bit 0x400 appears only in mask 0xe40, so changing the listener only reloads the card
        // image with the new callback and leaves the other views alone.
        this.mVisibilityListener = VisibilityListener;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(171);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The unchecked casts rely on each slot being registered only with the LiveData
                // type named in its case.
                return onChangeViewModelShowState((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelEvaluations((LiveData<ResponseListModel<Evaluation>>) object, fieldId);
            case 2 :
                return onChangeViewModelTranslateList((LiveData<ArrayList<Translate>>) object, fieldId);
            case 3 :
                return onChangeViewModelHasWishEvent((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelEventItems((LiveData<List<EventStat>>) object, fieldId);
            case 5 :
                return onChangeViewModelBanners((LiveData<ArrayList<Banner>>) object, fieldId);
            case 6 :
                return onChangeViewModelEvent((LiveData<Event>) object, fieldId);
            case 7 :
                return onChangeViewModelEvaluationInfo((LiveData<EvaluationInfo>) object, fieldId);
            case 8 :
                return onChangeViewModelHospitalItems((LiveData<List<EventStat>>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below marks its bit only for fieldId 0, the whole-value change that LiveData
     * reports. Any other fieldId returns false, so the caller does not schedule a rebind.
     */
    private boolean onChangeViewModelShowState(LiveData<Boolean> ViewModelShowState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEvaluations(LiveData<ResponseListModel<Evaluation>> ViewModelEvaluations, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTranslateList(LiveData<ArrayList<Translate>> ViewModelTranslateList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasWishEvent(LiveData<Boolean> ViewModelHasWishEvent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEventItems(LiveData<List<EventStat>> ViewModelEventItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBanners(LiveData<ArrayList<Banner>> ViewModelBanners, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 drives the largest block in executeBindings, which recomputes nearly all event
     * texts, badges, prices and visibilities.
     */
    private boolean onChangeViewModelEvent(LiveData<Event> ViewModelEvent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEvaluationInfo(LiveData<EvaluationInfo> ViewModelEvaluationInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHospitalItems(LiveData<List<EventStat>> ViewModelHospitalItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onToggle(int viewId, boolean toggle) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.kotlin.event.normal.viewmodel.EventViewModel viewModel = mViewModel;
        // viewModel.getEvent()
        androidx.lifecycle.LiveData<com.kotlin.model.Event> viewModelEventJavaLangObjectNull = null;
        // viewModel.getEvent() != null
        boolean viewModelEventJavaLangObjectNull1 = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModelEventJavaLangObjectNull = viewModel.getEvent();

            viewModelEventJavaLangObjectNull1 = (viewModelEventJavaLangObjectNull) != (null);
            if (viewModelEventJavaLangObjectNull1) {

                viewModel.toggleWishEvent(viewModelEventJavaLangObjectNull.getValue(), toggle);
            }
        }
    }

    @Override
    public final void onViewClick(int viewId, View view) {
        switch(viewId) {
            // Share button in the toolbar; passes the current event value, which may be null when
            // the LiveData holds no value yet.
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.kotlin.event.normal.viewmodel.EventViewModel viewModel = mViewModel;
                // viewModel.getEvent()
                androidx.lifecycle.LiveData<com.kotlin.model.Event> viewModelEventJavaLangObjectNull = null;
                // viewModel.getEvent() != null
                boolean viewModelEventJavaLangObjectNull1 = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelEventJavaLangObjectNull = viewModel.getEvent();

                    viewModelEventJavaLangObjectNull1 = (viewModelEventJavaLangObjectNull) != (null);
                    if (viewModelEventJavaLangObjectNull1) {

                        viewModel.shareEvent(viewModelEventJavaLangObjectNull.getValue());
                    }
                }
                break;
            }
            // Hospital footer row. It opens the hospital detail only when the event value and its
            // hospital info are both present, using the hospital's id.
            case 4: {
                // localize variables for thread safety
                // viewModelEventHospitalInfo
                com.kotlin.model.hospital.EventHospital viewModelEventHospitalInfo = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.kotlin.event.normal.viewmodel.EventViewModel viewModel = mViewModel;
                // viewModel.getEvent()
                androidx.lifecycle.LiveData<com.kotlin.model.Event> viewModelEventJavaLangObjectNull = null;
                // viewModelEvent
                com.kotlin.model.Event viewModelEvent = null;
                // viewModel.getEvent() != null
                boolean viewModelEventJavaLangObjectNull1 = false;
                // viewModelEvent != null
                boolean viewModelEventJavaLangObjectNull2 = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelEventJavaLangObjectNull = viewModel.getEvent();

                    viewModelEventJavaLangObjectNull1 = (viewModelEventJavaLangObjectNull) != (null);
                    if (viewModelEventJavaLangObjectNull1) {

                        viewModelEvent = viewModelEventJavaLangObjectNull.getValue();

                        viewModelEventJavaLangObjectNull2 = (viewModelEvent) != (null);
                        if (viewModelEventJavaLangObjectNull2) {

                            viewModelEventHospitalInfo = viewModelEvent.getHospitalInfo();

                            if ((viewModelEventHospitalInfo) != (null)) {

                                viewModel.openHospitalDetail(viewModelEventHospitalInfo.getId());
                            }
                        }
                    }
                }
                break;
            }
            // Previous consultation link. It opens the chat room using the previous consultation's
            // id. The link is only visible when a previous consultation with a non-empty chat room
            // id exists, but this case checks only for the consultation itself.
            case 3: {
                // localize variables for thread safety
                // viewModelEventPreviousConsultation
                com.kotlin.model.event.EventPreviousConsultation viewModelEventPreviousConsultation = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModelEventPreviousConsultation != null
                boolean viewModelEventPreviousConsultationJavaLangObjectNull = false;
                // viewModel
                com.kotlin.event.normal.viewmodel.EventViewModel viewModel = mViewModel;
                // viewModel.getEvent()
                androidx.lifecycle.LiveData<com.kotlin.model.Event> viewModelEventJavaLangObjectNull = null;
                // viewModelEvent
                com.kotlin.model.Event viewModelEvent = null;
                // viewModel.getEvent() != null
                boolean viewModelEventJavaLangObjectNull1 = false;
                // viewModelEvent != null
                boolean viewModelEventJavaLangObjectNull2 = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelEventJavaLangObjectNull = viewModel.getEvent();

                    viewModelEventJavaLangObjectNull1 = (viewModelEventJavaLangObjectNull) != (null);
                    if (viewModelEventJavaLangObjectNull1) {

                        viewModelEvent = viewModelEventJavaLangObjectNull.getValue();

                        viewModelEventJavaLangObjectNull2 = (viewModelEvent) != (null);
                        if (viewModelEventJavaLangObjectNull2) {

                            viewModelEventPreviousConsultation = viewModelEvent.getPreviousConsultation();

                            viewModelEventPreviousConsultationJavaLangObjectNull = (viewModelEventPreviousConsultation) != (null);
                            if (viewModelEventPreviousConsultationJavaLangObjectNull) {

                                viewModel.openChattingRoom(viewModelEventPreviousConsultation.getId());
                            }
                        }
                    }
                }
                break;
            }
            // Evaluation row. It needs both the event id and an event type, because the evaluation
            // list is keyed by the id together with the type converted through toEntityType.
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.kotlin.event.normal.viewmodel.EventViewModel viewModel = mViewModel;
                // viewModel.getEvent()
                androidx.lifecycle.LiveData<com.kotlin.model.Event> viewModelEventJavaLangObjectNull = null;
                // viewModel.getEvent() != null
                boolean viewModelEventJavaLangObjectNull1 = false;
                // viewModelEvent
                com.kotlin.model.Event viewModelEvent = null;
                // viewModelEvent.getEventType()
                EventType viewModelEventEventType = null;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelEventJavaLangObjectNull = viewModel.getEvent();

                    viewModelEventJavaLangObjectNull1 = (viewModelEventJavaLangObjectNull) != (null);
                    if (viewModelEventJavaLangObjectNull1) {

                        viewModelEvent = viewModelEventJavaLangObjectNull.getValue();

                        if ((viewModelEvent) != (null)) {
                            // The id is read before the type check. If the event has no type, the
                            // whole action is skipped even though the id is known.
                            long viewModelEventId = viewModelEvent.getId();
                            viewModelEventEventType = viewModelEvent.getEventType();

                            if ((viewModelEventEventType) != (null)) {

                                viewModel.openEvaluationList(viewModelEventId, viewModelEventEventType.toEntityType());
                            }
                        }
                    }
                }
                break;
            }
            // Purchase button. No event data is needed here; the view model resolves the purchase
            // target itself.
            case 8: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.kotlin.event.normal.viewmodel.EventViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.openPurchaseDetail();
                }
                break;
            }
            // Wish nudge call-to-action. Dismissing it is expected to flip isWishNudgeVisible,
            // which reaches this binding through slot 0 and hides ctaText.
            case 10: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.kotlin.event.normal.viewmodel.EventViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.dismissWishNudge();
                }
                break;
            }
        }
    }
    @Override
    public final void onIndexChanged(int viewId, int index) {
        switch(viewId) {
            // Regular consultation buttons.
            case 7: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModelEvent
                com.kotlin.model.Event viewModelEvent = null;
                // viewModel.getEvent() != null
                boolean viewModelEventJavaLangObjectNull = false;
                // viewModel
                com.kotlin.event.normal.viewmodel.EventViewModel viewModel = mViewModel;
                // viewModel.getEvent()
                androidx.lifecycle.LiveData<com.kotlin.model.Event> viewModelEventJavaLangObjectNull1 = null;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelEventJavaLangObjectNull1 = viewModel.getEvent();

                    viewModelEventJavaLangObjectNull = (viewModelEventJavaLangObjectNull1) != (null);
                    if (viewModelEventJavaLangObjectNull) {

                        viewModelEvent = viewModelEventJavaLangObjectNull1.getValue();

                        viewModel.onConsultationClick(index, viewModelEvent);
                    }
                }
                break;
            }
            // Foreign consultation buttons; same path as case 7 but routed to reservation
            // selection.
            case 9: {
                // localize variables for thread safety
                // viewModelEvent
                com.kotlin.model.Event viewModelEvent = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.getEvent() != null
                boolean viewModelEventJavaLangObjectNull = false;
                // viewModel
                com.kotlin.event.normal.viewmodel.EventViewModel viewModel = mViewModel;
                // viewModel.getEvent()
                androidx.lifecycle.LiveData<com.kotlin.model.Event> viewModelEventJavaLangObjectNull1 = null;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelEventJavaLangObjectNull1 = viewModel.getEvent();

                    viewModelEventJavaLangObjectNull = (viewModelEventJavaLangObjectNull1) != (null);
                    if (viewModelEventJavaLangObjectNull) {

                        viewModelEvent = viewModelEventJavaLangObjectNull1.getValue();

                        viewModel.onReservationSelected(index, viewModelEvent);
                    }
                }
                break;
            }
        }
    }
    @Override
    public final void onAction(int itemViewId, int controlId, BannerInfo selected) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.kotlin.event.normal.viewmodel.EventViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // The cast assumes the banner view reports Banner instances; any other BannerInfo type
            // throws ClassCastException here.
            viewModel.openBanner((Banner) selected);
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and cleared under the same lock the setters use. Changes that
        // arrive during this pass set fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        EventViewModel viewModel = mViewModel;
        // visibilityListener
        Function1<Boolean, Unit> visibilityListener = mVisibilityListener;
        // Defaults stand for absent data: null texts, zero ids and counts, false flags and
        // visibility 0, which is View.VISIBLE. Each value is written to views only under the mask
        // whose block computed it, so a skipped block never pushes its default.
        List<EventStat> hospitalItems = null;
        List<EventStat> eventItems = null;
        ArrayList<Banner> banners = null;
        ResponseListModel<Evaluation> evaluations = null;
        ArrayList<Translate> translateList = null;
        EvaluationInfo evaluationInfo = null;
        OperationType operationType = null;
        ArrayList<RequestConsultationType> consultationBtnList = null;
        ArrayList<String> languageBadgeList = null;
        Cost cost = null;
        String title = null;
        String summary = null;
        String contents = null;
        String locationWithSubway = null;
        String hospitalName = null;
        String originImageUrl = null;
        String reviewCountText = null;
        String ratingText = null;
        String discountedCostText = null;
        String costText = null;
        String periodText = null;
        String consultationDateText = null;
        String discountRateText = null;
        long endTime = 0L;
        long myLastConsultationId = 0L;
        int consultationCnt = 0;
        boolean canTreatmentPurchase = false;
        boolean hasEvent = false;
        boolean hasWishEvent = false;
        boolean startTimeZero = false;
        boolean summaryNull = false;
        int wishNudgeVisibility = 0;
        int evaluationVisibility = 0;
        int eventItemsVisibility = 0;
        int hospitalItemsVisibility = 0;
        int eventLoadedVisibility = 0;
        int anesthesiaBadgeVisibility = 0;
        int vatBadgeVisibility = 0;
        int purchaseButtonVisibility = 0;
        int ratingVisibility = 0;
        int hospitalInfoVisibility = 0;
        int previousConsultationVisibility = 0;
        int chatVisibility = 0;
        int discountVisibility = 0;
        int discountedCostVisibility = 0;

        // 0xfff covers all twelve input bits. The branch bits OR-ed in below all lie at 0x1000 and
        // above, so they never satisfy any of the masks tested afterwards.
        if ((dirtyFlags & 0xfffL) != 0) {
            if ((dirtyFlags & 0xa01L) != 0) {
                LiveData<Boolean> showStateData = null;
                if (viewModel != null) {
                    // read viewModel.isWishNudgeVisible()
                    showStateData = viewModel.isWishNudgeVisible();
                }
                // Registering slot 0 makes later changes of this LiveData call onFieldChange with
                // localFieldId 0. Passing null drops any earlier observer in that slot.
                updateLiveDataRegistration(0, showStateData);

                // safeUnbox turns a missing LiveData or a null value into false, so the nudge
                // stays hidden until the view model reports true.
                boolean showState = ViewDataBinding.safeUnbox(showStateData != null ? showStateData.getValue() : null);
                if ((dirtyFlags & 0xa01L) != 0) {
                    // These bits record which branch was taken, in the high part of the local copy
                    // only. They are never written back to mDirtyFlags.
                    dirtyFlags |= showState ? 8388608L : 4194304L;
                }
                wishNudgeVisibility = showState ? View.VISIBLE : View.GONE;
            }
            // Evaluations, translations and the evaluation summary are read together because the
            // pager binding at the end needs all three, even when only one of them changed.
            if ((dirtyFlags & 0xa86L) != 0) {
                LiveData<ResponseListModel<Evaluation>> evaluationsData = null;
                LiveData<ArrayList<Translate>> translateListData = null;
                LiveData<EvaluationInfo> evaluationInfoData = null;
                if (viewModel != null) {
                    // read viewModel.getEvaluations()
                    evaluationsData = viewModel.getEvaluations();
                    // read viewModel.getReviewTranslations()
                    translateListData = viewModel.getReviewTranslations();
                    // read viewModel.getEvaluationSummary()
                    evaluationInfoData = viewModel.getEvaluationSummary();
                }
                updateLiveDataRegistration(1, evaluationsData);
                updateLiveDataRegistration(2, translateListData);
                updateLiveDataRegistration(7, evaluationInfoData);

                if (evaluationsData != null) {
                    evaluations = evaluationsData.getValue();
                }
                if (translateListData != null) {
                    translateList = translateListData.getValue();
                }
                if (evaluationInfoData != null) {
                    evaluationInfo = evaluationInfoData.getValue();
                }
                // A missing list counts as zero records. For example evaluations null gives 0L ==
                // 0L, so the pager is GONE and the empty text appears.
                if ((dirtyFlags & 0xa02L) != 0) {
                    // read viewModel.getEvaluations().getRecordsTotal() == 0
                    boolean noEvaluations = (evaluations != null ? evaluations.getRecordsTotal() : 0L) == 0L;
                    if ((dirtyFlags & 0xa02L) != 0) {
                        dirtyFlags |= noEvaluations ? 2147483648L : 1073741824L;
                    }
                    evaluationVisibility = noEvaluations ? View.GONE : View.VISIBLE;
                }
                if ((dirtyFlags & 0xa80L) != 0) {
                    // The count is formatted into a resource string and wrapped in parentheses.
                    // With totalCnt 12 the text is "(" + formatted string + ")". A missing summary
                    // gives a count of 0.
                    long totalCnt = evaluationInfo != null ? evaluationInfo.getTotalCnt() : 0L;
                    String reviewCountPrefix = "("
                            + timeText.getResources().getString(R.string.eval_review_header_review_cnt_txt, Long.valueOf(totalCnt));
                    reviewCountText = reviewCountPrefix + ")";
                }
            }
            if ((dirtyFlags & 0xa08L) != 0) {
                LiveData<Boolean> hasWishEventData = null;
                if (viewModel != null) {
                    // read viewModel.isWished()
                    hasWishEventData = viewModel.isWished();
                }
                updateLiveDataRegistration(3, hasWishEventData);

                // A null or missing value unboxes to false, so the wish button shows as
                // unselected.
                hasWishEvent = ViewDataBinding.safeUnbox(hasWishEventData != null ? hasWishEventData.getValue() : null);
            }
            if ((dirtyFlags & 0xa10L) != 0) {
                LiveData<List<EventStat>> eventItemsData = null;
                if (viewModel != null) {
                    // read viewModel.getEventStats()
                    eventItemsData = viewModel.getEventStats();
                }
                updateLiveDataRegistration(4, eventItemsData);

                if (eventItemsData != null) {
                    eventItems = eventItemsData.getValue();
                }
                // Only a non-null empty list hides the stat section; a null value keeps it
                // VISIBLE. For example a list of size 0 gives GONE, and null gives VISIBLE.
                boolean eventItemsEmpty = eventItems != null && eventItems.isEmpty();
                if ((dirtyFlags & 0xa10L) != 0) {
                    dirtyFlags |= eventItemsEmpty ? 140737488355328L : 70368744177664L;
                }
                eventItemsVisibility = eventItemsEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0xa20L) != 0) {
                LiveData<ArrayList<Banner>> bannersData = null;
                if (viewModel != null) {
                    // read viewModel.getBanners()
                    bannersData = viewModel.getBanners();
                }
                // Banners are passed through unchanged; an empty or null list is left to the
                // banner view's setData to handle.
                updateLiveDataRegistration(5, bannersData);

                if (bannersData != null) {
                    banners = bannersData.getValue();
                }
            }
            // 0xe40 adds the listener bit 0x400 to the event mask. A listener change alone
            // therefore re-reads the event only to get the card image, while the inner 0xa40 block
            // is skipped.
            if ((dirtyFlags & 0xe40L) != 0) {
                LiveData<Event> eventData = null;
                if (viewModel != null) {
                    // read viewModel.getEvent()
                    eventData = viewModel.getEvent();
                }
                updateLiveDataRegistration(6, eventData);

                Event event = null;
                if (eventData != null) {
                    event = eventData.getValue();
                }
                // Everything computed from the event itself runs only when the event, the view
                // model or a full invalidate is dirty.
                if ((dirtyFlags & 0xa40L) != 0) {
                    EventPreviousConsultation previousConsultation = null;
                    long startTime = 0L;
                    boolean showVatBadge = false;
                    boolean showAnesthesiaFollowUpServiceBadge = false;
                    float rating = 0.0F;
                    EventHospital hospitalInfo = null;
                    // When the event is null every field keeps its default. Most sections then
                    // hide: no hospital, no rating, no discount, no purchase button, and no
                    // period, because both times are zero.
                    if (event != null) {
                        previousConsultation = event.getPreviousConsultation();
                        endTime = event.getEndTime();
                        startTime = event.getStartTime();
                        consultationBtnList = event.getConsultationBtnList();
                        consultationCnt = event.getConsultationCnt();
                        summary = event.getSummary();
                        showVatBadge = event.getShowVatBadge();
                        showAnesthesiaFollowUpServiceBadge = event.getShowAnesthesiaFollowUpServiceBadge();
                        hospitalInfo = event.getHospitalInfo();
                        rating = event.getRating();
                        operationType = event.getOperationType();
                        contents = event.getContents();
                        cost = event.getCost();
                        myLastConsultationId = event.getMyLastConsultationId();
                        title = event.getTitle();
                        canTreatmentPurchase = event.getCanTreatmentPurchase();
                    }
                    if ((dirtyFlags & 0xa40L) != 0) {
                        dirtyFlags |= showVatBadge ? 35184372088832L : 17592186044416L;
                    }
                    if ((dirtyFlags & 0xa40L) != 0) {
                        dirtyFlags |= showAnesthesiaFollowUpServiceBadge ? 32768L : 16384L;
                    }
                    if ((dirtyFlags & 0xa40L) != 0) {
                        dirtyFlags |= canTreatmentPurchase ? 8589934592L : 4294967296L;
                    }
                    // hasEvent drives dimView, contentLayout and the shimmer together, so all
                    // three switch state at the same moment.
                    hasEvent = event != null;
                    if ((dirtyFlags & 0xa40L) != 0) {
                        dirtyFlags |= hasEvent ? 549755813888L : 274877906944L;
                    }
                    String chatRoomId = null;
                    long createTime = 0L;
                    if (previousConsultation != null) {
                        chatRoomId = previousConsultation.getChatRoomId();
                        createTime = previousConsultation.getCreateTime();
                    }
                    boolean noPreviousConsultation = previousConsultation == null;
                    // Zero times still go through formatYearMonthDate. The period row is then hidden
                    // further down.
                    String endDate = DateFormats.formatYearMonthDate(endTime);
                    startTimeZero = startTime == 0L;
                    String startDate = DateFormats.formatYearMonthDate(startTime);
                    summaryNull = summary == null;
                    vatBadgeVisibility = showVatBadge ? View.VISIBLE : View.GONE;
                    anesthesiaBadgeVisibility = showAnesthesiaFollowUpServiceBadge ? View.VISIBLE : View.GONE;
                    boolean noHospitalInfo = hospitalInfo == null;
                    // String.valueOf formats the float directly. For example 4.5F gives "4.5", and
                    // the same text goes to two views. A rating of exactly 0.0F hides the rating
                    // icon, row and text.
                    ratingText = String.valueOf(rating);
                    boolean noRating = rating == 0.0F;
                    purchaseButtonVisibility = canTreatmentPurchase ? View.VISIBLE : View.GONE;
                    eventLoadedVisibility = hasEvent ? View.VISIBLE : View.GONE;
                    if ((dirtyFlags & 0xa40L) != 0) {
                        dirtyFlags |= noPreviousConsultation ? 34359738368L : 17179869184L;
                    }
                    if ((dirtyFlags & 0xa40L) != 0) {
                        dirtyFlags |= startTimeZero ? 0x80000000000L : 0x40000000000L;
                    }
                    if ((dirtyFlags & 0xa40L) != 0) {
                        dirtyFlags |= summaryNull ? 0x20000000000L : 0x10000000000L;
                    }
                    if ((dirtyFlags & 0xa40L) != 0) {
                        dirtyFlags |= noHospitalInfo ? 8192L : 4096L;
                    }
                    if ((dirtyFlags & 0xa40L) != 0) {
                        dirtyFlags |= noRating ? 2097152L : 1048576L;
                    }
                    // Without hospital info the name, location and language badges stay null. The
                    // footer is hidden in that case anyway, through hospitalInfoVisibility.
                    if (hospitalInfo != null) {
                        hospitalName = hospitalInfo.getName();
                        locationWithSubway = hospitalInfo.getLocationWithSubway(SpecialSymbolType.INTERPUNCT);
                        languageBadgeList = hospitalInfo.getLanguageBadgeList();
                    }
                    int discountedRate = 0;
                    String discountedCost = null;
                    String discountedCostDisplay = null;
                    // displayDisCountedCost is called twice. One result only decides whether a
                    // discounted cost exists, and the other is formatted as the text.
                    if (cost != null) {
                        discountedRate = cost.getDiscountedRate();
                        discountedCost = cost.displayDisCountedCost();
                        discountedCostDisplay = cost.displayDisCountedCost();
                        costText = cost.displayCost();
                    }
                    // isEmpty treats both null and "" as no chat room. The chat link is therefore
                    // hidden when there is no previous consultation or when its chat room id is
                    // blank.
                    boolean noChatRoom = TextUtils.isEmpty(chatRoomId);
                    String createDate = DateFormats.formatYearMonthTime(createTime);
                    previousConsultationVisibility = noPreviousConsultation ? View.GONE : View.VISIBLE;
                    String periodStart = startDate + " ~ ";
                    ratingVisibility = noRating ? View.GONE : View.VISIBLE;
                    hospitalInfoVisibility = noHospitalInfo ? View.GONE : View.VISIBLE;
                    // Only a strictly positive rate shows the discount. For example a rate of 30
                    // gives "30%" with the rate and original price visible, while 0 or a negative
                    // rate hides both.
                    boolean hasDiscount = discountedRate > 0;
                    String discountRate = String.valueOf(discountedRate);
                    boolean noDiscountedCost = discountedCost == null;
                    // When the cost or its discounted display is null, String.valueOf yields the
                    // text "null". The matching visibility below is INVISIBLE in that case, so the
                    // view keeps its space without being shown.
                    discountedCostText = String.valueOf(discountedCostDisplay);
                    if ((dirtyFlags & 0xa40L) != 0) {
                        dirtyFlags |= noChatRoom ? 536870912L : 268435456L;
                    }
                    if ((dirtyFlags & 0xa40L) != 0) {
                        dirtyFlags |= hasDiscount ? 134217728L : 67108864L;
                    }
                    if ((dirtyFlags & 0xa40L) != 0) {
                        dirtyFlags |= noDiscountedCost ? 33554432L : 16777216L;
                    }
                    chatVisibility = noChatRoom ? View.GONE : View.VISIBLE;
                    // The creation time is formatted first and then inserted into a localized
                    // format string. With no previous consultation the time is 0L, but the row is
                    // hidden then.
                    consultationDateText = String.format(priceText.getResources().getString(R.string.consultation_date_text_format), createDate);
                    // For example start and end dates A and B give "A ~ B". Whether the row shows
                    // depends on both times being non-zero, which is settled after this block.
                    periodText = periodStart + endDate;
                    discountVisibility = hasDiscount ? View.VISIBLE : View.GONE;
                    discountRateText = discountRate + "%";
                    // INVISIBLE rather than GONE, so the price row keeps its layout when no
                    // discounted cost exists.
                    discountedCostVisibility = noDiscountedCost ? View.INVISIBLE : View.VISIBLE;
                }
                // The card image is read outside the 0xa40 block, because the image load also runs
                // when only the visibility listener changed.
                Image cardImage = null;
                if (event != null) {
                    cardImage = event.getCardImage();
                }
                if (cardImage != null) {
                    originImageUrl = cardImage.getOriginImageUrl();
                }
            }
            if ((dirtyFlags & 0xb00L) != 0) {
                LiveData<List<EventStat>> hospitalItemsData = null;
                if (viewModel != null) {
                    // read viewModel.getHospitalStats()
                    hospitalItemsData = viewModel.getHospitalStats();
                }
                updateLiveDataRegistration(8, hospitalItemsData);

                if (hospitalItemsData != null) {
                    hospitalItems = hospitalItemsData.getValue();
                }
                // Same rule as for the event stats: only a non-null empty list hides the hospital
                // stats, and a null value keeps them visible.
                boolean hospitalItemsEmpty = hospitalItems != null && hospitalItems.isEmpty();
                if ((dirtyFlags & 0xb00L) != 0) {
                    dirtyFlags |= hospitalItemsEmpty ? 524288L : 262144L;
                }
                hospitalItemsVisibility = hospitalItemsEmpty ? View.GONE : View.VISIBLE;
            }
        }
        // the period is hidden when either the start or the end time is missing
        boolean noPeriod = (dirtyFlags & 0x40000000000L) != 0 && endTime == 0L;
        boolean noSummary = false;
        // Bit 0x10000000000 marks a non-null summary, so isEmpty is reached only for a real
        // string. A null summary is handled just below through summaryNull.
        if ((dirtyFlags & 0x10000000000L) != 0 && summary != null) {
            noSummary = summary.isEmpty();
        }
        int summaryVisibility = 0;
        int periodVisibility = 0;
        // Summary and period visibility are final only after merging both checks, so they are
        // computed here instead of inside the event block. An empty or null summary and a missing
        // time each give GONE.
        if ((dirtyFlags & 0xa40L) != 0) {
            if (summaryNull) {
                noSummary = true;
            }
            if (startTimeZero) {
                noPeriod = true;
            }
            if ((dirtyFlags & 0xa40L) != 0) {
                dirtyFlags |= noSummary ? 137438953472L : 68719476736L;
            }
            if ((dirtyFlags & 0xa40L) != 0) {
                dirtyFlags |= noPeriod ? 131072L : 65536L;
            }
            summaryVisibility = noSummary ? View.GONE : View.VISIBLE;
            periodVisibility = noPeriod ? View.GONE : View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0xa40L) != 0) {
            // Each setter below receives the value computed for it under 0xa40, whatever the
            // target view's field name suggests. For example titleText shows the hospital location
            // with its subway line and countText shows the event title.
            TextViewBindingAdapter.setText(this.titleText, locationWithSubway);
            this.dimView.setVisibility(eventLoadedVisibility);
            this.contentLayout.setVisibility(eventLoadedVisibility);
            // Both button groups receive the same inputs; which buttons each view actually shows
            // is decided inside ConsultationBindingAdapters.
            ConsultationBindingAdapters.setButtons(this.consultationButtons, consultationBtnList, operationType, myLastConsultationId, consultationCnt,
                    canTreatmentPurchase);
            TextViewBindingAdapter.setText(this.priceText, consultationDateText);
            this.badge.setVisibility(anesthesiaBadgeVisibility);
            TextViewBindingAdapter.setText(this.dateText, discountRateText);
            this.dateText.setVisibility(discountVisibility);
            TextViewBindingAdapter.setText(this.periodText, discountedCostText);
            this.periodText.setVisibility(discountedCostVisibility);
            this.iconImage.setVisibility(ratingVisibility);
            this.bottomLayout.setVisibility(ratingVisibility);
            TextViewBindingAdapter.setText(this.noticeText, ratingText);
            this.noticeText.setVisibility(ratingVisibility);
            this.tabLayout.setVisibility(previousConsultationVisibility);
            TextViewBindingAdapter.setText(this.countText, title);
            ConsultationBindingAdapters.setButtons(this.foreignConsultationButtons, consultationBtnList, operationType, myLastConsultationId, consultationCnt,
                    canTreatmentPurchase);
            this.statusText.setVisibility(chatVisibility);
            this.footerLayout.setVisibility(hospitalInfoVisibility);
            TextViewBindingAdapter.setText(this.subtitleText, hospitalName);
            this.languageBadge.setData(languageBadgeList);
            TextViewBindingAdapter.setText(this.summaryTxt, summary);
            // Moves the shimmer to its ready state once an event value exists and back to loading
            // when it is null.
            ShimmerBindings.setReady(this.shimmerLayout, hasEvent);
            TextViewBindingAdapter.setText(this.originalPrice, costText);
            this.originalPrice.setVisibility(discountVisibility);
            // discountText and salePriceText both follow periodVisibility, so the label and the
            // period text hide together.
            this.discountText.setVisibility(periodVisibility);
            TextViewBindingAdapter.setText(this.salePriceText, periodText);
            this.salePriceText.setVisibility(periodVisibility);
            this.purchaseButton.setVisibility(purchaseButtonVisibility);
            // The count and price are pushed to the purchase button even when it is GONE, so they
            // are already current if canTreatmentPurchase later turns true.
            this.purchaseButton.setConsultationCount(consultationCnt);
            this.purchaseButton.setPrice(cost);
            TextViewBindingAdapter.setText(this.remainText, ratingText);
            this.summaryLayout.setVisibility(summaryVisibility);
            this.labelBadge.setVisibility(vatBadgeVisibility);
            // The event contents go to the web view as they are; a null value is left to
            // WebViewBindings to handle.
            WebViewBindings.bindContents(this.webView, contents);
        }
        // Runs on a banner change, a new view model or a full invalidate, and passes the list,
        // which may be null, to the banner view.
        if ((dirtyFlags & 0xa20L) != 0) {
            this.banner.setData(banners);
        }
        // Listeners are attached only on a full invalidate, in practice the first bind after
        // construction. The binder objects read mViewModel at click time, so a new view model
        // needs no reattachment.
        if ((dirtyFlags & 0x800L) != 0) {
            this.banner.setOnItemClickListener(mOnItemClickListener);
            this.consultationButtons.setOnButtonItemClickListener(mOnConsultButtonsClickListener);
            this.bottomLayout.setOnClickListener(mOnSecondaryClickListener);
            this.foreignConsultationButtons.setOnButtonItemClickListener(mOnForeignConsultButtonsClickListener);
            // The previous chat link uses a single-click wrapper instead of a plain listener, so
            // its clicks pass through ViewBindings2.
            ViewBindings2.setOnSingleClickListener(this.statusText, mOnLinkClickListener);
            // footerLayout carries id 4 (hospital detail) and bottomLayout id 5 (evaluation list).
            // The wiring must keep the ids from the constructor in sync with the cases in
            // onViewClick.
            this.footerLayout.setOnClickListener(mOnPrimaryClickListener);
            this.purchaseButton.setOnClickPurchaseBtn(mOnPurchaseClickListener);
            this.toolbar.setOnShareClick(mOnShareClickListener);
            this.toolbar.setOnWishClick(mOnWishClickListener);
            this.ctaText.setOnClickListener(mOnNudgeClickListener);
            // The nudge text highlights the interested-event phrase in the given color. The two
            // trailing flags are passed to TextHighlightBindings as they are.
            TextHighlightBindings.setHighlightText(this.ctaText, this.ctaText.getResources().getString(R.string.interested_event_nudge),
                    this.ctaText.getResources().getString(R.string.interested_event),
                    ViewDataBinding.getColorFromResource(this.ctaText, R.color.confident_orange), true, false);
        }
        if ((dirtyFlags & 0xa02L) != 0) {
            this.pager.setVisibility(evaluationVisibility);
            // The empty text is derived from evaluationVisibility, so exactly one of the pager and
            // the empty message is visible.
            this.evalEmptyTxt.setVisibility(evaluationVisibility == View.GONE ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xa86L) != 0) {
            // Runs on a change of any of the evaluations, translations or summary, and always
            // passes all three current values together with the view model.
            EventBindingAdapters.bindEvaluationPager(this.pager, viewModel, evaluations, translateList, evaluationInfo);
        }
        if ((dirtyFlags & 0xe40L) != 0) {
            // Loads the card image URL into shareIcon with loadingShimmer as the placeholder and
            // the visibility listener as callback. A null URL or listener is passed through as it
            // is.
            ImageViewBindings.loadImageWithShimmerCallback(this.shareIcon, originImageUrl, this.loadingShimmer, visibilityListener);
        }
        if ((dirtyFlags & 0xa10L) != 0) {
            // The list is bound before its container's visibility is set, so both reflect the same
            // value from this pass.
            EventBindingAdapters.bindStatList(this.list, eventItems);
            this.eventListLayout.setVisibility(eventItemsVisibility);
        }
        if ((dirtyFlags & 0xb00L) != 0) {
            // Hospital stats fill reviewList, and headerLayout is shown or hidden with them.
            this.headerLayout.setVisibility(hospitalItemsVisibility);
            EventBindingAdapters.bindStatList(this.reviewList, hospitalItems);
        }
        if ((dirtyFlags & 0xa08L) != 0) {
            // Reflects isWished, where a missing value counts as false, on the toolbar's wish
            // button without calling the toggle listener.
            this.toolbar.setWishBtnSelected(hasWishEvent);
        }
        if ((dirtyFlags & 0xa80L) != 0) {
            // Updated only when the evaluation summary, the view model or a full invalidate is
            // dirty. A change of the evaluation list alone leaves the count text as it is.
            TextViewBindingAdapter.setText(this.timeText, reviewCountText);
        }
        if ((dirtyFlags & 0xa01L) != 0) {
            // The nudge is shown only when isWishNudgeVisible holds true. Dismissing it through id
            // 10 relies on that LiveData changing, which brings this line back to GONE.
            this.ctaText.setVisibility(wishNudgeVisibility);
        }
    }
}
