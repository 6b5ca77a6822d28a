package com.kotlin.analytics.remoteconfig

/**
 * AB테스트 변형을 위한 열거형 클래스입니다
 *
 * @property CONTROL A/B 테스트 대조군
 * @property A A/B 테스트 A 그룹
 */
enum class ControlAbVariant {
    /**
     * Same constants as SimpleAbVariant, but the two types are not interchangeable.
     */
    CONTROL, A
}
