/*
 * Fills one list row from an evaluation and its translation, in one of two layouts: home widget or
 * event detail. bind is the entry point. It stores the evaluation in a field, then runs one small
 * binder per view, and each binder looks up its view by id under rootView. The display type picks
 * the title source, decides whether the write time shows and decides whether the top layout opens
 * hospital detail. The badge click listener reads the stored evaluation only when a badge is
 * clicked, so it always uses whichever evaluation was bound last.
 */
package com.kotlin.event.normal.ui

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.cell.component.badge.TorroDexStack
import com.valravo.sister.util.AppRouter
import com.kotlin.base.ui.widget.PhotoListView
import com.kotlin.model.Evaluation
import com.kotlin.model.Image
import com.kotlin.model.Resource
import com.kotlin.model.locale.DefaultTranslateRepository
import com.kotlin.model.locale.Translate
import com.kotlin.model.treatment.Treatment
import com.kotlin.util.DateFormats
import com.kotlin.util.dpToPx
import com.kotlin.view.MaxLineTextView
import ui.listener.BeforeAfterClickListener

class EvaluationViewHolder(private val rootView: View) : RecyclerView.ViewHolder(rootView) {

    enum class DisplayType {
        HOME_WIDGET,
        EVENT_DETAIL
    }

    /**
     * Set by bind and read by the badge click listener at click time. A click before any bind
     * finds null and does nothing.
     */
    private var evaluation: Evaluation? = null

    private fun bindBadges(badgeRes: ArrayList<String>?) {
        val badgeStackView = rootView.findViewById<TorroDexStack>(ViewIds.badgeStackView)
        // A null or empty list hides the stack, but setData still receives the list.
        val isVisible = badgeRes.isNullOrEmpty().not()
        badgeStackView.isVisible = isVisible
        badgeStackView.setData(badgeRes)
    }

    private fun bindRating(rating: Int) {
        rootView.findViewById<TextView>(ViewIds.ratingTxt).text = rating.toString()
    }

    private fun bindReview(translate: String?) {
        rootView.findViewById<MaxLineTextView>(ViewIds.reviewTxt).setTextForMaxLine(translate)
    }

    private fun updateMaxLines(badgeRes: ArrayList<String>, photos: ArrayList<Image>) {
        // The review line cap depends on what else takes space in the row. Badges only gives 7,
        // photos only gives 4, neither gives 8, and both gives 3. For example, two badges and one
        // photo give 3 lines.
        val maxLine = when {
            (badgeRes.isEmpty() && photos.isNotEmpty()) -> 4
            (badgeRes.isNotEmpty() && photos.isEmpty()) -> 7
            (badgeRes.isEmpty() && photos.isEmpty()) -> 8
            else -> 3
        }
        rootView.findViewById<MaxLineTextView>(ViewIds.reviewTxt).setMaxLineCount(maxLine)
    }

    private fun bindTitle(displayType: DisplayType, evaluation: Evaluation) {
        rootView.findViewById<TextView>(ViewIds.titleTxt).text = when (displayType) {
            DisplayType.HOME_WIDGET -> evaluation.hospitalName

            // Event detail shows a fixed label on the user's own evaluation, and the process
            // category's label on anyone else's.
            DisplayType.EVENT_DETAIL -> if (evaluation.isMine()) {
                Resource.getString(R.string.my_writing)
            } else {
                Resource.getString(evaluation.evalCategory.evalProcess.strResId)
            }
        }
    }

    private fun bindHospitalClick(hospitalId: Long, displayType: DisplayType) {
        when (displayType) {
            // Only home widget rows get a click on the top layout. The event detail branch sets no
            // listener.
            DisplayType.HOME_WIDGET -> rootView.findViewById<LinearLayout>(ViewIds.topLayout).setOnClickListener {
                navigator.hospitalDetailNavigator.goHospitalDetail(hospitalId)
            }
            DisplayType.EVENT_DETAIL -> Unit
        }
    }

    private fun bindTranslate(languageCode: String?, translate: Translate) {
        // Visibility comes from the evaluation's language code, and the label comes from the
        // translate status.
        setTranslateVisibility(DefaultTranslateRepository.getTranslateBtnVisibility(languageCode))
        bindTranslateLabel(translate.translateStatus.message)
    }

    private fun bindTranslateLabel(label: String) {
        rootView.findViewById<TextView>(ViewIds.translateBtn).text = label
    }

    private fun setTranslateVisibility(visibility: Int) {
        rootView.findViewById<TextView>(ViewIds.translateBtn).visibility = visibility
    }

    private fun bindWriteTime(displayType: DisplayType, createTime: Long) {
        rootView.findViewById<TextView>(ViewIds.writeTimeTxt).run {
            isVisible = when (displayType) {
                DisplayType.HOME_WIDGET -> false
                DisplayType.EVENT_DETAIL -> true
            }
            // The relative time text is set even when the view is hidden.
            text = DateFormats.getTimeAgoText(createTime)
        }
    }

    fun getRootView(): View = rootView

    fun setOnTreatmentClickListener(itemCallback: (Treatment) -> Unit) {
        rootView.findViewById<TorroDexStack>(ViewIds.badgeStackView).setOnItemClickListener(
            object : BeforeAfterClickListener {
                override fun onItemClick(index: Int) {
                    // The clicked index is looked up in subTagList. The safe calls cover only a
                    // null evaluation or a null list, not an index outside that list.
                    evaluation?.subTagList?.get(index)?.let {
                        itemCallback(it)
                    }
                }
            })
    }

    fun bind(
        content: Pair<Evaluation, Translate>,
        displayType: DisplayType
    ) {
        with(content) {
            // The evaluation is stored before binding, so a recycled holder's listener sees the
            // current row.
            evaluation = this.first
            val translate = this.second
            evaluation?.let { evaluation ->
                bindHospitalClick(evaluation.hospitalId, displayType)
                bindTitle(displayType, evaluation)
                bindRating(evaluation.rating.toInt())
                bindWriteTime(displayType, evaluation.createTime)
                bindBadges(evaluation.displaySubTagList)
                // The review shows the translated value, not text read from the evaluation itself.
                bindReview(translate.value)
                updateMaxLines(evaluation.displaySubTagList, evaluation.getPhotos())
                bindTranslate(evaluation.lang, translate)

                // The photo strip shows at most 3 photos, each sized 72 dp converted to pixels.
                getRootView().findViewById<PhotoListView>(ViewIds.photoListView).run {
                    setPhotos(evaluation.getPhotos())
                    setImageViewSize(72.dpToPx())
                    setMaxCount(3)
                    setRatioTransformEnabled(true)
                }
            }
        }
    }

    /**
     * Created from the root view's context when the holder is constructed. It is used only inside
     * click lambdas, which run later.
     */
    private val navigator = AppRouter(rootView.context)
}
