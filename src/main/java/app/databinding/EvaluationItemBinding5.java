/*
 * Binds one evaluation row. An Evaluation supplies the writer name, date, rating text, photos,
 * receipt badge and translate-button visibility, and a Translate supplies the body text and the
 * translate button's label. An EventViewModel is read only when the row or the translate button is
 * clicked. Setters mark bits in mDirtyFlags (0x1 view model, 0x2 evaluation, 0x4 translate, 0x8
 * full invalidation) and request a rebind; executeBindings snapshots and clears them, then updates
 * views in blocks chosen by bit masks. Two ClickBinder instances made in the constructor route
 * clicks back into onViewClick with source ids 1 and 2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding2.ClickBinder;

import com.valravo.sister.R;
import com.kotlin.enumeration.TranslationStatus;
import com.kotlin.evaluation.data.model.response.EvaluationWriter;
import com.kotlin.util.DateFormats;
import com.kotlin.util.ScreenUtil;

public class EvaluationItemBinding5 extends EvaluationItemBinding4 implements ClickBinder.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.topLayout, 9);
        sViewsWithIds.put(R.id.ratingImage, 10);
    }
    // views
    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout topLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    // dirty flags
    private long mDirtyFlags = -1L;

    public EvaluationItemBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private EvaluationItemBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed up means no LiveData or observable field is watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.kotlin.base.ui.widget.PhotoListView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (com.kotlin.view.MaxLineTextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        this.container.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.topLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.topLayout.setTag(null);
        this.nicknameText.setTag(null);
        this.photoList.setTag(null);
        this.moreText.setTag(null);
        this.contentText.setTag(null);
        this.dateText.setTag(null);
        this.translateButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickBinder(this, 1);
        mCallback4 = new ClickBinder(this, 2);
        // Runs after the listeners exist, since the first pass attaches them.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so only the setters can mark this binding dirty.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes the 0xa, 0xc and 0x8 masks, so a full pass rebinds every view
                // and attaches the listeners.
                mDirtyFlags = 0x8L;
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
        // Each of the three known ids goes to its setter; unknown ids yield false.
        if (227 == variableId) {
            setViewModel((com.kotlin.event.normal.viewmodel.EventViewModel) variable);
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

    @Override
    public void setEvaluation(@Nullable com.kotlin.model.Evaluation Evaluation) {
        this.mEvaluation = Evaluation;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setTranslate(@Nullable com.kotlin.model.locale.Translate Translate) {
        this.mTranslate = Translate;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(211);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.kotlin.event.normal.viewmodel.EventViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The view model bit selects no view update in executeBindings; the stored reference
            // is read later by onViewClick.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so setter calls made during this pass are kept for a
            // later one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // evaluation
        com.kotlin.model.Evaluation evaluation = mEvaluation;
        // translate
        com.kotlin.model.locale.Translate translate = mTranslate;
        // evaluation.isMine()
        boolean evaluationIsMine = false;
        // DateFormats.formatYearMonthDate(evaluation.createTime)
        java.lang.String formattedTime = null;
        // String.valueOf((int) evaluation.rating)
        java.lang.String evaluationRatingText = null;
        // evaluation.receiptCertificated ? VISIBLE : GONE
        int receiptBadgeVisibility = 0;
        // evaluation.getTranslateBtnVisibility()
        int evaluationGetTranslateBtnVisibility = 0;
        // evaluation.getEventDetailEvalReviewMaxLine()
        int evaluationGetEventDetailEvalReviewMaxLine = 0;
        // evaluation.eventDetailEvalPhotos
        java.util.ArrayList<com.kotlin.model.Image> evaluationEventDetailEvalPhotos = null;
        // translate.getValue()
        java.lang.String translateValue = null;
        // translate.translateStatus == ORIGINAL ? @string/view_original_text : @string/view_translation_text
        java.lang.String translateViewText = null;
        // evaluation.isMine() ? @string/my_writing : evaluation.writer.nickName
        java.lang.String writerName = null;

        // Runs when the evaluation changed or on full invalidation. With a null evaluation every
        // read keeps its default: time 0 is formatted, the rating text becomes "0", the receipt
        // badge is GONE and the writer is treated as not mine.
        if ((dirtyFlags & 0xaL) != 0) {
            long evaluationGetCreateTime = 0L;
            float evaluationRating = 0.0f;
            java.lang.Boolean evaluationReceiptCertificated = null;
            if (evaluation != null) {
                evaluationGetCreateTime = evaluation.getCreateTime();
                evaluationIsMine = evaluation.isMine();
                evaluationGetTranslateBtnVisibility = evaluation.getTranslateBtnVisibility();
                evaluationGetEventDetailEvalReviewMaxLine = evaluation.getEventDetailEvalReviewMaxLine();
                evaluationReceiptCertificated = evaluation.isReceiptCertificated();
                evaluationEventDetailEvalPhotos = evaluation.getEventDetailEvalPhotos();
                evaluationRating = evaluation.getRating();
            }
            // 0x40 is set when the writer is not the current user, which later enables reading the
            // writer's nickname.
            if (evaluationIsMine) {
                dirtyFlags |= 0x80L;
            }
            else {
                dirtyFlags |= 0x40L;
            }
            formattedTime = DateFormats.formatYearMonthDate(evaluationGetCreateTime);
            // safeUnbox turns a null Boolean into false, so an unknown receipt state hides the
            // badge.
            boolean evaluationIsReceiptCertificated = ViewDataBinding.safeUnbox(evaluationReceiptCertificated);
            if (evaluationIsReceiptCertificated) {
                dirtyFlags |= 0x200L;
            }
            else {
                dirtyFlags |= 0x100L;
            }
            receiptBadgeVisibility = ((evaluationIsReceiptCertificated) ? (View.VISIBLE) : (View.GONE));
            // The int cast truncates toward zero: a rating of 4.7 shows as "4".
            evaluationRatingText = String.valueOf((int) evaluationRating);
        }
        // Runs when the translate changed (0x4) or on full invalidation (0x8).
        if ((dirtyFlags & 0xcL) != 0) {
            TranslationStatus translateTranslateStatus = null;
            if (translate != null) {
                translateValue = translate.getValue();
                translateTranslateStatus = translate.getTranslateStatus();
            }
            // A null Translate leaves the status null, which is not ORIGINAL, so the button shows
            // view_translation_text and the body text is set from null.
            boolean translateTranslateStatusOriginal = (translateTranslateStatus) == (TranslationStatus.ORIGINAL);
            if (translateTranslateStatusOriginal) {
                dirtyFlags |= 0x20L;
            }
            else {
                dirtyFlags |= 0x10L;
            }
            translateViewText = translateButton.getResources().getString(translateTranslateStatusOriginal ? R.string.view_original_text : R.string.view_translation_text);
        }
        // Reached only when the evaluation block ran and isMine was false, because 0x40 is set
        // only there.
        if ((dirtyFlags & 0x40L) != 0) {
            // evaluation.writer
            EvaluationWriter evaluationWriter = null;
            if (evaluation != null) {
                evaluationWriter = evaluation.getWriter();
            }
            if (evaluationWriter != null) {
                writerName = evaluationWriter.getNickName();
            }
        }
        // When the writer is mine, the my_writing string replaces the name; otherwise writerName
        // keeps the nickname, or null if there was no writer.
        if ((dirtyFlags & 0xaL) != 0) {
            if (evaluationIsMine) {
                writerName = nicknameText.getResources().getString(R.string.my_writing);
            }
        }
        else {
            writerName = null;
        }

        if ((dirtyFlags & 0xaL) != 0) {
            // The container view's visibility follows the receipt badge state.
            this.container.setVisibility(receiptBadgeVisibility);
            TextViewBindingAdapter.setText(this.nicknameText, writerName);
            this.photoList.setPhotos(evaluationEventDetailEvalPhotos);
            TextViewBindingAdapter.setText(this.moreText, evaluationRatingText);
            this.contentText.setMaxLineCount(evaluationGetEventDetailEvalReviewMaxLine);
            TextViewBindingAdapter.setText(this.dateText, formattedTime);
            this.translateButton.setVisibility(evaluationGetTranslateBtnVisibility);
        }
        // Listeners and fixed photo list settings depend on no variable, so they are applied only
        // on full invalidation: tag size 20dp, image size 106dp, at most 2 photos.
        if ((dirtyFlags & 0x8L) != 0) {
            this.topLayout.setOnClickListener(mCallback3);
            this.photoList.setBeforeAfterTagSize(ScreenUtil.dpToPx(20));
            this.photoList.setRatioTransformEnabled(true);
            this.photoList.setImageViewSize(ScreenUtil.dpToPx(106));
            this.photoList.setMaxCount(2);
            this.translateButton.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The body text comes from the translation value, so it follows translate changes
            // rather than evaluation changes.
            this.contentText.setTextForMaxLine(translateValue);
            TextViewBindingAdapter.setText(this.translateButton, translateViewText);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onViewClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId)  {
            // Row click: opens the review list only when the view model, its event LiveData, the
            // event value and the evaluation are all non-null; otherwise the click does nothing.
            case 1 :
            {
                // localize variables for thread safety
                // viewModel
                com.kotlin.event.normal.viewmodel.EventViewModel viewModel = mViewModel;
                // evaluation
                com.kotlin.model.Evaluation evaluation = mEvaluation;

                if (viewModel != null) {
                    // viewModel.getEvent()
                    androidx.lifecycle.LiveData<com.kotlin.model.Event> viewModelGetEvent = viewModel.getEvent();
                    if (viewModelGetEvent != null) {
                        // viewModel.getEvent().getValue()
                        com.kotlin.model.Event eventValue = viewModelGetEvent.getValue();
                        if (eventValue != null) {
                            // viewModel.getEvent().getValue().getId()
                            long eventId = eventValue.getId();
                            if (evaluation != null) {
                                viewModel.openEvaluationReviewList(eventId, evaluation.getTargetEntityType(), evaluation.getId());
                            }
                        }
                    }
                }
            }
            break;
            // Translate button click: the current Translate is passed even when null; only a null
            // view model skips the call.
            case 2 :
            {
                // localize variables for thread safety
                // viewModel
                com.kotlin.event.normal.viewmodel.EventViewModel viewModel = mViewModel;
                // translate
                com.kotlin.model.locale.Translate translate = mTranslate;

                if (viewModel != null) {
                    // viewModel.clickTranslateBtn(translate)
                    viewModel.clickTranslateBtn(translate);
                }
            }
            break;
        }
    }
}
