package com.kotlin.analytics.remoteconfig

/**
 * Remote Config A/B 테스트 그룹을 위한 열거형 클래스입니다.
 * 3way 인 ABTEST 에서 사용하세요!
 * @property CONTROL A/B 테스트 대조군
 * @property A A/B 테스트 A 그룹
 * @property B A/B 테스트 B 그룹
 *
 */
enum class ThreeWayAbGroup {
    /**
     * Mirrors ThreeWayAbVariant constant for constant; the two need explicit conversion by name.
     */
    CONTROL, A, B
}
