/*
 * Binds one review card to an Evaluation, a Translate, an expanded flag and an
 * EvaluationReviewViewModel, using 25 view slots that the constructor maps once. Each setter
 * stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings then takes
 * a snapshot of those bits and clears them. It derives texts, visibilities and selection states
 * and writes only the views tied to the bits that were set. Higher bits are added inside
 * executeBindings to record which branch a derived value took, so later steps know which extra
 * lookups to run. Clicks and badge-item taps come back through onViewClick and onCountChanged by a
 * numeric source id and are forwarded to the view model, which is read at click time.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import ui.binding2.DoctorBindingAdapters;
import ui.binding2.EvaluationBindingAdapters;
import app.binding2.ClickBinder;
import app.binding2.CountBinder;
import com.valravo.sister.R;
import com.valravo.sister.cell.component.badge.TorroDexStack;
import com.kotlin.base.binding.BadgeStackBindings;
import com.kotlin.base.binding.ViewBindings2;
import com.kotlin.base.ui.widget.PhotoListView;
import com.kotlin.enumeration.TranslationStatus;
import com.kotlin.evaluation.data.model.enumeration.EvalProcess;
import com.kotlin.evaluation.data.model.response.EvaluationWriter;
import com.kotlin.evaluation.viewmodel.EvaluationReviewViewModel;
import com.kotlin.model.Comment;
import com.kotlin.model.EvalCategory;
import com.kotlin.model.Evaluation;
import com.kotlin.model.Image;
import com.kotlin.model.Resource;
import com.kotlin.model.doctor.DoctorInfo;
import com.kotlin.model.doctor.DoctorType;
import com.kotlin.model.locale.DefaultTranslateRepository;
import com.kotlin.model.locale.Translate;
import com.kotlin.model.treatment.Treatment;
import com.kotlin.util.DateFormats;
import com.kotlin.util.ScreenUtil;
import ui.listener.BeforeAfterClickListener;

import java.util.ArrayList;

/**
 * Acts as its own ClickHandler and CountHandler, so every listener created in the constructor
 * calls back into this same instance.
 */
public class EvaluationItemBinding extends EvaluationBinding implements ClickBinder.ClickHandler, CountBinder.CountHandler {

    /**
     * No included layouts are mapped, so null is passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have an id but no binding expression; the guide view is put in slot 24 so
     * the constructor can hand it to the superclass.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guide, 24);
    }

    /**
     * These views are held only by this class, not the superclass, and each is taken from its
     * fixed slot in the bindings array.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout focusLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;
    @NonNull
    private final android.widget.TextView reportText;
    @NonNull
    private final android.widget.ImageView likeIcon;
    @NonNull
    private final android.widget.TextView replyText;
    @NonNull
    private final android.widget.ImageView thumbIcon;
    @NonNull
    private final android.widget.TextView uselessText;
    /**
     * Bits of pending changes: 0x1 expanded, 0x2 view model, 0x4 evaluation, 0x8 translate, 0x10
     * full rebind; higher bits are only set on a local copy inside executeBindings. The starting
     * value with all bits set is replaced by 0x10 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * Listener fields are created once in the constructor and attached to views only during a full
     * rebind, when bit 0x10 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener reportClickListener;
    @Nullable
    private final android.view.View.OnClickListener translateClickListener;
    @Nullable
    private final android.view.View.OnClickListener nameClickListener;
    @Nullable
    private final android.view.View.OnClickListener doctorClickListener;
    @Nullable
    private final android.view.View.OnClickListener imageClickListener;
    @Nullable
    private final android.view.View.OnClickListener replyClickListener;
    /**
     * Receives badge item taps as a position rather than a view; these go to onCountChanged, not
     * onViewClick.
     */
    @Nullable
    private final BeforeAfterClickListener beforeAfterListener;
    @Nullable
    private final android.view.View.OnClickListener profileClickListener;

