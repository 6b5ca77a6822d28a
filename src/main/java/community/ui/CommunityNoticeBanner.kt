/*
 * Wraps a mutable list of notice banners in a data class.
 */
package community.ui

import com.kotlin.model.NoticeBanner

data class CommunityNoticeBanner(val bannerList: ArrayList<NoticeBanner>)
