/*
 * Exposes a banner's numeric id, optional image URL and optional action string.
 */
package app.category

interface BannerInfo
{
    fun getBannerId(): Long
    fun getImageUrl(): String?
    fun getBannerAction(): String?
}
