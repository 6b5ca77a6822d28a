/*
 * Member is a user-profile model that Gson fills from JSON, using only the @Expose fields, the
 * renamed keys and a custom adapter for opTagList, and that Android passes between components as a
 * Parcelable. Helper checks and getters read the stored fields to classify the user or to supply
 * fallbacks. writeToParcel and the private Parcel constructor form one binary layout and must keep
 * the same field order. Each nullable enum, list or Boolean goes into the parcel as an int flag, 0
 * for null and 1 for present, followed by the value.
 */
package com.kotlin.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.kotlin.enumeration.AuthType
import com.kotlin.enumeration.Gender
import com.kotlin.model.member.Age
import com.kotlin.model.tag.OldTag
import com.kotlin.model.tag.OpTagListTypeAdapter
import com.kotlin.model.treatment.Treatment
import java.util.Locale
import kotlinx.parcelize.parcelableCreator

/**
 * agreeMsg is the only mutable property. The country default applies only when Kotlin code leaves
 * that argument out; getCountry covers a null that arrives any other way.
 */
data class Member(
    @Expose val id: Long,
    @Expose @SerializedName("sessionAuthenticationType") val authType: AuthType?,
    @Expose val phoneCountryCode: Int,
    @Expose @SerializedName("phoneNational") val phoneNumber: String?,
    @Expose val name: String?,
    @Expose private val nickName: String?,
    @Expose @SerializedName("sex") val gender: Gender?,
    @Expose val birthYear: Int,
    @Expose @JsonAdapter(OpTagListTypeAdapter::class) val opTagList: ArrayList<OldTag>?,
    @Expose val level: Int,
    @Expose val profileImage: String?,
    @Expose val doctorId: Long,
    @Expose val loginId: String?,
    @Expose val sendPushNormal: Boolean?,
    @Expose val sendPushAd: Boolean?,
    @Expose val sendPushMsg: Boolean?,
    @Expose var agreeMsg: Boolean?,
    @Expose val agreeSms: Boolean?,
    @Expose val agreeEmail: Boolean?,
    @Expose val agreeReviewEventRecommend: Boolean?,
    @Expose val hasFavoriteTreatment: Boolean?,
    @Expose val logAmplitudeDisabled: Boolean?,
    @Expose private val country: String? = Locale.KOREA.country,
    @Expose val favoritePlaceCodes: ArrayList<String>?,
    @Expose val favoriteTreatmentList: ArrayList<Treatment>?,
    @Expose private val countryChangedTime: Long,
    @Expose val agreeReceipt: Boolean,
    @Expose val firebaseToken: String? = null
) : Parcelable {
    /**
     * A new Age is built from birthYear on every read; nothing is cached.
     */
    val age: Age
        get() = Age(birthYear)

    /**
     * Only name and phoneNumber decide this; authType is not consulted, so a member with blank
     * phoneNumber is false whatever its auth type.
     */
    fun isAuthUser(): Boolean {
        return !name.isNullOrBlank() && !phoneNumber.isNullOrBlank()
    }

    /**
     * All three parts must hold; for example, a nickname and gender with birthYear 0 still return
     * false.
     */
    fun isProfileSet(): Boolean {
        return !nickName.isNullOrBlank() && birthYear > 0 && gender != null
    }

    fun isBirthYearSet(): Boolean {
        return birthYear > 0
    }

    /**
     * A doctorId of 0 or less counts as not a doctor.
     */
    fun isDoctor(): Boolean {
        return doctorId > 0
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. For each flagged field, a flag
     * of 0 yields null without reading a value. Enums come back through valueOf on the stored
     * name, which throws if no constant has that name. favoritePlaceCodes uses
     * createStringArrayList to pair with writeStringList.
     */
    private constructor(parcel: Parcel) : this(parcel.readLong(), if (parcel.readInt() == 0) null else AuthType.valueOf(parcel.readString()!!), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), if (parcel.readInt() == 0) null else Gender.valueOf(parcel.readString()!!), parcel.readInt(), if (parcel.readInt() == 0) null else ArrayList<OldTag>().apply { repeat(parcel.readInt()) { add(parcelableCreator<OldTag>().createFromParcel(parcel)) } }, parcel.readInt(), parcel.readString(), parcel.readLong(), parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt() != 0, if (parcel.readInt() == 0) null else parcel.readInt() != 0, if (parcel.readInt() == 0) null else parcel.readInt() != 0, if (parcel.readInt() == 0) null else parcel.readInt() != 0, if (parcel.readInt() == 0) null else parcel.readInt() != 0, if (parcel.readInt() == 0) null else parcel.readInt() != 0, if (parcel.readInt() == 0) null else parcel.readInt() != 0, if (parcel.readInt() == 0) null else parcel.readInt() != 0, if (parcel.readInt() == 0) null else parcel.readInt() != 0, parcel.readString(), parcel.createStringArrayList(), if (parcel.readInt() == 0) null else ArrayList<Treatment>().apply { repeat(parcel.readInt()) { add(Treatment.CREATOR.createFromParcel(parcel)) } }, parcel.readLong(), parcel.readInt() != 0, parcel.readString()
    )

    fun getNickName(): String = nickName ?: ""

    /**
     * A null country falls back to Korea's ISO country code.
     */
    fun getCountry(): String = country ?: Locale.KOREA.country

    /**
     * This compares the raw field, so a null country gives false here even though getCountry
     * reports Korea's code.
     */
    val isKorean: Boolean
        get() = country == Locale.KOREA.country

    val isJapanese: Boolean
        get() = country == Locale.JAPAN.country

    /**
     * Any positive timestamp means a country was registered; 0 or less means none.
     */
    fun hasRegisteredCountry(): Boolean = countryChangedTime > 0

    /**
     * Every field is written, in constructor order; a change here needs the same change in the
     * Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeLong(id)
            // authType is stored by its name after a presence flag.
            if (authType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(authType.name)
            }
            writeInt(phoneCountryCode)
            writeString(phoneNumber)
            writeString(name)
            writeString(nickName)
            if (gender == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(gender.name)
            }
            writeInt(birthYear)

            // For a list, the layout is flag, size, then each element's own parcel data; an empty
            // list writes 1 and then 0.
            if (opTagList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(opTagList.size)
                opTagList.forEach { it.writeToParcel(this, flags) }
            }

            writeInt(level)
            writeString(profileImage)
            writeLong(doctorId)
            writeString(loginId)

            // Nullable Booleans take two ints, so null, true and false all survive: null gives 0;
            // true gives 1, 1; false gives 1, 0.
            when (sendPushNormal) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeInt(if (sendPushNormal) 1 else 0)
                }
            }
            when (sendPushAd) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeInt(if (sendPushAd) 1 else 0)
                }
            }
            when (sendPushMsg) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeInt(if (sendPushMsg) 1 else 0)
                }
            }
            // agreeMsg is a var, so the compiler cannot smart-cast it to Boolean inside the when,
            // and `== true` is used instead.
            when (agreeMsg) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeInt(if (agreeMsg == true) 1 else 0)
                }
            }
            when (agreeSms) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeInt(if (agreeSms) 1 else 0)
                }
            }
            when (agreeEmail) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeInt(if (agreeEmail) 1 else 0)
                }
            }
            when (agreeReviewEventRecommend) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeInt(if (agreeReviewEventRecommend) 1 else 0)
                }
            }
            when (hasFavoriteTreatment) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeInt(if (hasFavoriteTreatment) 1 else 0)
                }
            }
            when (logAmplitudeDisabled) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeInt(if (logAmplitudeDisabled) 1 else 0)
                }
            }
            // The raw field is written, so a null country stays null after the round trip rather
            // than becoming the fallback.
            writeString(country)
            // writeStringList encodes null itself, so this field needs no flag.
            writeStringList(favoritePlaceCodes)

            if (favoriteTreatmentList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(favoriteTreatmentList.size)
                favoriteTreatmentList.forEach { it.writeToParcel(this, flags) }
            }

            writeLong(countryChangedTime)
            // agreeReceipt is non-nullable, so a single int with no flag is enough.
            writeInt(if (agreeReceipt) 1 else 0)
            writeString(firebaseToken)
        }
    }

    /**
     * The parcel holds no file descriptors, so no content flags are reported.
     */
    override fun describeContents() = 0

    /**
     * Android looks up the static CREATOR field to rebuild Member from a Parcel; this named
     * companion supplies it.
     */
    companion object CREATOR : Parcelable.Creator<Member> {
        override fun createFromParcel(parcel: Parcel): Member {
            return Member(parcel)
        }

        /**
         * The array starts with every slot null, as Parcelable array creation expects.
         */
        override fun newArray(size: Int): Array<Member?> {
            return arrayOfNulls(size)
        }
    }
}
