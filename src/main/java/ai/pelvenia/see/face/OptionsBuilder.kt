/*
 * Chained setters write into one Options object, which build returns.
 */
package ai.pelvenia.see.face

class OptionsBuilder {

    private var options = Options()

    /**
     * build returns the same instance every time, so setters called afterwards also change any
     * Options already handed out.
     */
    fun build(): Options {
        return options
    }

    fun setBoundingBoxThreshold(value: Float): OptionsBuilder {
        options.boundingBoxThreshold = value
        return this
    }

    fun setInformationToObtain(value: Int): OptionsBuilder {
        options.informationToObtain = value
        return this
    }

    fun setMinimumBoundingBoxSize(value: Float): OptionsBuilder {
        options.minimumBoundingBoxSize = value
        return this
    }

    fun setResizeThreshold(value: Int): OptionsBuilder {
        options.resizeThreshold = value
        return this
    }
}
