/*
 * Keeps a list of countries fetched from the locale service and uses it to filter the platform's
 * available locales. loadCountries fetches asynchronously, so getLocalesWithCountries returns an
 * empty list until that fetch has succeeded. After filtering, it keeps one locale per display
 * country.
 */
package com.kotlin.util

import com.kotlin.extension.subscribeSuccess
import com.kotlin.http.ApiServices
import com.kotlin.model.locale.Country
import java.util.Locale

object CountryLocales {

    /**
     * Only loadCountries fills this list, and each call appends to it without clearing.
     */
    private val countries = ArrayList<Country>()

    fun loadCountries() {
        // The fetch runs on the io scheduler, and the results are appended on the main thread
        // inside the success callback.
        ApiServices.localeService.getCountries()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeSuccess {
                for (country in it.data) {
                    countries.add(country)
                }
            }
    }

    fun getLocalesWithCountries(): ArrayList<Locale> {
        val locales = Locale.getAvailableLocales()
        val localeList = ArrayList<Locale>()
        for (locale in locales) {
            // A locale is kept when its country code equals the code of any fetched country.
            if (countries.any { locale.country == it.code }) {
                localeList.add(locale)
            }
        }
        // Keep only the first locale for each display country
        val set = HashSet<String>()
        val list = ArrayList<Locale>()
        for (element in localeList) {
            // add returns false for a display country already seen. For example, en_US and es_US
            // share one display country, so only the one that comes first is kept.
            if (set.add(element.displayCountry)) {
                list.add(element)
            }
        }
        return list.toCollection(ArrayList())
    }

}
