/*
 * Fills one Settings object through chained setters and hands it out.
 */
package ai.pelvenia.see

class SettingsBuilder {

    private var settings = Settings()

    /**
     * Returns the same instance every time, so setters called after build() also change settings
     * already handed out.
     */
    fun build(): Settings {
        return settings
    }

    fun setIntermittentInformationRatio(value: Byte): SettingsBuilder {
        settings.intermittentInformationRatio = value
        return this
    }

    fun setNumberOfThreads(value: Int): SettingsBuilder {
        settings.numberOfThreads = value
        return this
    }

    fun setPerformanceMode(value: Settings.PerformanceMode): SettingsBuilder {
        settings.performanceMode = value
        return this
    }
}
