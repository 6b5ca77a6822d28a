/*
 * Provides ApplicationEventSlotInfo entries, the items that scanImpression takes one at a time.
 */
package com.kotlin.impression

import com.kotlin.eventcollector.ApplicationEventSlotInfo

interface SlotSource {
    fun getSlotInfos(): List<ApplicationEventSlotInfo>
}
