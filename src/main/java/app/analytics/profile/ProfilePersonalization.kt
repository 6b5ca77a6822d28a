/*
 * Carries a member's personalization data: concerns, body parts and treatments as separate name
 * and id lists, plus a journey string, all nullable and Gson-exposed.
 */
package app.analytics.profile

import com.google.gson.annotations.Expose

data class ProfilePersonalization constructor(
    @Expose
    val concernNameList: List<String>?,
    @Expose
    val concernTagIdList: List<Long>?,
    @Expose
    val concernBodyPartNameList: List<String>?,
    @Expose
    val concernBodyPartTagIdList: List<Long>?,
    @Expose
    val treatmentNameList: List<String>?,
    @Expose
    val treatmentIdList: List<Long>?,
    @Expose
    val customerJourney: String?
)
