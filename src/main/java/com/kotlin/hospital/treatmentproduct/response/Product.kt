/*
 * Holds a product's id and name from JSON fields marked @Expose, passed as a Parcelable.
 * writeToParcel writes the id and then the name, and createFromParcel reads them back by position
 * in that order.
 */
package com.kotlin.hospital.treatmentproduct.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class Product(
    @Expose val id: Long,
    @Expose val name: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product {
            // The id is read first and the name second. The non-null assertion throws a
            // NullPointerException if the string read is null.
            return Product(
                parcel.readLong(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * If a field is added, it must be written here and read in createFromParcel at the same
     * position.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.let {
            it.writeLong(id)
            it.writeString(name)
        }
    }
}
