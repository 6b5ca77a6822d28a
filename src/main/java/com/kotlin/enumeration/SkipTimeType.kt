/*
 * Names the prompts, alarms and tooltips that can be skipped for a time. The entries hold no
 * duration or other data.
 */
package com.kotlin.enumeration

enum class SkipTimeType {
    APP_REVIEW,
    CONSULTATION_STATUS_DETAIL_CHATTING_TOOL_TIP,
    MEMBER_FIRST_EVENT_DETAIL,
    MEMBER_FIRST_COMMUNITY_DETAIL,
    CHATTING_ALARM,
    MESSAGE_ALARM,
    FROM_HOSPITAL_ALARM,
    EVENT_EVALUATION_DISLIKE,
    PUSH_SETTING_NUDGE,
    HOME_MY_CONSULTATION_EVAL_GUIDE,
    LOCATION_SELECT_TOOLTIP,

    ;
}
