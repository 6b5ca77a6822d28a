/*
 * Lists named search parameters as enum constants, keeping their exact spelling, including
 * lowercase ones such as q and sc, so name() returns that spelling unchanged.
 */
package com.kotlin.search.value

enum class SearchParam {
    q,
    opTagList,
    opSubTagList,
    operationTag,
    treatmentCategoryTagIdList,
    treatmentIdList,
    operationGroupIds,
    sigunguFilter,
    sc,
    replaceAlias,
    cname,
    keyword,
    sex,
    costLowLimit,
    costUpLimit,
    supportingLang,
    sort,
    asc,
    hospitalId,
    doctorId,
    regionFilterIdList,
    hospitalBadgeCodeList,
    isPurchasable,
    isSingleTreatment,
    hasSingleTreatment
}
