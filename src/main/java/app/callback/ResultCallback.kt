package app.callback

import app.category.BannerInfo

/**
 * Receives an action code together with the banner it applies to.
 */
interface ResultCallback {

    /**
     * [action] 항목을 수행하기 위한 값
     */
    fun onItemAction(action: Int, bannerInfo: BannerInfo)
}
