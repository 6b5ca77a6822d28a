package com.kotlin.event.normal.data.model

/**
 * EventBadge parcels store these by name, so renaming one breaks reading.
 */
enum class EventBadgeType {
    REALMODEL, // 리얼모델
    SAME_DAY_SURGEON_RESERVE, // 당일 수술 예약
    DOWN_TIME
}
