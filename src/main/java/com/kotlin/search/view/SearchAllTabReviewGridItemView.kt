/*
 * A grid cell that shows a title image and a single treatment badge, filled from either a Review
 * or an Evaluation. Clicks anywhere on the cell are debounced by 300 ms and then run the action
 * set through setOnClickReviewListener.
 */
package com.kotlin.search.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.cell.element.badge.TorroDex
import com.jakewharton.rxbinding3.view.clicks
import com.kotlin.model.Evaluation
import com.kotlin.model.Image
import com.kotlin.model.Review
import com.kotlin.model.treatment.Treatment
import com.kotlin.view.ReviewImageItemView
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class SearchAllTabReviewGridItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * While this is null, clicks do nothing.
     */
    private var clickAction: (() -> Unit)? = null

    init {
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        LayoutInflater.from(context)
            .inflate(R.layout.search_all_tab_review_grid_item_view, this, true)

        // A burst of taps produces a single call, made 300 ms after the last tap and delivered on
        // the main thread.
        this.clicks()
            .debounce(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                clickAction?.invoke()
            }
    }

    fun setReviewData(data: Review) {
        val titleImage = data.getTitleImageAsImage()
        setTitleImage(titleImage)
        // The first treatment in the list is used, and data.operation serves as the fallback when
        // there is no treatment or its name is blank.
        setTreatmentBadge(data.getOperationListWithFreeTag(false).firstOrNull(), data.operation)
    }

    fun setEvaluationData(data: Evaluation) {
        setTitleImage(Image(data.titleImage))
        // No fallback text is given here, so an empty subTagList leaves the badge invisible.
        setTreatmentBadge(data.subTagList.firstOrNull(), null)
    }

    private fun setTitleImage(image: Image){
        (findViewById<ReviewImageItemView>(ViewIds.roundedImageView)).setData(image)
    }



    /**
     * Visibility is decided from the text actually assigned. When both the treatment name and
     * defaultText are null or blank, the badge becomes INVISIBLE and still keeps its space. For
     * example, a null treatment with defaultText "X" shows "X".
     */
    private fun setTreatmentBadge(treatment: Treatment?, defaultText: String?) {
        val text = treatment?.name
        (findViewById<TorroDex>(ViewIds.treatmentBadge)).text = if (text.isNullOrBlank()) defaultText else text
        (findViewById<TorroDex>(ViewIds.treatmentBadge)).visibility = if ((findViewById<TorroDex>(ViewIds.treatmentBadge)).text.isNullOrBlank()) INVISIBLE else VISIBLE
    }

    /**
     * Passing null clears the action, and later clicks are then ignored.
     */
    fun setOnClickReviewListener(listener: (() -> Unit)?) {
        this.clickAction = listener
    }
}