    /**
     * Looks up the views for slots 0 to 24 under root and passes the resulting array to the
     * private constructor.
     */
    public EvaluationItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private EvaluationItemBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                  View root,
                                  Object[] bindings) {
        // Slot indices must match the order of the superclass constructor's parameters; a wrong
        // index gives a ClassCastException or puts the wrong view in a field. Slot 0 is the
        // CardView root and slot 24 is the guide.
        super(bindingComponent, root, 0,
                (TorroDexStack) bindings[7],
                (LinearLayout) bindings[5],
                (RecyclerView) bindings[14],
                (LinearLayout) bindings[11],
                (TextView) bindings[13],
                (TextView) bindings[12],
                (androidx.cardview.widget.CardView) bindings[0],
                (android.view.View) bindings[24],
                (TextView) bindings[16],
                (LinearLayout) bindings[18],
                (TextView) bindings[3],
                (TextView) bindings[2],
                (PhotoListView) bindings[8],
                (TextView) bindings[4],
                (android.widget.TextView) bindings[9],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[10],
                (LinearLayout) bindings[21]);
        // Tags are cleared on the mapped views so a leftover layout tag is not taken for binding
        // data; the root instead gets this binding as its tag through setRootTag.
        this.badgeStack.setTag(null);
        this.headerLayout.setTag(null);
        this.imageList.setTag(null);
        this.tagLayout.setTag(null);
        this.nameText.setTag(null);
        this.dateText.setTag(null);
        this.card.setTag(null);
        this.contentText.setTag(null);
        this.helpfulLayout.setTag(null);
        this.replyCountText.setTag(null);
        this.focusLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.focusLayout.setTag(null);
        this.bottomLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[15];
        this.bottomLayout.setTag(null);
        this.reportText = (TextView) bindings[17];
        this.reportText.setTag(null);
        this.likeIcon = (android.widget.ImageView) bindings[19];
        this.likeIcon.setTag(null);
        this.replyText = (TextView) bindings[20];
        this.replyText.setTag(null);
        this.thumbIcon = (android.widget.ImageView) bindings[22];
        this.thumbIcon.setTag(null);
        this.uselessText = (TextView) bindings[23];
        this.uselessText.setTag(null);
        this.likeText.setTag(null);
        this.photoList.setTag(null);
        this.translateText.setTag(null);
        this.scoreText.setTag(null);
        this.tagText.setTag(null);
        this.moreText.setTag(null);
        this.uselessLayout.setTag(null);
        setRootTag(root);
        // listeners
        reportClickListener = new ClickBinder(this, 8);
        // Each binder keeps its number as a source id and passes it back on a tap: 8 report
        // (created just above), 6 translate, 2 name, 7 doctor, 3 image, 4 reply, 1 profile, and 5
        // for badge items through onCountChanged.
        translateClickListener = new ClickBinder(this, 6);
        nameClickListener = new ClickBinder(this, 2);
        doctorClickListener = new ClickBinder(this, 7);
        imageClickListener = new ClickBinder(this, 3);
        replyClickListener = new ClickBinder(this, 4);
        beforeAfterListener = new CountBinder(this, 5);
        profileClickListener = new ClickBinder(this, 1);
        // Makes the first bind a full one, which is the only kind that attaches listeners and
        // sizes the photo list.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns 0x10 rather than ORing it in. Every mask in executeBindings that reads
        // evaluation, translate or expanded also includes 0x10, so this one bit refreshes all
        // views and attaches the listeners.
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is pending, including a full rebind that has not run yet;
        // only executeBindings clears the bits.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Sends the value to the typed setter that matches its numeric id. An id not listed here
        // returns false, and a value of the wrong type throws ClassCastException on the cast.
        boolean variableSet = true;
        if (101 == variableId) {
            setExpanded((java.lang.Boolean) variable);
        } else if (227 == variableId) {
            setViewModel((EvaluationReviewViewModel) variable);
        } else if (63 == variableId) {
            setEvaluation((Evaluation) variable);
        } else if (211 == variableId) {
            setTranslate((Translate) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setExpanded(@Nullable java.lang.Boolean Expanded) {
        // The field is written before the bit is set under the lock. executeBindings takes the
        // same lock before it reads the field, so a bind that sees the bit also sees the new
        // value.
        this.expanded = Expanded;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable EvaluationReviewViewModel ViewModel) {
        // Only bit 0x2 is set here, and no view is bound from the view model; it is read only when
        // a click or badge tap arrives.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    @Override
    public void setEvaluation(@Nullable com.kotlin.model.Evaluation Evaluation) {
        // Bit 0x4 drives nearly every view. A null evaluation binds defaults such as a zero count,
        // empty texts and hidden sections.
        this.evaluation = Evaluation;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void setTranslate(@Nullable com.kotlin.model.locale.Translate Translate) {
        // Bit 0x8 refreshes only the text of scoreText and the status message in moreText.
        this.translate = Translate;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(211);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and the clear happen together inside the lock, so a setter called
            // during binding sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        java.lang.Boolean expanded = this.expanded;
        com.kotlin.model.Evaluation evaluation = this.evaluation;
        com.kotlin.model.locale.Translate translate = this.translate;
        boolean expandedValue;
        // A null expanded value is unboxed to false by safeUnbox.
        if ((dirtyFlags & 0x11L) != 0L) {
            expandedValue = ViewDataBinding.safeUnbox(expanded);
        } else {
            expandedValue = false;
        }
        // A non-zero result means the evaluation changed or a full rebind is pending.
        long evaluationDirtyFlags = dirtyFlags & 0x14L;
        // defaultLang stays null; it is passed to the translate repository only when evaluation is
        // null.
        java.lang.String defaultLang = null;
        boolean evaluationIsMine;
        java.lang.String evaluationReview;
        EvaluationWriter evaluationWriter;
        boolean hasWriter;
        boolean reviewIsNull;
        boolean commentsNull;
        boolean reviewEmpty;
        boolean photosEmpty;
        int doctorVisibility;
        boolean reviewNotEmpty;
        int certifiedVisibility;
        ArrayList<Image> evaluationReviewPhotos;
        ArrayList<String> evaluationDisplaySubTagList;
        java.lang.String doctorNameWithSuffix;
        int subTagVisibility;
        ArrayList<Comment> evaluationComments;
        java.lang.String ratingText;
        java.lang.String evaluationDate;
        boolean majorLicenseConfirmed;
        DoctorType doctorType;
        java.lang.String majorCode;
        boolean evaluationClickedUseless;
        java.lang.String helpfulText;
        boolean evaluationHasThumbUp;
        boolean clickedUselessIcon;
        if (evaluationDirtyFlags != 0L) {
            long evaluationCreateTime;
            EvalCategory evaluationEvalCategory;
            DoctorInfo evaluationDoctorInfo;
            java.lang.Boolean evaluationIsReceiptCertificated;
            float evaluationRating;
            long evaluationThumbUpCount;
            // Reads every needed evaluation field once. A null evaluation gives zeros, false and
            // nulls, so later steps never check evaluation itself for null.
            if (evaluation != null) {
                evaluationClickedUseless = evaluation.clickedUseless();
                evaluationIsMine = evaluation.isMine();
                evaluationThumbUpCount = evaluation.getThumbUpCount();
                evaluationWriter = evaluation.getWriter();
                evaluationHasThumbUp = evaluation.getHasThumbUp();
                evaluationReview = evaluation.getReview();
                evaluationRating = evaluation.getRating();
                evaluationReviewPhotos = evaluation.getEvalReviewPhotos();
                clickedUselessIcon = evaluation.clickedUseless();
                evaluationCreateTime = evaluation.getCreateTime();
                evaluationEvalCategory = evaluation.getEvalCategory();
                evaluationDisplaySubTagList = evaluation.getDisplaySubTagList();
                evaluationDoctorInfo = evaluation.getDoctorInfo();
                evaluationIsReceiptCertificated = evaluation.isReceiptCertificated();
                evaluationComments = evaluation.getComments();
            } else {
                evaluationThumbUpCount = 0L;
                evaluationCreateTime = 0L;
                evaluationIsMine = false;
                evaluationClickedUseless = false;
                evaluationHasThumbUp = false;
                clickedUselessIcon = false;
                evaluationWriter = null;
                evaluationReview = null;
                evaluationReviewPhotos = null;
                evaluationEvalCategory = null;
                evaluationDisplaySubTagList = null;
                evaluationDoctorInfo = null;
                evaluationIsReceiptCertificated = null;
                evaluationComments = null;
                evaluationRating = 0.0F;
            }
            if (evaluationDirtyFlags != 0L) {
                // 0x100 marks the reader's own review and 0x80 marks anyone else's; 0x80 later
                // decides whether the writer's name is read.
                if (evaluationIsMine) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // For example, a thumb-up count of 12 is passed as the format argument to
            // helpful_to_format; a null evaluation passes 0.
            helpfulText = contentText.getResources().getString(R.string.helpful_to_format, evaluationThumbUpCount);
            hasWriter = evaluationWriter != null;
            reviewIsNull = evaluationReview == null;
            // Truncates rather than rounds: a rating of 4.7 becomes 4 and later the text "4".
            int evalScore = (int) evaluationRating;
            // A null evaluation formats a create time of 0.
            java.lang.String evalDate = DateFormats.formatYearMonthDate(evaluationCreateTime);
            boolean doctorsNull = evaluationDoctorInfo == null;
            // A null receipt flag unboxes to false, which hides headerLayout.
            boolean certified = ViewDataBinding.safeUnbox(evaluationIsReceiptCertificated);
            commentsNull = evaluationComments == null;
            if ((dirtyFlags & 0x14L) != 0L) {
                // A writer sets two bits: 0x4000000 allows the level check and 0x400000000 allows
                // building the level text.
                if (hasWriter) {
                    dirtyFlags |= 0x4000000L;
                    dirtyFlags |= 0x400000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                    dirtyFlags |= 0x200000000L;
                }
            }
            // Records whether the review is null (0x10000000) or not (0x8000000); the second bit
            // lets the review's emptiness be checked again later.
            if ((dirtyFlags & 0x1000000014L) != 0L) {
                if (reviewIsNull) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }
            if ((dirtyFlags & 0x14L) != 0L) {
                if (doctorsNull) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x14L) != 0L) {
                if (certified) {
                    dirtyFlags |= 0x100000000L;
                } else {
                    dirtyFlags |= 0x80000000L;
                }
            }
            if ((dirtyFlags & 0x14L) != 0L) {
                if (commentsNull) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            // A null review counts as not empty at this point; null is folded into empty later,
            // when reviewIsNull is applied.
            if (evaluationReview != null) {
                reviewEmpty = evaluationReview.isEmpty();
            } else {
                reviewEmpty = false;
            }
            // A null photo list counts as not empty, which keeps bottomLayout visible even when
            // the review is blank.
            if (evaluationReviewPhotos != null) {
                photosEmpty = evaluationReviewPhotos.isEmpty();
            } else {
                photosEmpty = false;
            }
            if ((dirtyFlags & 0x14L) != 0L) {
                if (photosEmpty) {
                    dirtyFlags |= 0x1000000000L;
                } else {
                    dirtyFlags |= 0x800000000L;
                }
            }
            EvalProcess evaluationEvalProcess;
            if (evaluationEvalCategory != null) {
                evaluationEvalProcess = evaluationEvalCategory.getEvalProcess();
            } else {
                evaluationEvalProcess = null;
            }
            boolean subTagsEmpty;
            // A null sub-tag list counts as not empty, so badgeStack stays visible and is given
            // null items.
            if (evaluationDisplaySubTagList != null) {
                subTagsEmpty = evaluationDisplaySubTagList.isEmpty();
            } else {
                subTagsEmpty = false;
            }
            if ((dirtyFlags & 0x14L) != 0L) {
                if (subTagsEmpty) {
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x20000000L;
                }
            }
            // Without doctor info, the major fields are null or false and tagLayout is hidden.
            if (evaluationDoctorInfo != null) {
                majorLicenseConfirmed = evaluationDoctorInfo.getMajorLicenseConfirmed();
                doctorType = evaluationDoctorInfo.getDoctorType();
                majorCode = evaluationDoctorInfo.getMajorCode();
                doctorNameWithSuffix = evaluationDoctorInfo.getNameWithSuffix();
            } else {
                majorLicenseConfirmed = false;
                doctorNameWithSuffix = null;
                doctorType = null;
                majorCode = null;
            }
            ratingText = java.lang.String.valueOf(evalScore);
            // The formatted date is always followed by one space, and then the label of the
            // evaluation process.
            java.lang.String evalDatePrefix = evalDate + " ";
            doctorVisibility = doctorsNull ? View.GONE : View.VISIBLE;
            certifiedVisibility = certified ? View.VISIBLE : View.GONE;
            reviewNotEmpty = !reviewEmpty;
            // The doctor section shows when doctor info exists, the header only when the receipt
            // is certified, and the badges unless the sub-tag list is empty.
            subTagVisibility = subTagsEmpty ? View.GONE : View.VISIBLE;
            if ((dirtyFlags & 0x14L) != 0L) {
                if (reviewNotEmpty) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            // A missing category or process passes resource id 0 to Resource.getString.
            evaluationDate = evalDatePrefix + Resource.getString(evaluationEvalProcess != null ? evaluationEvalProcess.getStrResId() : 0);
        } else {
            helpfulText = null;
            evaluationComments = null;
            majorCode = null;
            doctorType = null;
            evaluationWriter = null;
            evaluationDate = null;
            evaluationReview = null;
            ratingText = null;
            evaluationReviewPhotos = null;
            evaluationDisplaySubTagList = null;
            doctorNameWithSuffix = null;
            majorLicenseConfirmed = false;
            hasWriter = false;
            evaluationIsMine = false;
            reviewIsNull = false;
            certifiedVisibility = 0;
            evaluationClickedUseless = false;
            doctorVisibility = 0;
            reviewNotEmpty = false;
            commentsNull = false;
            reviewEmpty = false;
            photosEmpty = false;
            evaluationHasThumbUp = false;
            clickedUselessIcon = false;
            subTagVisibility = 0;
        }
        java.lang.String translateTranslateStatusMessage;
        java.lang.String translateValue;
        // Runs under bits 0x18. The value text and status message are both null when translate or
        // its status is absent.
        if ((dirtyFlags & 0x18L) != 0L) {
            TranslationStatus translateTranslateStatus;
            if (translate != null) {
                translateValue = translate.getValue();
                translateTranslateStatus = translate.getTranslateStatus();
            } else {
                translateTranslateStatus = null;
                translateValue = null;
            }
            if (translateTranslateStatus != null) {
                translateTranslateStatusMessage = translateTranslateStatus.getMessage();
            } else {
                translateTranslateStatusMessage = null;
            }
        } else {
            translateValue = null;
            translateTranslateStatusMessage = null;
        }
        boolean commentsIsEmpty;
        // Emptiness is read only when comments are non-null (bit 0x20000); null comments are
        // treated as empty further down.
        if ((dirtyFlags & 0x20000L) != 0L && evaluationComments != null) {
            commentsIsEmpty = evaluationComments.isEmpty();
        } else {
            commentsIsEmpty = false;
        }
        boolean reviewShown;
        // Reads the review again when it is known to be non-null or non-empty. reviewShown ends up
        // true only for a review that is neither null nor empty.
        if ((dirtyFlags & 0x8000400L) != 0L) {
            if (evaluation != null) {
                evaluationReview = evaluation.getReview();
            }
            if ((dirtyFlags & 0x8000000L) != 0L && evaluationReview != null) {
                reviewEmpty = evaluationReview.isEmpty();
            }
            reviewShown = (dirtyFlags & 0x400L) != 0L && evaluationReview != null;
        } else {
            reviewShown = false;
        }
        boolean levelShown;
        java.lang.String levelText;
        int translateButtonVisibility = View.VISIBLE;
        // The writer's level is read only when a writer exists. For example, level 3 builds
        // level_format text with 3 and shows it; level 0 still builds the text but hides it,
        // because levelShown needs a level above zero.
        if ((dirtyFlags & 0x404000000L) != 0L) {
            int writerLevel;
            if (evaluationWriter != null) {
                writerLevel = evaluationWriter.getLevel();
            } else {
                writerLevel = 0;
            }
            levelShown = (dirtyFlags & 0x4000000L) != 0L && writerLevel > 0;
            if ((dirtyFlags & 0x400000000L) != 0L) {
                Resources resources = replyCountText.getResources();
                levelText = resources.getString(R.string.level_format, writerLevel);
            } else {
                levelText = null;
            }
        } else {
            levelShown = false;
            levelText = null;
        }
        // The writer's name is read only for someone else's review; for the reader's own review it
        // is replaced with my_writing just below.
        java.lang.String evaluationWriterName = (dirtyFlags & 0x80L) != 0L && evaluationWriter != null ? evaluationWriter.getName() : null;
        long writerDirtyFlags = dirtyFlags & 0x14L;
        int commentsVisibility;
        int levelVisibility;
        if (writerDirtyFlags != 0L) {
            // The label for the reader's own review overrides any writer name.
            if (evaluationIsMine) {
                evaluationWriterName = likeText.getResources().getString(R.string.my_writing);
            }
            if (!reviewNotEmpty) {
                reviewShown = false;
            }
            // Null comments are folded into empty, so imageList is hidden both for a null list and
            // for an empty one.
            if (commentsNull) {
                commentsIsEmpty = true;
            }
            // With no writer, the level is hidden and its text becomes an empty string instead of
            // null.
            if (!hasWriter) {
                levelShown = false;
            }
            if (!hasWriter) {
                levelText = "";
            }
            if (writerDirtyFlags != 0L) {
                // 0x4000 records that the review is shown, which is the precondition for asking
                // whether the translate button applies.
                if (reviewShown) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x14L) != 0L) {
                if (commentsIsEmpty) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x14L) != 0L) {
                if (levelShown) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            commentsVisibility = commentsIsEmpty ? View.GONE : View.VISIBLE;
            levelVisibility = levelShown ? View.VISIBLE : View.GONE;
        } else {
            commentsVisibility = 0;
            levelVisibility = 0;
            reviewShown = false;
            levelText = null;
            evaluationWriterName = null;
        }
        int reviewVisibility;
        int bottomVisibility;
        // Runs when the evaluation is dirty or the bit for empty photos is set.
        if ((dirtyFlags & 0x1000000014L) != 0L) {
            // From here a null review counts as empty, so scoreText is hidden for both a null
            // review and an empty one.
            if (reviewIsNull) {
                reviewEmpty = true;
            }
            if ((dirtyFlags & 0x14L) != 0L) {
                if (reviewEmpty) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            long reviewDirtyFlags = dirtyFlags & 0x14L;
            if (reviewDirtyFlags != 0L) {
                reviewVisibility = reviewEmpty ? View.GONE : View.VISIBLE;
                // from here on: review and photos are both empty
                if (!photosEmpty) {
                    // If photos exist, bottomLayout stays visible even without review text. For
                    // example, a null review with an empty photo list gives GONE, while an empty
                    // review with a null photo list keeps photosEmpty false and gives VISIBLE.
                    reviewEmpty = false;
                }
                if (reviewDirtyFlags != 0L) {
                    if (reviewEmpty) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                bottomVisibility = reviewEmpty ? View.GONE : View.VISIBLE;
            } else {
                bottomVisibility = 0;
                reviewVisibility = 0;
            }
        } else {
            bottomVisibility = 0;
            reviewVisibility = 0;
        }
        boolean translateButtonShown;
        // The button needs the review to be shown (0x4000) and the repository to return VISIBLE
        // for the evaluation's language.
        if ((dirtyFlags & 0x4000L) != 0L
                && DefaultTranslateRepository.getTranslateBtnVisibility(evaluation != null ? evaluation.getLang() : defaultLang) == View.VISIBLE) {
            translateButtonShown = true;
        } else {
            translateButtonShown = false;
        }
        long translateDirtyFlags = dirtyFlags & 0x14L;
        if (translateDirtyFlags != 0L) {
            // If the review is not shown, the translate button is hidden whatever the repository
            // says.
            if (!reviewShown) {
                translateButtonShown = false;
            }
            if (translateDirtyFlags != 0L) {
                if (translateButtonShown) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if (!translateButtonShown) {
                translateButtonVisibility = View.GONE;
            }
        }
        // Writes the values derived from the evaluation. By slot, translateText shows the rating
        // digits, scoreText takes the review visibility, moreText takes the translate button
        // visibility, replyCountText shows the level text and likeText shows the writer name.
        if ((dirtyFlags & 0x14L) != 0L) {
            badgeStack.setVisibility(subTagVisibility);
            BadgeStackBindings.setItems(badgeStack, evaluationDisplaySubTagList);
            headerLayout.setVisibility(certifiedVisibility);
            imageList.setVisibility(commentsVisibility);
            EvaluationBindingAdapters.setCommentList(imageList, evaluationComments);
            tagLayout.setVisibility(doctorVisibility);
            DoctorBindingAdapters.setDoctorMajor(nameText, doctorType, majorLicenseConfirmed, majorCode);
            TextViewBindingAdapter.setText(dateText, doctorNameWithSuffix);
            TextViewBindingAdapter.setText(contentText, helpfulText);
            ViewBindings2.setSelected(helpfulLayout, evaluationHasThumbUp);
            TextViewBindingAdapter.setText(replyCountText, levelText);
            replyCountText.setVisibility(levelVisibility);
            bottomLayout.setVisibility(bottomVisibility);
            ViewBindings2.setSelected(likeIcon, evaluationHasThumbUp);
            ViewBindings2.setSelected(replyText, evaluationHasThumbUp);
            ViewBindings2.setSelected(thumbIcon, clickedUselessIcon);
            ViewBindings2.setSelected(uselessText, evaluationClickedUseless);
            TextViewBindingAdapter.setText(likeText, evaluationWriterName);
            photoList.setPhotos(evaluationReviewPhotos);
            TextViewBindingAdapter.setText(translateText, ratingText);
            scoreText.setVisibility(reviewVisibility);
            TextViewBindingAdapter.setText(tagText, evaluationDate);
            moreText.setVisibility(translateButtonVisibility);
            ViewBindings2.setSelected(uselessLayout, clickedUselessIcon);
        }
        // Listeners and photo sizing are set only on a full rebind, which happens once from the
        // constructor unless invalidateAll is called again.
        if ((dirtyFlags & 0x10L) != 0L) {
            BadgeStackBindings.setOnItemClick(badgeStack, beforeAfterListener);
            headerLayout.setOnClickListener(imageClickListener);
            tagLayout.setOnClickListener(doctorClickListener);
            replyCountText.setOnClickListener(nameClickListener);
            reportText.setOnClickListener(reportClickListener);
            likeText.setOnClickListener(profileClickListener);
            // Converts dp to pixels: 24 dp for the before/after tag and 140 dp for each image.
            photoList.setBeforeAfterTagSize(ScreenUtil.dpToPx(24));
            photoList.setRatioTransformEnabled(true);
            photoList.setImageViewSize(ScreenUtil.dpToPx(140));
            tagText.setOnClickListener(replyClickListener);
            moreText.setOnClickListener(translateClickListener);
        }
        if ((dirtyFlags & 0x11L) != 0L) {
            // The expanded flag sets the focused state of focusLayout; null counts as false.
            EvaluationBindingAdapters.setFocused(focusLayout, expandedValue);
        }
        if ((dirtyFlags & 0x18L) != 0L) {
            // The translated value goes into scoreText and the translation status message into
            // moreText.
            TextViewBindingAdapter.setText(scoreText, translateValue);
            TextViewBindingAdapter.setText(moreText, translateTranslateStatusMessage);
        }
    }

    @Override
    public final void onViewClick(int sourceId, View view) {
        // Reads the current view model and evaluation at click time; without a view model, every
        // action is dropped.
        EvaluationReviewViewModel viewModel = this.viewModel;
        com.kotlin.model.Evaluation evaluation = this.evaluation;

        switch (sourceId) {

            // Ids 1 to 4 (likeText, replyCountText, headerLayout and tagText) all open the
            // writer's profile by writer id.
            case 1: {
                if (viewModel != null && evaluation != null) {
                    viewModel.goToUserProfile(evaluation.getWriterId());
                }
                break;
            }
            case 2: {
                if (viewModel != null && evaluation != null) {
                    viewModel.goToUserProfile(evaluation.getWriterId());
                }
                break;
            }
            case 3: {
                if (viewModel != null && evaluation != null) {
                    viewModel.goToUserProfile(evaluation.getWriterId());
                }
                break;
            }
            case 4: {
                if (viewModel != null && evaluation != null) {
                    viewModel.goToUserProfile(evaluation.getWriterId());
                }
                break;
            }
            // Needs only the view model and passes the current Translate, which may be null.
            case 6: {
                com.kotlin.model.locale.Translate translate = this.translate;
                if (viewModel != null) {
                    viewModel.clickTranslateBtn(translate);
                }
                break;
            }
            // Opening doctor detail also needs doctor info; the hospital id comes from the
            // evaluation.
            case 7: {
                if (viewModel != null && evaluation != null) {
                    DoctorInfo doctorInfo = evaluation.getDoctorInfo();
                    if (doctorInfo != null) {
                        viewModel.goToDoctorDetail(doctorInfo.getId(), evaluation.getHospitalId());
                    }
                }
                break;
            }
            // Needs only the view model and passes the evaluation even when it is null.
            case 8: {
                if (viewModel != null) {
                    viewModel.reportEvaluation(evaluation);
                }
                break;
            }
            // Source 5, the badge items, is handled in onCountChanged instead.
            default:
                break;
        }
    }

    @Override
    public final void onCountChanged(int sourceId, int position) {
        EvaluationReviewViewModel viewModel = this.viewModel;
        com.kotlin.model.Evaluation evaluation = this.evaluation;

        if (viewModel != null && evaluation != null) {
            ArrayList<Treatment> subTagList = evaluation.getSubTagList();
            if (subTagList != null) {
                viewModel.searchByTreatment(subTagList.get(position));
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
