/*
 * Renders a community post row for search results. The row shows the post body with the search
 * keyword highlighted, a photo preview, the writer's nickname, and a line with category, like
 * count and comment count. setData fills each part in turn, and the photo part hands off to
 * SearchAllTabCommunityPhotoView.
 */
package com.kotlin.search.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.valravo.sister.R
import com.kotlin.base.binding.setHighlightText
import com.kotlin.community.data.model.response.Community
import com.kotlin.community.data.model.response.CommunityCategory
import com.kotlin.model.Image
import app.databinding.SearchAllTabCommunityBinding

class SearchAllTabCommunityView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = SearchAllTabCommunityBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Category name, like count and comment count go into the format string in that order.
     */
    private fun setCategoryInfo(
        category: CommunityCategory,
        likeCount: Int,
        commentCount: Int
    ) = with(binding.titleView) {
        text = String.format(
            context.getString(R.string.document_category_like_comment_date_format),
            category.name,
            likeCount,
            commentCount
        )
    }

    private fun setContent(item: Community, keyword: String) = with(binding.subtitleView) {
        val colorHighlight = ContextCompat.getColor(context, R.color.cell_color_orange)
        // Translated text is preferred over the original contents. If both are null, an empty
        // string is highlighted.
        val translatedText = item.translateCacheData?.translatedData ?: item.contents
        // Keyword matches are drawn in the orange cell color.
        setHighlightText(translatedText.orEmpty(), keyword, colorHighlight, true)
    }

    private fun setPhotos(photos: ArrayList<String>?) {
        // A null or empty list hides the photo view. Otherwise the first photo shows with the
        // total size, so three photos show the first one with a count of 3.
        if (photos.isNullOrEmpty()) {
            binding.photoView.isVisible = false
            return
        }

        binding.photoView.isVisible = true
        binding.photoView.setData(Image(photos.first()), count = photos.size)
    }

    /**
     * The nickname is written into countView; a null nickname clears the text.
     */
    private fun setNickname(nickname: String?) = with(binding.countView) {
        text = nickname
    }

    fun setData(data: Community, keyword: String) {
        setContent(data, keyword)
        setPhotos(data.photos)
        setNickname(data.writerNickName)
        setCategoryInfo(data.category, data.thumbUpCount, data.commentCount)
    }

}
