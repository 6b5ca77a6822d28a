/*
 * Routes analytics to the Braze SDK through one shared Appboy instance. Each log method first
 * writes the key to Logger2.log, plus the properties JSON when there are properties, and then
 * records a custom event or a purchase. The typed helpers turn a domain object into
 * AppboyProperties and delegate to logEventWithProperties or logEvent, so their event name is
 * always a BrazeEventKey name. logCustomEvent and logCustomEventWithProperties accept any string.
 * changeUser and refreshCurrentUser act on the SDK's current user.
 */
package analytics

import com.appboy.Appboy
import com.appboy.AppboyUser
import com.appboy.models.outgoing.AppboyProperties
import com.valravo.sister.App
import analytics.consultation.ConsultationAnalytics
import analytics.consultation.StartConsultationAnalytics
import app.analytics.Event as EventProperties
import app.analytics.profile.DataLogMemberProfile
import app.search.analytics.SearchEventProperties
import consultation.mapper.Hospital
import logging.Logger2
import review.Review

object BrazeTracker {

    /**
     * The instance is created on first access rather than when the object loads. Kotlin's default
     * lazy is synchronized, so concurrent first callers share one instance.
     */
    private val appboyLazy = lazy { Appboy.getInstance(App.getAppContext()) }

    private val appboy: Appboy
        get() = appboyLazy.value


    fun logCompleteConsultation(consultation: ConsultationAnalytics) {
        logEventWithProperties(BrazeEventKey.complete_consultation, consultation.toAppboyProperties())
    }

    fun logCompleteSearch(search: SearchEventProperties) {
        logEventWithProperties(BrazeEventKey.complete_search, search.toProperties())
    }

    fun logCustomEvent(key: String) {
        Logger2.log(key)
        appboy.logCustomEvent(key)
    }

    fun logCustomEventWithProperties(key: String, properties: AppboyProperties) {
        Logger2.log(key + " : " + properties.propertiesJson)
        appboy.logCustomEvent(key, properties)
    }

    fun logEvent(key: BrazeEventKey) {
        Logger2.log(key.name)
        appboy.logCustomEvent(key.name)
    }

    fun logEventWithProperties(key: BrazeEventKey, properties: AppboyProperties) {
        Logger2.log(key.name + " : " + properties.propertiesJson)
        appboy.logCustomEvent(key.name, properties)
    }

    /**
     * Logs the data class's toString, which lists every field, and then records the purchase
     * together with its properties map.
     */
    fun logPurchase(purchase: BrazePurchase) {
        Logger2.log(purchase.toString())
        appboy.logPurchase(purchase.id, purchase.currency, purchase.realPoint, purchase.toBrazeProperties())
    }

    fun refreshCurrentUser(profile: DataLogMemberProfile) {
        // currentUser may be null, and it is passed unchanged to updateBrazeProfile.
        val user: AppboyUser? = appboy.currentUser
        run {
            profile.updateBrazeProfile(user)
        }
    }

    /** Switches the Braze user unless it already is the given member. */
    fun changeUser(id: Long?) {
        // A null id does nothing. For id 42, the current userId is compared with "42", and
        // changeUser runs only when the two differ, including when there is no current user.
        id?.let {
            val user: AppboyUser? = appboy.currentUser
            if (user?.userId != id.toString()) {
                appboy.changeUser(id.toString())
            }
        }
    }

    fun logStartConsultation(consultation: StartConsultationAnalytics) {
        logEventWithProperties(BrazeEventKey.start_consultation, consultation.toAppboyProperties())
    }

    fun logSignUpSuccess() {
        logEvent(BrazeEventKey.success_sign_up)
    }

    fun logViewEvent(event: EventProperties) {
        logEventWithProperties(BrazeEventKey.view_event, event.toAppboyProperties())
    }

    fun logViewHospital(hospital: Hospital) {
        logEventWithProperties(BrazeEventKey.view_hospital, hospital.toAppboyProperties())
    }

    fun logViewReview(review: Review) {
        logEventWithProperties(BrazeEventKey.view_review, review.toAppboyProperties())
    }

    fun logZzimEvent(event: EventProperties) {
        logEventWithProperties(BrazeEventKey.zzim_event, event.toAppboyProperties())
    }

    fun logZzimReview(review: Review) {
        logEventWithProperties(BrazeEventKey.zzim_review, review.toAppboyProperties())
    }
}
