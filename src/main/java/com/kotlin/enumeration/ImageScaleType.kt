/*
 * Derives sized image URLs by inserting a size suffix before the file extension, as the KDoc below
 * illustrates.
 */
package com.kotlin.enumeration

/**
 * ex> galbi.jpg
 * origin : galbi.jpg
 * large : galbi_l.jpg
 * medium : galbi_m.jpg
 * small : galbi_s.jpg
 * tiny : galbi_t.jpg
 */
enum class ImageScaleType constructor(val suffix: String) {
    origin(""),
    large("_l"),
    medium("_m"),
    small("_s"),
    tiny("_t");

    /**
     * Sentinel matching lastIndexOf's no-match result.
     */
    private val NOT_FOUND = -1

    /**
     * A null or blank input yields an empty string, and any exception returns the input unchanged.
     */
    fun toScaledUrl(imageUrl: String?): String {
        if (imageUrl == null) {
            return ""
        }

        try {
            if (imageUrl.trim { it <= ' ' }.isEmpty()) {
                return ""
            }

            var index = imageUrl.lastIndexOf('.')
            // A dot before the last slash belongs to a directory, not the file. For example,
            // "a.b/img" with large gives "a.b/img_l".
            if (imageUrl.lastIndexOf('/') > index) {
                index = NOT_FOUND
            }

            // Extensionless names get the suffix appended at the end.
            if (index == NOT_FOUND) {
                return imageUrl + suffix
            }

            // Everything from the last dot onwards is kept. For example, "img/cat.png?w=1" with
            // small gives "img/cat_s.png?w=1".
            val ext = imageUrl.substring(index)
            val rawImageUrl = imageUrl.substring(0, index)

            return rawImageUrl + suffix + ext
        } catch (e: Exception) {
            return imageUrl
        }
    }
}
