package ui.view

import java.util.Locale

/**
 * Exposes a Locale and accepts the nationality selection as an Int index.
 */
interface LocaleView {

    val selectedLocale: Locale

    fun selectNationalityAt(index: Int)
}
