/*
 * Keeps up to 20 recent search keywords as JSON strings in a preference string list, oldest first.
 * Each change reads the whole list, edits it in memory and writes the whole list back.
 */
package com.kotlin.localmodel

import com.kotlin.enumeration.PrefType
import com.kotlin.util.PrefsStore

object RecentSearchKeywordManager {

    private const val MAX_SIZE = 20

    fun getRecentSearchKeywords(): List<RecentSearchKeyword> {
        return PrefsStore.getStringList(PrefType.RECENT_SEARCH_KEYWORD).map {
            GsonSingleTon.fromJson(it, RecentSearchKeyword::class.java)
        }
    }

    fun insertRecentSearchKeyword(newKeyword: RecentSearchKeyword?) {
        if (newKeyword == null || !newKeyword.isValidData()) {
            return
        }
        val keywords = getRecentSearchKeywords().toMutableList()

        // Entries with the same cname count as duplicates. The old entry is removed, so the new
        // one moves to the end.
        val index = keywords.indexOfFirst { it.getCname() == newKeyword.getCname() }
        if (index != -1) {
            keywords.removeAt(index)
        }

        // At 20 entries the oldest one, at index 0, is dropped before appending, so the list never
        // exceeds 20.
        if (keywords.size == MAX_SIZE) keywords.removeAt(0)
        keywords.add(newKeyword)

        PrefsStore.putStringListByType(PrefType.RECENT_SEARCH_KEYWORD, keywords.map { GsonSingleTon.toJson(it) })
    }

    fun removeAllRecentSearchKeywords() {
        PrefsStore.removeByType(PrefType.RECENT_SEARCH_KEYWORD)
    }

    fun removeRecentSearchKeyword(keywordObject: RecentSearchKeyword?) {
        keywordObject ?: return
        // Removal matches the exact JSON text, so the object must serialize to the same string
        // that was stored.
        val keywordObjectString = GsonSingleTon.toJson(keywordObject)

        val keywordsUpdated = PrefsStore.getStringList(PrefType.RECENT_SEARCH_KEYWORD).toMutableList()
        keywordsUpdated.remove(keywordObjectString)
        PrefsStore.putStringListByType(PrefType.RECENT_SEARCH_KEYWORD, keywordsUpdated)
    }
}
