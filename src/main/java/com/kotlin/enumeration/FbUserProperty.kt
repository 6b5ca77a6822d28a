/*
 * Lists user property keys whose entry names are lowercase identifiers, so name yields them
 * exactly as spelled.
 */
package com.kotlin.enumeration

enum class FbUserProperty {
    birthYear,
    sex,
    district,
    opTags,
    level,
    sidoCode,
    v1Member,
    ;
}
