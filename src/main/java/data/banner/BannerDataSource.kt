/*
 * Declares one suspending operation that loads a list of banners for a given target view, with
 * subclasses choosing the source.
 */
package data.banner

import com.kotlin.enumeration.TargetView
import com.kotlin.model.Banner
import com.kotlin.model.ResponseListModel
import com.kotlin.repository.BaseRepository

abstract class BannerDataSource : BaseRepository() {
    abstract suspend fun fetchBanners(
        targetView: TargetView
    ): ResponseListModel<Banner>
}
