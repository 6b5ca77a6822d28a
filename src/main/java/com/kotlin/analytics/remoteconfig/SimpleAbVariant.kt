package com.kotlin.analytics.remoteconfig

/**
 * AB테스트 변형을 위한 열거형 클래스입니다
 *      컨트롤대조군과 A그룹으로 이루어진 A/B테스트에 사용해주세요
 *      여러그룹/ >3 그룹 의 AB 테스트에는 사용하지 마시고 따로 생성해서 사용해주세요~
 * @property CONTROL A/B 테스트 대조군
 * @property A A/B 테스트 A 그룹
 */
enum class SimpleAbVariant {
    /**
     * Same two constants as ControlAbVariant, yet a distinct type.
     */
    CONTROL, A
}
