package com.kotlin.amplitude.consultation

/**
 * 상담 진입 경로를 나타내는 열거형
 */
enum class ConsultationEntryPoint {
    /**
     * Ordinals follow declaration order, so reordering entries changes ordinal and compareTo
     * results.
     */
    WIDGET,
    CONSULTATION,
    ;
}
