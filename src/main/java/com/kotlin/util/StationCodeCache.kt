/*
 * Holds two shared lists of Code values, one for subway codes and one for district codes, in a
 * companion object until clearAll runs. Each adder skips a Code whose code field already appears
 * in its own list. Getters return copies, so callers cannot change the cached lists.
 */
package com.kotlin.util

import com.kotlin.model.Code
import logging.Logger2

class StationCodeCache {
    companion object {
        private val subwayCodes = ArrayList<Code>() // a list of subway-type codes
        private val districtCodes = ArrayList<Code>() // a list of district-type codes

        fun addDistrictCode(code: Code) {
            if (!districtCodes.any { it.code == code.code }) {
                districtCodes.add(code)
            }
        }

        fun addSubwayCode(code: Code) {
            if (!subwayCodes.any { it.code == code.code }) {
                subwayCodes.add(code)
            }
        }

        fun clearAll() {
            subwayCodes.clear()
            districtCodes.clear()
        }

        fun getDistrictCodes() = ArrayList(districtCodes)

        /**
         * Subway codes come first. A code present in both lists appears twice, because duplicates
         * are checked only within one list.
         */
        fun getAllCodes() = ArrayList(subwayCodes).apply {
            addAll(districtCodes)
        }

        fun getSubwayCodes() = ArrayList(subwayCodes)

        fun logLists() {
            Logger2.debug("subwayList: $subwayCodes")
            Logger2.debug("districtList: $districtCodes")
        }
    }
}
