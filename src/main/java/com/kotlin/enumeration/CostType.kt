package com.kotlin.enumeration

enum class CostType {
    NORMAL,
    DISCOUNT,
    SPECIAL_DISCOUNT,
}
