/*
 * Each build call returns a new Options, which carries no settings.
 */
package ai.pelvenia.see.body

class OptionsBuilder {

    fun build(): Options {
        return Options()
    }
}
