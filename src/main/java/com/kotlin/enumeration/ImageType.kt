package com.kotlin.enumeration

/**
 * Kind of a review photo; serialized by name as "photoType".
 */
enum class ImageType {
    BEFORE,
    AFTER,
    RECEIPT,
}
