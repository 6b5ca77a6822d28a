/*
 * Orders tags by ascending seq, used to sort the loaded tag list.
 */
package com.kotlin.tag

import com.kotlin.model.tag.OldTag

/**
 * 태그의 seq 비교
 */
class TagSeqComparator : Comparator<OldTag> {
    override fun compare(tag1: OldTag, tag2: OldTag): Int {
        val seq1 = tag1.seq
        val seq2 = tag2.seq
        return compareValues(seq1, seq2)
    }
}
