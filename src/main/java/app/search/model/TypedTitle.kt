package app.search.model

import com.kotlin.fenvevex.value.SearchTab

/**
 * count defaults to 0, so callers without a count can omit it.
 */
class TypedTitle(
    val type: SearchTab,
    val title: String,
    // 선택 여부는 받기만 하고 보관하지 않습니다.
    isSelected: Boolean,
    val count: Int = 0
)
