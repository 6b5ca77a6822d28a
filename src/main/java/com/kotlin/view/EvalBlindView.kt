/*
 * Card for an evaluation shown in blinded form. setData stores the Evaluation and fills the blind
 * message, a status label and a halved star rating. Clicks on the card are mapped to the stored
 * Evaluation at click time and debounced. They are then delivered on the main thread to
 * blindEvaluationItemClickCallback, with the writer id and the blind request data.
 */
package com.kotlin.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatRatingBar
import androidx.constraintlayout.widget.ConstraintLayout

import io.reactivex.android.schedulers.AndroidSchedulers
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.util.StringUtils2
import com.jakewharton.rxbinding3.view.clicks
import com.kotlin.model.BlindInfo
import com.kotlin.model.Evaluation
import com.kotlin.model.MemberManager
import com.kotlin.util.DeepLinkHandler
import io.reactivex.disposables.CompositeDisposable

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

class EvalBlindView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    /**
     * Receives the writer id and the blind request data of the clicked evaluation.
     */
    var blindEvaluationItemClickCallback: ((Long, BlindInfo?) -> Unit)? = null
    var compositeDisposable: CompositeDisposable? = null

    /**
     * Read at click time by mapToEvaluation, so each click reports whichever evaluation setData
     * stored last.
     */
    private lateinit var data: Evaluation

    private val blindMsg: TextView
        get() = findViewById(ViewIds.blindMsg)

    private val evalProcessTxt: TextView
        get() = findViewById(ViewIds.evalProcessTxt)

    private val evalNotExistTxt: TextView
        get() = findViewById(ViewIds.evalNotExistTxt)

    private val ratingBar: AppCompatRatingBar
        get() = findViewById(ViewIds.ratingBar)

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The 16dp padding is applied to the left, top and right; the bottom stays 0.
        val margin = DeepLinkHandler.dpToPx(16)
        this.setPadding(margin,margin,margin,0)
        this.setBackgroundResource(R.drawable.ripple_white_gray)

        LayoutInflater.from(context).inflate(R.layout.eval_blind_view, this, true)

        // rootView is this view itself while it has no parent, as it does during construction, so
        // these clicks come from the card.
        val evaluationObservable = rootView.clicks()
            .map { mapToEvaluation(it) }

        subscribeDebouncedEvaluation(evaluationObservable)
    }

    private fun mapToEvaluation(it: Any) = data

    private fun setBlindMessage(message: String) {
        blindMsg.text = message
    }

    private fun updateProcessText(evaluation: Evaluation) {
        val writerId = evaluation.writerId
        val currentUser = MemberManager.user
        val evalProcess = evaluation.evalCategory.evalProcess
        when {
            // When the signed-in member wrote this evaluation, the label reads my_writing,
            // whatever evalProcess holds.
            currentUser != null && writerId == currentUser.id -> {
                evalProcessTxt.visibility = View.VISIBLE
                evalProcessTxt.text = context.getString(R.string.my_writing)
            }
            evalProcess != null -> {
                evalProcessTxt.visibility = View.VISIBLE
                val evalProcessMessage = context.getString(evalProcess.strResId)
                // The label is hidden when the resolved process string fails StringUtils2.hasText,
                // so no empty label is shown.
                if (StringUtils2.hasText(evalProcessMessage)) {
                    evalProcessTxt.setText(evalProcess.strResId)
                } else {
                    evalProcessTxt.visibility = View.GONE
                }
            }
            else -> evalProcessTxt.visibility = View.GONE
        }
    }

    private fun updateRating(rating: Float) {
        if (rating > 0) {
            evalNotExistTxt.visibility = View.GONE
            ratingBar.run {
                // The stored value is halved for display; for example, 7 shows as 3.5 stars.
                this.rating = rating / 2
                visibility = View.VISIBLE
            }
        } else {
            // A rating of zero or below hides the bar and shows the no-evaluation text instead.
            evalNotExistTxt.visibility = View.VISIBLE
            ratingBar.visibility = View.GONE
        }
    }

    // Debounce repeated clicks before notifying the callback
    private fun subscribeDebouncedEvaluation(evaluationObservable: Observable<Evaluation>) {
        // The subscription is tracked in compositeDisposable only when one is already set.
        val disposable = evaluationObservable
                .debounce(300L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Runs on the main thread. Because of the 300 ms debounce, a burst of taps
                    // produces a single call once the clicks stop.
                    notifyBlindClick(it)
                }
        compositeDisposable?.add(disposable)
    }

    private fun notifyBlindClick(evaluation: Evaluation) {
        blindEvaluationItemClickCallback?.invoke(
            evaluation.writerId,
            evaluation.blindRequestDTO
        )
    }

    fun setData(data: Evaluation) {
        this.data = data
        // A null review is shown as an empty message.
        setBlindMessage(data.review ?: "")
        updateProcessText(data)
        updateRating(data.rating)
    }
}
