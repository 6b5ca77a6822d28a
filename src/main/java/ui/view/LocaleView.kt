package ui.view

import java.util.Locale

/**
 * Exposes a Locale and accepts the language selection as an Int index.
 */
interface LocaleView {

    fun getLocale2(): Locale

    fun setLanguageIndex(index: Int)
}
