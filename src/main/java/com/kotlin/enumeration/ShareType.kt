package com.kotlin.enumeration

import com.valravo.sister.R

/**
 * The share dialog lists these in order, with their label and icon. amplitudeValue is the value
 * sent to analytics.
 */
enum class ShareType(val buttonTextRes: Int, val buttonDrawableRes: Int, val amplitudeValue: String) {
    KAKAOTALK(R.string.share_kakaotalk, R.drawable.ic_share_kakaotalk, "kakaotalk"),
    LINE(R.string.share_line, R.drawable.ic_share_line, "line"),
    TWITTER(R.string.share_twitter, R.drawable.ic_share_twitter, "twitter"),
    LINK(R.string.share_link, R.drawable.ic_share_link, "link"),
    URL(R.string.share_url, R.drawable.ic_share_url, "url"),
}
