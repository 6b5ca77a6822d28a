/*
 * Models question-and-answer detail rows as one sealed type whose subclasses carry data and
 * callbacks; view types are positions in the sealed subclass list, so viewType and the companion's
 * lookups agree only through that shared order.
 */
package com.kotlin.hospital.treatmentproduct.ui.binding

import android.view.View
import com.kotlin.hospital.treatmentproduct.response.Answer
import com.kotlin.hospital.treatmentproduct.response.QuestionDetail
import kotlin.reflect.KClass
import callback.Callback

sealed class QnaDetailItem(open val data: Any?) {

    data class QuestionSummary(
        override val data: QuestionDetail,
        val answerListener: View.OnClickListener
    ) : QnaDetailItem(data)

    data class AnswerEmpty(override val data: Any? = null) : QnaDetailItem(null)

    data class AnswerItem(
        override val data: Answer,
        val reportListener: Callback<Answer>,
        val editListener: Callback<Answer>,
        val deleteListener: Callback<Answer>,
        val helpfulListener: Callback<Answer>,
        val notHelpfulListener: Callback<Answer>
    ) : QnaDetailItem(data)

    data class AnswerCount(override val data: Long) : QnaDetailItem(data)

    // Index of this item's subclass among the sealed subclasses
    val viewType: Int
        get() = QnaDetailItem::class.sealedSubclasses.indexOf(this::class)

    companion object {
        // A negative view type yields false instead of indexing, but a value past the last
        // subclass throws IndexOutOfBoundsException.
        fun isTypeOf(viewType: Int, type: KClass<out QnaDetailItem>) =
            viewType >= 0 && QnaDetailItem::class.sealedSubclasses[viewType] == type
        // Returns the subclass's class itself, not an instance; out-of-range values throw.
        fun fromViewType(viewType: Int) = QnaDetailItem::class.sealedSubclasses[viewType]
    }
}
