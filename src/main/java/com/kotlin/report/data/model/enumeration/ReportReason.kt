package com.kotlin.report.data.model.enumeration

/**
 * Why a member reports a post or a member; sent by name.
 */
enum class ReportReason {
    COMMERCIAL,
    SEXUAL,
    VIOLENCE,
    PRIVACY,
    REPEAT,
    ETC,
}
