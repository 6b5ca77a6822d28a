/*
 * Holds the parameters a search screen is opened with, as a parcelable holder whose keyword, ids
 * and lists can change after construction. The factory builds it from a SearchIntentParam,
 * rebuilding the operation group and remapping enums by name. applySearchQuery then fills fields
 * from the attached search query according to the query's type, and addTreatmentItems sorts
 * treatment items into the two lists. Both methods mostly fill a field only while it is blank,
 * empty or not positive, so values already set are kept.
 */
package com.kotlin.fenvevex.model

import android.os.Parcelable

import com.kotlin.enumeration.CType
import com.kotlin.enumeration.TagType
import com.kotlin.extension.toTag
import com.kotlin.home.data.model.response.ConcernSearchFilter
import com.kotlin.interfaces.SearchQueryInterface
import com.kotlin.fenvevex.value.SearchTab
import com.kotlin.model.Code
import com.kotlin.model.treatment.ITreatment
import com.kotlin.model.treatment.Tag
import com.kotlin.model.treatment.Treatment
import com.kotlin.search.model.SearchIntentParam
import com.kotlin.util.CodeRepository
import kotlinx.parcelize.Parcelize
import app.search.SearchHintType

/**
 * Parcelize generates the Parcelable code from the constructor properties, so every property must
 * be a type it can write.
 */
@Parcelize
data class FenveVexIntentParam(
    var keyword: String = "",
    var keywordAlias: String = "",
    val treatmentCategoryTagList: ArrayList<Tag> = ArrayList(),
    val treatmentList: ArrayList<Treatment> = ArrayList(),
    val concernSearchFilter: ConcernSearchFilter? = null,
    var hospitalId: Long = 0L,
    var doctorId: Long = 0L,
    val location: ArrayList<Code> = ArrayList(),
    val cName: String = "",
    val iSearchQuery: SearchQueryInterface? = null,
    val findMyOperationGroup: JPFindMyOperationGroup? = null,
    val fromIntroChatBot: Boolean = false,
    val firstShowTab: SearchTab = SearchTab.ALL,
    val doSearchInstantly: Boolean = false,
    val searchOrigin: SearchHintType? = null
) : Parcelable{

    companion object Factory {
        fun fromSearchIntentParam(searchIntentParam: SearchIntentParam) = with(searchIntentParam) {

            // Arguments up to doSearchInstantly are positional, so their order must match the
            // constructor; swapping same-typed parameters such as hospitalId and doctorId would
            // compile and silently misassign them.
            FenveVexIntentParam(
                keyword,
                keywordAlias,
                treatmentCategoryTagList,
                treatmentList,
                concernSearchFilter,
                hospitalId,
                doctorId,
                location,
                cName,
                iSearchQuery,
                findMyOperationGroup?.let {
                    // The group is rebuilt field by field into this package's type; a null group
                    // stays null.
                    JPFindMyOperationGroup(
                        it.operationGroupIds,
                        it.part, it.partId,
                        it.concern, it.concernId
                    )
                },
                fromIntroChatBot,
                firstShowTab = SearchTab.values().find { it.name == firstShowTab.name }
                    ?: SearchTab.ALL,
                doSearchInstantly,
                searchOrigin = searchOrigin?.let {
                    // Matching is by enum name; an unmatched name gives null, while an unmatched
                    // firstShowTab falls back to ALL.
                    SearchHintType.values().firstOrNull { hintType -> hintType.name == it.name }
                }
            )
        }

    }

    /**
     * Call it after construction for any query values to take effect; without a query or its type
     * it returns without changes.
     */
    fun applySearchQuery() {
        val currentIsearchQuery = iSearchQuery ?: return

        val cType = currentIsearchQuery.getCtypeEnum() ?: return
        val cName = currentIsearchQuery.getCname() ?: ""
        val cValue = currentIsearchQuery.getCvalue() ?: ""

        when (cType) {
            CType.DEFAULT -> {
                if (keyword.isBlank()) keyword = cName
            }
            CType.DOCTOR -> {
                if (keyword.isBlank()) keyword = cName
                // For example, cValue "123" with doctorId 0 sets doctorId to 123; if doctorId is
                // already 5 it stays 5, and a non-numeric cValue leaves 0.
                if (doctorId <= 0) doctorId = cValue.toLongOrNull() ?: 0L
            }
            CType.HOSPITAL -> {
                if (keyword.isBlank()) keyword = cName
                if (hospitalId <= 0) hospitalId = cValue.toLongOrNull() ?: 0L
            }
            CType.TREATMENT_CATEGORY_TAG -> {
                if (treatmentCategoryTagList.isEmpty()) {
                    val tagByQuery = currentIsearchQuery.toTag()
                    treatmentCategoryTagList.add(tagByQuery)
                }
            }
            CType.TREATMENT -> {
                if (treatmentList.isEmpty()) {
                    // The code is parsed with toLongOrNull(), so a blank or non-numeric cvalue
                    // falls back to 0.
                    val treatmentByQuery = Treatment(
                        id = cValue.toLongOrNull() ?: 0L,
                        label = cName,
                        name = cName,
                        null
                    )
                        .also { it.tagType = TagType.TREATMENT }
                    treatmentList.add(treatmentByQuery)
                }
                // For treatments the name goes to keywordAlias, not keyword.
                if (keywordAlias.isBlank()) keywordAlias = cName
            }
            CType.SIGUNGU_FILTER,
            CType.SUBWAY -> {
                // The first code whose code equals cvalue is used. With no match,
                // location is left unchanged.
                val findCode = CodeRepository.copyCodes().find { it.code == cValue}
                // The match is added only when location is still empty, so existing locations win.
                if (location.isEmpty() && findCode != null) {
                    location.add(findCode)
                }
            }
            else -> {
            }
        }
    }


    /**
     * Mutates this object and returns it for chaining; an item that is neither Tag nor Treatment
     * only sets keyword while blank, so the first such item's name wins.
     */
    fun addTreatmentItems(anyTag: List<ITreatment>) : FenveVexIntentParam{

        anyTag.forEach {
            when(it){
                is Tag -> treatmentCategoryTagList.add(it)
                is Treatment -> treatmentList.add(it)
                else -> if (keyword.isBlank()) keyword = it.name
            }
        }
        return this
    }
}
