/*
 * Holds one set of per-stage timing values in milliseconds plus an overall frame rate, all fixed
 * when the object is built.
 */
package ai.pelvenia.see

/**
 * 이 클래스는 알고리즘 내부의 에이전트 별 소요 시간을 프로파일링 결과 받기 위해 사용하는
 * DTO 클래스 입니다.
 */
class MeasureResult(alignerInMilli: Float = 0.0F, detectorInMilli: Float = 0.0F, estimatorInMilli: Float = 0.0F, landmarkerInMilli: Float = 0.0F, maskDetectorInMilli: Float = 0.0F, recognizerInMilli: Float = 0.0F, smootherDetectorInMilli: Float = 0.0F, smootherLandmarkerInMilli: Float = 0.0F, spoofingDetectorInMilli: Float = 0.0F, trackerInMilli: Float = 0.0F, totalFps: Float = 0.0F) {
    val alignerInMilli: Float
    val detectorInMilli: Float
    val estimatorInMilli: Float
    val landmarkerInMilli: Float
    val maskDetectorInMilli: Float
    val recognizerInMilli: Float
    val smootherDetectorInMilli: Float
    val smootherLandmarkerInMilli: Float
    val spoofingDetectorInMilli: Float
    val trackerInMilli: Float
    /**
     * This is a frame rate, unlike every other field here, which is in milliseconds.
     */
    val totalFps: Float

    /**
     * Copies each constructor argument into its read-only property. Any argument left out stays
     * 0.0F, which reads the same as a measured zero.
     */
    init {
        this.alignerInMilli = alignerInMilli
        this.detectorInMilli = detectorInMilli
        this.estimatorInMilli = estimatorInMilli
        this.landmarkerInMilli = landmarkerInMilli
        this.maskDetectorInMilli = maskDetectorInMilli
        this.recognizerInMilli = recognizerInMilli
        this.smootherDetectorInMilli = smootherDetectorInMilli
        this.smootherLandmarkerInMilli = smootherLandmarkerInMilli
        this.spoofingDetectorInMilli = spoofingDetectorInMilli
        this.trackerInMilli = trackerInMilli
        this.totalFps = totalFps
    }
}
