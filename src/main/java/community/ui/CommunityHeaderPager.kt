/*
 * Pairs a list of communities with the document tab they belong to.
 */
package community.ui

import com.kotlin.community.data.model.response.Community
import community.category.DocumentTab

data class CommunityHeaderPager(
    val items: List<Community>,
    val type: DocumentTab
)
