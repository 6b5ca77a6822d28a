/*
 * Whether a treatment is surgical, nonsurgical, or not known.
 */
package com.kotlin.enumeration

enum class OperationType {
    SURGICAL,
    NONSURGICAL,
    UNKNOWN,
}
