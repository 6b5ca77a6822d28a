/*
 * Holds the state of a hospital filter: two insertion-ordered maps from a parent group item to its
 * child items (one for operations, one for regions), plus a search keyword and an optional
 * SearchAxis. The secondary constructor builds both maps from a hospital list. getSelectedItems
 * gathers the children marked selected for one axis. The Parcel code writes each map as its size
 * followed by key, child count and children, then the keyword and a flagged type. CREATOR reads
 * that same sequence back, so the writer and reader must stay in step.
 */
package com.kotlin.hospital.enter.model

import android.os.Parcel
import android.os.Parcelable
import app.hospital.filter.groupByCategory
import app.hospital.filter.groupByRegion
import app.region.SearchAxis

/**
 * 응모 필터 모델
 *
 * @property operations 필터 시술리스트
 * @property regions 필터 지역리스트
 * @property keyword 검색어
 * @property type 검색어 타입
 */
data class EnterRequestHospitalFilter(
    val operations: LinkedHashMap<EnterRequestHospitalFilterParentItem,
            List<EnterRequestHospitalFilterItem>>,
    val regions: LinkedHashMap<EnterRequestHospitalFilterParentItem,
            List<EnterRequestHospitalFilterItem>>,
    var keyword: String = "",
    var type : SearchAxis? = null,
) : Parcelable {

    /**
     * 검색어 타입별 선택된 아이템 목록 반환
     */
    fun getSelectedItems(type : SearchAxis) : MutableList<EnterRequestHospitalFilterItem> {

        // Every axis other than OPERATION falls through to the regions map.
        val filterItems =
            if(type == SearchAxis.OPERATION) operations
            else regions

        val selectedItems = mutableListOf<EnterRequestHospitalFilterItem>()
        // Groups are walked in map insertion order, so selected children are listed group by
        // group. For example, groups [a1 selected, a2] and [b1 selected] give [a1, b1]. If nothing
        // is selected, the list is empty.
        filterItems.values.forEach { items->
            selectedItems.addAll(items.filter { it.isSelected })
        }

        return selectedItems
    }

    /**
     * Copies the grouped results into LinkedHashMaps in the iteration order of the maps returned
     * by groupByCategory and groupByRegion. The keyword starts empty and type starts null.
     */
    constructor(list : MutableList<EnterRequestHospital>) : this(
        operations = LinkedHashMap(groupByCategory(list)),
        regions = LinkedHashMap(groupByRegion(list))
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(operations.size)
        for ((key, value) in operations) {
            // writeParcelable also records each object's class name, which is why the reader
            // passes this class's class loader to restore keys and items.
            dest.writeParcelable(key, flags)
            dest.writeInt(value.size)
            for (item in value) {
                dest.writeParcelable(item, flags)
            }
        }
        dest.writeInt(regions.size)
        for ((key, value) in regions) {
            dest.writeParcelable(key, flags)
            dest.writeInt(value.size)
            for (item in value) {
                dest.writeParcelable(item, flags)
            }
        }
        dest.writeString(keyword)
        // The type is written as a 0/1 presence flag, followed by its enum name only when present.
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The safe call is needed because type is a mutable property and cannot be smart-cast
            // after the null check.
            dest.writeString(type?.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EnterRequestHospitalFilter> =
            object : Parcelable.Creator<EnterRequestHospitalFilter> {
                override fun createFromParcel(source: Parcel): EnterRequestHospitalFilter {
                    val operationsSize = source.readInt()
                    val operations = LinkedHashMap<
                        EnterRequestHospitalFilterParentItem,
                        List<EnterRequestHospitalFilterItem>,
                    >(operationsSize)
                    repeat(operationsSize) {
                        // The !! makes reading throw if a null was stored where a key or item is
                        // expected.
                        val key = source.readParcelable<EnterRequestHospitalFilterParentItem>(
                            EnterRequestHospitalFilter::class.java.classLoader
                        )!!
                        val valueSize = source.readInt()
                        val list = ArrayList<EnterRequestHospitalFilterItem>(valueSize)
                        repeat(valueSize) {
                            list.add(
                                source.readParcelable(EnterRequestHospitalFilter::class.java.classLoader)!!
                            )
                        }
                        // Inserting in read order rebuilds the same group order the writer walked.
                        operations[key] = list
                    }
                    val regionsSize = source.readInt()
                    val regions = LinkedHashMap<
                        EnterRequestHospitalFilterParentItem,
                        List<EnterRequestHospitalFilterItem>,
                    >(regionsSize)
                    repeat(regionsSize) {
                        val key = source.readParcelable<EnterRequestHospitalFilterParentItem>(
                            EnterRequestHospitalFilter::class.java.classLoader
                        )!!
                        val valueSize = source.readInt()
                        val list = ArrayList<EnterRequestHospitalFilterItem>(valueSize)
                        repeat(valueSize) {
                            list.add(
                                source.readParcelable(EnterRequestHospitalFilter::class.java.classLoader)!!
                            )
                        }
                        regions[key] = list
                    }
                    // The keyword is always written as a non-null string, so it is cast back
                    // directly.
                    val keyword = source.readString() as String
                    val hasType = source.readInt() != 0
                    val type = if (hasType) {
                        // The stored name is turned back into a constant with valueOf, which
                        // throws if no SearchAxis constant has that name.
                        SearchAxis.valueOf(source.readString() as String)
                    } else {
                        null
                    }
                    return EnterRequestHospitalFilter(
                        operations = operations,
                        regions = regions,
                        keyword = keyword,
                        type = type,
                    )
                }

                override fun newArray(size: Int): Array<EnterRequestHospitalFilter?> = arrayOfNulls(size)
            }
    }
}
