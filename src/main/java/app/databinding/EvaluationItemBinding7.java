/*
 * Binds one evaluation detail item. It reads an evaluation, an event and a translation from three
 * LiveData values of an EvaluationDetailViewModel, plus a treatment list and a tag listener taken
 * straight from the view model, and writes texts, images, selection states and visibilities into
 * views inherited from EvaluationEventBinding. Setters and LiveData callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later snapshots and clears those bits,
 * recomputes just the groups whose bits are set, and applies them. Eight ClickBinder listeners,
 * attached on a full rebind, send taps back through onViewClick to view model methods chosen by a
 * numeric code.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.binding2.ClickBinder;
import com.valravo.sister.R;
import com.kotlin.base.binding.BadgeStackBindings;
import com.kotlin.base.binding.ImageViewBindings;
import com.kotlin.base.binding.ViewBindings2;
import com.kotlin.enumeration.TranslationStatus;
import com.kotlin.evaluation.data.model.enumeration.EvalProcess;
import com.kotlin.evaluation.data.model.response.EvaluationHospital;
import com.kotlin.evaluation.data.model.response.EvaluationWriter;
import com.kotlin.evaluation.viewmodel.EvaluationDetailViewModel;
import com.kotlin.eventcollector.ItemHolder;
import com.kotlin.model.EvalCategory;
import com.kotlin.model.Evaluation;
import com.kotlin.model.Event;
import com.kotlin.model.Image;
import com.kotlin.model.doctor.DoctorInfo;
import com.kotlin.model.doctor.DoctorType;
import com.kotlin.model.event.Cost;
import com.kotlin.model.locale.Translate;
import com.kotlin.util.DateFormats;
import ui.listener.BeforeAfterClickListener;
import ui.binding2.DoctorBindingAdapters;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ClickBinder.ClickHandler so each ClickBinder built in the constructor can call
 * onViewClick with its fixed code.
 */
public class EvaluationItemBinding7 extends EvaluationEventBinding implements ClickBinder.ClickHandler {

