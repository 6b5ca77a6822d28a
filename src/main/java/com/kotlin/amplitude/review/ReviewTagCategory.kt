/*
 * Names review tag categories, each with its lowercase snake-case amplitudeName string; only
 * HOSPITAL and DOCTOR gain a "_name" suffix beyond the lowercased enum name.
 */
package com.kotlin.amplitude.review

enum class ReviewTagCategory(val amplitudeName: String) {
    SEX(amplitudeName = "sex"),
    HOSPITAL(amplitudeName = "hospital_name"),
    DOCTOR(amplitudeName = "doctor_name"),
    TREATMENT_CATEGORY_TAG(amplitudeName = "treatment_category_tag"),
    TREATMENT(amplitudeName = "treatment"),
    FREE_TAG(amplitudeName = "free_tag"),
    PRICE(amplitudeName = "price"),
    ETC(amplitudeName = "etc");
}
