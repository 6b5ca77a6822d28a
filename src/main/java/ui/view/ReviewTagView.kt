package ui.view

import com.kotlin.review.data.model.response.ReviewOperationTag

/**
 * Tags arrive as a filtered list, and errors are shown as a message string.
 */
interface ReviewTagView {

    fun getCount(): Int

    fun setErrorMessage(message: String)

    fun notifyDataSetChanged()

    fun setTags(filteredTags: ArrayList<ReviewOperationTag>)
}
