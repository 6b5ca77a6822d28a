package com.kotlin.analytics.remoteconfig

/**
 * A/B 테스트 변형을 위한 열거형 클래스입니다.
 *
 * @property CONTROL A/B 테스트 대조군 [CONTROL]
 * @property A A/B 테스트 [A] 그룹
 * @property B A/B 테스트 [B] 그룹
 * @property C A/B 테스트 [C] 그룹
 * @property D A/B 테스트 [D] 그룹
 */
enum class MultiWayAbVariant {
    /**
     * The only enum here with C and D, for tests beyond three groups.
     */
    CONTROL, A, B, C, D
}
