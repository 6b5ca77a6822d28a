/*
 * Binds one evaluation list item's views to five variables (an evaluation, a translation status, a
 * translate value, a host object and an index) and sends two clicks to the host. Each setter
 * stores its variable, sets one bit in mDirtyFlags and asks for a rebind. executeBindings then
 * takes and clears those bits under the lock and refreshes only the views whose inputs changed;
 * bit 0x20 stands for a full refresh. The click handler reads the host and index fields when a
 * click happens, so those two have no view of their own to refresh.
 */
package app.databinding;

import androidx.annotation.Nullable;

import com.valravo.sister.R;

/**
 * Implements ClickBinder.ClickHandler so that the two ClickBinder listeners built in the
 * constructor call back into onViewClick with their callback number.
 */
public class EvaluationItemBinding3 extends EvaluationItemBinding2 implements app.binding2.ClickBinder.ClickHandler {

    /**
     * There are no included layouts, so mapBindings gets null for that argument.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to bindings-array slots for views found by id; slots 9 and 10 hold the top
     * layout and the rating image, which go to the parent constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.topLayout, 9);
        sViewsWithIds.put(R.id.ratingImage, 10);
    }
    // dirty flags
    private long mDirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout frameRoot;
    /**
     * Taken from slot 1; the first full refresh sets its click listener to callback 1.
     */
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * mCallback1 (callback 1) is attached to constraintRoot and mCallback2 (callback 2) to
     * infoText; both end up in onViewClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public EvaluationItemBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // The array has 11 slots, indexes 0 to 10, which covers the highest slot used here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private EvaluationItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The slot casts must follow the parent constructor's parameter order. The 0 is the number
        // of observed fields, which is why onFieldChange has nothing to handle.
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
        // Resets to null the tag of each view taken from a bindings slot.
        this.container.setTag(null);
        this.frameRoot = (android.widget.FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.constraintRoot.setTag(null);
        this.titleView.setTag(null);
        this.photoList.setTag(null);
        this.subtitle.setTag(null);
        this.contentView.setTag(null);
        this.label.setTag(null);
        this.infoText.setTag(null);
        // Links the root view back to this binding.
        setRootTag(root);
        // listeners
        mCallback2 = new app.binding2.ClickBinder(this, 2);
        // The numbers 1 and 2 are the keys that onViewClick switches on; changing one here means
        // changing the matching case there too.
        mCallback1 = new app.binding2.ClickBinder(this, 1);
        // Runs last, after every view and listener field is assigned, because it schedules the
        // first executeBindings pass.
        invalidateAll();
    }

