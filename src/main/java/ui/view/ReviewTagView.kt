package ui.view

import com.kotlin.review.data.model.response.ReviewOperationTag

/**
 * Tags arrive as a filtered list, and images are added by URL.
 */
interface ReviewTagView {

    fun getCount(): Int

    fun addImageUrl(url: String)

    fun notifyDataSetChanged()

    fun setTags(filteredTags: ArrayList<ReviewOperationTag>)
}
