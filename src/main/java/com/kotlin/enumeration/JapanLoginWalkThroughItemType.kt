/*
 * Provides Japanese onboarding slide content.
 */
package com.kotlin.enumeration

import com.valravo.sister.R

/**
 * Titles are hard-coded strings with embedded newlines, each paired with a drawable resource ID.
 */
enum class JapanLoginWalkThroughItemType(
    val title: String,
    val walkThroughImageDrawable: Int
) {
    FIRST("220万人以上のリアルな\n口コミが見れる！",R.drawable.ic_onboarding01),
    SECOND("日韓のユーザー同士で悩み相談\nドクターに質問も可能！",R.drawable.ic_onboarding02),
    THIRD("部位・アクセス・対応言語から\n簡単クリニック検索！",R.drawable.ic_onboarding03),
    FOURTH("無料のチャットカウンセリング\n来院予約までできる！",R.drawable.ic_onboarding04)
}
