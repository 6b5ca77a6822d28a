package com.kotlin.enumeration

enum class SpecialSymbolType(val symbol: String) {
    SLASH("/"),         // 사선(슬래시)
    HYPHEN_MINUS("-"),  // 하이픈-마이너스
    FULL_STOP("."),     // 마침표(full stop)
    SPACE(" "),         // 띄어쓰기
    /**
     * Unlike the others, this symbol carries its own surrounding spaces, so joining needs none
     * added.
     */
    INTERPUNCT(" · "),  //  가운뎃점(인터펑트)
    ;
}
