/*
 * Carries the search screen's launch parameters through an Android Intent as a Parcelable:
 * keyword, tag and treatment lists, hospital and doctor ids, locations and filter flags. Callers
 * chain the with* methods, each of which changes this instance and returns it. parseSearchQuery
 * then fills only the fields that are still empty from iSearchQuery. writeToParcel and the private
 * Parcel constructor must handle the fields in the same order, with an int count before each list
 * and an int 0/1 marker before each nullable object.
 */
package com.kotlin.search.model

import android.os.Parcel
import android.os.Parcelable
import com.kotlin.amplitude.search.SearchOrigin
import com.kotlin.enumeration.CType
import com.kotlin.extension.toTag
import com.kotlin.home.data.model.response.ConcernSearchFilter
import com.kotlin.interfaces.SearchQueryInterface
import com.kotlin.model.Code
import com.kotlin.model.treatment.ITreatment
import com.kotlin.model.treatment.Tag
import com.kotlin.model.treatment.Treatment
import com.kotlin.search.value.SearchTabType
import com.kotlin.util.CodeRepository
import kotlinx.parcelize.parcelableCreator

/**
 * The fields are mutable and default to empty strings, empty lists, 0L or null, and
 * parseSearchQuery treats those defaults as unset.
 */
data class SearchIntentParam(
    var keyword: String = "",
    var keywordAlias: String = "",
    var treatmentCategoryTagList: ArrayList<Tag> = ArrayList(),
    var treatmentList: ArrayList<Treatment> = ArrayList(),
    var concernSearchFilter: ConcernSearchFilter? = null,
    var hospitalId: Long = 0L,
    var doctorId: Long = 0L,
    var location: ArrayList<Code> = ArrayList(),
    var cName: String = "",
    var iSearchQuery: SearchQueryInterface? = null,
    var findMyOperationGroup: FindMyOperationGroup? = null,
    var fromIntroChatBot: Boolean = false,   // 챗봇 추천 근거용으로 전송할 변수
    var firstShowTab: SearchTabType = SearchTabType.ALL, // 검색 결과 화면에서 처음에 오픈될 탭

    var doSearchInstantly : Boolean = false, // 즉시 검색 여부

    var searchOrigin: SearchOrigin? = null,
    var cctvFilterOn: Boolean = false,
    var purchasableFilterOn: Boolean = false,
) : Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them, so a change to one must be
     * mirrored in the other or every later field is misread. The deprecation being suppressed is
     * that of readParcelable taking only a ClassLoader.
     */
    @Suppress("DEPRECATION")
    private constructor(parcel: Parcel) : this(
        keyword = parcel.readString()!!,
        keywordAlias = parcel.readString()!!,
        treatmentCategoryTagList = ArrayList<Tag>().apply {
            // The int is the element count that writeToParcel wrote. Zero gives an empty list, and
            // each element follows with no null marker.
            repeat(parcel.readInt()) {
                this@apply.add(Tag.CREATOR.createFromParcel(parcel))
            }
        },
        treatmentList = ArrayList<Treatment>().apply {
            repeat(parcel.readInt()) {
                this@apply.add(Treatment.CREATOR.createFromParcel(parcel))
            }
        },
        // a leading 0 marks an absent filter
        concernSearchFilter = if (parcel.readInt() == 0) {
            null
        } else {
            parcelableCreator<ConcernSearchFilter>().createFromParcel(parcel)
        },
        hospitalId = parcel.readLong(),
        doctorId = parcel.readLong(),
        location = ArrayList<Code>().apply {
            repeat(parcel.readInt()) {
                this@apply.add(parcelableCreator<Code>().createFromParcel(parcel))
            }
        },
        cName = parcel.readString()!!,
        iSearchQuery = parcel.readParcelable(SearchIntentParam::class.java.classLoader),
        findMyOperationGroup = if (parcel.readInt() == 0) {
            null
        } else {
            FindMyOperationGroup.CREATOR.createFromParcel(parcel)
        },
        fromIntroChatBot = parcel.readInt().takeIf { it == 0 }?.let {
            false
        } ?: true,
        firstShowTab = SearchTabType.valueOf(parcel.readString()!!),
        doSearchInstantly = parcel.readInt().takeIf { it == 0 }?.let {
            false
        } ?: true,
        searchOrigin = if (parcel.readInt() != 0) {
            SearchOrigin.valueOf(parcel.readString()!!)
        } else {
            null
        },
        cctvFilterOn = parcel.readInt().takeIf { it == 0 }?.let {
            false
        } ?: true,
        purchasableFilterOn = parcel.readInt().takeIf { it == 0 }?.let {
            false
        } ?: true,
    )

    /**
     * The Android framework uses this CREATOR to rebuild instances from a Parcel, for example when
     * the Intent extra is read.
     */
    companion object CREATOR : Parcelable.Creator<SearchIntentParam> {
        override fun createFromParcel(parcel: Parcel): SearchIntentParam {
            return SearchIntentParam(parcel)
        }

        override fun newArray(size: Int): Array<SearchIntentParam?> {
            return arrayOfNulls(size)
        }

    }

    /**
     * Copies data from iSearchQuery into the field that matches its CType, but only if that field
     * is still blank, empty or not positive. Values already set through the with* methods win.
     * Nothing happens when iSearchQuery is null, and a null name or value becomes "".
     */
    fun parseSearchQuery() {
        iSearchQuery?.let { item ->
            val type = item.getCtypeEnum()
            val hname = item.getCname() ?: ""
            val value = item.getCvalue() ?: ""
            when (type) {
                CType.DEFAULT -> {
                    if (keyword.isBlank()) {
                        keyword = hname
                    }
                }
                CType.TREATMENT_CATEGORY_TAG -> {
                    if (treatmentCategoryTagList.isEmpty()) {
                        treatmentCategoryTagList.add(item.toTag())
                    }
                }
                CType.TREATMENT -> {
                    if (treatmentList.isEmpty()) {
                        // The id is parsed from the value, so "42" becomes 42 and "abc" becomes
                        // 0L. The name fills both name arguments.
                        treatmentList.add(
                            Treatment(
                                value.toLongOrNull() ?: 0L,
                                hname,
                                hname,
                                null
                            )
                        )
                    }
                    // For a treatment query the name goes into keywordAlias, and keyword is left
                    // as it is.
                    if (keywordAlias.isBlank()) {
                        keywordAlias = hname
                    }
                }

                CType.SUBWAY, CType.SIGUNGU_FILTER -> {
                    // The lookup runs even when location already has an entry. A code with no
                    // match in copyCodes adds nothing.
                    val code = CodeRepository.copyCodes().find { it.code == value }
                    if (location.isEmpty() && code != null) {
                        location.add(code)
                    }
                }

                CType.HOSPITAL -> {
                    if (keyword.isBlank()) {
                        keyword = hname
                    }

                    // An id of 0 or less counts as unset, so value "123" sets 123 and "x" sets 0.
                    if (hospitalId <= 0L) {
                        hospitalId = value.toLongOrNull()?:0
                    }
                }
                CType.DOCTOR -> {
                    if (keyword.isBlank()) {
                        keyword = hname
                    }

                    if (doctorId <= 0L) {
                        doctorId = value.toLongOrNull()?:0
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Adds to the existing lists instead of replacing them, unlike withTreatmentCategoryTag and
     * withTreatmentList. Duplicates are kept.
     */
    fun withAnyTagList(anyTag: List<ITreatment>): SearchIntentParam {
        for (tag in anyTag) {
            when (tag) {
                is Tag -> {
                    treatmentCategoryTagList.add(tag)
                }
                is Treatment -> {
                    treatmentList.add(tag)
                }
                else -> {
                    // Only the first item that is neither a Tag nor a Treatment and has a
                    // non-blank name sets the keyword. After that the keyword is no longer blank.
                    if (keyword.isNullOrBlank()) {
                        keyword = tag.name
                    }
                }
            }
        }

        return this
    }

    fun withCCTVFilterOn(cctvFilterOn: Boolean): SearchIntentParam {
        this.cctvFilterOn = cctvFilterOn

        return this
    }

    /**
     * A null name is stored as "", which keeps the non-null string that writeToParcel expects.
     */
    fun withCname(cName: String?): SearchIntentParam {
        this.cName = cName ?: ""

        return this
    }

    /**
     * A null or non-numeric string gives 0L, the same value that parseSearchQuery treats as no
     * doctor.
     */
    fun withDoctorId(doctorId: String?): SearchIntentParam {
        this.doctorId = doctorId?.toLongOrNull() ?: 0L
        return this
    }

    fun withDoctorId(doctorId: Long?): SearchIntentParam {
        this.doctorId = doctorId ?: 0L
        return this
    }

    fun withFirstShowTab(firstShowTab: SearchTabType): SearchIntentParam {
        this.firstShowTab = firstShowTab
        return this
    }

    /**
     * "15" gives 15, while null or "abc" gives 0 and leaves the id open for parseSearchQuery to
     * fill.
     */
    fun withHospitalId(hospitalId: String?): SearchIntentParam {
        this.hospitalId = hospitalId?.toLongOrNull()?:0
        return this
    }

    fun withISearchQuery(iSearchQuery: SearchQueryInterface?): SearchIntentParam {
        this.iSearchQuery = iSearchQuery
        return this
    }

    fun withKeyword(keyword: String?): SearchIntentParam {
        this.keyword = keyword ?: ""
        return this
    }

    fun withPurchasableFilterOn(purchasableFilterOn: Boolean): SearchIntentParam {
        this.purchasableFilterOn = purchasableFilterOn

        return this
    }

    fun withSearchInstantly(doSearchInstantly: Boolean): SearchIntentParam {
        this.doSearchInstantly = doSearchInstantly
        return this
    }

    fun withSearchOrigin(searchOrigin: SearchOrigin): SearchIntentParam {
        this.searchOrigin = searchOrigin

        return this
    }

    /**
     * Clears and then copies, so passing an empty list removes every tag that was set earlier.
     */
    fun withTreatmentCategoryTag(treatmentCategoryTag: List<Tag>): SearchIntentParam {
        this.treatmentCategoryTagList.clear()
        this.treatmentCategoryTagList.addAll(treatmentCategoryTag)
        return this
    }

    fun withTreatmentList(treatmentList: List<Treatment>): SearchIntentParam {
        this.treatmentList.clear()
        this.treatmentList.addAll(treatmentList)

        return this
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every list is written as a count followed by its elements, and every nullable object as a
     * 0/1 marker followed by its data. The constructor depends on this exact layout.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.keyword)
        parcel.writeString(this.keywordAlias)

        parcel.writeInt(this.treatmentCategoryTagList.size)
        // map is used only to write each element in turn. Its result is discarded.
        treatmentCategoryTagList.map {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(this.treatmentList.size)
        treatmentList.map {
            it.writeToParcel(parcel, flags)
        }

        // run puts the nullable filter in this, and the marker 0 or 1 tells the constructor
        // whether a ConcernSearchFilter follows.
        this.concernSearchFilter.run {
            if (this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                this.writeToParcel(parcel, flags)
            }
        }

        parcel.writeLong(this.hospitalId)
        parcel.writeLong(this.doctorId)

        parcel.writeInt(this.location.size)
        location.map {
            it.writeToParcel(parcel, flags)
        }

        parcel.writeString(this.cName)
        // writeParcelable writes the object's class name before its data, and the constructor
        // reads it back with SearchIntentParam's class loader.
        parcel.writeParcelable(this.iSearchQuery, flags)

        this.findMyOperationGroup.run {
            if (this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                this.writeToParcel(parcel, flags)
            }
        }

        // Booleans are written as 1 or 0, and the constructor reads any nonzero value as true.
        parcel.writeInt(if (this.fromIntroChatBot) 1 else 0)
        parcel.writeString(this.firstShowTab.name)

        parcel.writeInt(if (this.doSearchInstantly) 1 else 0)
        // Writes the marker first and then the enum name, which the constructor turns back into a
        // constant with SearchOrigin.valueOf.
        if (this.searchOrigin == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(searchOrigin?.name)
        }

        // These two flags are the last values in the parcel. They must stay in this order to match
        // the final two reads in the constructor.
        parcel.writeInt(if (this.cctvFilterOn) 1 else 0)
        parcel.writeInt(if (this.purchasableFilterOn) 1 else 0)
    }

}
