/*
 * Returns the province-level codes: it filters a copy of the shared code list to SIGUNGU_FILTER
 * entries whose codeInfo is SIDO.
 */
package com.kotlin.model

import com.kotlin.enumeration.CodeInfo
import com.kotlin.enumeration.CodeType
import com.kotlin.util.CodeRepository

object Location {

    /**
     * @return 시,도
     */
    fun getSidoCodeList(): ArrayList<Code> {
        val codeList = CodeRepository.copyCodes().filter { it.codeType == CodeType.SIGUNGU_FILTER }
        return codeList.filter { it.codeInfo == CodeInfo.SIDO.name }.toCollection(ArrayList())
    }
}
