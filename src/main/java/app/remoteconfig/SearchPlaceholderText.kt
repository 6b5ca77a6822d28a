package app.remoteconfig

import com.google.gson.annotations.Expose

/** 검색 플레이스홀더 텍스트 (control, a) */
data class SearchPlaceholderText(
    @Expose
    val control: PlaceholderText,
    @Expose
    val a: PlaceholderText,
)
