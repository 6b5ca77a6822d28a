/*
 * Holds a treatment menu, made of an id and its products, as a Parcelable. Products nest bundles,
 * which nest items, so one writeList call parcels the whole tree. The Parcel constructor rebuilds
 * that tree through each class's CREATOR. Two helpers pick out the first product and its first
 * bundle.
 */
package com.kotlin.hospital.treatmentmenu.data.model.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose

data class TreatmentMenuModel(
    @Expose val id: Long,
    @Expose val productList: List<TreatmentProductModel>
) : Parcelable {

    constructor(source: Parcel) : this(
        source.readLong(),
        ArrayList<TreatmentProductModel>().apply {
            source.readList(this, TreatmentProductModel::class.java.classLoader)
        }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(id)
        writeList(productList)
    }

    //1번째 상품의 1번째 bundle id, 없으면 0
    fun getFirstBundleId(): Long {
        // Returns 0 when there are no products or the first product has no bundles. Later products
        // are not searched.
        return productList.firstOrNull()?.bundleList?.firstOrNull()?.id ?: 0L
    }

    //1번 상품 id, 없으면 0
    fun getFirstProductId(): Long {
        return productList.firstOrNull()?.id ?: 0L
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TreatmentMenuModel> = object : Parcelable.Creator<TreatmentMenuModel> {
            override fun createFromParcel(source: Parcel): TreatmentMenuModel = TreatmentMenuModel(source)
            override fun newArray(size: Int): Array<TreatmentMenuModel?> = arrayOfNulls(size)
        }
    }
}
