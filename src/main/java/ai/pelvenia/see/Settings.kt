package ai.pelvenia.see

/**
 * 이 DTO 클래스는 PelveniaSee 초기화 시 변수를 전달하는 용도로 사용됩니다.
 * @param intermittentInformationRatio 기본 세팅은 1입니다.
 * @param numberOfThreads 알고리즘에 전달되는 스레드 갯수입니다. 기본 세팅은 4입니다.
 * @param performanceMode 알고리즘 전략의 정확도를 조정하기 위해서 사용되는 변수 입니다. 기본 세팅은 ACCURATE_98입니다.
 */
class Settings(
    intermittentInformationRatio: Byte = DEFAULT_INTERMITTENT_INFORMATION_RATIO,
    numberOfThreads: Int = DEFAULT_NUMBER_OF_THREADS,
    performanceMode: PerformanceMode = PerformanceMode.ACCURATE_98
) {

    var intermittentInformationRatio: Byte = intermittentInformationRatio

    var numberOfThreads: Int = numberOfThreads

    var performanceMode: PerformanceMode = performanceMode

    /**
     * JNI 코드에 정수 값으로 전달되는 성능 모드입니다.
     */
    enum class PerformanceMode (val value: Int) {
        /**
         * These numbers are passed to native code, so they must stay fixed when entries are added
         * or reordered.
         */
        ACCURATE_106(0),
        ACCURATE_98(1),
        FAST(2),
    }

    companion object {
        /**
         * Typed Byte to match the property, since a bare 1 would infer Int.
         */
        val DEFAULT_INTERMITTENT_INFORMATION_RATIO: Byte = 1
        val DEFAULT_NUMBER_OF_THREADS = 4
    }
}
