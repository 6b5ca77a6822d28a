package koin.setup

import org.koin.core.KoinApplication

/**
 * Koin 모듈 설정 인터페이스
 */
interface KoinConfigurer {
    /**
     * Koin 애플리케이션 설정
     *
     * @param koinApplication Koin 애플리케이션 인스턴스
     */
    fun configure(koinApplication: KoinApplication)
}
