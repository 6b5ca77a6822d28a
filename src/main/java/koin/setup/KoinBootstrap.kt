package koin.setup

import org.koin.dsl.KoinAppDeclaration

/**
 * Koin 초기화 진입점
 */
object KoinBootstrap {
    /**
     * Koin 애플리케이션 초기화
     *
     * @param koinContext 모듈 설정을 담당하는 Configurer
     * @param appDeclaration Koin 설정 선언 블록
     */
    fun createKoinApp(
        koinContext: KoinConfigurer = GlobalKoinHolder,
        appDeclaration: KoinAppDeclaration
    ) = GlobalKoinHolder.start(koinContext, appDeclaration)

    /**
     * Stops the Koin instance that createKoinApp started through GlobalKoinHolder.
     */
    fun shutdown() = GlobalKoinHolder.stop()
}
