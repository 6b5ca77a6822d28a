/*
 * Fills an evaluation summary: an overall rating, a total review count, and three bars with counts
 * for satisfied, neutral and dissatisfied reviews, plus a heading text. Two setters store the
 * EvaluationInfo and the heading string, set dirty bits and request a rebind. executeBindings
 * snapshots and clears the bits under the lock, then derives all strings and progress values from
 * the stored info. Bit 0x1 tracks the info, 0x2 the heading and 0x4 a full rebind, so the info
 * views and the heading refresh independently.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valravo.sister.R;

/**
 * 전체평가 평점/만족도 바인딩 클래스
 */
public class EvaluationRatingBinding extends EvaluationInfoBinding2 {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // These ids fill slots 10 to 15. Slots 1 to 9 are not in this map, and slot 0 is the root.
        viewIdMap.put(R.id.ratingImage, 10);
        viewIdMap.put(R.id.totalRatingTxt, 11);
        viewIdMap.put(R.id.verticalDivider, 12);
        viewIdMap.put(R.id.satisfactionTxt, 13);
        viewIdMap.put(R.id.normalTxt, 14);
        viewIdMap.put(R.id.dissatisfactionTxt, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // runtime
    private long dirtyFlags = -1;

    public EvaluationRatingBinding(@Nullable DataBindingComponent bindingComponent
            , @NonNull View root
    ) {
        // The array has 16 slots, indices 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includedLayouts, viewIdMap));
    }

    private EvaluationRatingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent
                , root
                , 0
                , (android.widget.TextView) bindings[9]
                , (android.widget.ProgressBar) bindings[8]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[7]
                , (android.widget.ProgressBar) bindings[6]
                , (android.widget.TextView) bindings[14]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ProgressBar) bindings[4]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[12]
        );
        // After mapping, tags are cleared only on the views whose text or progress this class
        // sets, plus the root. The image, divider and label views passed to the superclass keep
        // theirs.
        this.dissatisfactionCountTxt.setTag(null);
        this.dissatisfactionProgress.setTag(null);
        this.evaluationTxt.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.normalCountTxt.setTag(null);
        this.normalProgress.setTag(null);
        this.ratingTxt.setTag(null);
        this.satisfactionCountTxt.setTag(null);
        this.satisfactionProgress.setTag(null);
        this.totalCountTxt.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is part of both masks tested in executeBindings, so a full rebind refreshes
            // every view.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 67 selects the heading text and id 64 the evaluation info. Any other id returns false
        // and stores nothing.
        if (67 == variableId) {
            setEvaluationText((java.lang.String) variable);
        }
        else if (64 == variableId) {
            setEvaluationInfo((com.kotlin.model.evaluation.EvaluationInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEvaluationText(@Nullable java.lang.String EvaluationText) {
        this.mEvaluationText = EvaluationText;
        synchronized(this) {
            // Bit 0x2 refreshes only evaluationTxt and leaves the numeric views alone.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Override
    public void setEvaluationInfo(@Nullable com.kotlin.model.evaluation.EvaluationInfo EvaluationInfo) {
        this.mEvaluationInfo = EvaluationInfo;
        synchronized(this) {
            // Bit 0x1 refreshes every view derived from the info, but not the heading.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // These defaults are what the views show when the info or one of its ratings is null:
        // counts format as "0", rates set progress to 0 and the rating text becomes "0.0".
        java.lang.String evaluationText = null;
        float evaluationInfoRating = 0f;
        long evaluationInfoTotalCnt = 0;
        com.kotlin.model.evaluation.EvaluationInfo evaluationInfo = null;
        int rateValue = 0;
        long countValue5 = 0;
        long countValue3 = 0;
        long countValue = 0;
        java.lang.String ratingTxtJavaLangStringEvaluationInfoRating = null;
        java.lang.String countFormatFormatEvaluationInfoTotalCntToString = null;
        int rateValue2 = 0;
        int satisfactionRate = 0;
        com.kotlin.model.evaluation.Rating evaluationInfoSatisfaction = null;
        com.kotlin.model.evaluation.Rating evaluationInfoNormal = null;
        java.lang.String countFormatFormatCountValue5ToString = null;
        java.lang.String countFormatFormatCountValue3ToString = null;
        com.kotlin.model.evaluation.Rating evaluationInfoDissatisfaction = null;
        java.lang.String countFormatFormatCountValueToString = null;
        java.lang.String FormatFormatEvaluationInfoTotalCntToStringEvaluationTxtResourcesGetStringTotal_evaluation_review_total_cnt_txt_string = null;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setter that runs during
            // binding sets fresh bits for the next pass, so its change is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        evaluationText = this.mEvaluationText;
        evaluationInfo = this.mEvaluationInfo;

        // Mask 0x5 means the info changed or a full rebind is pending. For example, after only
        // setEvaluationText the flags are 0x2, so this block and the next are skipped and only the
        // heading is set.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null info leaves every derived value at its default instead of failing.
                if (evaluationInfo != null) {
                    // read evaluationInfo.rating
                    evaluationInfoRating = evaluationInfo.getRating();
                    // read evaluationInfo.totalCnt
                    evaluationInfoTotalCnt = evaluationInfo.getTotalCnt();
                    // read evaluationInfo.normal
                    evaluationInfoNormal = evaluationInfo.getNormal();
                    // read evaluationInfo.dissatisfaction
                    evaluationInfoDissatisfaction = evaluationInfo.getDissatisfaction();
                    // read evaluationInfo.satisfaction
                    evaluationInfoSatisfaction = evaluationInfo.getSatisfaction();
                }

                // read String.valueOf(evaluationInfo.rating)
                ratingTxtJavaLangStringEvaluationInfoRating = java.lang.String.valueOf(evaluationInfoRating);
                // read java.text.NumberFormat.getInstance().format(evaluationInfo.totalCnt)
                countFormatFormatEvaluationInfoTotalCntToString = java.text.NumberFormat.getInstance().format(evaluationInfoTotalCnt);

                // Each rating group is checked on its own, so a missing group shows 0 while the
                // others still show their values.
                if (evaluationInfoNormal != null) {
                    // read evaluationInfo.normal.rate
                    rateValue2 = evaluationInfoNormal.getRate();
                    // read evaluationInfo.normal.count
                    countValue3 = evaluationInfoNormal.getCount();
                }

                if (evaluationInfoDissatisfaction != null) {
                    // read evaluationInfo.dissatisfaction.count
                    countValue = evaluationInfoDissatisfaction.getCount();
                    // read evaluationInfo.dissatisfaction.rate
                    rateValue = evaluationInfoDissatisfaction.getRate();
                }

                if (evaluationInfoSatisfaction != null) {
                    // read evaluationInfo.satisfaction.count
                    countValue5 = evaluationInfoSatisfaction.getCount();
                    // read evaluationInfo.satisfaction.rate
                    satisfactionRate = evaluationInfoSatisfaction.getRate();
                }

                // read totalCountTxt.getResources().getString(R.string.total_evaluation_review_total_cnt_txt_string, countFormatFormatEvaluationInfoTotalCntToString)
                FormatFormatEvaluationInfoTotalCntToStringEvaluationTxtResourcesGetStringTotal_evaluation_review_total_cnt_txt_string = this.totalCountTxt.getResources().getString(R.string.total_evaluation_review_total_cnt_txt_string, countFormatFormatEvaluationInfoTotalCntToString);
                // read java.text.NumberFormat.getInstance().format(countValue3)
                countFormatFormatCountValue3ToString = java.text.NumberFormat.getInstance().format(countValue3);
                // read java.text.NumberFormat.getInstance().format(countValue)
                countFormatFormatCountValueToString = java.text.NumberFormat.getInstance().format(countValue);
                // read java.text.NumberFormat.getInstance().format(countValue5)
                countFormatFormatCountValue5ToString = java.text.NumberFormat.getInstance().format(countValue5);
        }
        // Uses the same mask as the computation block, so views are written only when their values
        // were derived in this pass.
        if ((dirtyFlags & 0x5L) != 0) {

            // NumberFormat.getInstance uses the default locale, so a count of 12345 appears as
            // "12,345" under an English locale. Each rate goes to its progress bar unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dissatisfactionCountTxt, countFormatFormatCountValueToString);
            this.dissatisfactionProgress.setProgress(rateValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.normalCountTxt, countFormatFormatCountValue3ToString);
            this.normalProgress.setProgress(rateValue2);
            // String.valueOf on the float gives "4.5" for 4.5f and "4.0" for 4f.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ratingTxt, ratingTxtJavaLangStringEvaluationInfoRating);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.satisfactionCountTxt, countFormatFormatCountValue5ToString);
            this.satisfactionProgress.setProgress(satisfactionRate);
            // The total text is the string resource formatted with the grouped count, resolved
            // through totalCountTxt's resources.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalCountTxt, FormatFormatEvaluationInfoTotalCntToStringEvaluationTxtResourcesGetStringTotal_evaluation_review_total_cnt_txt_string);
        }
        // Mask 0x6 means the heading changed or a full rebind is pending. A null heading is passed
        // straight to setText.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.evaluationTxt, evaluationText);
        }
    }
}
