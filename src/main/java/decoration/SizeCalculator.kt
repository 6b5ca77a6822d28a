package decoration

/**
 * Ratios for showing an image of a known pixel size.
 */
class SizeCalculator private constructor() {

    /**
     * height / width, at most maxRatio; 1.0 when the width is not positive. For 640 x 1280 and a
     * cap of 3.5 this gives 2.0.
     */
    fun calHeightWidthRatio(height: Int, width: Int, maxRatio: Float): Double =
        if (width <= 0) 1.0 else minOf(height.toDouble() / width, maxRatio.toDouble())

    companion object {
        private val instance = SizeCalculator()

        @JvmStatic
        fun getInstance() = instance
    }
}
