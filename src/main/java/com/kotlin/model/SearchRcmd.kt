/*
 * The suggestion's fields stay private and reach callers only through the SearchQueryInterface
 * getters, which return each field unchanged, null included.
 */
package com.kotlin.model

import com.google.gson.annotations.Expose
import com.kotlin.enumeration.CType
import com.kotlin.interfaces.SearchQueryInterface
import kotlinx.parcelize.Parcelize

/**
 * One search suggestion for the typed keyword.
 */
@Parcelize
data class SearchRcmd(
    @Expose private val ctype: CType?,
    @Expose private val cname: String?,
    @Expose private val cvalue: String?,
    @Expose private val csub: String?,
) : SearchQueryInterface {
    override fun getCtypeEnum() = ctype
    override fun getCname() = cname
    override fun getCvalue() = cvalue
    override fun getCsub() = csub
}
