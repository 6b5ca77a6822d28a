/*
 * Binds an event detail screen's views to a JapanEventViewModel by turning its LiveData values
 * into text, images, visibility and click handlers. Each change ORs a bit into the shared
 * mDirtyFlags word under a lock and asks for a rebind. executeBindings then takes and clears those
 * bits, reads the current LiveData values, derives display values and writes only the view groups
 * whose bits are set. Clicks, the toolbar toggle and the button stack's index callback come back
 * through binder objects that carry an integer id, and are routed to view-model actions. Until a
 * view model is set, every derived value keeps its default, and the listeners are attached but do
 * nothing.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.valravo.sister.R;
import com.valravo.sister.cell.component.button.CellButtonStack;
import com.valravo.sister.cell.element.button.CellButton;
import com.kotlin.base.binding.ImageViewBindings;
import com.kotlin.base.binding.ShimmerBindings;
import com.kotlin.base.binding.TextHighlightBindings;
import com.kotlin.base.binding.ViewBindings2;
import com.kotlin.enumeration.CostType;
import com.kotlin.enumeration.EventType;
import com.kotlin.event.japan.data.model.response.JapanEvent;
import com.kotlin.event.japan.data.model.response.Price;
import com.kotlin.event.japan.ui.widget.JapanHospitalInfoView;
import com.kotlin.event.japan.viewmodel.JapanEventViewModel;
import com.kotlin.extension.cell.CellButtonBindingKt;
import com.kotlin.hospital.v2.data.model.response.Hospital;
import com.kotlin.model.Evaluation;
import com.kotlin.model.Member;
import com.kotlin.model.MemberManager;
import com.kotlin.model.Money;
import com.kotlin.model.ResponseListModel;
import com.kotlin.model.evaluation.EvaluationInfo;
import com.kotlin.model.event.Cost;
import com.kotlin.model.locale.Translate;
import com.kotlin.util.DateFormats;
import com.kotlin.view.toolbar.EventDetailToolbar;

import app.analytics2.RemoteConfigStore;
import app.binding2.ClickBinder;
import app.binding2.IndexBinder;
import app.binding2.ToggleBinder;
import app.common.Alignment2;
import app.remoteconfig.JpReservationButtonNudge;
import app.remoteconfig.JpReservationWord;
import app.state2.SeeMoreState;
import app.ui.callbacks.FocusChangeListener;
import app.ui.item.ButtonItem;
import binding2.BindingAdapters;
import model.Images;
import model.ScheduleDate;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the three handler interfaces so that each ClickBinder, IndexBinder and ToggleBinder
 * built in the constructor calls back into this object with its own integer id. The id, not the
 * view, decides which action runs, so the ids in the constructor and the cases in the handlers
 * must stay in step.
 */
public class JapanEventDetailBindingImpl extends EventDetailBinding3 implements ClickBinder.ClickHandler, IndexBinder.IndexHandler, ToggleBinder.ToggleHandler {

    /**
     * No included layouts exist, so mapBindings receives null here and hasPendingBindings checks
     * only this object's own flags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id rather than by binding tag, each mapped to its slot in the
     * bindings array. Slots 35 to 46 are never written by executeBindings; they are only exposed
     * as fields.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The map is filled once per class load and shared by every instance; the slot numbers
        // must match the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wishEventAnimationView, 35);
        sViewsWithIds.put(com.valravo.sister.R.id.scrollView, 36);
        sViewsWithIds.put(R.id.eventInfoLayout, 37);
        sViewsWithIds.put(R.id.eventImgLayout, 38);
        sViewsWithIds.put(R.id.shimmerEventImgLayout, 39);
        sViewsWithIds.put(R.id.discountPriceTaxTxt, 40);
        sViewsWithIds.put(R.id.originalPriceTitleTxt, 41);
        sViewsWithIds.put(R.id.originalPriceTaxTxt, 42);
        sViewsWithIds.put(R.id.titlePlaceHolder, 43);
        sViewsWithIds.put(R.id.headerLayout, 44);
        sViewsWithIds.put(R.id.evalTotalImg, 45);
        sViewsWithIds.put(R.id.totalRatingTxt, 46);
    }

    /**
     * Id 9 listener attached to endDateText; onViewClick turns it into markNudgeSeen and ignores
     * the event.
     */
    @Nullable
    private final View.OnClickListener mOnDetailClick;
    /**
     * Id 3 listener on infoLayout; it opens the evaluation list only when the event and its type
     * are both present.
     */
    @Nullable
    private final View.OnClickListener mOnInfoClick;
    /**
     * Id 4 listener on hospitalInfo; it opens hospital detail with Alignment2.BOTTOM.
     */
    @Nullable
    private final View.OnClickListener mOnConsultClick;
    /**
     * Id 7 listener on secondaryButton; it calls handleConsultationClick with 1 as the first
     * argument.
     */
    @Nullable
    private final View.OnClickListener mOnCallClick;
    /**
     * Id 2 listener on secondHospitalInfo; it opens hospital detail with Alignment2.TOP.
     */
    @Nullable
    private final View.OnClickListener mOnHospitalClick;
    /**
     * IndexBinder with id 8, bound to buttonStack. Any index change reaches onIndexChanged, which
     * opens the consultation status.
     */
    @Nullable
    private final ButtonItem mWishCallback;
    /**
     * Id 5 listener on backButton; it makes the same handleConsultationClick(0, event) call as id
     * 6.
     */
    @Nullable
    private final View.OnClickListener mOnReserveClick;
    /**
     * Id 6 listener on primaryButton; it calls handleConsultationClick with 0 and the current
     * event value.
     */
    @Nullable
    private final View.OnClickListener mOnTitleClick;
    /**
     * ToggleBinder with id 1, set as the toolbar's wish handler; onToggle passes the checked state
     * to wishEvent.
     */
    @Nullable
    private final FocusChangeListener mWishListener;
    // Field Variables
    @NonNull
    private final ImageView mEventImageView;
    /**
     * Slot 17 view with no base-class field, so it is kept here. executeBindings marks it ready
     * only once the event LiveData holds a value.
     */
    @NonNull
    private final ShimmerFrameLayout mShimmerLayout;
    // InstanceVariables
    private long mDirtyFlags;

