package com.kotlin.fenvevex.util

import com.kotlin.model.featuresurvey.FeatureSurvey
import kotlin.collections.IndexedValue

object NthMatchFinder {
    private val TARGET_COUNT = 2

    /**
     * countFilter が TARGET_COUNT 回目に true となった要素の次のインデックスを見つける
     *
     * @param otherData 走査するデータリスト（countFilterの対象となる要素を含むリスト）
     * @param list このリストが空でない場合のみ結果を返す
     * @param countFilter 各要素が対象かどうかを判定する述語関数
     * @return マッチした要素の次のインデックス、マッチしない場合は otherData のサイズ。
     *         list が null か空、または otherData が空の場合は null
     */
    fun findNthMatchingIndex(otherData: List<Any>, list: List<FeatureSurvey>?, countFilter: (Any) -> Boolean): Int? {
        val nthCount = TARGET_COUNT // countFilter() が TRUE となる回数の閾値

        var count = 0 // countFilter が TRUE となった回数を追跡する変数

        var match: IndexedValue<Any>? = null
        // The filter still runs when list is null or empty; that check only decides the result
        // afterwards.
        for ((index, item) in otherData.withIndex()) {
            if (countFilter(item)) count++
            // n回目のマッチが見つかった場合: 挿入位置はマッチ要素の次
            if (count == nthCount) {
                // The result is the index after the second match: matches at 0 and 2 give 3. With
                // fewer than two matches, otherData.size is returned.
                match = IndexedValue(index + 1, item)
                break
            }
        }
        // list が空でなく かつ otherData が空でない場合のみ有効
        // n回目のマッチが見つからなかった場合は otherData のサイズ
        return if (!list.isNullOrEmpty() && otherData.isNotEmpty()) match?.index
            ?: otherData.size else null
    }

}
