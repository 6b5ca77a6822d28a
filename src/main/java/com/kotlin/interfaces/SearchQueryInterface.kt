/*
 * Describes a parcelable search query made of a type, name, sub value and value. createFromRcmd
 * delegates to createRecentKeyword, which returns null when the type or name is null. Otherwise it
 * builds a RecentSearchKeyword stamped with the current time and the type's enum name.
 */
package com.kotlin.interfaces

import android.os.Parcelable
import com.kotlin.enumeration.CType
import com.kotlin.localmodel.RecentSearchKeyword

interface SearchQueryInterface : Parcelable {
    fun getCtypeEnum(): CType?

    fun getCname(): String?

    fun getCsub(): String?

    fun getCvalue(): String?

    fun createFromRcmd(): RecentSearchKeyword? = SearchQueryDefaults.createRecentKeyword(this)

    object SearchQueryDefaults {
        @JvmStatic
        fun createRecentKeyword(sqi: SearchQueryInterface): RecentSearchKeyword? {
            if (sqi.getCtypeEnum() == null) return null
            if (sqi.getCname() == null) return null

            val ctype = sqi.getCtypeEnum()!!.name
            return RecentSearchKeyword(
                System.currentTimeMillis(),
                ctype,
                sqi.getCname(),
                sqi.getCvalue(),
                sqi.getCsub()
            )
        }

        /**
         * Check if plain search
         */
        @JvmStatic
        fun isPlainSearch(sqi: SearchQueryInterface): Boolean {
            // Only TREATMENT_CATEGORY_TAG, SIGUNGU_FILTER and SUBWAY count as not plain; every
            // other type, and a null type, count as plain.
            return when (sqi.getCtypeEnum()) {
                CType.TREATMENT_CATEGORY_TAG -> false
                CType.SIGUNGU_FILTER -> false
                CType.SUBWAY -> false
                null -> true
                else -> true
            }
        }
    }
}
