package ui.profile

import com.kotlin.util.CountryLocales
import com.kotlin.util.LocaleUtils
import java.util.ArrayList
import java.util.Locale

// Current locale first, then the other known country locales, then any remaining countries, each group sorted by country name
internal fun buildNationalityList(): List<Locale> {
    val list = ArrayList<Locale>()
    val locale = LocaleUtils.getCurrentLocale()
    val localesWithCountries = CountryLocales.getLocalesWithCountries()
    // Sorts by country name in the default locale.
    val byDisplayCountry = compareBy<Locale> { it.displayCountry }

    // The current locale goes first even if it is not among the known locales.
    list.add(locale)
    // Excluded here so it does not appear twice.
    list.addAll(localesWithCountries.filter { it != locale }.sortedWith(byDisplayCountry))
    // Matched on country code only, so a country already listed under any language is skipped.
    list.addAll(LocaleUtils.getUniqueCountryLocales().filter { countryLocale ->
        countryLocale.country != locale.country && localesWithCountries.none { countryLocale.country == it.country }
    }.sortedWith(byDisplayCountry))

    return list
}
