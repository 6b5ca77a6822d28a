/*
 * Models one hospital in an enter-request list: Gson-exposed fields, with the region converted by
 * RegionTypeAdapter, plus helpers that turn region, subway, address, hours and credit info into
 * labeled display rows. A request counter can be bumped in place when a request is recorded in
 * COUNT mode. The object also round-trips through an Android Parcel. writeToParcel emits fields in
 * a fixed order, with a size before the doctor list and a presence flag before the operations
 * list, and CREATOR reads them back in exactly that sequence, so the two must always be changed
 * together.
 */
package com.kotlin.hospital.enter.model

import android.os.Parcel
import android.os.Parcelable
import app.region.CountMode
import app.region.Region
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.kotlin.enumeration.HospitalInfoType
import hospital.request.HospitalRequestBuilder

/**
 * enterRequestCount is the only var, so recordRequest mutates this instance, and the new count
 * takes part in data-class equals and hashCode.
 */
data class EnterRequestHospital(

    @Expose val id : Long,
    @Expose val name: String,
    @Expose val imageUrls:List<String>?,
    @Expose @JsonAdapter(RegionTypeAdapter::class)
    val region: Region,
    @Expose val subRegion: String?,
    @Expose val subway: String?,
    @Expose val address: String?,
    @Expose val category: String?,
    @Expose val subCategory: String?,
    @Expose val businessHours: String?,
    @Expose val creditInfo: String?,
    @Expose val doctors: List<Doctor>,
    @Expose val operations: List<Operation>?,
    @Expose var enterRequestCount: Int,
    @Expose val enterRequested: Boolean,
) : Parcelable {

    /**
     * With region title "A" and subRegion "B" this yields "[A] B". A blank title gives just "B",
     * and both blank give an empty string.
     */
    private fun getLocationText() =
        StringBuilder().apply {
            if (!region.title.isBlank()) append("[${region.title}] ")
            if (!subRegion.isNullOrBlank()) append(subRegion)
        }.toString()

    /**
     * Creates a new HospitalRequestBuilder around this hospital on every call; nothing is cached.
     */
    fun createAdapter() = HospitalRequestBuilder(this)

    /**
     * Rows come in a fixed order (region, subway, address, hours, credit info), and null or blank
     * values are skipped. The region row depends only on the region title being non-blank, so a
     * subRegion alone never produces a row. An empty list means none of these fields have text.
     */
    fun getInfoItems(): MutableList<Pair<HospitalInfoType,String>> {
        val items = mutableListOf<Pair<HospitalInfoType,String>>()
        if(!region.title.isBlank()) items.add(HospitalInfoType.REGION to getLocationText())
        if(!subway.isNullOrBlank()) items.add(HospitalInfoType.SUBWAY to subway)
        if(!address.isNullOrBlank()) items.add(HospitalInfoType.ADDRESS to address)
        if(!businessHours.isNullOrBlank()) items.add(HospitalInfoType.HOURS to businessHours)
        if(!creditInfo.isNullOrBlank()) items.add(HospitalInfoType.CREDIT_INFO to creditInfo)
        return items
    }

    /**
     * Only CountMode.COUNT adds one to the count; any other mode or null leaves it unchanged. The
     * same instance is returned, not a copy.
     */
    fun recordRequest(mode: CountMode?) = this.apply {
        if (mode == CountMode.COUNT) {
            this.enterRequestCount += 1
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        // writeStringList marks a null list with -1, and createStringArrayList turns that back
        // into null, so a null imageUrls survives the round trip.
        dest.writeStringList(imageUrls)
        // The region is stored by its name and rebuilt with Region.valueOf, which throws if the
        // stored name matches no constant.
        dest.writeString(region.name)
        dest.writeString(subRegion)
        dest.writeString(subway)
        dest.writeString(address)
        dest.writeString(category)
        dest.writeString(subCategory)
        dest.writeString(businessHours)
        dest.writeString(creditInfo)
        // Doctors are written inline as a count followed by each doctor's strings, without class
        // names, so the reader depends on this count to know how many to read.
        dest.writeInt(doctors.size)
        for (doctor in doctors) {
            doctor.writeToParcel(dest, flags)
        }
        // A 0/1 flag tells a null operations list apart from an empty one. Null writes only 0,
        // while a list writes 1, its size, then each item.
        if (operations == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(operations.size)
            for (operation in operations) {
                operation.writeToParcel(dest, flags)
            }
        }
        dest.writeInt(enterRequestCount)
        // The Boolean is stored as an int; the reader treats any nonzero value as true.
        dest.writeInt(if (enterRequested) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EnterRequestHospital> = object : Parcelable.Creator<EnterRequestHospital> {
            override fun createFromParcel(source: Parcel): EnterRequestHospital {
                val id = source.readLong()
                val name = source.readString() as String
                val imageUrls = source.createStringArrayList()
                val region = Region.valueOf(source.readString() as String)
                val subRegion = source.readString()
                val subway = source.readString()
                val address = source.readString()
                val category = source.readString()
                val subCategory = source.readString()
                val businessHours = source.readString()
                val creditInfo = source.readString()
                val doctorsSize = source.readInt()
                // Capacity is preset from the stored count. Each Doctor.CREATOR call consumes
                // exactly that doctor's fields from the shared parcel position.
                val doctors = ArrayList<Doctor>(doctorsSize)
                repeat(doctorsSize) {
                    doctors.add(Doctor.CREATOR.createFromParcel(source))
                }
                // Any nonzero flag means a list follows, matching the 1 written above. Otherwise
                // no size is read.
                val hasOperations = source.readInt() != 0
                val operations = if (!hasOperations) {
                    null
                } else {
                    val operationsSize = source.readInt()
                    ArrayList<Operation>(operationsSize).also { list ->
                        repeat(operationsSize) {
                            list.add(Operation.CREATOR.createFromParcel(source))
                        }
                    }
                }
                val enterRequestCount = source.readInt()
                val enterRequested = source.readInt() != 0
                return EnterRequestHospital(
                    id = id,
                    name = name,
                    imageUrls = imageUrls,
                    region = region,
                    subRegion = subRegion,
                    subway = subway,
                    address = address,
                    category = category,
                    subCategory = subCategory,
                    businessHours = businessHours,
                    creditInfo = creditInfo,
                    doctors = doctors,
                    operations = operations,
                    enterRequestCount = enterRequestCount,
                    enterRequested = enterRequested,
                )
            }

            override fun newArray(size: Int): Array<EnterRequestHospital?> = arrayOfNulls(size)
        }
    }

}
