/*
 * Binds one evaluation list item: it takes four variables (an expanded flag, a review view model,
 * an evaluation and a translation) and turns them into text, visibility and selection state for
 * the card's views. Each setter stores its value, sets a bit in mDirtyFlags under the object lock
 * and asks for a rebind. executeBindings later takes and clears those bits and updates only the
 * views that depend on the changed variables. Click listeners and a count callback built in the
 * constructor carry small integer ids that lead back into onViewClick and onCountChanged, which
 * pass the action to the view model with data read from the current evaluation or translation.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valravo.sister.R;
import com.kotlin.enumeration.TranslationStatus;
import com.kotlin.model.locale.DefaultTranslateRepository;

/**
 * Implements both handler interfaces so one instance serves as the target for the CountBinder and
 * every ClickBinder it creates. The views passed to the superclass constructor are reached through
 * inherited fields, while seven more views are held in this class's own fields.
 */
public class EvaluationItemBinding6 extends EvaluationBinding3 implements app.binding2.CountBinder.CountHandler, app.binding2.ClickBinder.ClickHandler {

    /**
     * There are no included layouts, so mapBindings gets null for this argument.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the guide view's id to slot 24 of the bindings array, which the private constructor
        // passes to the superclass as its plain View argument.
        sViewsWithIds.put(R.id.guide, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * These layouts, text and image views come from slots 1, 15, 17, 19, 20, 22 and 23 of the
     * bindings array and are not handed to the superclass, so they live here as final fields.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.ImageView thumbImage;
    @NonNull
    private final android.widget.TextView subtitleView;
    @NonNull
    private final android.widget.ImageView badgeImage;
    @NonNull
    private final android.widget.TextView countView;
    // variables
    // dirty bits: 0x1 expanded, 0x2 viewModel, 0x4 evaluation, 0x8 translate, 0x10 everything
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final ui.listener.BeforeAfterClickListener photoCallback;
    /**
     * Each listener is built once in the constructor with a fixed id and never replaced, so
     * executeBindings attaches them only on a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener titleViewClickListener;
    @Nullable
    private final android.view.View.OnClickListener tagLayoutClickListener;
    @Nullable
    private final android.view.View.OnClickListener translateStatusClickListener;
    @Nullable
    private final android.view.View.OnClickListener subtitleClickListener;
    @Nullable
    private final android.view.View.OnClickListener doctorLayoutClickListener;
    @Nullable
    private final android.view.View.OnClickListener nicknameClickListener;
    @Nullable
    private final android.view.View.OnClickListener levelTextClickListener;
    @Nullable
    private final android.view.View.OnClickListener cardClickListener;

    public EvaluationItemBinding6(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's hierarchy into an array of 25 slots, indices 0 to 24. Each
        // index below picks a fixed view, so the layout and these indices must stay in step, or a
        // cast fails with ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private EvaluationItemBinding6(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.valravo.sister.cell.component.badge.TorroDexStack) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.view.View) bindings[24]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.kotlin.base.ui.widget.PhotoListView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[21]
            );
        // Clearing each tag removes the binding tag the layout placed on the view, after
        // mapBindings has used it to fill the array.
        this.badgeStack.setTag(null);
        this.tagLayout.setTag(null);
        this.photoList.setTag(null);
        this.doctorLayout.setTag(null);
        this.doctorMajorView.setTag(null);
        this.doctorNameView.setTag(null);
        this.cardView.setTag(null);
        this.helpfulText.setTag(null);
        this.helpfulLayout.setTag(null);
        this.levelText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[15];
        this.contentLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[17];
        this.titleView.setTag(null);
        this.thumbImage = (android.widget.ImageView) bindings[19];
        this.thumbImage.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[20];
        this.subtitleView.setTag(null);
        this.badgeImage = (android.widget.ImageView) bindings[22];
        this.badgeImage.setTag(null);
        this.countView = (android.widget.TextView) bindings[23];
        this.countView.setTag(null);
        this.nicknameView.setTag(null);
        this.photoListView.setTag(null);
        this.ratingText.setTag(null);
        this.translatedText.setTag(null);
        this.subtitleText.setTag(null);
        this.translateStatusText.setTag(null);
        this.uselessLayout.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        photoCallback = new app.binding2.CountBinder(this, 6);
        // In onViewClick: 1 opens the evaluation detail, 2/3/4/5 open the
        // writer's profile, 7 clicks translate, 8 opens the doctor detail, 9 reports the
        // evaluation.
        titleViewClickListener = new app.binding2.ClickBinder(this, 9);
        // The ids given here must match the case labels in onViewClick. An id with no case there
        // makes the click do nothing, since the switch has no default branch.
        tagLayoutClickListener = new app.binding2.ClickBinder(this, 4);
        translateStatusClickListener = new app.binding2.ClickBinder(this, 7);
        subtitleClickListener = new app.binding2.ClickBinder(this, 5);
        doctorLayoutClickListener = new app.binding2.ClickBinder(this, 8);
        nicknameClickListener = new app.binding2.ClickBinder(this, 2);
        levelTextClickListener = new app.binding2.ClickBinder(this, 3);
        cardClickListener = new app.binding2.ClickBinder(this, 1);
        // Must come after every field and listener is assigned, because the first executeBindings
        // pass touches all of them. It sets only the full-rebind bit 0x10, which every
        // view-updating group in executeBindings tests.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so any pending single-variable bits are replaced by the full-rebind
     * bit, which already covers them.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit is still set, that is, between a setter or invalidateAll and the
     * next executeBindings, which resets the flags to zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter: 101 to setExpanded, 227 to setViewModel, 63 to
     * setEvaluation and 211 to setTranslate. An unknown id changes nothing and returns false. A
     * value of the wrong type for a known id fails with ClassCastException at the cast, while null
     * passes the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (101 == variableId) {
            setExpanded((java.lang.Boolean) variable);
        }
        else if (227 == variableId) {
            setViewModel((com.kotlin.evaluation.viewmodel.EvaluationReviewViewModel) variable);
        }
        else if (63 == variableId) {
            setEvaluation((com.kotlin.model.Evaluation) variable);
        }
        else if (211 == variableId) {
            setTranslate((com.kotlin.model.locale.Translate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value before marking bit 0x1, so the next executeBindings reads the new value;
     * only the root's focused state depends on this bit. The three setters below follow the same
     * order with bits 0x2, 0x4 and 0x8.
     */
    public void setExpanded(@Nullable java.lang.Boolean Expanded) {
        this.expanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.kotlin.evaluation.viewmodel.EvaluationReviewViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }
    @Override
    public void setEvaluation(@Nullable com.kotlin.model.Evaluation Evaluation) {
        this.evaluation = Evaluation;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setTranslate(@Nullable com.kotlin.model.locale.Translate Translate) {
        this.translate = Translate;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(211);
        super.requestRebind();
    }

    /**
     * Returns false for every field, so no observable field is tracked. Changes made inside an
     * Evaluation or Translate that is already set reach the views only when its setter is called
     * again or invalidateAll runs.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears mDirtyFlags under the lock, so bits set by a setter during this pass
     * survive for the next pass. From here on the local copy also collects bits from 0x20 upward.
     * These never come from setters; they record which way a condition went so later steps can
     * test it. For example, a non-null writer adds 0x4000000 and 0x400000000, and those bits gate
     * the level lookups further down.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean expanded = this.expanded;
        com.kotlin.evaluation.viewmodel.EvaluationReviewViewModel viewModel = this.viewModel;
        com.kotlin.model.Evaluation evaluation = this.evaluation;
        com.kotlin.model.locale.Translate translate = this.translate;
        // safeUnbox turns a null Boolean into false, so an unset expanded flag leaves the root
        // unfocused.
        boolean expandedSafeUnbox = (dirtyFlags & 0x11L) != 0 ? androidx.databinding.ViewDataBinding.safeUnbox(expanded) : false;
        boolean evaluationIsMine = false;
        java.lang.String evaluationReview = null;
        com.kotlin.evaluation.data.model.response.EvaluationWriter evaluationWriter = null;
        java.lang.String helpfulString = null;
        boolean writerNotNull = false;
        boolean reviewIsNull = false;
        boolean commentsIsNull = false;
        boolean reviewIsEmpty = false;
        boolean photosIsEmpty = false;
        java.lang.String ratingString = null;
        boolean reviewNotEmpty = false;
        boolean evaluationClickedUseless = false;
        boolean evaluationClickedUseless1 = false;
        int doctorLayoutVisibility = 0;
        int tagLayoutVisibility = 0;
        java.util.ArrayList<com.kotlin.model.Image> evaluationEvalReviewPhotos = null;
        java.util.ArrayList<java.lang.String> evaluationDisplaySubTagList = null;
        java.lang.String doctorNameWithSuffix = null;
        java.util.ArrayList<com.kotlin.model.Comment> evaluationComments = null;
        int badgeStackVisibility = 0;
        boolean doctorMajorLicenseConfirmed = false;
        com.kotlin.model.doctor.DoctorType doctorType = null;
        java.lang.String doctorMajorCode = null;
        java.lang.String evaluationSubtitle = null;
        boolean evaluationHasThumbUp = false;

        // Evaluation fields are read only when the evaluation (0x4) or everything (0x10) changed.
        // The subtitle also depends on the view model, hence the wider mask 0x16.
        if ((dirtyFlags & 0x16L) != 0) {
            if ((dirtyFlags & 0x14L) != 0) {
                com.kotlin.model.doctor.DoctorInfo evaluationDoctorInfo = null;
                java.lang.Boolean evaluationReceiptCertificated = null;
                float evaluationRating = 0;
                long evaluationThumbUpCount = 0;
                // With a null evaluation every derived value keeps its default: count 0, rating 0,
                // and the writer, review, lists and doctor info null.
                if (evaluation != null) {
                    evaluationClickedUseless = evaluation.clickedUseless();
                    evaluationIsMine = evaluation.isMine();
                    evaluationThumbUpCount = evaluation.getThumbUpCount();
                    evaluationWriter = evaluation.getWriter();
                    evaluationHasThumbUp = evaluation.getHasThumbUp();
                    evaluationReview = evaluation.getReview();
                    evaluationRating = evaluation.getRating();
                    evaluationEvalReviewPhotos = evaluation.getEvalReviewPhotos();
                    evaluationClickedUseless1 = evaluation.clickedUseless();
                    evaluationDisplaySubTagList = evaluation.getDisplaySubTagList();
                    evaluationDoctorInfo = evaluation.getDoctorInfo();
                    evaluationReceiptCertificated = evaluation.isReceiptCertificated();
                    evaluationComments = evaluation.getComments();
                }
                if ((dirtyFlags & 0x14L) != 0) {
                    if (evaluationIsMine) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // Formats the thumb-up count into a string resource; a null evaluation yields the
                // format filled with 0.
                helpfulString = this.helpfulText.getResources().getString(R.string.helpful_to_format, evaluationThumbUpCount);
                writerNotNull = evaluationWriter != null;
                reviewIsNull = evaluationReview == null;
                // The cast drops the fraction, so a rating of 4.7 shows as "4".
                int evaluationRatingInt = (int) evaluationRating;
                boolean doctorInfoIsNull = evaluationDoctorInfo == null;
                // A null receipt flag counts as not certificated, which hides the tag layout.
                boolean receiptCertificated = androidx.databinding.ViewDataBinding.safeUnbox(evaluationReceiptCertificated);
                commentsIsNull = evaluationComments == null;
                if ((dirtyFlags & 0x14L) != 0) {
                    if (writerNotNull) {
                        dirtyFlags |= 0x4000000L | 0x400000000L;
                    } else {
                        dirtyFlags |= 0x2000000L | 0x200000000L;
                    }
                }
                if ((dirtyFlags & 0x1000000014L) != 0) {
                    if (reviewIsNull) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                if ((dirtyFlags & 0x14L) != 0) {
                    dirtyFlags |= doctorInfoIsNull ? 0x10000L : 0x8000L;
                }
                if ((dirtyFlags & 0x14L) != 0) {
                    dirtyFlags |= receiptCertificated ? 0x100000000L : 0x80000000L;
                }
                if ((dirtyFlags & 0x14L) != 0) {
                    if (commentsIsNull) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                // A null review and an empty-string review are kept apart here: reviewIsEmpty
                // stays false for null and is forced to true for null only in a later step.
                if (evaluationReview != null) {
                    reviewIsEmpty = evaluationReview.isEmpty();
                }
                if (evaluationEvalReviewPhotos != null) {
                    photosIsEmpty = evaluationEvalReviewPhotos.isEmpty();
                }
                // photosIsEmpty stays false for a null photo list, so a null list counts as photos
                // present when deciding whether the content block shows.
                if ((dirtyFlags & 0x14L) != 0) {
                    dirtyFlags |= photosIsEmpty ? 0x1000000000L : 0x800000000L;
                }
                boolean subTagListIsEmpty = false;
                if (evaluationDisplaySubTagList != null) {
                    subTagListIsEmpty = evaluationDisplaySubTagList.isEmpty();
                }
                if ((dirtyFlags & 0x14L) != 0) {
                    dirtyFlags |= subTagListIsEmpty ? 0x40000000L : 0x20000000L;
                }
                // Without doctor info the major fields stay false or null and are still passed to
                // setDoctorMajor, while the doctor layout itself is hidden.
                if (evaluationDoctorInfo != null) {
                    doctorMajorLicenseConfirmed = evaluationDoctorInfo.getMajorLicenseConfirmed();
                    doctorType = evaluationDoctorInfo.getDoctorType();
                    doctorMajorCode = evaluationDoctorInfo.getMajorCode();
                    doctorNameWithSuffix = evaluationDoctorInfo.getNameWithSuffix();
                }
                ratingString = java.lang.String.valueOf(evaluationRatingInt);
                // The doctor block shows only when there is doctor info, and the tag layout only
                // for a certificated receipt. The badge stack shows for a non-empty sub-tag list,
                // and also for a null one, because subTagListIsEmpty stays false for null.
                doctorLayoutVisibility = doctorInfoIsNull ? View.GONE : View.VISIBLE;
                tagLayoutVisibility = receiptCertificated ? View.VISIBLE : View.GONE;
                // reviewNotEmpty is true for a null review as well, because reviewIsEmpty stays
                // false for null. The reviewShown check further down also needs a non-null review.
                reviewNotEmpty = !reviewIsEmpty;
                badgeStackVisibility = subTagListIsEmpty ? View.GONE : View.VISIBLE;
                if ((dirtyFlags & 0x14L) != 0) {
                    if (reviewNotEmpty) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
            }
            // Passes the evaluation as it is, null included, to the view model. Without a view
            // model the subtitle is set to null.
            if (viewModel != null) {
                evaluationSubtitle = viewModel.getEvaluationSubtitle(evaluation);
            }
        }

        java.lang.String translateValue = null;
        java.lang.String translateStatusMessage = null;
        // The translation text and status message are taken only when translate (0x8) or
        // everything changed. A null translate or a null status leaves both values null.
        if ((dirtyFlags & 0x18L) != 0) {
            TranslationStatus translateTranslateStatus = null;
            if (translate != null) {
                translateValue = translate.getValue();
                translateTranslateStatus = translate.getTranslateStatus();
            }
            if (translateTranslateStatus != null) {
                translateStatusMessage = translateTranslateStatus.getMessage();
            }
        }

        boolean commentsIsEmpty = false;
        // Bit 0x20000 marks a non-null comment list, so isEmpty is called only on an existing
        // list; a null list is treated as empty further down.
        if ((dirtyFlags & 0x20000L) != 0 && evaluationComments != null) {
            commentsIsEmpty = evaluationComments.isEmpty();
        }

        boolean reviewShown = false;
        // Bit 0x8000000 marks a non-null review and 0x400 a non-empty one, and reviewShown needs
        // both. For example, a review of "ok" sets both and gives true, while "" leaves 0x400
        // unset and gives false.
        if ((dirtyFlags & 0x8000400L) != 0) {
            if (evaluation != null) {
                evaluationReview = evaluation.getReview();
            }
            if ((dirtyFlags & 0x8000000L) != 0 && evaluationReview != null) {
                reviewIsEmpty = evaluationReview.isEmpty();
            }
            reviewShown = (dirtyFlags & 0x400L) != 0 && evaluationReview != null;
        }

        boolean levelVisible = false;
        java.lang.String levelString = null;
        int translateStatusVisibility = 0;
        // Runs when the writer is non-null. levelVisible also needs a level above zero, so a
        // writer at level 0 hides the level text even though its string is still formatted.
        if ((dirtyFlags & 0x404000000L) != 0) {
            int evaluationWriterLevel = 0;
            if (evaluationWriter != null) {
                evaluationWriterLevel = evaluationWriter.getLevel();
            }
            levelVisible = (dirtyFlags & 0x4000000L) != 0 && evaluationWriterLevel > 0;
            if ((dirtyFlags & 0x400000000L) != 0) {
                levelString = this.levelText.getResources().getString(R.string.level_format, evaluationWriterLevel);
            }
        }

        // Bit 0x80 is set only for an evaluation that is not the user's own, so the writer's
        // nickname is read only then. For the user's own evaluation the next block uses the
        // my_writing string instead.
        java.lang.String nicknameString = (dirtyFlags & 0x80L) != 0 && evaluationWriter != null ? evaluationWriter.getNickName() : null;

        int commentListVisibility = 0;
        int levelTextVisibility = 0;
        // Final decisions for the evaluation-dependent views. When the evaluation was not
        // invalidated, the else branch clears these values; none of them is applied then, because
        // the view updates below use the same mask.
        if ((dirtyFlags & 0x14L) != 0) {
            if (evaluationIsMine) {
                nicknameString = this.nicknameView.getResources().getString(R.string.my_writing);
            }
            if (!reviewNotEmpty) {
                reviewShown = false;
            }
            // A null comment list is treated as empty, so the comment list view is hidden both
            // when comments are null and when the list has no items.
            if (commentsIsNull) {
                commentsIsEmpty = true;
            }
            // Without a writer the level text is hidden and set to an empty string rather than
            // left null.
            if (!writerNotNull) {
                levelVisible = false;
                levelString = "";
            }
            // Bit 0x4000 records a shown review, and only that bit lets the translate-button check
            // below consult the repository.
            if (reviewShown) {
                dirtyFlags |= 0x4000L;
            } else {
                dirtyFlags |= 0x2000L;
            }
            dirtyFlags |= commentsIsEmpty ? 0x400000L : 0x200000L;
            dirtyFlags |= levelVisible ? 0x1000000L : 0x800000L;
            commentListVisibility = commentsIsEmpty ? View.GONE : View.VISIBLE;
            levelTextVisibility = levelVisible ? View.VISIBLE : View.GONE;
        } else {
            reviewShown = false;
            levelString = null;
            nicknameString = null;
        }

        int translatedTextVisibility = 0;
        int contentLayoutVisibility = 0;
        // The translated text is hidden for a null or empty review, since a null review is forced
        // to count as empty here.
        if ((dirtyFlags & 0x1000000014L) != 0) {
            if (reviewIsNull) {
                reviewIsEmpty = true;
            }
            if ((dirtyFlags & 0x14L) != 0) {
                dirtyFlags |= reviewIsEmpty ? 0x100000L : 0x80000L;
            }
            if ((dirtyFlags & 0x14L) != 0) {
                translatedTextVisibility = reviewIsEmpty ? View.GONE : View.VISIBLE;
                // the content block is hidden only when both the review and the photos are empty
                if (!photosIsEmpty) {
                    reviewIsEmpty = false;
                }
                // Trace: with a review of "" and two photos, reviewIsEmpty is turned back to false
                // just above, so contentLayout stays visible. With a review of "" and no photos it
                // stays true and hides the block.
                dirtyFlags |= reviewIsEmpty ? 0x1000L : 0x800L;
                contentLayoutVisibility = reviewIsEmpty ? View.GONE : View.VISIBLE;
            }
        }

        // Asks DefaultTranslateRepository about the evaluation's language only when the review is
        // shown. A null evaluation passes null as the language.
        boolean translateButtonVisible = false;
        if ((dirtyFlags & 0x4000L) != 0
                && DefaultTranslateRepository.getTranslateBtnVisibility(evaluation != null ? evaluation.getLang() : null) == View.VISIBLE) {
            translateButtonVisible = true;
        }
        // translateStatusVisibility starts at 0, which equals View.VISIBLE, so the status text
        // shows only when the button check passed. In every other case it is set to GONE.
        if ((dirtyFlags & 0x14L) != 0) {
            if (!reviewShown) {
                translateButtonVisible = false;
            }
            dirtyFlags |= translateButtonVisible ? 0x40L : 0x20L;
            if (!translateButtonVisible) {
                translateStatusVisibility = View.GONE;
            }
        }

        // Applies every evaluation-derived value at once. These views change only when the
        // evaluation or everything was invalidated, never on a view-model or translate change
        // alone.
        if ((dirtyFlags & 0x14L) != 0) {
            this.badgeStack.setVisibility(badgeStackVisibility);
            com.kotlin.base.binding.BadgeStackBindings.setItems(this.badgeStack, evaluationDisplaySubTagList);
            this.tagLayout.setVisibility(tagLayoutVisibility);
            this.photoList.setVisibility(commentListVisibility);
            ui.binding2.EvaluationBindingAdapters.setCommentList(this.photoList, evaluationComments);
            this.doctorLayout.setVisibility(doctorLayoutVisibility);
            ui.binding2.DoctorBindingAdapters.setDoctorMajor(this.doctorMajorView, doctorType, doctorMajorLicenseConfirmed, doctorMajorCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.doctorNameView, doctorNameWithSuffix);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.helpfulText, helpfulString);
            // helpfulLayout, thumbImage and subtitleView share the has-thumb-up selection state,
            // while badgeImage, countView and uselessLayout follow clickedUseless.
            com.kotlin.base.binding.ViewBindings2.setSelected(this.helpfulLayout, evaluationHasThumbUp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.levelText, levelString);
            this.levelText.setVisibility(levelTextVisibility);
            this.contentLayout.setVisibility(contentLayoutVisibility);
            com.kotlin.base.binding.ViewBindings2.setSelected(this.thumbImage, evaluationHasThumbUp);
            com.kotlin.base.binding.ViewBindings2.setSelected(this.subtitleView, evaluationHasThumbUp);
            com.kotlin.base.binding.ViewBindings2.setSelected(this.badgeImage, evaluationClickedUseless1);
            com.kotlin.base.binding.ViewBindings2.setSelected(this.countView, evaluationClickedUseless);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameView, nicknameString);
            this.photoListView.setPhotos(evaluationEvalReviewPhotos);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ratingText, ratingString);
            this.translatedText.setVisibility(translatedTextVisibility);
            this.translateStatusText.setVisibility(translateStatusVisibility);
            com.kotlin.base.binding.ViewBindings2.setSelected(this.uselessLayout, evaluationClickedUseless1);
        }
        // Listeners and the photo list's fixed sizing are set only on a full rebind, such as the
        // one invalidateAll starts. The sizes are 24 dp and 140 dp, converted to pixels through
        // ScreenUtil.
        if ((dirtyFlags & 0x10L) != 0) {
            com.kotlin.base.binding.BadgeStackBindings.setOnItemClick(this.badgeStack, this.photoCallback);
            this.tagLayout.setOnClickListener(this.tagLayoutClickListener);
            this.doctorLayout.setOnClickListener(this.doctorLayoutClickListener);
            this.cardView.setOnClickListener(this.cardClickListener);
            this.levelText.setOnClickListener(this.levelTextClickListener);
            this.titleView.setOnClickListener(this.titleViewClickListener);
            this.nicknameView.setOnClickListener(this.nicknameClickListener);
            this.photoListView.setBeforeAfterTagSize(com.kotlin.util.ScreenUtil.dpToPx(24));
            this.photoListView.setRatioTransformEnabled(true);
            this.photoListView.setImageViewSize(com.kotlin.util.ScreenUtil.dpToPx(140));
            this.subtitleText.setOnClickListener(this.subtitleClickListener);
            this.translateStatusText.setOnClickListener(this.translateStatusClickListener);
        }
        // The root's focused state follows the expanded flag and is updated only when that flag
        // (0x1) or everything changed.
        if ((dirtyFlags & 0x11L) != 0) {
            ui.binding2.EvaluationBindingAdapters.setFocused(this.rootLayout, expandedSafeUnbox);
        }
        // The translated text and status message are refreshed on translate or full changes,
        // whether or not the review is shown; their visibility is set in the evaluation group
        // above.
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.translatedText, translateValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.translateStatusText, translateStatusMessage);
        }
        // The subtitle is set again when the view model or the evaluation changed, since both feed
        // getEvaluationSubtitle.
        if ((dirtyFlags & 0x16L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, evaluationSubtitle);
        }
    }
    // callback impls
    @Override
    public final void onCountChanged(int sourceId , int countChangedCount) {
        // localize variables for thread safety
        // evaluation
        com.kotlin.model.Evaluation evaluation = this.evaluation;
        // evaluation != null
        boolean evaluationJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // treatments
        java.util.ArrayList<com.kotlin.model.treatment.Treatment> treatments = null;
        // treatments != null
        boolean treatmentsJavaLangObjectNull = false;
        // treatments[countChangedCount]
        com.kotlin.model.treatment.Treatment treatmentsCountChangedCount = null;
        // viewModel
        com.kotlin.evaluation.viewmodel.EvaluationReviewViewModel viewModel = this.viewModel;



        // Maps a badge-stack item position to a treatment and asks the view model to search by it.
        // The position arrives as countChangedCount and must be a valid index into the list from
        // getSubTagList. A null view model, evaluation or list makes the call do nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            evaluationJavaLangObjectNull = (evaluation) != (null);
            if (evaluationJavaLangObjectNull) {


                // Reads the list at click time rather than from the last bind, so it reflects
                // whichever evaluation is set now.
                treatments = evaluation.getSubTagList();

                treatmentsJavaLangObjectNull = (treatments) != (null);
                if (treatmentsJavaLangObjectNull) {


                    treatmentsCountChangedCount = treatments.get(countChangedCount);

                    viewModel.searchByTreatment(treatmentsCountChangedCount);
                }
            }
        }
    }
    /**
     * Dispatches on the id its ClickBinder was built with. Each case reads the view model and the
     * variables it needs at click time and does nothing without a view model. The report and
     * translate cases pass their variable even when it is null; the others need a non-null
     * evaluation to read an id from.
     */
    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.kotlin.evaluation.viewmodel.EvaluationReviewViewModel viewModel = this.viewModel;



        switch(sourceId) {
            // Passes the current translate, possibly null, to the view model.
            case (7): {
                // prepare variables
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;
                // translate
                com.kotlin.model.locale.Translate translate1 = this.translate;


                viewModelJavaLangObjectNull1 = (viewModel) != (null);

                if (viewModelJavaLangObjectNull1) {

                    viewModel.clickTranslateBtn(translate1);
                }
                break;
            }
            // Needs a view model, an evaluation and that evaluation's doctor info. The doctor's id
            // and the evaluation's hospital id go together to goToDoctorDetail.
            case (8): {
                // prepare variables
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull6 = false;
                // evaluation != null
                boolean evaluationJavaLangObjectNull6 = false;
                // evaluation
                com.kotlin.model.Evaluation evaluation6 = this.evaluation;
                // evaluationDoctorInfo != null
                boolean evaluationDoctorInfoJavaLangObjectNull6 = false;
                // evaluationDoctorInfoId
                long evaluationDoctorInfoId6 = 0;
                // evaluationHospitalId
                long evaluationHospitalId6 = 0;
                // evaluationDoctorInfo
                com.kotlin.model.doctor.DoctorInfo evaluationDoctorInfo6 = null;
                // viewModel
                com.kotlin.evaluation.viewmodel.EvaluationReviewViewModel viewModel6 = this.viewModel;


                viewModelJavaLangObjectNull6 = (viewModel6) != (null);
                evaluationJavaLangObjectNull6 = (evaluation6) != (null);

                if ((viewModelJavaLangObjectNull6) && (evaluationJavaLangObjectNull6)) {


                    evaluationDoctorInfo6 = evaluation6.getDoctorInfo();

                    evaluationDoctorInfoJavaLangObjectNull6 = (evaluationDoctorInfo6) != (null);
                    if (evaluationDoctorInfoJavaLangObjectNull6) {


                        evaluationDoctorInfoId6 = evaluationDoctorInfo6.getId();
                        evaluationHospitalId6 = evaluation6.getHospitalId();

                        viewModel6.goToDoctorDetail(evaluationDoctorInfoId6, evaluationHospitalId6);
                    }
                }
                break;
            }
            // A tag layout click opens the profile for the evaluation's writer id. Cases 3, 2 and
            // 5 repeat the same checks and call for the level text, the nickname and the subtitle
            // text.
            case (4): {
                // prepare variables
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull7 = false;
                // evaluation != null
                boolean evaluationJavaLangObjectNull7 = false;
                // evaluation
                com.kotlin.model.Evaluation evaluation7 = this.evaluation;
                // evaluationWriterId
                long evaluationWriterId7 = 0;
                // viewModel
                com.kotlin.evaluation.viewmodel.EvaluationReviewViewModel viewModel7 = this.viewModel;


                viewModelJavaLangObjectNull7 = (viewModel7) != (null);
                evaluationJavaLangObjectNull7 = (evaluation7) != (null);

                if ((viewModelJavaLangObjectNull7) && (evaluationJavaLangObjectNull7)) {


                    evaluationWriterId7 = evaluation7.getWriterId();

                    viewModel7.goToUserProfile(evaluationWriterId7);
                }
                break;
            }
            // A title view click reports the evaluation. The evaluation is passed even when null,
            // so only a missing view model stops the call.
            case (9): {
                // prepare variables
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull8 = false;
                // evaluation
                com.kotlin.model.Evaluation evaluation8 = this.evaluation;
                // viewModel
                com.kotlin.evaluation.viewmodel.EvaluationReviewViewModel viewModel8 = this.viewModel;


                viewModelJavaLangObjectNull8 = (viewModel8) != (null);

                if (viewModelJavaLangObjectNull8) {

                    viewModel8.reportEvaluation(evaluation8);
                }
                break;
            }
            // A level text click uses the same writer-id lookup as case 4.
            case (3): {
                // prepare variables
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull9 = false;
                // evaluation != null
                boolean evaluationJavaLangObjectNull9 = false;
                // evaluation
                com.kotlin.model.Evaluation evaluation9 = this.evaluation;
                // evaluationWriterId
                long evaluationWriterId9 = 0;
                // viewModel
                com.kotlin.evaluation.viewmodel.EvaluationReviewViewModel viewModel9 = this.viewModel;


                viewModelJavaLangObjectNull9 = (viewModel9) != (null);
                evaluationJavaLangObjectNull9 = (evaluation9) != (null);

                if ((viewModelJavaLangObjectNull9) && (evaluationJavaLangObjectNull9)) {


                    evaluationWriterId9 = evaluation9.getWriterId();

                    viewModel9.goToUserProfile(evaluationWriterId9);
                }
                break;
            }
            // A nickname click still opens the writer's profile when the nickname view shows
            // my_writing for the user's own evaluation.
            case (2): {
                // prepare variables
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull10 = false;
                // evaluation != null
                boolean evaluationJavaLangObjectNull10 = false;
                // evaluation
                com.kotlin.model.Evaluation evaluation10 = this.evaluation;
                // evaluationWriterId
                long evaluationWriterId10 = 0;
                // viewModel
                com.kotlin.evaluation.viewmodel.EvaluationReviewViewModel viewModel10 = this.viewModel;


                viewModelJavaLangObjectNull10 = (viewModel10) != (null);
                evaluationJavaLangObjectNull10 = (evaluation10) != (null);

                if ((viewModelJavaLangObjectNull10) && (evaluationJavaLangObjectNull10)) {


                    evaluationWriterId10 = evaluation10.getWriterId();

                    viewModel10.goToUserProfile(evaluationWriterId10);
                }
                break;
            }
            // A card click sends the evaluation's own id, not the writer's, to
            // goToEvaluationDetail.
            case (1): {
                // prepare variables
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull11 = false;
                // evaluation != null
                boolean evaluationJavaLangObjectNull11 = false;
                // evaluation
                com.kotlin.model.Evaluation evaluation11 = this.evaluation;
                // evaluationId
                long evaluationId11 = 0;
                // viewModel
                com.kotlin.evaluation.viewmodel.EvaluationReviewViewModel viewModel11 = this.viewModel;


                viewModelJavaLangObjectNull11 = (viewModel11) != (null);
                evaluationJavaLangObjectNull11 = (evaluation11) != (null);

                if ((viewModelJavaLangObjectNull11) && (evaluationJavaLangObjectNull11)) {


                    evaluationId11 = evaluation11.getId();

                    viewModel11.goToEvaluationDetail(evaluationId11);
                }
                break;
            }
            // A subtitle text click uses the same checks and call as case 4.
            case (5): {
                // prepare variables
                // localize variables for thread safety
                // viewModel
                com.kotlin.evaluation.viewmodel.EvaluationReviewViewModel viewModel5 = this.viewModel;
                // evaluation != null
                boolean evaluationJavaLangObjectNull5 = false;
                // evaluationWriterId
                long evaluationWriterId5 = 0;
                // viewModel != null
                boolean viewModelJavaLangObjectNull5 = false;
                // evaluation
                com.kotlin.model.Evaluation evaluation5 = this.evaluation;


                viewModelJavaLangObjectNull5 = (viewModel5) != (null);
                evaluationJavaLangObjectNull5 = (evaluation5) != (null);

                if ((viewModelJavaLangObjectNull5) && (evaluationJavaLangObjectNull5)) {


                    evaluationWriterId5 = evaluation5.getWriterId();

                    viewModel5.goToUserProfile(evaluationWriterId5);
                }
                break;
            }
        }
    }
}
