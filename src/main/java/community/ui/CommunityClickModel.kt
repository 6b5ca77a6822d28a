/*
 * Bundles a clicked community with a keyboard flag and an optional index, tab type and title.
 */
package community.ui

import com.kotlin.community.data.model.response.Community
import community.category.DocumentTab

data class CommunityClickModel(
    val community: Community,
    val showKeyboard: Boolean,
    val index: Int = 0,
    val type: DocumentTab? = null,
    val tabTitle: String? = null,
)