    /**
     * Maps the inflated root into 47 view slots, indices 0 to 46. Tagged views land at their tag
     * index, and the views listed in sViewsWithIds land at the index given there.
     */
    public JapanEventDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }

    private JapanEventDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of LiveData slots this binding observes, matching the local field ids 0
        // to 7 used by onFieldChange and updateLiveDataRegistration. Each cast assumes the layout
        // puts exactly that view type at that index; if it does not, a ClassCastException is
        // thrown here.
        super(bindingComponent, root, 8,
                (View) bindings[25], // divider
                (JapanHospitalInfoView) bindings[24], // hospitalInfo
                (ConstraintLayout) bindings[26], // contentLayout
                (CellButton) bindings[31], // primaryButton
                (ImageButton) bindings[30], // backButton
                (TextView) bindings[29], // titleText
                (ConstraintLayout) bindings[0], // rootLayout
                (RecyclerView) bindings[23], // recyclerView
                (TextView) bindings[14], // dateText
                (ConstraintLayout) bindings[11], // footerLayout
                (TextView) bindings[40], // discountPriceTaxTxt
                (TextView) bindings[12], // placeText
                (TextView) bindings[13], // priceText
                (ImageView) bindings[9], // thumbnail
                (ConstraintLayout) bindings[19], // infoLayout
                (TextView) bindings[10], // descriptionText
                (ViewPager2) bindings[22], // photoPager
                (ImageView) bindings[45], // evalTotalImg
                (ConstraintLayout) bindings[4], // ratingLayout
                (TextView) bindings[7], // ratingText
                (ImageView) bindings[2], // ratingIcon
                (CardView) bindings[38], // eventImgLayout
                (ConstraintLayout) bindings[37], // eventInfoLayout
                (TextView) bindings[8], // reviewText
                (TextView) bindings[5], // reviewCountText
                (CellButtonStack) bindings[33], // buttonStack
                (ConstraintLayout) bindings[44], // headerLayout
                (JapanHospitalInfoView) bindings[18], // secondHospitalInfo
                (ConstraintLayout) bindings[15], // bottomLayout
                (TextView) bindings[42], // originalPriceTaxTxt
                (TextView) bindings[41], // originalPriceTitleTxt
                (TextView) bindings[16], // bottomText
                (TextView) bindings[3], // noticeText
                (TextView) bindings[20], // addressText
                (CellButton) bindings[32], // secondaryButton
                (LinearLayout) bindings[27], // tagLayout
                (TextView) bindings[6], // tagText
                (NestedScrollView) bindings[36], // scrollView
                (ShimmerFrameLayout) bindings[39], // shimmerEventImgLayout
                (View) bindings[43], // titlePlaceHolder
                (EventDetailToolbar) bindings[1], // toolbar
                (TextView) bindings[21], // timeText
                (TextView) bindings[46], // totalRatingTxt
                (LottieAnimationView) bindings[35], // wishEventAnimationView
                (TextView) bindings[34]); // endDateText
        // Set to all ones but overwritten by invalidateAll at the end of this constructor, so the
        // first binding pass starts from the full-refresh bit 0x200.
        mDirtyFlags = -1L;
        // Clears the tag each bound view carried for lookup by mapBindings, leaving view tags free
        // for other use.
        divider.setTag(null);
        hospitalInfo.setTag(null);
        contentLayout.setTag(null);
        primaryButton.setTag(null);
        backButton.setTag(null);
        titleText.setTag(null);
        headerLayout.setTag(null);
        recyclerView.setTag(null);
        dateText.setTag(null);
        footerLayout.setTag(null);
        priceText.setTag(null);
        placeText.setTag(null);
        thumbnail.setTag(null);
        infoLayout.setTag(null);
        descriptionText.setTag(null);
        photoPager.setTag(null);
        ratingLayout.setTag(null);
        ratingText.setTag(null);
        ratingIcon.setTag(null);
        reviewText.setTag(null);
        reviewCountText.setTag(null);
        buttonStack.setTag(null);
        secondHospitalInfo.setTag(null);
        // Slots 17 and 28 have no field in the base class, so they are cast and stored here before
        // their lookup tags are cleared.
        mShimmerLayout = (ShimmerFrameLayout) bindings[17];
        mShimmerLayout.setTag(null);
        mEventImageView = (ImageView) bindings[28];
        mEventImageView.setTag(null);
        bottomLayout.setTag(null);
        bottomText.setTag(null);
        noticeText.setTag(null);
        addressText.setTag(null);
        secondaryButton.setTag(null);
        tagLayout.setTag(null);
        tagText.setTag(null);
        toolbar.setTag(null);
        timeText.setTag(null);
        endDateText.setTag(null);
        // Tags the root with this binding so the binding can be found again from the root view.
        setRootTag(root);
        // listeners
        mOnDetailClick = new ClickBinder(this, 9);
        // Every id given here must have a matching case: ids 2 to 7 and 9 go to onViewClick, id 8
        // to onIndexChanged and id 1 to onToggle.
        mOnInfoClick = new ClickBinder(this, 3);
        mOnConsultClick = new ClickBinder(this, 4);
        mOnCallClick = new ClickBinder(this, 7);
        mOnHospitalClick = new ClickBinder(this, 2);
        mWishCallback = new IndexBinder(this, 8);
        mOnReserveClick = new ClickBinder(this, 5);
        mOnTitleClick = new ClickBinder(this, 6);
        mWishListener = new ToggleBinder(this, 1);
        // Marks everything dirty so the first pass fills every view and attaches all listeners.
        invalidateAll();
    }

    /**
     * Replaces the flags rather than ORing them in. 0x200 alone is enough because every group mask
     * tested in executeBindings includes it, and the branch bits above 0x200 are never stored in
     * mDirtyFlags.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x200L;
        }
        // Schedules a binding pass instead of writing views now, so several invalidations before
        // the pass collapse into one.
        requestRebind();
    }

    /**
     * True while any change bit is waiting. executeBindings resets the word to 0 when it takes the
     * bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Only one variable exists in this layout; any other id returns false so the caller knows it
     * was not applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 227 is the variable id for the view model, the same id that setViewModel passes to
        // notifyPropertyChanged.
        if (227 == variableId) {
            setViewModel((JapanEventViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * localFieldId is the slot number passed to updateLiveDataRegistration, so each case casts to
     * what was registered in that slot: 0 evaluations, 1 Q&A list, 2 event, 3 nudge visibility, 4
     * translations, 5 wish state, 6 reservation button text, 7 evaluation info.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeEvaluationPage((LiveData<ResponseListModel<Evaluation>>) object, fieldId);
            case 1:
                return onChangeEventImages((LiveData<List<SeeMoreState>>) object, fieldId);
            case 2:
                return onChangeJapanEvent((LiveData<JapanEvent>) object, fieldId);
            case 3:
                return onChangeWishVisible((LiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeTranslates((LiveData<ArrayList<Translate>>) object, fieldId);
            case 5:
                return onChangeWishSelected((LiveData<Boolean>) object, fieldId);
            case 6:
                return onChangeTitleText((MutableLiveData<String>) object, fieldId);
            case 7:
                return onChangeEvaluationInfo((LiveData<EvaluationInfo>) object, fieldId);
        }
        // Unknown slots report no change, so no rebind is requested.
        return false;
    }

    /**
     * fieldId 0 means the whole LiveData value changed. This handler ORs in bit 0x1 and returns
     * true so that a rebind follows; that bit drives photoPager's visibility and the evaluation
     * list binding.
     */
    private boolean onChangeEvaluationPage(LiveData<ResponseListModel<Evaluation>> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 appears only in the 0x306 mask, so a Q&A-only change re-registers slots 1 and 2 and
     * refreshes the recycler adapter binding but skips all event-derived values.
     */
    private boolean onChangeEventImages(LiveData<List<SeeMoreState>> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 is in the 0x304 and 0x306 masks, so an event change recomputes nearly every visible
     * value as well as the recycler binding.
     */
    private boolean onChangeJapanEvent(LiveData<JapanEvent> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 drives only the nudge text's visibility in endDateText.
     */
    private boolean onChangeWishVisible(LiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 feeds only the evaluation list binding, which receives the translations together
     * with the evaluations and evaluation info.
     */
    private boolean onChangeTranslates(LiveData<ArrayList<Translate>> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 drives only the selected state of the toolbar's wish button.
     */
    private boolean onChangeWishSelected(LiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 drives only the text of secondaryButton.
     */
    private boolean onChangeTitleText(MutableLiveData<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 drives the rating texts and their visibility, and also the evaluation list binding.
     */
    private boolean onChangeEvaluationInfo(LiveData<EvaluationInfo> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x100, which every LiveData group mask includes, so a new view model causes every
     * LiveData to be read again and its observer moved. The 0x200-only group is not rerun, because
     * the listeners read this.viewModel only at click time.
     */
    @Override
    public void setViewModel(@Nullable JapanEventViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        // Notifies observers of this binding that variable 227 changed; the views themselves are
        // written later by the scheduled pass.
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    /**
     * Derives every display value from the current bits, then writes the views in groups. The
     * order matters: derived booleans set branch bits in the local dirtyFlags, and the later
     * blocks test those bits to decide which extra values to compute.
     */
    @Override
    protected void executeBindings() {
        // Bits 0x1 to 0x80 are the eight LiveData slots, 0x100 the view model and 0x200 a full
        // refresh. Bits from 0x400 up live only in this local copy and record which side of a
        // boolean was taken, for example 0x800 when the cost type is NORMAL and 0x400 when it is
        // not.
        long dirtyFlags = 0;
        // Copies and clears the bits under the same lock the change handlers use, so a change
        // arriving while views are written sets fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass uses one view model.
        JapanEventViewModel viewModel = this.viewModel;
        // Defaults stand whenever a group is skipped or a view model or LiveData value is null:
        // null text, false flags, 0 numbers, and 0 for visibilities, which equals View.VISIBLE.
        String reservationButtonText = null;
        long endDate = 0L;
        boolean hospitalIsRegistered = false;
        boolean canNormalConsultation = false;
        boolean ratingZero = false;
        boolean startDateZero = false;
        boolean costTypeNormal = false;
        String priceAmountText = null;
        boolean wishSelected = false;
        int discountVisibility = 0;
        int evaluationPagerVisibility = 0;
        List<SeeMoreState> qnaList = null;
        String viewCountText = null;
        String consCountText = null;
        String reviewCountString = null;
        ResponseListModel<Evaluation> evaluationList = null;
        int hasConsultationVisibility = 0;
        ArrayList<Translate> translateList = null;
        EvaluationInfo evaluationInfo = null;
        int wishVisibility = 0;
        String scheduleText = null;
        LiveData<JapanEvent> eventData = null;
        int reachedLimitVisibility = 0;
        int eventVisibility = 0;
        int consCountVisibility = 0;
        int realModelVisibility = 0;
        int consultationHistoryVisibility = 0;
        String title = null;
        int normalConsultationVisibility = 0;
        boolean eventLoaded = false;
        String titleTextValue = null;
        Price eventPrice = null;
        int sameDayReservedVisibility = 0;
        String yenPriceText = null;
        String eventTypeName = null;
        String discountedRate = null;
        String cardImage = null;
        JapanEvent event = null;
        Hospital hospital = null;
        int displayTextVisibility = 0;
        String displayText = null;
        int purchasableVisibility = 0;
        String costTypeTitle = null;
        String ratingString = null;

        // the high flag bits record which branch each computed value took
        if ((dirtyFlags & 0x3ffL) != 0) {
            // Evaluation group, run for bits 0x1, 0x10, 0x80 or the view model and refresh bits.
            if ((dirtyFlags & 0x391L) != 0) {
                LiveData<ResponseListModel<Evaluation>> evaluationListData = null;
                LiveData<ArrayList<Translate>> translateListData = null;
                LiveData<EvaluationInfo> evaluationInfoData = null;
                if (viewModel != null) {
                    // read viewModel.getEvaluationListData()
                    evaluationListData = viewModel.getEvaluationListData();
                    // read viewModel.getTranslateListData()
                    translateListData = viewModel.getTranslateListData();
                    // read viewModel.getEvaluationInfoData()
                    evaluationInfoData = viewModel.getEvaluationInfoData();
                }
                // Passing null when there is no view model drops the old observer for that slot,
                // so an abandoned view model's LiveData no longer triggers rebinds.
                updateLiveDataRegistration(0, evaluationListData);
                updateLiveDataRegistration(4, translateListData);
                updateLiveDataRegistration(7, evaluationInfoData);

                // Each value can still be null before the LiveData first emits; the code below
                // treats null as having no data.
                if (evaluationListData != null) {
                    evaluationList = evaluationListData.getValue();
                }
                if (translateListData != null) {
                    translateList = translateListData.getValue();
                }
                if (evaluationInfoData != null) {
                    evaluationInfo = evaluationInfoData.getValue();
                }

                if ((dirtyFlags & 0x301L) != 0) {
                    // A null list counts as zero records, so the pager stays GONE until
                    // evaluations load. For example, getRecordsTotal() of 3 gives VISIBLE.
                    boolean noEvaluations = (evaluationList != null ? evaluationList.getRecordsTotal() : 0L) == 0L;
                    if ((dirtyFlags & 0x301L) != 0) {
                        if (noEvaluations) {
                            dirtyFlags |= 0x2000000000000L;
                        } else {
                            dirtyFlags |= 0x1000000000000L;
                        }
                    }
                    evaluationPagerVisibility = noEvaluations ? View.GONE : View.VISIBLE;
                }

                // Rating group, run when evaluation info or the view model changes or on a full
                // refresh.
                if ((dirtyFlags & 0x380L) != 0) {
                    long totalCount = 0L;
                    float rating = 0.0F;
                    // Without evaluation info, both the count and the rating stay 0, which gives
                    // ratingZero true and later hides the rating views.
                    if (evaluationInfo != null) {
                        totalCount = evaluationInfo.getTotalCnt();
                        rating = evaluationInfo.getRating();
                    }
                    // The count is formatted through a string resource whose wording lives in the
                    // resources; timeText only supplies the Resources object and later receives
                    // the text.
                    String reviewCount = timeText.getResources()
                            .getString(R.string.eval_review_header_review_cnt_txt, Long.valueOf(totalCount));
                    ratingZero = rating == 0.0F;
                    // String.valueOf on a float always shows a decimal point: for example 4.5F
                    // gives "4.5" and 4F gives "4.0". This exact string goes to both
                    // descriptionText and addressText.
                    ratingString = String.valueOf(rating);
                    if ((dirtyFlags & 0x380L) != 0) {
                        if (ratingZero) {
                            dirtyFlags |= 0x8000L;
                        } else {
                            dirtyFlags |= 0x4000L;
                        }
                    }
                    // Wraps the formatted count in parentheses before it is written to timeText.
                    reviewCountString = "(" + reviewCount + ")";
                }
            }

            // Event group. Slots 1 and 2 are re-registered on a Q&A, event or view-model change,
            // but the event-derived values are computed only when a 0x304 bit is set.
            if ((dirtyFlags & 0x306L) != 0) {
                LiveData<List<SeeMoreState>> qnaListData = null;
                if (viewModel != null) {
                    // read viewModel.getQnaListData()
                    qnaListData = viewModel.getQnaListData();
                    // read viewModel.getEventData()
                    eventData = viewModel.getEventData();
                }
                updateLiveDataRegistration(1, qnaListData);
                updateLiveDataRegistration(2, eventData);

                if (qnaListData != null) {
                    qnaList = qnaListData.getValue();
                }
                // The event is null until its LiveData emits, which leaves the screen in its
                // not-loaded state.
                if (eventData != null) {
                    event = eventData.getValue();
                }

                // Every field read below is skipped while the event is null. The defaults then
                // hide the footer, the limit icon, the rating layout and the tag text, and leave
                // the shimmer not ready.
                if ((dirtyFlags & 0x304L) != 0) {
                    boolean reachedLimit = false;
                    Images eventImages = null;
                    boolean purchasable = false;
                    EventType eventType = null;
                    boolean sameDayReserved = false;
                    ScheduleDate scheduleDate = null;
                    Cost cost = null;
                    long myLastConsultationId = 0L;
                    if (event != null) {
                        displayText = event.getDisplayText();
                        eventPrice = event.getEventPrice();
                        reachedLimit = event.hasReachedLimit();
                        eventImages = event.getEventImages();
                        viewCountText = event.getViewCountText();
                        consCountText = event.getConsCountText();
                        purchasable = event.isPurchasable();
                        eventType = event.getEventType();
                        sameDayReserved = event.isSameDaySurgeonReserved();
                        scheduleDate = event.getEventScheduleDate();
                        hospital = event.getEventHospitalInfos();
                        cost = event.getCost();
                        myLastConsultationId = event.getMyLastConsultationId();
                        title = event.getTitle();
                    }
                    if ((dirtyFlags & 0x304L) != 0) {
                        if (reachedLimit) {
                            dirtyFlags |= 0x80000L;
                        } else {
                            dirtyFlags |= 0x40000L;
                        }
                    }
                    if ((dirtyFlags & 0x304L) != 0) {
                        if (purchasable) {
                            dirtyFlags |= 0x2000000L;
                        } else {
                            dirtyFlags |= 0x1000000L;
                        }
                    }
                    if ((dirtyFlags & 0x304L) != 0) {
                        if (sameDayReserved) {
                            dirtyFlags |= 0x8000000L;
                        } else {
                            dirtyFlags |= 0x4000000L;
                        }
                    }
                    // Whether the event has loaded decides both footerLayout's visibility and the
                    // shimmer's ready state.
                    eventLoaded = event != null;
                    if ((dirtyFlags & 0x304L) != 0) {
                        if (eventLoaded) {
                            dirtyFlags |= 0x20000000000000L;
                        } else {
                            dirtyFlags |= 0x10000000000000L;
                        }
                    }
                    // TextUtils.isEmpty treats null and "" alike, so a missing display text hides
                    // ratingText.
                    boolean displayTextEmpty = TextUtils.isEmpty(displayText);
                    reachedLimitVisibility = reachedLimit ? View.VISIBLE : View.GONE;
                    purchasableVisibility = purchasable ? View.VISIBLE : View.GONE;
                    boolean realModel = eventType == EventType.REALMODEL;
                    sameDayReservedVisibility = sameDayReserved ? View.VISIBLE : View.GONE;
                    // Any non-zero last consultation id, for example 42, counts as a consultation
                    // history and shows buttonStack; 0 hides it.
                    boolean hasConsultationHistory = myLastConsultationId != 0L;
                    eventVisibility = eventLoaded ? View.VISIBLE : View.GONE;
                    if ((dirtyFlags & 0x304L) != 0) {
                        if (displayTextEmpty) {
                            dirtyFlags |= 0x200000000000000L;
                        } else {
                            dirtyFlags |= 0x100000000000000L;
                        }
                    }
                    if ((dirtyFlags & 0x304L) != 0) {
                        if (realModel) {
                            dirtyFlags |= 0x80000000000000L;
                        } else {
                            dirtyFlags |= 0x40000000000000L;
                        }
                    }
                    if ((dirtyFlags & 0x304L) != 0) {
                        if (hasConsultationHistory) {
                            dirtyFlags |= 0x20000L;
                        } else {
                            dirtyFlags |= 0x10000L;
                        }
                    }
                    // The amount used for the bottom text and for the NORMAL cost type comes from
                    // the price's discount money. The original money is read later, and only when
                    // the type is not NORMAL.
                    Money priceMoney = null;
                    if (eventPrice != null) {
                        priceMoney = eventPrice.getDiscount();
                    }
                    if (eventImages != null) {
                        cardImage = eventImages.getCardImage();
                    }
                    // A null count text counts as not empty here, so tagLayout stays VISIBLE; only
                    // an empty string hides it.
                    boolean consCountEmpty = false;
                    if (consCountText != null) {
                        consCountEmpty = consCountText.isEmpty();
                    }
                    if ((dirtyFlags & 0x304L) != 0) {
                        if (consCountEmpty) {
                            dirtyFlags |= 0x20000000000L;
                        } else {
                            dirtyFlags |= 0x10000000000L;
                        }
                    }
                    eventTypeName = eventType != null ? eventType.getTypeName() : null;
                    // A missing schedule leaves both times at 0. endDate is declared outside this
                    // group because scheduleHidden reads it after the groups end.
                    long startDate = 0L;
                    if (scheduleDate != null) {
                        startDate = scheduleDate.getStartTime();
                        endDate = scheduleDate.getEndTime();
                    }
                    // hospitalIsRegistered and canNormalConsultation are declared outside the
                    // group because the primary-button and reservation-text logic after the groups
                    // reads them.
                    boolean hasConsultation = false;
                    if (hospital != null) {
                        hospitalIsRegistered = hospital.isRegistered();
                        hasConsultation = hospital.getHasConsultation();
                        canNormalConsultation = hospital.getCanNormalConsultation();
                    }
                    if ((dirtyFlags & 0x304L) != 0) {
                        if (hospitalIsRegistered) {
                            dirtyFlags |= 0x2000L;
                        } else {
                            dirtyFlags |= 0x1000L;
                        }
                    }
                    if ((dirtyFlags & 0x304L) != 0) {
                        if (hasConsultation) {
                            dirtyFlags |= 0x200000L;
                        } else {
                            dirtyFlags |= 0x100000L;
                        }
                    }
                    // One flag sets three bit pairs. Later, 0x1000000000 (the false side) gates
                    // the phone-number branch and cannotConsult, and 0x801000000000 (either side)
                    // gates the re-read of the hospital.
                    if ((dirtyFlags & 0x304L) != 0) {
                        if (canNormalConsultation) {
                            dirtyFlags |= 0x2000000000L;
                            dirtyFlags |= 0x800000000000L;
                            dirtyFlags |= 0x800000000000000L;
                        } else {
                            dirtyFlags |= 0x1000000000L;
                            dirtyFlags |= 0x400000000000L;
                            dirtyFlags |= 0x400000000000000L;
                        }
                    }
                    // A missing cost leaves costType null, which matches neither DISCOUNT nor
                    // NORMAL, so that event shows the original price and no discount rate.
                    CostType costType = null;
                    if (cost != null) {
                        discountedRate = cost.displayDiscountedRate();
                        costType = cost.getCostType();
                    }
                    displayTextVisibility = displayTextEmpty ? View.GONE : View.VISIBLE;
                    realModelVisibility = realModel ? View.VISIBLE : View.GONE;
                    consultationHistoryVisibility = hasConsultationHistory ? View.VISIBLE : View.GONE;
                    consCountVisibility = consCountEmpty ? View.GONE : View.VISIBLE;
                    // formatDate is called even for 0, but a 0 start time hides noticeText, so
                    // that formatted value is set but not visible.
                    String startDateString = DateFormats.formatDate(startDate);
                    startDateZero = startDate == 0L;
                    String endDateString = DateFormats.formatDate(endDate);
                    hasConsultationVisibility = hasConsultation ? View.VISIBLE : View.GONE;
                    normalConsultationVisibility = canNormalConsultation ? View.VISIBLE : View.GONE;
                    // Only DISCOUNT shows the discount rate and the bottom layout, and only NORMAL
                    // switches priceText to the discount-money amount. Any other type, or none,
                    // shows the original amount.
                    boolean costTypeDiscount = costType == CostType.DISCOUNT;
                    costTypeNormal = costType == CostType.NORMAL;
                    if ((dirtyFlags & 0x304L) != 0) {
                        if (startDateZero) {
                            dirtyFlags |= 0x80000000000L;
                        } else {
                            dirtyFlags |= 0x40000000000L;
                        }
                    }
                    if ((dirtyFlags & 0x304L) != 0) {
                        if (costTypeDiscount) {
                            dirtyFlags |= 0x20000000L;
                        } else {
                            dirtyFlags |= 0x10000000L;
                        }
                    }
                    if ((dirtyFlags & 0x304L) != 0) {
                        if (costTypeNormal) {
                            dirtyFlags |= 0x800L;
                        } else {
                            dirtyFlags |= 0x400L;
                        }
                    }
                    // A missing discount money formats as 0, not as an empty text.
                    long priceAmount = 0L;
                    if (priceMoney != null) {
                        priceAmount = priceMoney.getAmount();
                    }
                    costTypeTitle = costType != null ? costType.getTitle() : null;
                    discountVisibility = costTypeDiscount ? View.VISIBLE : View.GONE;
                    // Grouped by the default locale's NumberFormat; for example, 12000 becomes
                    // "12,000" in an English locale.
                    priceAmountText = NumberFormat.getInstance().format(priceAmount);
                    // Start and end are joined with " ~ ": formatted dates A and B give "A ~ B".
                    scheduleText = startDateString + " ~ " + endDateString;
                    // The discount-money amount is put into the yen_format resource through
                    // String.format and goes to bottomText, which is visible only for DISCOUNT.
                    yenPriceText = String.format(bottomText.getResources().getString(R.string.yen_format), priceAmountText);
                }
            }

            // Nudge group, run when the nudge LiveData or the view model changes or on a full
            // refresh.
            if ((dirtyFlags & 0x308L) != 0) {
                LiveData<Boolean> wishVisibleData = null;
                if (viewModel != null) {
                    wishVisibleData = viewModel.getNudgeVisible();
                }
                updateLiveDataRegistration(3, wishVisibleData);
                // safeUnbox turns a null Boolean into false, so endDateText stays GONE until the
                // LiveData holds true.
                boolean wishVisible = ViewDataBinding.safeUnbox(wishVisibleData != null ? wishVisibleData.getValue() : null);
                if ((dirtyFlags & 0x308L) != 0) {
                    if (wishVisible) {
                        dirtyFlags |= 0x200000000000L;
                    } else {
                        dirtyFlags |= 0x100000000000L;
                    }
                }
                wishVisibility = wishVisible ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x320L) != 0) {
                LiveData<Boolean> wishSelectedData = null;
                if (viewModel != null) {
                    wishSelectedData = viewModel.getHasWishEventData();
                }
                updateLiveDataRegistration(5, wishSelectedData);
                // As with the nudge flag, a null value gives false, so the toolbar's wish button
                // shows as not selected until the LiveData has a value.
                wishSelected = ViewDataBinding.safeUnbox(wishSelectedData != null ? wishSelectedData.getValue() : null);
            }

            // Slot 6 holds the view model's reservation button text LiveData, and its value is
            // written to secondaryButton at the end of the pass.
            if ((dirtyFlags & 0x340L) != 0) {
                LiveData<String> titleTextData = null;
                if (viewModel != null) {
                    titleTextData = viewModel.getReservationButtonText();
                }
                updateLiveDataRegistration(6, titleTextData);
                if (titleTextData != null) {
                    titleTextValue = titleTextData.getValue();
                }
            }
        }

        boolean userNameEmpty = false;
        String nudgeIconUrl = null;
        // The 0x200 group runs only on a full refresh, so the user name and the remote-config
        // nudge are read once and are not observed; later changes to them need invalidateAll.
        if ((dirtyFlags & 0x200L) != 0) {
            Member user = MemberManager.getUser();
            JpReservationButtonNudge nudge = RemoteConfigStore.INSTANCE.getEventReservationBottomNudgeText();
            String userName = user != null ? user.getName() : null;
            nudgeIconUrl = nudge != null ? nudge.getIconURL() : null;
            // A null user or an empty name picks the no-name button resource further down.
            // Otherwise bit 0x100000000 leads to the formatted name.
            userNameEmpty = TextUtils.isEmpty(userName);
            if ((dirtyFlags & 0x200L) != 0) {
                if (userNameEmpty) {
                    dirtyFlags |= 0x200000000L;
                } else {
                    dirtyFlags |= 0x100000000L;
                }
            }
        }

        boolean canDirectConsultation = false;
        // The two bits are the two sides of canNormalConsultation, so this runs whenever the event
        // group ran. It reads the event again through slot 2 to learn whether the hospital has a
        // consultation phone number.
        if ((dirtyFlags & 0x801000000000L) != 0) {
            // With no view model, this falls back to the local eventData, which is then also null,
            // so the registration drops slot 2's observer.
            LiveData<JapanEvent> hospitalEventData = viewModel != null ? viewModel.getEventData() : eventData;
            updateLiveDataRegistration(2, hospitalEventData);
            if (hospitalEventData != null) {
                event = hospitalEventData.getValue();
            }
            if (event != null) {
                hospital = event.getEventHospitalInfos();
            }
            if (hospital != null) {
                canDirectConsultation = hospital.hasConsultationPhoneNumber();
            }
            // Only the false side of canNormalConsultation records the phone-number branch,
            // because that is the only case in which the phone number affects the primary button.
            if ((dirtyFlags & 0x1000000000L) != 0) {
                if (canDirectConsultation) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
        }

        String consultationButtonText = null;
        // Runs only after getUser returned a user with a non-empty name, and formats that name
        // into the consultation button resource.
        if ((dirtyFlags & 0x100000000L) != 0) {
            String name = MemberManager.safeGetUser().getName();
            consultationButtonText = String.format(buttonStack.getResources().getString(R.string.event_detail_go_consultation_btn), name);
        }

        String normalPriceText = null;
        // 0x800 means the cost type is NORMAL; priceAmountText was already set by the event group
        // in this same pass.
        if ((dirtyFlags & 0x800L) != 0) {
            normalPriceText = String.format(priceText.getResources().getString(R.string.yen_format), priceAmountText);
        }

        boolean hideRating = false;
        // Remote config is consulted only for a non-zero rating, because a zero rating hides the
        // rating views whatever the config says.
        if ((dirtyFlags & 0x4000L) != 0) {
            hideRating = !RemoteConfigStore.INSTANCE.getShowEvaluation();
        }

        String priceTextValue = null;
        // 0x400 means the cost type is not NORMAL, and also covers a null cost. The original
        // money, or 0 if absent, is formatted the same way as the other prices.
        if ((dirtyFlags & 0x400L) != 0) {
            Money originalMoney = null;
            if (eventPrice != null) {
                originalMoney = eventPrice.getOriginal();
            }
            long originalAmount = 0L;
            if (originalMoney != null) {
                originalAmount = originalMoney.getAmount();
            }
            String originalAmountText = NumberFormat.getInstance().format(originalAmount);
            priceTextValue = String.format(priceText.getResources().getString(R.string.yen_format), originalAmountText);
        }

        // True only when the start time is non-zero and the end time is 0; the zero-start case is
        // added below. For example, start 0 hides the schedule, start 5 with end 0 hides it, and
        // both non-zero shows it.
        boolean scheduleHidden = (dirtyFlags & 0x40000000000L) != 0 && endDate == 0L;

        int scheduleVisibility = 0;
        int directConsultationVisibility = 0;
        // Combines the partial results once the event group has run. Outside that group,
        // priceTextValue is reset to null, which is harmless because priceText is written only
        // inside that group.
        if ((dirtyFlags & 0x304L) != 0) {
            if (costTypeNormal) {
                priceTextValue = normalPriceText;
            }
            if (startDateZero) {
                scheduleHidden = true;
            }
            // backButton shows only when normal consultation is possible and the hospital has a
            // consultation phone number.
            boolean showDirectConsultation = canNormalConsultation ? canDirectConsultation : false;
            if ((dirtyFlags & 0x304L) != 0) {
                if (scheduleHidden) {
                    dirtyFlags |= 0x8000000000L;
                } else {
                    dirtyFlags |= 0x4000000000L;
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                if (showDirectConsultation) {
                    dirtyFlags |= 0x8000000000000L;
                } else {
                    dirtyFlags |= 0x4000000000000L;
                }
            }
            scheduleVisibility = scheduleHidden ? View.GONE : View.VISIBLE;
            directConsultationVisibility = showDirectConsultation ? View.VISIBLE : View.GONE;
        } else {
            priceTextValue = null;
        }

        int ratingVisibility = 0;
        // For example, a rating of 0 gives GONE; 4.2 with evaluations enabled in remote config
        // gives VISIBLE; 4.2 with them disabled gives GONE.
        if ((dirtyFlags & 0x380L) != 0) {
            if (ratingZero) {
                hideRating = true;
            }
            if ((dirtyFlags & 0x380L) != 0) {
                if (hideRating) {
                    dirtyFlags |= 0x80000000L;
                } else {
                    dirtyFlags |= 0x40000000L;
                }
            }
            ratingVisibility = hideRating ? View.GONE : View.VISIBLE;
        }

        // On a full refresh, an empty name swaps in the no-name resource. Without a full refresh
        // the text is null, but buttonStack's text is written only in the 0x200 group anyway.
        if ((dirtyFlags & 0x200L) != 0) {
            if (userNameEmpty) {
                consultationButtonText = buttonStack.getResources().getString(R.string.event_detail_go_consultation_btn_without_user_name);
            }
        } else {
            consultationButtonText = null;
        }

        // Set only when normal consultation is unavailable and there is no phone number. The
        // registration flag is then read from the hospital fetched in the re-read block above.
        if ((dirtyFlags & 0x400000L) != 0) {
            if (hospital != null) {
                hospitalIsRegistered = hospital.isRegistered();
            }
            if ((dirtyFlags & 0x304L) != 0) {
                if (hospitalIsRegistered) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
        }

        boolean hidePrimaryButton = true;
        boolean cannotConsult = false;
        // The primary button is hidden whenever normal consultation is possible. Otherwise it
        // shows only if the hospital has a phone number or is registered: normal false, phone
        // false, registered true gives VISIBLE, while all three false gives GONE.
        if ((dirtyFlags & 0x1000000000L) != 0) {
            cannotConsult = !(canDirectConsultation || hospitalIsRegistered);
        }

        int primaryButtonVisibility = 0;
        if ((dirtyFlags & 0x304L) != 0) {
            if (!canNormalConsultation) {
                hidePrimaryButton = cannotConsult;
            }
            if ((dirtyFlags & 0x304L) != 0) {
                if (hidePrimaryButton) {
                    dirtyFlags |= 0x800000000L;
                } else {
                    dirtyFlags |= 0x400000000L;
                }
            }
            primaryButtonVisibility = hidePrimaryButton ? View.GONE : View.VISIBLE;
        }

        JpReservationWord reservationWord;
        String reservationWordText = null;
        // The remote-config word is fetched only for unregistered hospitals; a null entry leaves
        // the button text null.
        if ((dirtyFlags & 0x1000L) != 0 && (reservationWord = RemoteConfigStore.INSTANCE.getEventReservationWord()) != null) {
            reservationWordText = reservationWord.getLocalized();
        }

        // Registered hospitals get the fixed jp_reservation resource, and all others get the
        // remote-config word.
        if ((dirtyFlags & 0x304L) != 0) {
            if (hospitalIsRegistered) {
                reservationButtonText = primaryButton.getResources().getString(R.string.jp_reservation);
            } else {
                reservationButtonText = reservationWordText;
            }
        }

        // Field names only label layout slots; what each view shows is decided by these setters.
        // For example, ratingText gets the event's display text, reviewText the title and
        // reviewCountText the event type name.
        if ((dirtyFlags & 0x304L) != 0) {
            divider.setVisibility(hasConsultationVisibility);
            hospitalInfo.setHospital(hospital);
            contentLayout.setVisibility(hasConsultationVisibility);
            TextViewBindingAdapter.setText(primaryButton, reservationButtonText);
            primaryButton.setVisibility(primaryButtonVisibility);
            backButton.setVisibility(directConsultationVisibility);
            // Passes both count texts and the confident_orange colour to the highlight binding for
            // titleText.
            TextHighlightBindings.bindHighlightText(titleText, consCountText, viewCountText,
                    ViewDataBinding.getColorFromResource(titleText, R.color.confident_orange));
            TextViewBindingAdapter.setText(dateText, discountedRate);
            dateText.setVisibility(discountVisibility);
            footerLayout.setVisibility(eventVisibility);
            TextViewBindingAdapter.setText(placeText, costTypeTitle);
            TextViewBindingAdapter.setText(priceText, priceTextValue);
            ratingLayout.setVisibility(purchasableVisibility);
            TextViewBindingAdapter.setText(ratingText, displayText);
            ratingText.setVisibility(displayTextVisibility);
            // Loads the card image URL into ratingIcon through the shimmer-aware image helper.
            ImageViewBindings.loadImageWithShimmer(ratingIcon, cardImage, loadingView);
            TextViewBindingAdapter.setText(reviewText, title);
            TextViewBindingAdapter.setText(reviewCountText, eventTypeName);
            reviewCountText.setVisibility(realModelVisibility);
            buttonStack.setVisibility(consultationHistoryVisibility);
            secondHospitalInfo.setHospital(hospital);
            // The shimmer is marked ready only once the event LiveData holds a value.
            ShimmerBindings.setReady(mShimmerLayout, eventLoaded);
            // mEventImageView shows only when the event has reached its limit; its image is the
            // remote-config nudge icon loaded in the 0x200 group.
            mEventImageView.setVisibility(reachedLimitVisibility);
            bottomLayout.setVisibility(discountVisibility);
            TextViewBindingAdapter.setText(bottomText, yenPriceText);
            TextViewBindingAdapter.setText(noticeText, scheduleText);
            noticeText.setVisibility(scheduleVisibility);
            secondaryButton.setVisibility(normalConsultationVisibility);
            tagLayout.setVisibility(consCountVisibility);
            tagText.setVisibility(sameDayReservedVisibility);
        }
        // Listeners and fixed texts are set once per full refresh. The handlers read
        // this.viewModel only when clicked, so they keep working after setViewModel without being
        // set again.
        if ((dirtyFlags & 0x200L) != 0) {
            ViewBindings2.setOnSingleClickListener(hospitalInfo, mOnConsultClick);
            ViewBindings2.setOnSingleClickListener(primaryButton, mOnTitleClick);
            ViewBindings2.setOnSingleClickListener(backButton, mOnReserveClick);
            infoLayout.setOnClickListener(mOnInfoClick);
            // Uses the name-formatted or no-name text chosen above; without a full refresh this
            // line is not reached.
            buttonStack.setFirstButtonText(consultationButtonText);
            CellButtonBindingKt.bindButtonSingleClick(buttonStack, mWishCallback);
            ViewBindings2.setOnSingleClickListener(secondHospitalInfo, mOnHospitalClick);
            ImageViewBindings.loadImage(mEventImageView, nudgeIconUrl);
            ViewBindings2.setOnSingleClickListener(secondaryButton, mOnCallClick);
            // The share button is hidden on every full refresh.
            toolbar.isShareBtnVisible(false);
            toolbar.setOnWishClick(mWishListener);
            endDateText.setOnClickListener(mOnDetailClick);
            TextView nudgeView = endDateText;
            // endDateText gets fixed resource texts with confident_orange highlighting; its
            // visibility follows the nudge LiveData at the end of the pass.
            TextHighlightBindings.setHighlightText(nudgeView, nudgeView.getResources().getString(R.string.interested_event_nudge),
                    endDateText.getResources().getString(R.string.interested_event),
                    ViewDataBinding.getColorFromResource(endDateText, R.color.confident_orange), true, false);
        }
        // Runs on a Q&A, event or view-model change and hands the view model, the event and the
        // list to the recycler binding, even when any of them is null.
        if ((dirtyFlags & 0x306L) != 0) {
            BindingAdapters.setEventDetail(recyclerView, viewModel, event, qnaList);
        }
        // Rating views: the same rating string goes to descriptionText and addressText, and the
        // parenthesised count goes to timeText.
        if ((dirtyFlags & 0x380L) != 0) {
            thumbnail.setVisibility(ratingVisibility);
            infoLayout.setVisibility(ratingVisibility);
            TextViewBindingAdapter.setText(descriptionText, ratingString);
            descriptionText.setVisibility(ratingVisibility);
            TextViewBindingAdapter.setText(addressText, ratingString);
            TextViewBindingAdapter.setText(timeText, reviewCountString);
        }
        // photoPager is hidden while there are no evaluation records.
        if ((dirtyFlags & 0x301L) != 0) {
            photoPager.setVisibility(evaluationPagerVisibility);
        }
        // A change to evaluations, translations or evaluation info rebinds the pager with all
        // three current values together.
        if ((dirtyFlags & 0x391L) != 0) {
            BindingAdapters.setEvaluationList(photoPager, viewModel, evaluationList, translateList, evaluationInfo);
        }
        // Sets the text even when it is null, which clears it.
        if ((dirtyFlags & 0x340L) != 0) {
            TextViewBindingAdapter.setText(secondaryButton, titleTextValue);
        }
        // Selection follows the wish LiveData; toggling it from the toolbar goes through onToggle
        // instead.
        if ((dirtyFlags & 0x320L) != 0) {
            toolbar.setWishBtnSelected(wishSelected);
        }
        // The nudge text's visibility is kept apart from its content, which is set only on a full
        // refresh.
        if ((dirtyFlags & 0x308L) != 0) {
            endDateText.setVisibility(wishVisibility);
        }
    }

    /**
     * Dispatches by ClickBinder id. Each case reads the event LiveData's value at click time, so a
     * click before the event loads passes whatever value is current, possibly null, to the view
     * model.
     */
    @Override
    public final void onViewClick(int id, View view) {
        switch (id) {
            case 2: {
                // go hospital detail
                JapanEventViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    LiveData<JapanEvent> eventData = viewModel.getEventData();
                    if (eventData != null) {
                        viewModel.goToHospitalDetail(eventData.getValue(), Alignment2.TOP);
                    }
                }
                break;
            }
            // The evaluation list needs both a loaded event and a non-null event type; otherwise
            // the click does nothing.
            case 3: {
                // go evaluation
                JapanEventViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    LiveData<JapanEvent> eventData = viewModel.getEventData();
                    if (eventData != null) {
                        JapanEvent event = eventData.getValue();
                        if (event != null) {
                            long eventId = event.getId();
                            EventType eventType = event.getEventType();
                            if (eventType != null) {
                                viewModel.goToEvaluationList(eventId, eventType.toEntityType());
                            }
                        }
                    }
                }
                break;
            }
            // Same action as id 2 but with Alignment2.BOTTOM; this id comes from hospitalInfo.
            case 4: {
                // go hospital detail
                JapanEventViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    LiveData<JapanEvent> eventData = viewModel.getEventData();
                    if (eventData != null) {
                        viewModel.goToHospitalDetail(eventData.getValue(), Alignment2.BOTTOM);
                    }
                }
                break;
            }
            // backButton's click; it makes the same call as id 6 from primaryButton.
            case 5: {
                JapanEventViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    LiveData<JapanEvent> eventData = viewModel.getEventData();
                    if (eventData != null) {
                        viewModel.handleConsultationClick(0, eventData.getValue());
                    }
                }
                break;
            }
            // primaryButton's click, whose text is either jp_reservation or the remote-config
            // word.
            case 6: {
                JapanEventViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    LiveData<JapanEvent> eventData = viewModel.getEventData();
                    if (eventData != null) {
                        viewModel.handleConsultationClick(0, eventData.getValue());
                    }
                }
                break;
            }
            // secondaryButton's click; the first argument 1 sets it apart from ids 5 and 6.
            case 7: {
                JapanEventViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    LiveData<JapanEvent> eventData = viewModel.getEventData();
                    if (eventData != null) {
                        viewModel.handleConsultationClick(1, eventData.getValue());
                    }
                }
                break;
            }
            // Marks the nudge as seen without reading the event; the nudge text's visibility then
            // follows whatever the nudge LiveData emits.
            case 9: {
                JapanEventViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.markNudgeSeen();
                }
                break;
            }
            // Ids without a case do nothing here.
            default:
                break;
        }
    }

    /**
     * The only toggle source is the toolbar's wish handler, so the id is not checked; the current
     * event value, possibly null, goes to wishEvent with the new state.
     */
    @Override
    public final void onToggle(int id, boolean checked) {
        JapanEventViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            LiveData<JapanEvent> eventData = viewModel.getEventData();
            if (eventData != null) {
                // wish event
                viewModel.wishEvent(eventData.getValue(), checked);
            }
        }
    }

    /**
     * Both indices are ignored: any index change on buttonStack opens the consultation status, or
     * does nothing when no view model is set.
     */
    @Override
    public final void onIndexChanged(int index, int prevIndex) {
        JapanEventViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.goToConsultationStatus();
        }
    }
}
