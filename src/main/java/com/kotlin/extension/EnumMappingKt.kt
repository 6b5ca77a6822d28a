/*
 * Maps the two search tab enums to a default sort and to the sort options each tab offers, and
 * converts between Gender and GenderAll. For every tab, the default from toSortType or
 * toSortTypeFromTab is the first entry of that tab's option list. ALL gives none and an empty
 * list. A change to a default or to a list therefore needs the matching change in the other
 * function.
 */
package com.kotlin.extension

import com.kotlin.enumeration.Gender
import com.kotlin.enumeration.GenderAll
import com.kotlin.enumeration.SortTypeTotalSearch
import com.kotlin.fenvevex.value.SearchTab
import com.kotlin.search.value.SearchTabType

/**
 * SearchTab -> SortTypeTotalSearch 변환
 */
fun SearchTab.toSortType(): SortTypeTotalSearch = when (this) {
    // The else branch covers DOCTOR, HOSPITAL and REVIEW, whose lists in getSortTypes start with
    // rcmd.
    SearchTab.ALL -> SortTypeTotalSearch.none
    // SearchTab.EVENT defaults to default_, while SearchTabType.EVENT falls through to rcmd, and
    // its option list has no default_.
    SearchTab.EVENT -> SortTypeTotalSearch.default_
    SearchTab.COMMUNITY -> SortTypeTotalSearch.hotRating
    else -> SortTypeTotalSearch.rcmd
}

/**
 * SearchTabType -> SortTypeTotalSearch 변환
 */
fun SearchTabType.toSortTypeFromTab(): SortTypeTotalSearch = when (this) {
    // Here the else branch covers DOCTOR, HOSPITAL, EVENT and REVIEW.
    SearchTabType.ALL -> SortTypeTotalSearch.none
    SearchTabType.COMMUNITY -> SortTypeTotalSearch.hotRating
    SearchTabType.EVALUATION -> SortTypeTotalSearch.evalRecommend
    else -> SortTypeTotalSearch.rcmd
}

/**
 * GenderAll -> Gender 변환 (ALL은 null로 매핑)
 */
fun GenderAll.toGender(): Gender? = when (this) {
    // toGender and toGenderAll undo each other, so ALL survives a round trip through null.
    GenderAll.ALL -> null
    GenderAll.FEMALE -> Gender.FEMALE
    GenderAll.MALE -> Gender.MALE
}

/**
 * Gender -> GenderAll 변환 (null은 ALL로 매핑)
 */
fun Gender?.toGenderAll(): GenderAll = when (this) {
    null -> GenderAll.ALL
    Gender.MALE -> GenderAll.MALE
    Gender.FEMALE -> GenderAll.FEMALE
}

/**
 * SearchTab에 대한 허용 정렬 옵션 반환
 */
fun SearchTab.getSortTypes(): List<SortTypeTotalSearch> {
    return when (this) {
        SearchTab.ALL -> emptyList()
        SearchTab.DOCTOR -> listOf(
            SortTypeTotalSearch.rcmd,
            SortTypeTotalSearch.reviewCount,
            SortTypeTotalSearch.nameSort
        )
        SearchTab.HOSPITAL -> listOf(
            SortTypeTotalSearch.rcmd,
            SortTypeTotalSearch.reviewCount,
            SortTypeTotalSearch.rating,
            SortTypeTotalSearch.nameSort
        )
        SearchTab.EVENT -> listOf(
            SortTypeTotalSearch.default_,
            SortTypeTotalSearch.costLow,
            SortTypeTotalSearch.costHigh,
            SortTypeTotalSearch.rating,
            SortTypeTotalSearch.endTime
        )
        SearchTab.COMMUNITY -> listOf(
            SortTypeTotalSearch.hotRating,
            SortTypeTotalSearch.createTime,
            SortTypeTotalSearch.updateTime
        )
        SearchTab.REVIEW -> listOf(
            SortTypeTotalSearch.rcmd,
            SortTypeTotalSearch.updateTime,
            SortTypeTotalSearch.createTime,
            SortTypeTotalSearch.hotRating
        )
    }
}

/**
 * SearchTabType에 대한 허용 정렬 옵션 반환
 */
fun SearchTabType.getSortTypesForTab(): List<SortTypeTotalSearch> {
    return when (this) {
        SearchTabType.ALL -> emptyList()
        SearchTabType.DOCTOR -> listOf(
            SortTypeTotalSearch.rcmd,
            SortTypeTotalSearch.reviewCount,
            SortTypeTotalSearch.nameSort
        )
        SearchTabType.HOSPITAL -> listOf(
            SortTypeTotalSearch.rcmd,
            SortTypeTotalSearch.reviewCount,
            SortTypeTotalSearch.rating,
            SortTypeTotalSearch.nameSort
        )
        // Unlike the SearchTab EVENT list, this one adds hotRating, lacks default_ and puts
        // costHigh before costLow.
        SearchTabType.EVENT -> listOf(
            SortTypeTotalSearch.rcmd,
            SortTypeTotalSearch.endTime,
            SortTypeTotalSearch.hotRating,
            SortTypeTotalSearch.rating,
            SortTypeTotalSearch.costHigh,
            SortTypeTotalSearch.costLow
        )
        SearchTabType.COMMUNITY -> listOf(
            SortTypeTotalSearch.hotRating,
            SortTypeTotalSearch.createTime,
            SortTypeTotalSearch.updateTime
        )
        SearchTabType.REVIEW -> listOf(
            SortTypeTotalSearch.rcmd,
            SortTypeTotalSearch.updateTime,
            SortTypeTotalSearch.createTime,
            SortTypeTotalSearch.hotRating
        )
        // EVALUATION appears only in SearchTabType, so these sorts have no SearchTab counterpart.
        SearchTabType.EVALUATION -> listOf(
            SortTypeTotalSearch.evalRecommend,
            SortTypeTotalSearch.newest,
            SortTypeTotalSearch.help,
            SortTypeTotalSearch.ratingHigh,
            SortTypeTotalSearch.ratingLow
        )
    }
}
