package com.kotlin.model

/**
 * id가 있는 데이터 객체들의 인터페이스
 */
interface Identity {
    /**
     * Implementors expose a Long id, and nothing here requires it to be unique.
     */
    val id: Long
}
