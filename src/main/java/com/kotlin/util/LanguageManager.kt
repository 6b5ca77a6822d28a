/*
 * Keeps the server's language list in memory and turns language codes into ordered lists for
 * display or into Locale objects. fetchLanguages fills the shared list asynchronously, so
 * getLocales returns an empty list until the response arrives on the main thread. Both public
 * readers route codes through filterLanguages, which puts the user's language, or else English,
 * first.
 */
package com.kotlin.util

import com.kotlin.extension.subscribeSuccess
import com.kotlin.http.ApiServices
import com.kotlin.model.ResponseListModel
import com.kotlin.model.locale.Language
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale

object LanguageManager {

    private val languages = ArrayList<Language>()


    // Puts the user's language (or English as fallback) first; clears the list if neither is present and clearIfNoMatch is set
    private fun filterLanguages(languageCodes: ArrayList<String>, clearIfNoMatch: Boolean): ArrayList<String> {
        val userLanguage = LocaleUtils.getCurrentLocale().language

        if (languageCodes.contains(userLanguage)) {
            if (languageCodes.size > 1) languageCodes.sortWith(UserLanguageComparator(userLanguage!!))
        } else if (languageCodes.contains(Locale.ENGLISH.language)) {
            if (languageCodes.size > 1) languageCodes.sortWith(EnglishFirstComparator())
        } else {
            if (clearIfNoMatch) languageCodes.clear()
        }

        return languageCodes
    }

    fun fetchLanguages() {
        languages.clear()

        ApiServices.localeService.getLanguages().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                   .subscribeSuccess(LanguageLoadCallback)
    }


    // only for visible
    fun getDisplayNames(codeList: ArrayList<String>): ArrayList<String> {
        // In the Korea locale no names are returned. Otherwise codeList itself is sorted or
        // cleared in place, Korean is dropped, and each code is named in its own language, e.g. fr
        // becomes français.
        return if (LocaleUtils.isKorea()) ArrayList<String>()
               else filterLanguages(codeList, true).filterNot { it == Locale.KOREA.language }
                            .map { Locale(it).let { locale -> locale.getDisplayLanguage(locale) } }.toCollection(ArrayList())
    }


    // for local
    fun getLocales(): java.util.ArrayList<Locale> {
        val codeList = languages.mapTo(ArrayList()) {it.code}

        // Passing false keeps every fetched code even when neither the user's language nor English
        // is present.
        return filterLanguages(codeList, false).mapTo(ArrayList()) {Locale.forLanguageTag(it)}
    }


    private object LanguageLoadCallback: (ResponseListModel<Language>) -> Unit {
        override fun invoke(data: ResponseListModel<Language>) {
            for (language in data.data) languages.add(language)
        }
    }


    /**
     * false sorts before true, so the matching code ranks lowest, and the stable sort keeps the
     * rest in server order: [en, ja, ko] with user ko becomes [ko, en, ja].
     */
    private class UserLanguageComparator(private val userLanguage: String) : Comparator<String> {
        override fun compare(text1: String, text2: String): Int {
            return compareValues(text1 != userLanguage, text2 != userLanguage)
        }
    }

    private class EnglishFirstComparator: Comparator<String> {
        override fun compare(text1: String, text2: String): Int {
            val englishCode = Locale.ENGLISH.language
            return compareValues(text1 != englishCode, text2 != englishCode)
        }
    }
}
