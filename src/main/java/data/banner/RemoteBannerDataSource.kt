/*
 * Loads banners through the injected network API, always requesting the single banner type for
 * whatever target view the caller passes.
 */
package data.banner

import com.kotlin.enumeration.BannerType
import com.kotlin.enumeration.TargetView
import com.kotlin.http.NoticeBannerApi
import com.kotlin.model.Banner
import com.kotlin.model.ResponseListModel

class RemoteBannerDataSource(
    val service: NoticeBannerApi
) : BannerDataSource() {
    override suspend fun fetchBanners(targetView: TargetView): ResponseListModel<Banner> {
        return service.getBanners(targetView, BannerType.SINGLE)
    }
}
