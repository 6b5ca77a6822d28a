package com.kotlin.report.data.model.enumeration

/**
 * Why a post, comment or member is reported; ETC needs a written reason.
 */
enum class ReportReason {
    SEXUAL, PRIVACY, REPEAT, VIOLENCE, COMMERCIAL, ETC
}
