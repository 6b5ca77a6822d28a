/*
 * Keeps one process-wide list of language strings in a companion object: additions skip
 * duplicates, reads return a copy, and the list can be cleared or logged.
 */
package com.kotlin.util

import logging.Logger2

class LanguageList {
    companion object {
        private val langList = ArrayList<String>()

        fun addLang(lang: String) {
            if (!langList.contains(lang)) {
                langList.add(lang)
            }
        }

        fun clearLangs() {
            langList.clear()
        }

        fun getLangs(): ArrayList<String> {
            // Returns a copy, so callers cannot change the shared list.
            return ArrayList(langList)
        }

        fun printLangs() {
            Logger2.log("langList: $langList")
        }
    }
}
