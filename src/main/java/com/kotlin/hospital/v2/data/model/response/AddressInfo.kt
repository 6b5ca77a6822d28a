/*
 * Holds an address record whose fields are marked for Gson with @Expose and which travels between
 * Android components as a Parcelable. Two display strings are derived from the fields: a full
 * address line and a short label of region plus first subway. writeToParcel and createFromParcel
 * must handle the fields in the same order, because a Parcel stores values by position, not by
 * name.
 */
package com.kotlin.hospital.v2.data.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.kotlin.enumeration.SpecialSymbolType

data class AddressInfo(
    @Expose val country: String?,
    @Expose val address: String,
    @Expose private val addressDetail: String?,
    @Expose private val zipCode: String?,
    @Expose private val subways: ArrayList<String>?,
    @Expose val accessRoute: String?,
    @Expose val lat: Float?,
    @Expose val lng: Float?,
    @Expose val sido: String?,
    @Expose private val sigungu: String?,
    @Expose val sigunguCode: String?,
    @Expose val subwayCodeList: ArrayList<String>?
): Parcelable {
    /**
     * Joins address and addressDetail with one space; a null detail still leaves a trailing space,
     * e.g. "Main St ".
     */
    val fullAddress: String
        get() = "$address ${addressDetail.orEmpty()}"

    /**
     * Only the first subway entry is used, appended after the symbol, e.g. sido "Seoul" with
     * subways ["Gangnam","Yeoksam"] gives "Seoul" + symbol + "Gangnam"; a blank sido yields an
     * empty string even when a subway exists.
     */
    fun getLocationWithSubway(type: SpecialSymbolType = SpecialSymbolType.INTERPUNCT): String {
        val subway = if (subways.isNullOrEmpty().not()) subways?.get(0) else null
        val builder = StringBuilder()

        if (sido.isNullOrBlank().not()) {
            builder.append(sido)
        }

        //지역명이 빈칸이 아니다.
        if (builder.isBlank().not()) {
            if (subway.isNullOrBlank().not()) {
                builder.append(type.symbol)
                builder.append(subway)
            }
        }

        return builder.toString()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(country)
        dest.writeString(address)
        dest.writeString(addressDetail)
        dest.writeString(zipCode)
        dest.writeStringList(subways)
        dest.writeString(accessRoute)
        // A nullable float is written as a presence flag (0 absent, 1 present) followed by the
        // value, so null survives the round trip.
        if (lat == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(lat)
        }
        if (lng == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(lng)
        }
        dest.writeString(sido)
        dest.writeString(sigungu)
        dest.writeString(sigunguCode)
        dest.writeStringList(subwayCodeList)
    }

    companion object CREATOR : Parcelable.Creator<AddressInfo> {
        override fun createFromParcel(parcel: Parcel): AddressInfo {
            // Reads the values in exactly the order writeToParcel wrote them; the address read
            // asserts non-null and throws if the parcel holds null there.
            return AddressInfo(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<AddressInfo?> {
            return arrayOfNulls(size)
        }
    }
}
