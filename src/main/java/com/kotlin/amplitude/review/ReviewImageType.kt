/*
 * Names the two review image kinds, MAIN and THUMBNAIL.
 */
package com.kotlin.amplitude.review

enum class ReviewImageType {
    MAIN,
    THUMBNAIL
}
