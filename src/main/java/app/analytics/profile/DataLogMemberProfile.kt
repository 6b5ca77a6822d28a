/*
 * Builds one user profile from member, consultation and personalization data and sends it two
 * ways: as a JSONObject of Amplitude user properties, and as attribute writes on an AppboyUser for
 * Braze. Both paths share private helpers that turn epoch-millisecond timestamps into day or month
 * strings, with 0 meaning no value. The consultation and personalization sections are optional,
 * and their keys are only written when the section is present. Push permission and the marketing
 * channel are not taken from the profile data; they are read from the device and from PrefsStore
 * each time a method runs.
 */
package app.analytics.profile

import androidx.core.app.NotificationManagerCompat
import app.analytics5.AmplitudeEventPayload
import com.appboy.AppboyUser
import com.appboy.enums.Month
import com.valravo.sister.App
import com.google.gson.annotations.Expose
import com.kotlin.enumeration.PrefType
import com.kotlin.util.LocaleUtils
import com.kotlin.util.PrefsStore
import org.joda.time.format.DateTimeFormat
import logging.Logger2
import org.joda.time.DateTime
import org.json.JSONArray
import org.json.JSONObject

data class DataLogMemberProfile(
    @Expose
    val member: ProfileMember,

    @Expose
    val consultation: ProfileConsultation?,

    @Expose
    val personalization: ProfilePersonalization?
) : AmplitudeEventPayload() {

    /**
     * Turns epoch milliseconds into a day string (four-digit year, month, day, joined by hyphens)
     * in the default time zone, and returns null for 0 so an unset time is left out instead of
     * being shown as the epoch.
     */
    private fun formatDate(timestamp: Long): String? {
        return if (timestamp != 0L) DateTime(timestamp).toString(DateTimeFormat.forPattern("YYYY-MM-dd")) else null
    }

    /**
     * Reads the app-wide notification setting at call time, so the value shows the current device
     * state rather than anything held in the profile.
     */
    private fun getPushPermission(): String {
        return if (NotificationManagerCompat.from(App.getContext()).areNotificationsEnabled())
            "on"
        else
            "off"
    }

    /**
     * Same 0-means-null rule as formatDate, but it keeps only the year and month, so every sign-up
     * in one month gets the same grouping value.
     */
    private fun formatMonth(timestamp: Long): String? {
        return if (timestamp != 0L) DateTime(timestamp).toString(DateTimeFormat.forPattern("YYYY-MM"))
        else null
    }

    /**
     * On Android, JSONObject.put with a null value removes the key, so null dates, null lists and
     * an unset preference lead to a missing property rather than a JSON null.
     */
    fun toAmplitudeProperties(): JSONObject {
        val json = JSONObject()

        if (consultation != null) {
            json.put("Total Orders", consultation.totalConsultationCount)
            json.put("Total Order Price", consultation.totalConsultationPrice)
            json.put("Last Purchased Date", formatDate(consultation.lastConsultationDate))
            // JSONArray copies each list as it is, so an empty list still produces an empty array
            // property.
            json.put("Tags Purchased", JSONArray(consultation.opTags))
            json.put("Hospital Purchased", JSONArray(consultation.hospitalNames))
        }

        if (personalization != null) {
            // These lists are nullable, so a null list skips the JSONArray wrap and, by the null
            // rule of put, leaves its key out.
            json.put("Concerns", personalization.concernNameList?.let { JSONArray(it) })
            json.put("Concern Body Parts", personalization.concernBodyPartNameList?.let { JSONArray(it) })
            json.put("Favorite Treatments", personalization.treatmentNameList?.let { JSONArray(it) })
            json.put("Favorite Treatments Ids", personalization.treatmentIdList?.let { JSONArray(it) })
            json.put("Customer Journey", personalization.customerJourney)
        }

        json.put("Gender", member.gender)
        json.put("Age", member.age)
        json.put("Age Group", member.ageGroup)
        json.put("Age Group Marketing", member.ageGroupMkt)

        json.put("Favorite OP Tags", JSONArray(member.favoriteOpTags))
        json.put("Favorite Region", JSONArray(member.favoritePlaceNames))

        json.put("Membership Level", member.level)
        json.put("Phone Authenticated", member.phoneAuthenticated)

        json.put("Sign Up Date", formatDate(member.signUpTime))
        json.put("Sign Up Month", formatMonth(member.signUpTime))
        json.put("Last Login Date", formatDate(member.lastLoginTime))
        json.put("Login Count", member.loginCount)

        json.put("Device Push Allowed", getPushPermission())

        json.put("Locale", member.locale)
        json.put("User Selected Country", member.country)
        // A null default means the key is left out when no marketing funnel has been stored.
        json.put("Marketing Channel", PrefsStore.getStringByType(PrefType.MARKETING_FUNNEL, null))

        Logger2.log("amplitude profile : $json")
        return json
    }

    /**
     * Writes a smaller set than toAmplitudeProperties: no order totals, age fields, level or login
     * data. It adds email, birth date, nickname, language and the marketing opt-in flags. A null
     * user skips every write, but the log line still runs.
     */
    fun updateBrazeProfile(user: AppboyUser?) {
        if (user != null) {

            if (consultation != null) {
                user.setCustomUserAttribute("Last Purchased Date", formatDate(consultation.lastConsultationDate))
                // Only the last purchase date and hospital names are sent to Braze from the
                // consultation data.
                user.setCustomAttributeArray("Hospital Purchased", consultation.hospitalNames.toTypedArray<String>())
            }

            if (personalization != null) {
                user.setCustomAttributeArray("Concerns", personalization.concernNameList?.toTypedArray())
                user.setCustomAttributeArray("Concern Body Parts", personalization.concernBodyPartNameList?.toTypedArray())
                user.setCustomAttributeArray("Favorite Treatments", personalization.treatmentNameList?.toTypedArray())
                // Each id goes through toLong() before toString(), so the Braze array holds
                // whole-number text and not the id's own string form.
                user.setCustomAttributeArray("Favorite Treatments Ids", personalization.treatmentIdList?.
                map { value -> value.toLong().toString() }?.toTypedArray())
                user.setCustomUserAttribute("Customer Journey", personalization.customerJourney)
            }

            user.setEmail(member.email)
            // Only the birth year is known here, so month and day are always set to January 1.
            user.setDateOfBirth(member.birthYear, Month.JANUARY, 1)
            user.setGender(member.appboyGender)
            // The language comes from the device's current locale and not from member.locale,
            // which is sent separately below.
            user.setLanguage(LocaleUtils.getCurrentLocale().language)

            user.setCustomAttributeArray("Favorite OP Tags", member.favoriteOpTags.toTypedArray())
            user.setCustomAttributeArray("Favorite Region", member.favoritePlaceNames.toTypedArray())
            user.setCustomUserAttribute("Phone Authenticated", member.phoneAuthenticated)
            user.setCustomUserAttribute("Marketing Push Allowed", member.marketingPushAllowed)
            user.setCustomUserAttribute("Marketing SMS Allowed", member.marketingSmsAllowed)
            user.setCustomUserAttribute("Marketing Email Allowed", member.marketingEmailAllowed)

            user.setCustomUserAttribute("Sign Up Date", formatDate(member.signUpTime))
            user.setCustomUserAttribute("Sign Up Month", formatMonth(member.signUpTime))

            user.setCustomUserAttribute("Locale", member.locale)
            user.setCustomUserAttribute("User Selected Country", member.country)
            user.setCustomUserAttribute("Marketing Channel", PrefsStore.getStringByType(PrefType.MARKETING_FUNNEL, null))

            user.setCustomUserAttribute("Nickname", member.nickname)
        }

        Logger2.log("braze profile : $user")
    }
}
