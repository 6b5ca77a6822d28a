package ui.view

import java.util.Locale

/**
 * Exposes a Locale and accepts the language selection as an Int index.
 */
interface LocaleView {

    val selectedLocale: Locale

    fun setLanguageIndex(index: Int)
}
