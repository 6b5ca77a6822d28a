package com.kotlin.model.consultation

/**
 * The marketing parameters every consultation request carries.
 */
interface ConsultationRequestInterface {
    val mediaType: String?
    val mediaOriginId: String?
    val targetPageIds: String?
}
