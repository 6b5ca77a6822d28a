/*
 * Binds one evaluation and its translation state to a review item layout, and sends taps on the
 * item and on its translate view to a JapanEventViewModel. Each setter records a dirty bit (0x1
 * view model, 0x2 evaluation, 0x4 translate, 0x8 full refresh) and asks for a rebind.
 * executeBindings later takes and clears those bits under the lock, then updates only the views
 * that depend on them. The view model drives no view: onViewClick reads it, with the current
 * evaluation and translate, only when a tap arrives.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.ClickBinder;

import com.valravo.sister.R;
import com.kotlin.enumeration.TranslationStatus;
import com.kotlin.event.japan.viewmodel.JapanEventViewModel;
import com.kotlin.model.Evaluation;
import com.kotlin.model.Image;
import com.kotlin.model.locale.Translate;
import com.kotlin.util.DateFormats;
import com.kotlin.util.ScreenUtil;

public class EventEvaluationItemBinding extends ReviewBinding implements ClickBinder.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * These views are found by id rather than by binding tag, each in its own slot of the bindings
     * array (topLayout 8, ratingImage 9, divider 10); no values are bound to them here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.topLayout, 8);
        sViewsWithIds.put(R.id.ratingImage, 9);
        sViewsWithIds.put(R.id.divider, 10);
    }

    // views

    @NonNull

    private final FrameLayout mboundView0;

    /**
     * Inner container whose click goes through mCallback1, source id 1, to the review-list branch
     * of onViewClick.
     */
    @NonNull

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * Both listeners are built once in the constructor and attached only on a full refresh; the id
     * each carries selects the branch in onViewClick.
     */
    @Nullable

    private final View.OnClickListener mCallback1;

    /**
     * Source id 2, attached to dateText, which serves as the translate button: its text and
     * visibility come from translate and evaluation, not from a date.
     */
    @Nullable

    private final View.OnClickListener mCallback2;

    // state

    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills an 11-slot array, placing views by their layout binding
     * tags and by sViewsWithIds; the private constructor then casts the slots to the concrete
     * views.
     */
    public EventEvaluationItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));

    }

    private EventEvaluationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Argument order must match the superclass constructor's parameters; a slot holding a
        // different view type makes the cast throw ClassCastException at inflation.
        super(bindingComponent, root, 0

                , (android.view.View) bindings[10]

                , (android.widget.TextView) bindings[2]

                , (com.kotlin.base.ui.widget.PhotoListView) bindings[5]

                , (android.widget.ImageView) bindings[9]

                , (android.widget.TextView) bindings[4]

                , (com.kotlin.view.MaxLineTextView) bindings[6]

                , (android.widget.TextView) bindings[3]

                , (android.widget.LinearLayout) bindings[8]

                , (android.widget.TextView) bindings[7]);

        this.mboundView0 = (android.widget.FrameLayout) bindings[0];

        // The tags mapBindings used to find these views are cleared once the views are captured.
        this.mboundView0.setTag(null);

        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];

        this.mboundView1.setTag(null);

        this.titleText.setTag(null);

        this.photoList.setTag(null);

        this.ratingText.setTag(null);

        this.contentText.setTag(null);

        this.nameText.setTag(null);

        this.dateText.setTag(null);

        // Ties this binding to root so the binding can later be looked up from the view.
        setRootTag(root);

        // listeners

        mCallback1 = new ClickBinder(this, 1);

        mCallback2 = new ClickBinder(this, 2);

        // Sets the full-refresh bit so the first pass attaches the listeners and sizes the photo
        // list, as well as filling every text.
        invalidateAll();

    }

    @Override

    public void invalidateAll() {

        synchronized (this) {

            // This assigns the bit rather than ORing it in; 0x8 alone is enough because every mask
            // tested in executeBindings (0xa, 0xc, 0x8) includes it.
            mDirtyFlags = 0x8L;

        }

        // requestRebind schedules executeBindings instead of running it here, so several setter
        // calls in a row end in one pass.
        requestRebind();

    }

    @Override

    public boolean hasPendingBindings() {

        synchronized (this) {

            // True while any bit is waiting for executeBindings to clear it, including the initial
            // -1 before the first pass.
            if (mDirtyFlags != 0) {

                return true;

            }

        }

        return false;

    }

    @Override

    public boolean setVariable(int variableId, @Nullable Object variable) {

        boolean variableSet = true;

        // Each id matches the one its setter passes to notifyPropertyChanged; an unknown id
        // returns false and changes nothing. A value of the wrong type fails the cast with
        // ClassCastException.
        if (227 == variableId) {

            setViewModel((JapanEventViewModel) variable);

        }

        else if (63 == variableId) {

            setEvaluation((Evaluation) variable);

        }

        else if (211 == variableId) {

            setTranslate((Translate) variable);

        }

        else {

            variableSet = false;

        }

        return variableSet;

    }

    @Override

    public void setViewModel(@Nullable JapanEventViewModel ViewModel) {

        this.mViewModel = ViewModel;

        synchronized (this) {

            // No mask in executeBindings tests 0x1 on its own, so a new view model redraws
            // nothing; it only matters when the next tap is handled.
            mDirtyFlags |= 0x1L;

        }

        notifyPropertyChanged(227);

        super.requestRebind();

    }

    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // No observable fields are registered (local field count 0), so there is never a field
        // change to handle.
        switch (localFieldId) {

            default:

                return false;

        }

    }

    @Override

    protected void executeBindings() {

        long dirtyFlags = 0;

        synchronized (this) {

            // Copy and reset under the lock, so a setter called while this pass runs marks fresh
            // bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;

        }

        float evaluationRating = 0;

        com.kotlin.evaluation.data.model.response.EvaluationWriter evaluationWriter = null;

        java.util.ArrayList<Image> evaluationPhotos = null;

        java.lang.String translateViewText = null;

        android.content.res.Resources textTranslationrootjava = null;

        com.kotlin.evaluation.data.model.enumeration.EvalProcess evaluationEvalCategoryEvalProcess = null;

        java.lang.String stringValueOfEvaluationRating = null;

        com.kotlin.model.EvalCategory evaluationEvalCategory = null;

        java.lang.String evaluationProfileNickname = null;

        long evaluationCreateTime = 0;

        java.lang.String applicationToStringCreateTime = null;

        Evaluation evaluation = mEvaluation;

        int evaluationEventDetailEvalReviewMaxLine = 0;

        java.lang.String translateValue = null;

        TranslationStatus translateTranslateStatus = null;

        Translate translate = mTranslate;

        int viewOriginalTextViewTranslationText = 0;

        boolean translateEqualsTranslationStatusORIGINAL = false;

        CharSequence evaluationCategoryEvalProcessDisplayString = null;

        int evaluationTranslateBtnVisibility = 0;

        boolean evaluationIsMine = false;

        // Evaluation changed or full refresh: every evaluation-derived value is gathered here
        // before any view is touched.
        if ((dirtyFlags & 0xaL) != 0) {

            if (evaluation != null) {

                // read evaluation.rating

                evaluationRating = evaluation.getRating();

                // read evaluation.photos

                evaluationPhotos = evaluation.getPhotos();

                // read evaluation.isMine

                evaluationIsMine = evaluation.isMine();

                // read evaluation.createTime

                evaluationCreateTime = evaluation.getCreateTime();

                // read evaluation.evalCategory

                evaluationEvalCategory = evaluation.getEvalCategory();

                // read evaluation.translateBtnVisibility

                evaluationTranslateBtnVisibility = evaluation.getTranslateBtnVisibility();

                // read evaluation.eventDetailEvalReviewMaxLine

                evaluationEventDetailEvalReviewMaxLine = evaluation.getEventDetailEvalReviewMaxLine();
            }

            // Records which title branch applies: 0x80 when isMine is true, 0x40 otherwise. Only
            // 0x40 is tested later, to decide whether the writer's nickname must be read.
            if ((dirtyFlags & 0xaL) != 0) {

                if (evaluationIsMine) {

                    dirtyFlags |= 0x80L;
                }

                else {

                    dirtyFlags |= 0x40L;
                }
            }

            // read String.valueOf((int) evaluation.rating)

            stringValueOfEvaluationRating = String.valueOf((int) evaluationRating);

            // read DateFormats.formatYearMonthDate(evaluation.createTime)

            applicationToStringCreateTime = DateFormats.formatYearMonthDate(evaluationCreateTime);

            // A null category or a null process leaves the display string null.
            if (evaluationEvalCategory != null) {

                // read evaluation.evalCategory.evalProcess

                evaluationEvalCategoryEvalProcess = evaluationEvalCategory.getEvalProcess();
            }

            if (evaluationEvalCategoryEvalProcess != null) {

                // read evaluation.evalCategory.evalProcess.getDisplayString

                evaluationCategoryEvalProcessDisplayString = evaluationEvalCategoryEvalProcess.getDisplayString();
            }
        }

        // Translate changed or full refresh; a null translate leaves both the value and the status
        // null.
        if ((dirtyFlags & 0xcL) != 0) {

            if (translate != null) {

                // read translate.value

                translateValue = translate.getValue();

                // read translate.translateStatus

                translateTranslateStatus = translate.getTranslateStatus();
            }

            // read translate.translateStatus == TranslationStatus.ORIGINAL

            translateEqualsTranslationStatusORIGINAL = translateTranslateStatus == TranslationStatus.ORIGINAL;

            if ((dirtyFlags & 0xcL) != 0) {

                if (translateEqualsTranslationStatusORIGINAL) {

                    dirtyFlags |= 0x20L;
                }

                else {

                    dirtyFlags |= 0x10L;
                }
            }

            // ORIGINAL selects view_original_text; any other status, null included, selects
            // view_translation_text.
            if (translateEqualsTranslationStatusORIGINAL) {

                // read @string/view_original_text

                viewOriginalTextViewTranslationText = R.string.view_original_text;
            } else {

                // read @string/view_translation_text

                viewOriginalTextViewTranslationText = R.string.view_translation_text;
            }

            // Resources are taken from dateText because that view shows the resulting label.
            textTranslationrootjava = this.dateText.getResources();

            // read @string/view_original_text : @string/view_translation_text

            translateViewText = textTranslationrootjava.getString(viewOriginalTextViewTranslationText);
        }

        // Bit 0x40 is set only above, when the evaluation changed and isMine is false, so the
        // writer is read only when its nickname will be shown.
        if ((dirtyFlags & 0x40L) != 0) {

            if (evaluation != null) {

                // read evaluation.writer

                evaluationWriter = evaluation.getWriter();
            }

            // A null writer leaves the nickname null, and the title text is then set to null.
            if (evaluationWriter != null) {

                // read evaluation.writer.nickname

                evaluationProfileNickname = evaluationWriter.getNickName();
            }
        }

        java.lang.String evaluationCreateTimeJavaLangStringEvaluationCategoryEvalProcessDisplayString = null;

        // Own evaluations show the my_writing string in place of a name. Example: with isMine
        // false and a nickname on the writer, the title is that nickname.
        if ((dirtyFlags & 0xaL) != 0) {

            if (evaluationIsMine) {

                // read @string/my_writing

                evaluationCreateTimeJavaLangStringEvaluationCategoryEvalProcessDisplayString = titleText.getResources().getString(R.string.my_writing);
            } else {

                // read evaluation.writer.nickname

                evaluationCreateTimeJavaLangStringEvaluationCategoryEvalProcessDisplayString = evaluationProfileNickname;
            }
        }

        // Runs only on a full refresh (construction or invalidateAll). Listeners and photo sizing
        // depend on no variable, so ordinary updates skip them; the cell size is 72dp converted to
        // pixels, with a max count of 3.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);

            this.photoList.setImageViewSize(ScreenUtil.dpToPx(72));

            this.photoList.setMaxCount(3);

            this.dateText.setOnClickListener(mCallback2);

        }

        // dateText's visibility comes from the evaluation here, while its text comes from the
        // translate block below.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, evaluationCreateTimeJavaLangStringEvaluationCategoryEvalProcessDisplayString);

            this.photoList.setPhotos(evaluationPhotos);

            // The rating is truncated, not rounded: 4.7 shows as "4", and a null evaluation shows
            // "0".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ratingText, stringValueOfEvaluationRating);

            this.contentText.setMaxLineCount(evaluationEventDetailEvalReviewMaxLine);

            // nameText gets the formatted create time, a space and the process label; a null
            // evaluation passes time 0 to the formatter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, applicationToStringCreateTime + " " + evaluationCategoryEvalProcessDisplayString);

            this.dateText.setVisibility(evaluationTranslateBtnVisibility);

        }

        // The body text shown by contentText comes from translate's value, not from the
        // evaluation.
        if ((dirtyFlags & 0xcL) != 0) {

            this.contentText.setTextForMaxLine(translateValue);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, translateViewText);

        }

    }

    /**
     * Fields are read at tap time, so each tap acts on the latest evaluation, translate and view
     * model rather than on those of the last pass.
     */
    @Override

    public final void onViewClick(int sourceId, View callbackArg_0) {

        // translate

        Translate translate = mTranslate;

        // evaluation

        Evaluation evaluation = mEvaluation;

        // viewModel != null

        boolean viewModelJavaLangObjectNull = false;

        // viewModel

        JapanEventViewModel viewModel = mViewModel;

        switch (sourceId) {

            // Item tap: the view model, its eventData, that LiveData's value and the evaluation
            // must all be non-null, or the tap does nothing. goToEvaluationReviewList then gets
            // the event id, the evaluation's target entity type and the evaluation id.
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {

                    // viewModel.eventData != null

                    boolean viewModelEventDataJavaLangObjectNull = false;

                    // viewModel.eventData

                    androidx.lifecycle.LiveData<com.kotlin.event.japan.data.model.response.JapanEvent> viewModelEventData = null;

                    // viewModel.eventData.value != null

                    boolean viewModelEventDataValueJavaLangObjectNull = false;

                    // viewModel.eventData.value

                    com.kotlin.event.japan.data.model.response.JapanEvent viewModelEventDataValue = null;

                    // viewModel.eventData.value.id

                    long viewModelEventDataValueId = 0;

                    // evaluation != null

                    boolean evaluationJavaLangObjectNull = false;

                    viewModelEventData = viewModel.getEventData();

                    viewModelEventDataJavaLangObjectNull = (viewModelEventData) != (null);

                    if (viewModelEventDataJavaLangObjectNull) {

                        // getValue reads the current value without observing, so while no event is
                        // loaded the tap does nothing.
                        viewModelEventDataValue = viewModelEventData.getValue();

                        viewModelEventDataValueJavaLangObjectNull = (viewModelEventDataValue) != (null);

                        if (viewModelEventDataValueJavaLangObjectNull) {

                            // read viewModel.eventData.value.id

                            viewModelEventDataValueId = viewModelEventDataValue.getId();

                            evaluationJavaLangObjectNull = (evaluation) != (null);

                            if (evaluationJavaLangObjectNull) {

                                viewModel.goToEvaluationReviewList(viewModelEventDataValueId, evaluation.getTargetEntityType(), evaluation.getId());

                            }
                        }
                    }
                }

                break;

            }

            // Translate tap: the view model gets the current translate, which may be null; only a
            // null view model skips the call.
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {

                    viewModel.clickTranslateBtn(translate);

                }

                break;

            }

        }

    }

    @Override

    public void setTranslate(@Nullable Translate Translate) {

        this.mTranslate = Translate;

        synchronized (this) {

            // Bit 0x4 reruns the 0xc blocks: the translate label and the body text.
            mDirtyFlags |= 0x4L;

        }

        notifyPropertyChanged(211);

        super.requestRebind();

    }

    @Override

    public void setEvaluation(@Nullable Evaluation Evaluation) {

        this.mEvaluation = Evaluation;

        synchronized (this) {

            // Bit 0x2 reruns every 0xa block, including the title, which reads the writer again
            // when isMine is false.
            mDirtyFlags |= 0x2L;

        }

        notifyPropertyChanged(63);

        super.requestRebind();

    }

}
