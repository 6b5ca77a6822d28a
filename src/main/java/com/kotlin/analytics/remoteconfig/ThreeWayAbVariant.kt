package com.kotlin.analytics.remoteconfig

/**
 * A/B테스트 변형을 위한 열거형 클래스입니다
 * @property CONTROL A/B 테스트 대조군
 * @property A A/B 테스트 A 그룹
 * @property B A/B 테스트 B 그룹
 */
enum class ThreeWayAbVariant {
    /**
     * Same constants as ThreeWayAbGroup; values do not convert between the two types.
     */
    CONTROL, A, B
}
