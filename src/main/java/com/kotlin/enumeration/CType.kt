/*
 * Lists content categories as plain constants with no data or behaviour attached.
 */
package com.kotlin.enumeration

enum class CType {
    TREATMENT_CATEGORY_TAG,
    TREATMENT,
    DOCTOR,
    HOSPITAL,
    SIGUNGU_FILTER,
    SUBWAY,
    OPERATION_GROUP,
    DEFAULT,
    ;
}
