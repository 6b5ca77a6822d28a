package com.kotlin.enumeration

/**
 * Sent by name with each upload, telling the server what the image belongs to.
 */
enum class ImageUploadType {
    MSG,
    DOCUMENT,
    REALMODEL,
    NEW_EVALUATION,
    PROFILE,
}
