/*
 * Gson-exposed evaluation summary that reads the first three ratingList entries by position as
 * satisfaction, normal and dissatisfaction, and sums their counts into totalCnt. getRatingDisplay
 * formats the overall rating and, when that total is positive, appends a gray, smaller count
 * suffix.
 */
package com.kotlin.model.evaluation

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import androidx.core.content.ContextCompat
import com.valravo.sister.App
import com.valravo.sister.R
import com.google.gson.annotations.Expose
import com.kotlin.model.Resource

data class EvaluationInfo(
 @Expose val categoryTypeList: ArrayList<CategoryType>,
 @Expose val ratingList: ArrayList<Rating>,
 @Expose val rating: Float,
 @Expose val evalProcessList: ArrayList<EvalProcessModel>
) {
    /**
     * Decided only by evalProcessList having entries; ratingList and categoryTypeList are not
     * checked.
     */
    fun hasRatingData(): Boolean {
        return evalProcessList.isNotEmpty()
    }

    /**
     * A position past the list's end yields null, so a two-entry list gives null dissatisfaction
     * instead of throwing.
     */
    val satisfaction: Rating? get() = if (ratingList.size > 0) ratingList[0] else null
    val normal: Rating? get() = if (ratingList.size > 1) ratingList[1] else null
    val dissatisfaction: Rating? get() = if (ratingList.size > 2) ratingList[2] else null

    fun getRatingDisplay(): CharSequence {
        val sb = SpannableStringBuilder()
        val ratingString: String = String.format("%.1f", rating)
        sb.append(ratingString)
        val totalCnt = totalCnt
        if (totalCnt > 0) {
            val sizeSpan = RelativeSizeSpan(.7f)
            // Both spans start where the rating text ends, so only the count suffix is gray and at
            // 70% size; for a rating of 4.5, styling starts at index 3.
            val sizeSpanStart = sb.length
            val colorSpan =
                ForegroundColorSpan(ContextCompat.getColor(App.getContext(), R.color.cell_color_gray_800))
            val colorSpanStart = sb.length
            sb.append(" (")
                .append(Resource.getString(R.string.eval_review_header_review_cnt_txt, totalCnt))
                .append(")")
            sb.setSpan(
                colorSpan,
                colorSpanStart,
                sb.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            sb.setSpan(sizeSpan, sizeSpanStart, sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        return SpannedString(sb)
    }

    /**
     * A missing entry counts as zero, and entries beyond index 2 are ignored.
     */
    val totalCnt: Long
        get() = (satisfaction?.count ?: 0L) + (normal?.count ?: 0L) + (dissatisfaction?.count ?: 0L)
}
