/*
 * Lists tag kinds and converts a tag name string into a CType.
 */
package com.kotlin.enumeration

enum class TagType {
    OP_TAG,
    OP_SUB_TAG,
    OPERATION_TAG,
    TREATMENT_CATEGORY_TAG,
    TREATMENT,
    ETC,
    ;

    companion object {
        @JvmStatic
        fun getCType(type: String): CType {
            // Compares against entry names exactly. Only the two treatment kinds map through; any
            // other string, including OP_TAG, gives CType.DEFAULT.
            return when (type) {
                TREATMENT_CATEGORY_TAG.name -> CType.TREATMENT_CATEGORY_TAG
                TREATMENT.name -> CType.TREATMENT
                else -> CType.DEFAULT
            }
        }
    }
}
