package ai.pelvenia.see.body

/**
 * The segmented image of the person
 * @property segment A byte array of the image segmented from the person
 */
class Result(
        val segment: ByteArray
)