    /**
     * Dirty bits: 0x1 translation status, 0x2 evaluation, 0x4 host, 0x8 index, 0x10 translate,
     * 0x20 full refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the pending bits rather than adding to them. Every view-writing block
                // in executeBindings tests a mask that includes 0x20, so every view is refreshed.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, including the host and index bits, which redraw
            // nothing.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each variable id maps to exactly one setter. A value of the wrong type makes the cast
        // throw ClassCastException.
        if (213 == variableId) {
            setTranslationStatus((com.kotlin.enumeration.TranslationStatus) variable);
        }
        else if (63 == variableId) {
            setEvaluation((com.kotlin.model.Evaluation) variable);
        }
        else if (68 == variableId) {
            setTreatmentProductViewModel((com.kotlin.hospital.treatmentproduct.viewmodel.TranslationHost) variable);
        }
        else if (152 == variableId) {
            setIndex((java.lang.Integer) variable);
        }
        else if (211 == variableId) {
            setTranslate((com.kotlin.model.locale.Translate) variable);
        }
        else {
            // An unknown id changes nothing and returns false to the caller.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTranslationStatus(@Nullable com.kotlin.enumeration.TranslationStatus TranslationStatus) {
        this.mTranslationStatus = TranslationStatus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies with the same id that setVariable matched. requestRebind schedules
        // executeBindings rather than running it at once, so several setters in a row lead to one
        // pass.
        notifyPropertyChanged(213);
        super.requestRebind();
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
    public void setTreatmentProductViewModel(@Nullable com.kotlin.hospital.treatmentproduct.viewmodel.TranslationHost TreatmentProductViewModel) {
        this.mTreatmentProductViewModel = TreatmentProductViewModel;
        synchronized(this) {
            // No block in executeBindings tests bit 0x4 by itself; the host is read only in
            // onViewClick.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Override
    public void setIndex(@Nullable java.lang.Integer Index) {
        this.mIndex = Index;
        synchronized(this) {
            // Like the host bit, 0x8 only marks a pending change; the index is read in onViewClick
            // case 1.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }
    @Override
    public void setTranslate(@Nullable com.kotlin.model.locale.Translate Translate) {
        this.mTranslate = Translate;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(211);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because this binding registers no observed fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the pending bits under the lock. A setter that runs after this adds
        // its bit to mDirtyFlags for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean translationStatusOriginal = false;
        int androidxDatabindingViewDataBindingSafeUnboxEvaluationTranslateBtnVisibility = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxEvaluationIsMine = false;
        com.kotlin.enumeration.TranslationStatus translationStatus = mTranslationStatus;
        java.lang.String evaluationDataDateTimeFormatYearMonthDateEvaluationCreateTime = null;
        java.lang.Boolean evaluationIsReceiptCertificated = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxEvaluationIsReceiptCertificated = false;
        int androidxDatabindingViewDataBindingSafeUnboxEvaluationIsReceiptCertificatedViewVISIBLEViewGONE = 0;
        java.util.ArrayList<com.kotlin.model.Image> evaluationEventDetailEvalPhotos = null;
        float evaluationRating = 0f;
        com.kotlin.model.Evaluation evaluation = mEvaluation;
        java.lang.String javaLangStringValueOfIntEvaluationRating = null;
        long evaluationCreateTime = 0L;
        int evaluationEventDetailEvalReviewMaxLine = 0;
        java.lang.String translateValue = null;
        com.kotlin.model.locale.Translate translate = mTranslate;
        java.lang.String translationStatusOriginalInfoTextAndroidStringViewOriginalTextInfoTextAndroidStringViewTranslationText = null;
        com.kotlin.evaluation.data.model.response.EvaluationWriter evaluationWriter = null;
        java.lang.String evaluationWriterNickNameTitleViewAndroidStringMyWriting = null;
        java.lang.String evaluationWriterNickName = null;

        // Mask 0x21 means the translation status changed or a full refresh is pending. ORIGINAL
        // selects view_original_text; any other value, null included, selects
        // view_translation_text.
        if ((dirtyFlags & 0x21L) != 0) {



                // read translationStatus == com.kotlin.enumeration.TranslationStatus.ORIGINAL
                translationStatusOriginal = (translationStatus) == (com.kotlin.enumeration.TranslationStatus.ORIGINAL);
            if((dirtyFlags & 0x21L) != 0) {
                if(translationStatusOriginal) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read translationStatus == com.kotlin.enumeration.TranslationStatus.ORIGINAL ? infoText.getResources().getString(R.string.view_original_text) : infoText.getResources().getString(R.string.view_translation_text)
                translationStatusOriginalInfoTextAndroidStringViewOriginalTextInfoTextAndroidStringViewTranslationText = (translationStatusOriginal) ? (this.infoText.getResources().getString(R.string.view_original_text)) : (this.infoText.getResources().getString(R.string.view_translation_text));
        }
            if ((dirtyFlags & 0x22L) != 0) {



                    if(evaluation != null) {
                        // read evaluation.createTime
                        evaluationCreateTime = evaluation.getCreateTime();
                        // read evaluation.isMine
                        androidxDatabindingViewDataBindingSafeUnboxEvaluationIsMine = evaluation.isMine();
                        // read evaluation.translateBtnVisibility
                        androidxDatabindingViewDataBindingSafeUnboxEvaluationTranslateBtnVisibility = evaluation.getTranslateBtnVisibility();
                        // read evaluation.eventDetailEvalReviewMaxLine
                        evaluationEventDetailEvalReviewMaxLine = evaluation.getEventDetailEvalReviewMaxLine();
                        // read evaluation.isReceiptCertificated
                        evaluationIsReceiptCertificated = evaluation.isReceiptCertificated();
                        // read evaluation.eventDetailEvalPhotos
                        evaluationEventDetailEvalPhotos = evaluation.getEventDetailEvalPhotos();
                        // read evaluation.rating
                        evaluationRating = evaluation.getRating();
                    }

                    if((dirtyFlags & 0x22L) != 0) {
                        // When the evaluation is not the viewer's own, bit 0x40 is added to the
                        // local copy so that the nickname block below runs. A null evaluation
                        // counts as not mine.
                        if(androidxDatabindingViewDataBindingSafeUnboxEvaluationIsMine) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                // read DateFormats.formatYearMonthDate(evaluation.createTime)
                evaluationDataDateTimeFormatYearMonthDateEvaluationCreateTime = com.kotlin.util.DateFormats.formatYearMonthDate(evaluationCreateTime);
                // read androidx.databinding.ViewDataBinding.safeUnbox(evaluation.isReceiptCertificated)
                androidxDatabindingViewDataBindingSafeUnboxEvaluationIsReceiptCertificated = androidx.databinding.ViewDataBinding.safeUnbox(evaluationIsReceiptCertificated);

                    // safeUnbox turns a null isReceiptCertificated into false, so the container
                    // becomes GONE; true makes it VISIBLE.
                    if((dirtyFlags & 0x22L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxEvaluationIsReceiptCertificated) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                // read evaluation.isReceiptCertificated ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxEvaluationIsReceiptCertificatedViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxEvaluationIsReceiptCertificated ? android.view.View.VISIBLE : android.view.View.GONE;


                // read java.lang.String.valueOf((int)evaluation.rating)
                javaLangStringValueOfIntEvaluationRating = java.lang.String.valueOf((int) evaluationRating);
            }
            // Mask 0x30 means translate changed or a full refresh is pending. A null translate
            // leaves the content text null.
            if ((dirtyFlags & 0x30L) != 0) {



                    if(translate != null) {
                        // read translate.value
                        translateValue = translate.getValue();
                    }
            }
            // Reached only through the 0x40 bit added above. A null evaluation or writer leaves
            // the nickname null.
            if ((dirtyFlags & 0x40L) != 0) {



                    if(evaluation != null) {
                        // read evaluation.writer
                        evaluationWriter = evaluation.getWriter();
                    }


                    if(evaluationWriter != null) {
                        // read evaluation.writer.nickName
                        evaluationWriterNickName = evaluationWriter.getNickName();
                    }
            }
            // Your own evaluation shows the my_writing string as its title; anyone else's shows
            // the writer nickname, which is null when there is no writer.
            if ((dirtyFlags & 0x22L) != 0) {



                    if(androidxDatabindingViewDataBindingSafeUnboxEvaluationIsMine) {
                        // read @string/my_writing
                        evaluationWriterNickNameTitleViewAndroidStringMyWriting = this.titleView.getResources().getString(R.string.my_writing);
                    }
                    else {
                        // read evaluation.writer.nickName
                        evaluationWriterNickNameTitleViewAndroidStringMyWriting = evaluationWriterNickName;
                    }
            }
        // batch finished
        if ((dirtyFlags & 0x22L) != 0) {
            // These values all come from the same evaluation snapshot and are applied together.
            this.container.setVisibility(androidxDatabindingViewDataBindingSafeUnboxEvaluationIsReceiptCertificatedViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, evaluationWriterNickNameTitleViewAndroidStringMyWriting);
            this.photoList.setPhotos(evaluationEventDetailEvalPhotos);
            // The int cast truncates the rating, so 4.7f shows as "4" and a null evaluation shows
            // "0".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, javaLangStringValueOfIntEvaluationRating);
            // Only the line limit follows the evaluation. The text comes from translate in the
            // 0x30 block, so a new evaluation by itself keeps the old text.
            this.contentView.setMaxLineCount(evaluationEventDetailEvalReviewMaxLine);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, evaluationDataDateTimeFormatYearMonthDateEvaluationCreateTime);
            // The evaluation's int is passed straight to setVisibility, so it must be one of the
            // View visibility constants.
            this.infoText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxEvaluationTranslateBtnVisibility);
        }
        // Runs on a full refresh only. It attaches both listeners and fixes the photo list at a
        // 20dp tag size, a 106dp image size and at most 2 photos, with dp converted to pixels by
        // ScreenUtil.dpToPx.
        if ((dirtyFlags & 0x20L) != 0) {
            this.constraintRoot.setOnClickListener(mCallback1);
            this.photoList.setBeforeAfterTagSize(com.kotlin.util.ScreenUtil.dpToPx(20));
            this.photoList.setRatioTransformEnabled(true);
            this.photoList.setImageViewSize(com.kotlin.util.ScreenUtil.dpToPx(106));
            this.photoList.setMaxCount(2);
            this.infoText.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.contentView.setTextForMaxLine(translateValue);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // The text was chosen from the translation status in the 0x21 block above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoText, translationStatusOriginalInfoTextAndroidStringViewOriginalTextInfoTextAndroidStringViewTranslationText);
        }
    }
    // callbacks
    @Override
    public final void onViewClick(int _internalCallbackNum, android.view.View callbackArg_0) {
        // Callback 1 comes from constraintRoot and callback 2 from infoText; any other number does
        // nothing.
        switch(_internalCallbackNum) {
            case 1: {
                // localize variables for thread safety
                // evaluationVM
                com.kotlin.hospital.treatmentproduct.viewmodel.TranslationHost evaluationVM = mTreatmentProductViewModel;
                // index
                java.lang.Integer index = mIndex;
                // evaluationVM != null
                boolean evaluationVMJavaLangObjectNull = false;


                // The fields were copied to locals first, so the null check and the call use the
                // same host even if a setter runs in between. With no host the click is dropped.
                evaluationVMJavaLangObjectNull = (evaluationVM) != (null);
                if (evaluationVMJavaLangObjectNull) {





                    // Passes the index last given to setIndex, read at click time.
                    evaluationVM.showMessage(index);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // evaluationVM
                com.kotlin.hospital.treatmentproduct.viewmodel.TranslationHost evaluationVM = mTreatmentProductViewModel;
                // translate
                com.kotlin.model.locale.Translate translate = mTranslate;
                // evaluationVM != null
                boolean evaluationVMJavaLangObjectNull = false;


                evaluationVMJavaLangObjectNull = (evaluationVM) != (null);
                if (evaluationVMJavaLangObjectNull) {


                    // Passes the value last given to setTranslate, read at click time.
                    evaluationVM.translate(translate);
                }
                break;
            }
        }
    }
}
