package ai.pelvenia.see.face

/**
 * Result configurations
 * @property boundingBoxThreshold Minimum probability of a face among the faces found;
 * (default: 0.7)
 * @property informationToObtain Information to obtain from each face;
 * (Candidates: `BOUNDING_BOXES`, `MASKS`, `SPOOFS`, `CONTOURS`, `TRACKING_IDS`, `MOJOS`, `FEATURES`, `EULER_ANGLES`, and `ALL`).
 * You can add flags by combining them, such as `informationToObtain = Options.FEATURES or Options.BOUNDING_BOXES or Options.TRACKING_IDS`
 * @property minimumBoundingBoxSize Minimum size of a face's bounding box;
 * (default: 0.0)
 * @property resizeThreshold The threshold to resize images for face-detection processing.
 * (default: 320)
 */
class Options(
        var boundingBoxThreshold: Float = DEFAULT_BOUNDING_BOX_THRESHOLD,
        var informationToObtain: Int = ALL,
        var minimumBoundingBoxSize: Float = DEFAULT_MINIMUM_BOUNDING_BOX_SIZE,
        var resizeThreshold: Int = DEFAULT_RESIZE_THRESHOLD
) {
        companion object {
                /**
                 * Each stage is a distinct power of two, so stages combine with `or` without
                 * overlapping.
                 */
                private const val STAGE_DETECTOR = 1
                private const val STAGE_TRACKER = 2
                private const val STAGE_LANDMARKER = 4
                private const val STAGE_ALIGNER = 8
                private const val STAGE_RECOGNIZER = 16
                private const val STAGE_ESTIMATOR = 32
                private const val STAGE_MASK_DETECTOR = 64
                private const val STAGE_SPOOFING_DETECTOR = 128

                val DEFAULT_MINIMUM_BOUNDING_BOX_SIZE = 0.0F

                /**
                 * Every public combination includes STAGE_DETECTOR, so any flag set also asks for
                 * detection.
                 */
                val BOUNDING_BOXES = STAGE_DETECTOR
                /**
                 * For example, MASKS is 1 or 64, which gives 65.
                 */
                val MASKS = STAGE_DETECTOR or STAGE_MASK_DETECTOR
                val SPOOFS = STAGE_DETECTOR or STAGE_SPOOFING_DETECTOR
                val CONTOURS = STAGE_DETECTOR or STAGE_LANDMARKER
                val TRACKING_IDS = STAGE_TRACKER or STAGE_DETECTOR
                val MOJOS = STAGE_DETECTOR or STAGE_LANDMARKER or STAGE_ALIGNER
                /**
                 * FEATURES builds on MOJOS: 1 or 4 or 8 or 16 gives 29.
                 */
                val FEATURES = MOJOS or STAGE_RECOGNIZER
                val EULER_ANGLES = STAGE_DETECTOR or STAGE_LANDMARKER or STAGE_ESTIMATOR
                /**
                 * All eight stage bits are set here, so ALL equals 255.
                 */
                val ALL = BOUNDING_BOXES or MASKS or SPOOFS or CONTOURS or MOJOS or TRACKING_IDS or FEATURES or EULER_ANGLES

                val DEFAULT_BOUNDING_BOX_THRESHOLD = 0.7F
                val DEFAULT_RESIZE_THRESHOLD = 320
        }
}
