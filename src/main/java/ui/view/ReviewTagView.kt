package ui.view

import com.kotlin.review.data.model.response.ReviewOperationTag

/**
 * Tags are added one list per image, and images are added by URL.
 */
interface ReviewTagView {

    fun getCount(): Int

    fun addImageUrl(url: String)

    fun notifyDataSetChanged()

    fun addTags(tags: ArrayList<ReviewOperationTag>)
}
