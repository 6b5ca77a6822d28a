package com.kotlin.home.data.model.enumeration

/**
 * A PAGE_GROUPS widget whose entityType is CLEAN_CLINIC_PAGEGROUP is always given the CLEAN_CLINIC
 * layout.
 */
enum class WidgetKind {
    TREATMENT, // 시술
    OPERATION_GROUP, // 시술 그룹
    CLEAN_CLINIC_PAGEGROUP; // 클린클리닉 페이지 그룹
}
