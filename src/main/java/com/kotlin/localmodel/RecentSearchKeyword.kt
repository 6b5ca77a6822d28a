/*
 * A recent search entry whose fields are marked with Expose for Gson and which can be passed
 * between Android components as a Parcelable. It also maps its string type onto a CType constant.
 */
package com.kotlin.localmodel

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.kotlin.enumeration.CType
import com.kotlin.interfaces.SearchQueryInterface
import kotlinx.parcelize.Parcelize

@Parcelize
data class RecentSearchKeyword(
    @Expose private var searchTime: Long,
    @Expose private var ctype: String,
    @Expose private var cname: String?,
    @Expose private var cvalue: String?,
    @Expose private var csub: String?
) : Parcelable, SearchQueryInterface {

    fun getSearchTime(): Long = searchTime

    fun getCtype(): String = ctype

    override fun getCname(): String? = cname

    override fun getCvalue(): String? = cvalue

    override fun getCsub(): String? = csub

    /**
     * Matches ctype against enum constant names exactly, so "X" matches only a constant named X.
     * Returns null when nothing matches.
     */
    override fun getCtypeEnum(): CType? {
        CType.values().forEach {
            if (it.name == ctype) {
                return it
            }
        }
        return null
    }

    /**
     * Valid when at least one of cname or cvalue has non-blank text; csub alone does not count.
     */
    fun isValidData(): Boolean {
        if (cname.isNullOrBlank() && cvalue.isNullOrBlank()) {
            return false
        }
        return true
    }
}
