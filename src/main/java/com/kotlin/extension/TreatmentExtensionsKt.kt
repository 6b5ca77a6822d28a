/*
 * Converts tags, treatment categories, JSON arrays and search results into the values the screens
 * need: on and off icon pairs, category names looked up in the code repository, comma-joined
 * strings, and Treatment or Tag objects. The joining helpers are chained: joinJsonStrings goes
 * through toStringList and joinTreatmentNames through mapToList, so both accept a null receiver.
 * The JvmName annotation fixes the generated class name that Java callers use.
 */
@file:JvmName("TreatmentExtensionsKt")
package com.kotlin.extension

import com.valravo.sister.R
import com.google.gson.JsonArray
import com.kotlin.enumeration.CodeType
import com.kotlin.interfaces.SearchQueryInterface
import com.kotlin.model.tag.OldTag
import com.kotlin.model.treatment.ITreatment
import com.kotlin.model.treatment.Tag
import com.kotlin.model.treatment.Treatment
import com.kotlin.util.CodeRepository

/**
 * Returns a two-element array with the off icon first and the on icon second, chosen by the tag
 * id; for example id 38 gives the nose off and nose on drawables. Id 0 gets the all-parts pair and
 * any other unlisted id gets the none pair.
 */
fun OldTag.getPartsIcons() = when (this.id.toInt()) {
    24 -> intArrayOf(R.drawable.ic_parts_breast_off, R.drawable.ic_parts_breast_on)
    25 -> intArrayOf(R.drawable.ic_parts_eye_off, R.drawable.ic_parts_eye_on)
    26 -> intArrayOf(R.drawable.ic_parts_lifting_off, R.drawable.ic_parts_lifting_on)
    27 -> intArrayOf(R.drawable.ic_parts_forehead_off, R.drawable.ic_parts_forehead_on)
    28 -> intArrayOf(R.drawable.ic_parts_bodyline_off, R.drawable.ic_parts_bodyline_on)
    29 -> intArrayOf(R.drawable.ic_parts_beauty_off, R.drawable.ic_parts_beauty_on)
    30 -> intArrayOf(R.drawable.ic_parts_botox_off, R.drawable.ic_parts_botox_on)
    31 -> intArrayOf(R.drawable.ic_parts_faceline_off, R.drawable.ic_parts_faceline_on)
    32 -> intArrayOf(R.drawable.ic_parts_etc_off, R.drawable.ic_parts_etc_on)
    33 -> intArrayOf(R.drawable.ic_parts_woman_off, R.drawable.ic_parts_woman_on)
    34 -> intArrayOf(R.drawable.ic_parts_lip_off, R.drawable.ic_parts_lip_on)
    35 -> intArrayOf(R.drawable.ic_parts_teeth_off, R.drawable.ic_parts_teeth_on)
    36 -> intArrayOf(R.drawable.ic_parts_waxing_off, R.drawable.ic_parts_waxing_on)
    37 -> intArrayOf(R.drawable.ic_parts_transplant_off, R.drawable.ic_parts_transplant_on)
    38 -> intArrayOf(R.drawable.ic_parts_nose_off, R.drawable.ic_parts_nose_on)
    39 -> intArrayOf(R.drawable.ic_parts_ac_off, R.drawable.ic_parts_ac_on)
    40 -> intArrayOf(R.drawable.ic_parts_filler_off, R.drawable.ic_parts_filler_on)
    299 -> intArrayOf(R.drawable.ic_parts_chin_off, R.drawable.ic_parts_chin_on)
    324 -> intArrayOf(R.drawable.ic_parts_oriental_off, R.drawable.ic_parts_oriental_on)
    340 -> intArrayOf(R.drawable.ic_parts_man_off, R.drawable.ic_parts_man_on)


    else -> if (this.id.toInt() == 0) {
        intArrayOf(R.drawable.ic_parts_all_off, R.drawable.ic_parts_all_on)
    } else {
        intArrayOf(R.drawable.ic_parts_none_off, R.drawable.ic_parts_none_on)
    }
}

/**
 * 주어진 태그 ID와 일치하는 시술 카테고리의 이름과 정보를 반환합니다.
 *
 * @return 일치하는 카테고리가 있으면 [ImagePair] 객체를, 없으면 빈 [ImagePair] 객체를 반환합니다.
 */
fun Tag.findTreatmentCategory(): ImagePair {
    // Matches against the string form of this tag's id, so id 12 matches code "12"; if codes
    // repeat, the first match wins, and no match yields an empty ImagePair.
    return CodeRepository.getCodesByType(CodeType.TREATMENT_CATEGORY)
        .firstOrNull { category -> category.code == this.id.toString() }
        ?.let { category -> ImagePair(category.codeName, category.codeInfo!!) }
        ?: ImagePair()
}

/**
 * Returns null rather than an empty string for a null or empty list; otherwise the names are
 * joined by commas with no spaces, so names A and B give "A,B".
 */
fun List<ITreatment>?.joinTreatmentNames(): String? {
    return when {
        this.isNullOrEmpty() -> null
        else -> mapToList { it.name }.joinToString(
            ","
        )
    }
}

/**
 * A null or empty array yields an empty string, because toStringList returns an empty list in both
 * cases.
 */
fun JsonArray?.joinJsonStrings(): String {
    return toStringList().joinToString(",")
}

/**
 * Keeps only primitive elements, as strings; objects, arrays and JSON nulls are dropped, so [1,
 * "a", {}] becomes ["1", "a"]. A null receiver gives an empty list.
 */
fun JsonArray?.toStringList(): java.util.ArrayList<String> {
    val list = java.util.ArrayList<String>()
    this?.forEach {
        if (it.isJsonPrimitive) {
            // Values that can't be read as a string are skipped
            try {
                list.add(it.asString)
            } catch (e: Throwable) {
            }
        }
    }
    return list;
}

/**
 * Maps each element into a new ArrayList; a null receiver gives an empty list instead of null, so
 * callers can chain joinToString without a null check.
 */
fun <T> List<T>?.mapToList(transform: (T) -> String): java.util.ArrayList<String> =
    this?.mapTo(java.util.ArrayList()) { transform(it) } ?: java.util.ArrayList()


/**
 * Uses the search result's value as the id and its name for both name arguments, leaving the last
 * argument null.
 */
fun SearchQueryInterface.toTreatment(): Treatment {
    val name = this.getCname() ?: ""
    val id = this.getCvalue() ?: ""
    return Treatment(id.toLong(), name, name, null)
}

/**
 * Builds a Tag with the same mapping that toTreatment uses.
 */
fun SearchQueryInterface.toTag(): Tag {
    val name = this.getCname() ?: ""
    val id = this.getCvalue() ?: ""
    return Tag(id.toLong(), name, name, null)
}
