/*
 * Lists three display modes for operation tags as plain constants.
 */
package com.kotlin.enumeration

enum class EvaluateOperationType {
    OP_TAG_OPERATION_TAG_VISIBLE_WITH_TAG_TYPE,
    OP_TAG_OPERATION_TAG_VISIBLE_WITH_BADGE_TYPE,
    OP_TAG_OPERATION_TAG_INVISIBLE,
    ;
}
