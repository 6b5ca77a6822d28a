package com.kotlin.enumeration

/**
 * Kinds of server codes; a code's codeType is matched against these names.
 */
enum class CodeType {
    SIGUNGU_FILTER,
    SUBWAY,
    SUBWAY_LINE_IMAGE,
    TREATMENT_CATEGORY,
    INSTALL_FUNNEL,
    MEMBER_PROFILE,
    ACCOUNT_DEL_REASON,
}
