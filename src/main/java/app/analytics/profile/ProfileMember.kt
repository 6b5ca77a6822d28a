/*
 * Holds one member's profile as an immutable record whose constructor properties carry Gson's
 * @Expose, so a Gson instance that requires the annotation serializes them. Two getter-only
 * properties derive values on every read and are not serialized: the gender mapped onto the Appboy
 * enum, and favorite place labels resolved against the repository's filter codes.
 */
package app.analytics.profile

import com.google.gson.annotations.Expose
import com.kotlin.enumeration.Gender
import com.kotlin.util.CodeRepository

data class ProfileMember constructor(

    @Expose
    val gender: Gender,

    @Expose
    val level: Int,

    @Expose
    val signUpTime: Long,

    @Expose
    val birthYear: Int,

    @Expose
    val age: Int,

    @Expose
    val ageGroup: Int,

    @Expose
    val ageGroupMkt: String,

    @Expose
    val favoriteOpTags: ArrayList<String>,

    @Expose
    val locale: String,

    @Expose
    val country: String,

    @Expose
    val loginCount: Int,

    @Expose
    val lastLoginTime: Long,

    @Expose
    val favoritePlaceCodes: ArrayList<Int>,

    @Expose
    val phoneAuthenticated: Boolean,

    @Expose
    val email: String?,

    @Expose
    val nickname: String?,

    @Expose
    val marketingPushAllowed: Boolean,

    @Expose
    val marketingEmailAllowed: Boolean,

    @Expose
    val marketingSmsAllowed: Boolean
) {

    val appboyGender: com.appboy.enums.Gender
        get() {
            // The when has no else branch, so adding a value to the app's Gender enum stops this
            // from compiling until that value is mapped here.
            return when (gender) {
                Gender.MALE -> com.appboy.enums.Gender.MALE
                Gender.FEMALE -> com.appboy.enums.Gender.FEMALE
            }
        }

    // "name code" entries of the filter codes whose numeric code is among the favorite places
    val favoritePlaceNames: ArrayList<String>
        get() = ArrayList(CodeRepository.getSigunguFilterCodes().filter { code ->
            favoritePlaceCodes.count { it == code.code.toInt() } > 0
        }.map { "${it.codeName} ${it.code}" })
}
