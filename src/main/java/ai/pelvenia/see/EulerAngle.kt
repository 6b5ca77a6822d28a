package ai.pelvenia.see

/**
 * The head pose of a face, in degrees.
 */
class EulerAngle(val pitch: Float, val yaw: Float, val roll: Float)
