/*
 * Keeps the ids of whichever Event or JapanEvent was last bound to a list item, and turns them
 * into a tracking page key and an ApplicationEvent. A bind method must run first. Each bind clears
 * cachedValue, which formatPageKey fills and eventName reads. isTracked reports the flag that
 * setActive sets.
 */
package com.kotlin.eventcollector

import com.kotlin.event.japan.data.model.response.JapanEvent
import com.kotlin.event.japan.data.model.response.Price
import com.kotlin.extension.allNonNull
import com.kotlin.model.Event

class EventTracker : ItemHolder {

    private var adId: Long? = null
    private var eventId: Long? = null
    private var hospitalId: Long? = null
    private var serviceOfferType: String? = null
    private var cachedValue: String? = null
    private var price: Price? = null
    private var active: Boolean = false

    // Built once and cached until the next bind
    override fun formatPageKey(pageOrderInSession: String?, tab: Int?, itemOrderInPage: Int?): String? = cachedValue ?: (
        if (allNonNull(pageOrderInSession, itemOrderInPage, eventId)) {
            // A key needs the page order, the item order and eventId, and adId is used in place of
            // eventId when it is set. A null result is stored too, so the next call tries again.
            // Once a key is built, later calls return it unchanged whatever arguments they pass.
            ItemHolder.buildPageKey(pageOrderInSession, tab, itemOrderInPage, adId ?: eventId)
        } else null
        ).also { cachedValue = it }

    override fun makeEvent(
        pageOrderInSession: Int,
        tab: Int,
        itemOrderInPage: Int,
        eventPlacement: EventPlacement
    ): ApplicationEvent? {
        // The mutable properties are copied into locals so that the null checks smart-cast. Only
        // serviceOfferType and eventId must be non-null.
        val tmpAdId = adId
        val tmpServiceOfferType = serviceOfferType
        val tmpEventId = eventId
        val tmpPrice = price
        val tmpHospitalId = hospitalId
        return if (tmpServiceOfferType != null && tmpEventId != null) ApplicationEvent.makeApplicationEvent(
            eventPlacement,
            tmpServiceOfferType,
            tmpEventId,
            false,
            tmpAdId,
            pageOrderInSession,
            tab,
            itemOrderInPage,
            tmpPrice,
            tmpHospitalId
        ) else null
    }

    fun bindEvent(event: Event) {
        adId = event.adId
        cachedValue = null
        serviceOfferType = event.serviceOfferType
        eventId = event.id
        price = event.eventPrice
        hospitalId = event.hospitalInfo.id
    }

    fun bindJapanEvent(japanEvent: JapanEvent) {
        // These are cleared so that ad and hospital ids from an earlier Event bind do not carry
        // over.
        adId = null
        cachedValue = null
        serviceOfferType = japanEvent.eventType.name
        eventId = japanEvent.id
        price = japanEvent.eventPrice
        hospitalId = null
    }

    fun setActive(active: Boolean) {
        this.active = active
    }

    override val isTracked: Boolean get() = active

    /**
     * This stays null until formatPageKey succeeds after the latest bind.
     */
    override val eventName: String? get() = cachedValue
}