    /**
     * Maps the layout ids of views that carry no tag to slots 38 to 47 of the 48-entry array that
     * mapBindings fills; the lower slots come from the views' tags. The private constructor picks
     * every view by slot index alone, so a slot changed here must change there too.
     */
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.evalNoti, 38);
        viewIdMap.put(R.id.receiptImg, 39);
        viewIdMap.put(R.id.receiptTxt, 40);
        viewIdMap.put(R.id.evalRatingImage, 41);
        viewIdMap.put(R.id.eventTitle, 42);
        viewIdMap.put(R.id.eventImage, 43);
        viewIdMap.put(R.id.ratingImage, 44);
        viewIdMap.put(R.id.eventBarrier, 45);
        viewIdMap.put(R.id.eventPriceCautionTxt, 46);
        viewIdMap.put(R.id.hospitalDoctorLayout, 47);
    }

    /**
     * Each listener is a ClickBinder holding the code that onViewClick switches on, and the field
     * suffix matches that code. For example, clickListener3 is built with 3 and ends in
     * onEventClick.
     */
    private final View.OnClickListener clickListener3;

    private final View.OnClickListener clickListener7;

    private final View.OnClickListener clickListener8;

    private final View.OnClickListener clickListener4;

    private final View.OnClickListener clickListener1;

    private final View.OnClickListener clickListener2;

    private final View.OnClickListener clickListener6;

    private final View.OnClickListener clickListener5;

    // Bits 0-2: evaluation, event and translate LiveData; 3: view model; 4: event collector; 5: full rebind.
    private long mDirtyFlags = -1;

    /**
     * No included layouts are bound, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * These four views are held here rather than in the superclass: slots 33, 34, 36 and 37 of the
     * bindings array. They are only toggled between selected states.
     */
    @NonNull
    private final ImageView thumbUpImage;

    @NonNull
    private final TextView thumbUpText;

    @NonNull
    private final ImageView uselessImage;

    @NonNull
    private final TextView uselessText;


    /**
     * Fills a 48-slot array of views from the inflated root, using layout tags plus viewIdMap. It
     * then hands the array to the private constructor, which casts each slot to the type the
     * superclass expects.
     */
    public EvaluationItemBinding7(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, includedLayouts, viewIdMap));
    }

    /**
     * Order matters here. The superclass takes its views first, then each bound view's tag is
     * cleared and the root is tagged. The listeners are created, and invalidateAll runs last so
     * the first pass sees a complete object.
     */
    private EvaluationItemBinding7(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The 3 matches the three LiveData slots that executeBindings registers: 0 for the
        // evaluation, 1 for the event and 2 for the translation. The view arguments must keep the
        // superclass's parameter order, since each is chosen by array index only.
        super(
                bindingComponent,
                root,
                3,
                (com.valravo.sister.cell.component.badge.TorroDexStack) bindings[8],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[10],
                (android.widget.TextView) bindings[11],
                (android.widget.TextView) bindings[17],
                (android.widget.TextView) bindings[18],
                (android.widget.TextView) bindings[29],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[25],
                (android.widget.TextView) bindings[27],
                (android.widget.TextView) bindings[28],
                (android.widget.TextView) bindings[38],
                (android.widget.ImageView) bindings[41],
                (android.widget.TextView) bindings[7],
                (androidx.constraintlayout.widget.Barrier) bindings[45],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[14],
                (com.makeramen.roundedimageview.RoundedImageView) bindings[43],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[13],
                (android.widget.TextView) bindings[15],
                (android.widget.TextView) bindings[46],
                (android.widget.TextView) bindings[42],
                (android.widget.TextView) bindings[30],
                (android.widget.LinearLayout) bindings[32],
                (android.view.View) bindings[24],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[47],
                (de.hdodenhof.circleimageview.CircleImageView) bindings[23],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[20],
                (android.widget.TextView) bindings[22],
                (android.widget.TextView) bindings[21],
                (androidx.recyclerview.widget.RecyclerView) bindings[9],
                (com.valravo.sister.view.StrikeTextView) bindings[19],
                (de.hdodenhof.circleimageview.CircleImageView) bindings[26],
                (android.widget.ImageView) bindings[44],
                (android.widget.TextView) bindings[16],
                (android.widget.ImageView) bindings[39],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[5],
                (android.widget.TextView) bindings[40],
                (android.widget.TextView) bindings[31],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[12],
                (android.widget.LinearLayout) bindings[35],
                (com.makeramen.roundedimageview.RoundedImageView) bindings[2],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[3]
        );
        // Clears the tag each bound view carried in the layout, once mapBindings has used those
        // tags to locate it.
        this.badgeStack.setTag(null);
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        this.ratingText.setTag(null);
        this.reviewCountText.setTag(null);
        this.itemLayout.setTag(null);
        this.dateText.setTag(null);
        this.timeText.setTag(null);
        this.hashtagText.setTag(null);
        this.photoLayout.setTag(null);
        this.infoLayout.setTag(null);
        this.addressText.setTag(null);
        this.phoneText.setTag(null);
        this.actionLayout.setTag(null);
        this.dividerView.setTag(null);
        this.profileImage.setTag(null);
        this.profileLayout.setTag(null);
        this.nicknameText.setTag(null);
        this.levelText.setTag(null);
        this.tagRecyclerView.setTag(null);
        // These four are assigned directly because the superclass constructor takes no parameter
        // for them.
        thumbUpImage = (ImageView) bindings[33];
        this.thumbUpImage.setTag(null);
        thumbUpText = (TextView) bindings[34];
        this.thumbUpText.setTag(null);
        uselessImage = (ImageView) bindings[36];
        this.uselessImage.setTag(null);
        uselessText = (TextView) bindings[37];
        this.uselessText.setTag(null);
        this.originalPriceText.setTag(null);
        this.avatarImage.setTag(null);
        this.statusText.setTag(null);
        this.bottomLayout.setTag(null);
        this.footerText.setTag(null);
        this.summaryLayout.setTag(null);
        this.summaryText.setTag(null);
        this.summaryCountText.setTag(null);
        this.optionLayout.setTag(null);
        this.bannerImage.setTag(null);
        this.extraLayout.setTag(null);
        this.extraText.setTag(null);
        this.extraDetailText.setTag(null);
        // Associates this binding with its root view so it can be looked up from the root later.
        setRootTag(root);
        // The listeners are built once and reused on every rebind. The integer is the code passed
        // back to onViewClick.
        this.clickListener3 = new ClickBinder(this, 3);
        this.clickListener7 = new ClickBinder(this, 7);
        this.clickListener8 = new ClickBinder(this, 8);
        this.clickListener4 = new ClickBinder(this, 4);
        this.clickListener1 = new ClickBinder(this, 1);
        this.clickListener2 = new ClickBinder(this, 2);
        this.clickListener6 = new ClickBinder(this, 6);
        this.clickListener5 = new ClickBinder(this, 5);
        // Marks a full rebind, so the first executeBindings computes every group and attaches the
        // click listeners. Until this call, mDirtyFlags holds its initial -1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (227 == variableId) {
            setEvaluationViewModel((EvaluationDetailViewModel) variable);
        }
        else if (8 == variableId) {
            setEventCollector((ItemHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEventCollector(@Nullable ItemHolder EventCollector) {
        this.eventCollector = EventCollector;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setEvaluationViewModel(@Nullable EvaluationDetailViewModel EvaluationViewModel) {
        this.evaluationViewModel = EvaluationViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onEvaluationChanged((LiveData<Evaluation>) object, fieldId);
            case 1 :
                return onEventChanged((LiveData<Event>) object, fieldId);
            case 2 :
                return onTranslateChanged((LiveData<Translate>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1; any other id returns false and nothing is rebound. The event
     * and translation handlers below follow the same rule with bits 0x2 and 0x4.
     */
    private boolean onEvaluationChanged(LiveData<Evaluation> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onEventChanged(LiveData<Event> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onTranslateChanged(LiveData<Translate> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the flags under the lock. A change that arrives while views are
        // being written then sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EvaluationDetailViewModel viewModel = evaluationViewModel;
        int hasHospital;
        List<String> treatmentNames;
        String discountedCostText;
        String displayCostText;
        String hospitalName;
        String hospitalImage;
        int hospitalVisibility;
        String eventTitle;
        int closedVisibility;
        int eventVisibility;
        Evaluation evaluation;
        int photosVisibility;
        String writerProfileImage;
        String helpfulText;
        String hospitalAddress;
        boolean majorLicenseConfirmed;
        CharSequence processDisplayString;
        String eventRatingText;
        int treatmentVisibility;
        ArrayList<Image> evalReviewPhotos;
        String doctorName;
        String doctorProfileImage;
        String majorCode;
        String translateButtonText;
        String translatedText;
        int hasDoctor;
        int doctorVisibility;
        int quittedVisibility;
        BeforeAfterClickListener treatmentTagListener;
        String writerLevelText;
        int receiptVisibility;
        String writerNickname;
        int reviewVisibility;
        DoctorType doctorType;
        int translateBtnVisibility;
        int hasProcess;
        String discountRateText;
        String evaluationRatingText;
        boolean hasThumbUp;
        boolean clickedUseless;
        int discountVisibility;
        // 0x2f covers every bit except the collector's 0x10. A pass caused only by a new collector
        // skips all computation, and the defaults in the else branch below go unused because every
        // setter block is skipped too.
        if ((dirtyFlags & 0x2fL) != 0) {
            long evaluationFlags = dirtyFlags & 0x29L;
            if (evaluationFlags != 0L) {
                LiveData<Evaluation> evaluationData;
                if (viewModel != null) {
                    evaluationData = viewModel.getEvaluation();
                } else {
                    evaluationData = null;
                }
                // Observes the evaluation LiveData in slot 0, replacing any earlier registration;
                // a null LiveData removes it. Later changes return through onFieldChange with
                // localFieldId 0.
                updateLiveDataRegistration(0, evaluationData);
                if (evaluationData != null) {
                    evaluation = evaluationData.getValue();
                } else {
                    evaluation = null;
                }
                ArrayList<Image> reviewPhotos;
                String review;
                EvaluationWriter writer;
                DoctorInfo doctorInfo;
                Boolean receiptCertificated;
                long thumbUpCount;
                EvaluationHospital hospitalInfo;
                float rating;
                EvalCategory evalCategory;
                // With no evaluation, each field takes an empty default: 0 counts, 0.0 rating,
                // false flags and null references. The checks below turn these into hidden views.
                if (evaluation != null) {
                    reviewPhotos = evaluation.getEvalReviewPhotos();
                    evalReviewPhotos = evaluation.getEvalReviewPhotos();
                    review = evaluation.getReview();
                    rating = evaluation.getRating();
                    evalCategory = evaluation.getEvalCategory();
                    writer = evaluation.getWriter();
                    doctorInfo = evaluation.getDoctorInfo();
                    translateBtnVisibility = evaluation.getTranslateBtnVisibility();
                    receiptCertificated = evaluation.isReceiptCertificated();
                    clickedUseless = evaluation.clickedUseless();
                    thumbUpCount = evaluation.getThumbUpCount();
                    hasThumbUp = evaluation.getHasThumbUp();
                    hospitalInfo = evaluation.getHospitalInfo();
                } else {
                    thumbUpCount = 0L;
                    translateBtnVisibility = 0;
                    clickedUseless = false;
                    hasThumbUp = false;
                    reviewPhotos = null;
                    evalCategory = null;
                    evalReviewPhotos = null;
                    review = null;
                    writer = null;
                    doctorInfo = null;
                    receiptCertificated = null;
                    hospitalInfo = null;
                    rating = 0.0F;
                }
                int photoCount = reviewPhotos != null ? reviewPhotos.size() : 0;
                int reviewLength = review != null ? review.length() : 0;
                // The cast truncates toward zero, so a rating of 4.9 is shown as "4" and a missing
                // evaluation as "0".
                int ratingValue = (int) rating;
                if (doctorInfo != null) {
                    hasDoctor = 1;
                } else {
                    hasDoctor = 0;
                }
                // safeUnbox turns a null Boolean into false, so an unknown receipt state hides
                // bottomLayout just as an uncertified one does.
                boolean receiptCertified = ViewDataBinding.safeUnbox(receiptCertificated);
                // Formats the thumb-up count into a string resource taken from phoneText's
                // resources; with no evaluation the count is 0.
                helpfulText = this.phoneText.getResources().getString(R.string.helpful_to_format, Long.valueOf(thumbUpCount));
                if (hospitalInfo != null) {
                    hasHospital = 1;
                } else {
                    hasHospital = 0;
                }
                if (evaluationFlags != 0L) {
                    dirtyFlags |= hasDoctor != 0 ? 134217728L : 67108864L;
                }
                if ((dirtyFlags & 0x29L) != 0L) {
                    dirtyFlags |= receiptCertified ? 536870912L : 268435456L;
                }
                if ((dirtyFlags & 0x29L) != 0L) {
                    long hospitalFlags;
                    long hospitalFlags2;
                    if (hasHospital != 0) {
                        hospitalFlags = dirtyFlags | 0x80000L;
                        hospitalFlags2 = 8589934592L;
                    } else {
                        hospitalFlags = dirtyFlags | 0x40000L;
                        hospitalFlags2 = 4294967296L;
                    }
                    dirtyFlags = hospitalFlags | hospitalFlags2;
                }
                EvalProcess evalProcess;
                if (evalCategory != null) {
                    evalProcess = evalCategory.getEvalProcess();
                } else {
                    evalProcess = null;
                }
                int writerLevel;
                // A missing writer gives level 0 and null nickname and image, so the level text
                // still reads "Lv.0".
                if (writer != null) {
                    writerNickname = writer.getNickName();
                    writerLevel = writer.getLevel();
                    writerProfileImage = writer.getProfileImage();
                } else {
                    writerLevel = 0;
                    writerNickname = null;
                    writerProfileImage = null;
                }
                boolean quitted;
                // A missing doctor leaves majorLicenseConfirmed false and every other doctor field
                // null; these go to setDoctorMajor and the doctor image as they are.
                if (doctorInfo != null) {
                    doctorName = doctorInfo.getNameWithSuffix();
                    quitted = doctorInfo.isQuitted();
                    doctorType = doctorInfo.getDoctorType();
                    majorLicenseConfirmed = doctorInfo.getMajorLicenseConfirmed();
                    majorCode = doctorInfo.getMajorCode();
                    doctorProfileImage = doctorInfo.getProfileImage();
                } else {
                    quitted = false;
                    majorLicenseConfirmed = false;
                    doctorName = null;
                    doctorProfileImage = null;
                    doctorType = null;
                    majorCode = null;
                }
                if ((dirtyFlags & 0x29L) != 0L) {
                    dirtyFlags |= quitted ? 33554432L : 16777216L;
                }
                if (hospitalInfo != null) {
                    hospitalName = hospitalInfo.getName();
                    hospitalImage = hospitalInfo.getProfileImage();
                    hospitalAddress = hospitalInfo.getSigungu();
                } else {
                    hospitalAddress = null;
                    hospitalName = null;
                    hospitalImage = null;
                }
                int hasPhotos;
                // A null or empty photo list and a null or empty review both count as absent. That
                // hides tagRecyclerView and rootLayout respectively.
                if (photoCount > 0) {
                    hasPhotos = 1;
                } else {
                    hasPhotos = 0;
                }
                int hasReview;
                if (reviewLength > 0) {
                    hasReview = 1;
                } else {
                    hasReview = 0;
                }
                evaluationRatingText = String.valueOf(ratingValue);
                if (hasDoctor != 0) {
                    doctorVisibility = View.VISIBLE;
                } else {
                    doctorVisibility = View.GONE;
                }
                receiptVisibility = receiptCertified ? View.VISIBLE : View.GONE;
                if (hasHospital != 0) {
                    hospitalVisibility = View.VISIBLE;
                } else {
                    hospitalVisibility = View.GONE;
                }
                // Concatenates the int directly, so level 3 becomes "Lv.3".
                writerLevelText = "Lv." + writerLevel;
                if (quitted) {
                    quittedVisibility = View.VISIBLE;
                } else {
                    quittedVisibility = View.GONE;
                }
                if ((dirtyFlags & 0x29L) != 0L) {
                    dirtyFlags |= hasPhotos != 0 ? 2147483648L : 1073741824L;
                }
                if ((dirtyFlags & 0x29L) != 0L) {
                    dirtyFlags |= hasReview != 0 ? 8192L : 4096L;
                }
                // A non-null process string sets bit 0x200, otherwise 0x100. The date-label step
                // later reads these bits to decide whether to append the process text.
                if (evalProcess != null) {
                    processDisplayString = evalProcess.getDisplayString();
                } else {
                    processDisplayString = null;
                }
                if (hasPhotos != 0) {
                    photosVisibility = View.VISIBLE;
                } else {
                    photosVisibility = View.GONE;
                }
                reviewVisibility = hasReview != 0 ? View.VISIBLE : View.GONE;
                if (processDisplayString != null) {
                    hasProcess = 1;
                } else {
                    hasProcess = 0;
                }
                if ((dirtyFlags & 0x29L) != 0L) {
                    if (hasProcess != 0) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
            } else {
                // Defaults for a pass where the evaluation group is clean; the setter block that
                // would read them is skipped by the same 0x29 test.
                helpfulText = null;
                processDisplayString = null;
                writerLevelText = null;
                evaluation = null;
                writerNickname = null;
                evaluationRatingText = null;
                writerProfileImage = null;
                evalReviewPhotos = null;
                doctorName = null;
                doctorProfileImage = null;
                doctorType = null;
                hospitalAddress = null;
                majorCode = null;
                hospitalName = null;
                hospitalImage = null;
                hasHospital = 0;
                quittedVisibility = 0;
                photosVisibility = 0;
                reviewVisibility = 0;
                hasProcess = 0;
                translateBtnVisibility = 0;
                receiptVisibility = 0;
                clickedUseless = false;
                hasThumbUp = false;
                hasDoctor = 0;
                majorLicenseConfirmed = false;
                doctorVisibility = 0;
                hospitalVisibility = 0;
            }
            // Event group: recomputed when the event LiveData, the view model or a full rebind is
            // dirty.
            long eventFlags = dirtyFlags & 0x2aL;
            if (eventFlags != 0L) {
                LiveData<Event> eventData;
                if (viewModel != null) {
                    eventData = viewModel.getEvent();
                } else {
                    eventData = null;
                }
                // Slot 1 tracks the event LiveData the same way slot 0 tracks the evaluation.
                updateLiveDataRegistration(1, eventData);
                Event event;
                if (eventData != null) {
                    event = eventData.getValue();
                } else {
                    event = null;
                }
                Cost cost;
                float eventRating;
                boolean closed;
                if (event != null) {
                    cost = event.getCost();
                    eventTitle = event.getTitle();
                    closed = event.isClosed();
                    eventRating = event.getRating();
                } else {
                    cost = null;
                    eventTitle = null;
                    eventRating = 0.0F;
                    closed = false;
                }
                if (eventFlags != 0L) {
                    dirtyFlags |= closed ? 128L : 64L;
                }
                int hasEvent;
                if (event != null) {
                    hasEvent = 1;
                } else {
                    hasEvent = 0;
                }
                if ((dirtyFlags & 0x2aL) != 0L) {
                    dirtyFlags |= hasEvent != 0 ? 8388608L : 4194304L;
                }
                int discountedRate;
                int discountedRateForText;
                // A null cost yields null price texts and a rate of 0, which hides the discount
                // views.
                if (cost != null) {
                    displayCostText = cost.displayCost();
                    discountedRate = cost.getDiscountedRate();
                    discountedRateForText = cost.getDiscountedRate();
                    discountedCostText = cost.displayDisCountedCost();
                } else {
                    discountedCostText = null;
                    displayCostText = null;
                    discountedRateForText = 0;
                    discountedRate = 0;
                }
                if (closed) {
                    closedVisibility = View.VISIBLE;
                } else {
                    closedVisibility = View.GONE;
                }
                // Formats with one decimal in the default locale, so a rating of 4.0 shows as
                // "4.0" and a missing event as "0.0".
                eventRatingText = String.format("%.1f", Float.valueOf(eventRating));
                if (hasEvent != 0) {
                    eventVisibility = View.VISIBLE;
                } else {
                    eventVisibility = View.GONE;
                }
                int hasDiscount;
                // Only a positive rate counts as a discount. A rate of 15 gives "15%" and shows
                // priceText and originalPriceText. A rate of 0 still produces "0%" but leaves both
                // hidden.
                if (discountedRate > 0) {
                    hasDiscount = 1;
                } else {
                    hasDiscount = 0;
                }
                discountRateText = discountedRateForText + "%";
                if ((dirtyFlags & 0x2aL) != 0L) {
                    dirtyFlags |= hasDiscount != 0 ? 131072L : 65536L;
                }
                if (hasDiscount != 0) {
                    discountVisibility = View.VISIBLE;
                } else {
                    discountVisibility = View.GONE;
                }
            } else {
                discountRateText = null;
                eventRatingText = null;
                discountedCostText = null;
                displayCostText = null;
                eventTitle = null;
                eventVisibility = 0;
                discountVisibility = 0;
                closedVisibility = 0;
            }
            // Translation group: recomputed when the translate LiveData, the view model or a full
            // rebind is dirty. Its result labels the same button whose visibility comes from the
            // evaluation.
            long translateFlags = dirtyFlags & 0x2cL;
            if (translateFlags != 0L) {
                LiveData<Translate> translateData;
                if (viewModel != null) {
                    translateData = viewModel.getTranslate();
                } else {
                    translateData = null;
                }
                // Slot 2 tracks the translate LiveData.
                updateLiveDataRegistration(2, translateData);
                Translate translate;
                if (translateData != null) {
                    translate = translateData.getValue();
                } else {
                    translate = null;
                }
                TranslationStatus translateStatus;
                if (translate != null) {
                    translatedText = translate.getValue();
                    translateStatus = translate.getTranslateStatus();
                } else {
                    translateStatus = null;
                    translatedText = null;
                }
                int isOriginal;
                // The enum is compared by identity; a null translation or a null status counts as
                // not ORIGINAL. ORIGINAL picks view_original_text for the button label, and any
                // other status picks view_translation_text.
                if (translateStatus == TranslationStatus.ORIGINAL) {
                    isOriginal = 1;
                } else {
                    isOriginal = 0;
                }
                if (translateFlags != 0L) {
                    dirtyFlags |= isOriginal != 0 ? 32768L : 16384L;
                }
                Resources resources;
                int textRes;
                if (isOriginal != 0) {
                    resources = this.summaryCountText.getResources();
                    textRes = R.string.view_original_text;
                } else {
                    resources = this.summaryCountText.getResources();
                    textRes = R.string.view_translation_text;
                }
                translateButtonText = resources.getString(textRes);
            } else {
                translateButtonText = null;
                translatedText = null;
            }
            // The treatment names and tag listener are read straight from the view model, not
            // observed. Changing them later updates the badge stack only when the view model is
            // set again or everything is invalidated.
            long treatmentFlags = dirtyFlags & 0x28L;
            if (treatmentFlags != 0L) {
                if (viewModel != null) {
                    treatmentTagListener = viewModel.getTreatmentTagListener();
                    treatmentNames = viewModel.getTreatmentNames();
                } else {
                    treatmentNames = null;
                    treatmentTagListener = null;
                }
                int hasTreatments;
                // A null list counts as empty and hides the badge stack.
                if ((treatmentNames != null ? treatmentNames.size() : 0) > 0) {
                    hasTreatments = 1;
                } else {
                    hasTreatments = 0;
                }
                if (treatmentFlags != 0L) {
                    dirtyFlags |= hasTreatments != 0 ? 2097152L : 1048576L;
                }
                treatmentVisibility = hasTreatments != 0 ? View.VISIBLE : View.GONE;
            } else {
                treatmentNames = null;
                treatmentVisibility = 0;
                treatmentTagListener = null;
            }
        } else {
            // Defaults for a pass where only the collector bit is set; no setter block below runs
            // in that case.
            treatmentNames = null;
            treatmentTagListener = null;
            doctorName = null;
            evaluationRatingText = null;
            majorCode = null;
            processDisplayString = null;
            doctorType = null;
            evaluation = null;
            eventRatingText = null;
            discountRateText = null;
            translateButtonText = null;
            translatedText = null;
            writerNickname = null;
            writerLevelText = null;
            writerProfileImage = null;
            doctorProfileImage = null;
            evalReviewPhotos = null;
            hospitalAddress = null;
            helpfulText = null;
            discountedCostText = null;
            displayCostText = null;
            hospitalName = null;
            hospitalImage = null;
            eventTitle = null;
            doctorVisibility = 0;
            majorLicenseConfirmed = false;
            reviewVisibility = 0;
            quittedVisibility = 0;
            treatmentVisibility = 0;
            eventVisibility = 0;
            discountVisibility = 0;
            hasProcess = 0;
            translateBtnVisibility = 0;
            receiptVisibility = 0;
            clickedUseless = false;
            hasDoctor = 0;
            photosVisibility = 0;
            hasThumbUp = false;
            hasHospital = 0;
            hospitalVisibility = 0;
            closedVisibility = 0;
        }
        String createDateText;
        String createDateWithProcess;
        // Bits 0x100 and 0x200 are set only inside the evaluation group, so the creation date is
        // formatted only when that group ran. A missing evaluation formats time 0.
        if ((dirtyFlags & 0x300L) != 0L) {
            createDateText = DateFormats.formatDate(evaluation != null ? evaluation.getCreateTime() : 0L);
            if ((dirtyFlags & 0x200L) != 0L) {
                // Joins the formatted date, one space and the process text; the CharSequence is
                // concatenated through its toString.
                String dateWithSpace = createDateText + " ";
                createDateWithProcess = dateWithSpace + processDisplayString;
            } else {
                createDateWithProcess = null;
            }
        } else {
            createDateWithProcess = null;
            createDateText = null;
        }
        // hasDoctor is reused from here on and ends up meaning a doctor and a hospital together.
        // doctorVisibility was already computed from the doctor alone, so it is not affected.
        long evaluationDirtyFlags = dirtyFlags & 0x29L;
        int hospitalDoctorVisibility;
        if (evaluationDirtyFlags != 0L) {
            // The divider is shown only when both a doctor and a hospital are present.
            if (hasHospital == 0) {
                hasDoctor = 0;
            }
            if (evaluationDirtyFlags != 0L) {
                dirtyFlags |= hasDoctor != 0 ? 2048L : 1024L;
            }
            hospitalDoctorVisibility = hasDoctor != 0 ? View.VISIBLE : View.GONE;
        } else {
            hospitalDoctorVisibility = 0;
        }
        long evaluationChanged = dirtyFlags & 0x29L;
        // Picks the date label: date plus process when a process string exists, otherwise the bare
        // date. It is null when the evaluation group was clean, in which case the block that sets
        // it is skipped as well.
        String createDateLabel = evaluationChanged != 0L ? hasProcess != 0 ? createDateWithProcess : createDateText : null;
        // Badge stack block: visibility, items and click listener all come from the treatment
        // group, which runs only on a view model change or a full rebind.
        if ((dirtyFlags & 0x28L) != 0L) {
            this.badgeStack.setVisibility(treatmentVisibility);
            BadgeStackBindings.setItems(this.badgeStack, treatmentNames);
            BadgeStackBindings.setOnItemClick(this.badgeStack, treatmentTagListener);
        }
        // Applies every evaluation-derived value. Several views share one state: hasThumbUp
        // selects actionLayout, thumbUpImage and thumbUpText together, and clickedUseless selects
        // optionLayout, uselessImage and uselessText.
        if (evaluationChanged != 0L) {
            this.rootLayout.setVisibility(reviewVisibility);
            this.reviewCountText.setVisibility(quittedVisibility);
            this.itemLayout.setVisibility(doctorVisibility);
            DoctorBindingAdapters.setDoctorMajor(this.dateText, doctorType, majorLicenseConfirmed, majorCode);
            TextViewBindingAdapter.setText(this.timeText, doctorName);
            TextViewBindingAdapter.setText(this.hashtagText, evaluationRatingText);
            TextViewBindingAdapter.setText(this.phoneText, helpfulText);
            ViewBindings2.setSelected(this.actionLayout, hasThumbUp);
            this.dividerView.setVisibility(hospitalDoctorVisibility);
            ImageViewBindings.loadImage(this.profileImage, hospitalImage);
            this.profileLayout.setVisibility(hospitalVisibility);
            TextViewBindingAdapter.setText(this.nicknameText, hospitalName);
            TextViewBindingAdapter.setText(this.levelText, hospitalAddress);
            this.tagRecyclerView.setVisibility(photosVisibility);
            DoctorBindingAdapters.setEvalImageList(this.tagRecyclerView, evalReviewPhotos);
            ViewBindings2.setSelected(this.thumbUpImage, hasThumbUp);
            ViewBindings2.setSelected(this.thumbUpText, hasThumbUp);
            ViewBindings2.setSelected(this.uselessImage, clickedUseless);
            ViewBindings2.setSelected(this.uselessText, clickedUseless);
            ImageViewBindings.loadImage(this.avatarImage, doctorProfileImage);
            this.bottomLayout.setVisibility(receiptVisibility);
            TextViewBindingAdapter.setText(this.summaryText, createDateLabel);
            // summaryCountText gets its visibility here from the evaluation but its text from the
            // translation block below, so each updates on its own group's changes.
            this.summaryCountText.setVisibility(translateBtnVisibility);
            ViewBindings2.setSelected(this.optionLayout, clickedUseless);
            ImageViewBindings.loadImage(this.bannerImage, writerProfileImage);
            TextViewBindingAdapter.setText(this.extraText, writerLevelText);
            TextViewBindingAdapter.setText(this.extraDetailText, writerNickname);
        }
        // Writes the translated text and the button label whenever the translation group ran.
        if ((dirtyFlags & 0x2cL) != 0L) {
            TextViewBindingAdapter.setText(this.nameText, translatedText);
            TextViewBindingAdapter.setText(this.summaryCountText, translateButtonText);
        }
        // Writes the event values. The discount rate and original price share discountVisibility,
        // while the discounted cost text stays visible either way.
        if ((dirtyFlags & 0x2aL) != 0L) {
            TextViewBindingAdapter.setText(this.priceText, discountRateText);
            this.priceText.setVisibility(discountVisibility);
            TextViewBindingAdapter.setText(this.ratingText, discountedCostText);
            this.photoLayout.setVisibility(closedVisibility);
            this.infoLayout.setVisibility(eventVisibility);
            TextViewBindingAdapter.setText(this.addressText, eventTitle);
            TextViewBindingAdapter.setText(this.originalPriceText, displayCostText);
            this.originalPriceText.setVisibility(discountVisibility);
            TextViewBindingAdapter.setText(this.statusText, eventRatingText);
        }
        // Listeners are attached only on a full rebind. Because onViewClick reads the view model
        // and the collector at tap time, later changes to either need no reattachment.
        if ((dirtyFlags & 0x20L) != 0L) {
            this.itemLayout.setOnClickListener(this.clickListener5);
            this.infoLayout.setOnClickListener(this.clickListener3);
            this.actionLayout.setOnClickListener(this.clickListener7);
            this.profileLayout.setOnClickListener(this.clickListener4);
            this.footerText.setOnClickListener(this.clickListener6);
            this.summaryCountText.setOnClickListener(this.clickListener2);
            this.optionLayout.setOnClickListener(this.clickListener8);
            this.extraLayout.setOnClickListener(this.clickListener1);
        }
    }

    @Override
    public final void onViewClick(int eventCode, android.view.View callbackArg_0) {
        boolean isAttachedEvaluationViewModel = false;
        switch(eventCode) {
            // Code 1 comes from extraLayout.
            case 1: {
                    com.kotlin.evaluation.viewmodel.EvaluationDetailViewModel viewModel = evaluationViewModel;
                    isAttachedEvaluationViewModel = (viewModel == null) ? false : true;
                    if (isAttachedEvaluationViewModel) {
                        viewModel.onWriterClick();
                    }
                    break;
                }
            // Code 2 comes from summaryCountText, whose label reflects the translation status
            // bound above.
            case 2: {
                    com.kotlin.evaluation.viewmodel.EvaluationDetailViewModel viewModel = evaluationViewModel;
                    isAttachedEvaluationViewModel = (viewModel == null) ? false : true;
                    if (isAttachedEvaluationViewModel) {
                        viewModel.toggleOriginalText();
                    }
                    break;
                }
            // Code 3 comes from infoLayout. The event collector is read at tap time and passed as
            // is, so it is null if none was set.
            case 3: {
                    com.kotlin.eventcollector.ItemHolder holder = eventCollector;
                    com.kotlin.evaluation.viewmodel.EvaluationDetailViewModel viewModel = evaluationViewModel;
                    isAttachedEvaluationViewModel = (viewModel == null) ? false : true;
                    if (isAttachedEvaluationViewModel) {
                        viewModel.onEventClick(holder);
                    }
                    break;
                }
            // Code 4 comes from profileLayout, the view shown only when hospital info exists.
            case 4: {
                    com.kotlin.evaluation.viewmodel.EvaluationDetailViewModel viewModel = evaluationViewModel;
                    isAttachedEvaluationViewModel = (viewModel == null) ? false : true;
                    if (isAttachedEvaluationViewModel) {
                        viewModel.onHospitalClick();
                    }
                    break;
                }
            // Code 5 comes from itemLayout, the view shown only when doctor info exists.
            case 5: {
                    com.kotlin.evaluation.viewmodel.EvaluationDetailViewModel viewModel = evaluationViewModel;
                    isAttachedEvaluationViewModel = (viewModel == null) ? false : true;
                    if (isAttachedEvaluationViewModel) {
                        viewModel.onDoctorClick();
                    }
                    break;
                }
            // Code 6 comes from footerText.
            case 6: {
                    com.kotlin.evaluation.viewmodel.EvaluationDetailViewModel viewModel = evaluationViewModel;
                    isAttachedEvaluationViewModel = (viewModel == null) ? false : true;
                    if (isAttachedEvaluationViewModel) {
                        viewModel.onReceiptApply();
                    }
                    break;
                }
            // Code 7 comes from actionLayout, whose selected state mirrors hasThumbUp.
            case 7: {
                    com.kotlin.evaluation.viewmodel.EvaluationDetailViewModel viewModel = evaluationViewModel;
                    isAttachedEvaluationViewModel = (viewModel == null) ? false : true;
                    if (isAttachedEvaluationViewModel) {
                        viewModel.onThumbUpClick();
                    }
                    break;
                }
            // Code 8 comes from optionLayout, whose selected state mirrors clickedUseless.
            case 8: {
                    com.kotlin.evaluation.viewmodel.EvaluationDetailViewModel viewModel = evaluationViewModel;
                    isAttachedEvaluationViewModel = (viewModel == null) ? false : true;
                    if (isAttachedEvaluationViewModel) {
                        viewModel.onUselessClick();
                    }
                    break;
                }
        }
    }
}
