/*
 * Holds a search query's type, name, value and sub value behind SearchQueryInterface and passes it
 * between components as a Parcelable.
 */
package com.kotlin.model

import android.os.Parcel
import android.os.Parcelable

import com.kotlin.enumeration.CType
import com.kotlin.interfaces.SearchQueryInterface

class SearchCommon(
    private val ctype: CType? = null,
    private val cname: String?,
    private val cvalue: String? = null,
    private val csub: String? = null
) : SearchQueryInterface, Parcelable {

    /**
     * Reads fields in the same order writeToParcel writes them; -1 restores a null ctype, and any
     * other int indexes CType.values().
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == -1) null else CType.values()[it] },
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun getCtypeEnum() = ctype
    override fun getCname() = cname
    override fun getCvalue() = cvalue
    override fun getCsub() = csub

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum travels as its ordinal, so writer and reader must share the same CType
        // declaration order.
        parcel.writeInt(ctype?.ordinal ?: -1)
        parcel.writeString(cname)
        parcel.writeString(cvalue)
        parcel.writeString(csub)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchCommon> {
        override fun createFromParcel(parcel: Parcel): SearchCommon {
            return SearchCommon(parcel)
        }

        override fun newArray(size: Int): Array<SearchCommon?> {
            return arrayOfNulls(size)
        }
    }
}
