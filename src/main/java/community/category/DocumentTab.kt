/*
 * Document tabs, each pairing a title string resource with a trailing drawable resource; NO_REPLY
 * passes 0 as its drawable.
 */
package community.category

import com.valravo.sister.R

enum class DocumentTab(val titleResId: Int, val titleEndDrawableResId: Int) {
  HOT(R.string.realtime_hot_document, R.drawable.ic_talkroom_hotbadge),
  NO_REPLY(R.string.noreply_document, 0)
}
