/*
 * Names the two review list kinds, PHOTO and LIST.
 */
package com.kotlin.amplitude.review

enum class ReviewListType {
    PHOTO,
    LIST
}
