/*
 * Shared base for hospital models that turns raw codes, addresses and flags into display text.
 * Subclasses supply the abstract fields. The derived properties look up sigungu, sido and subway
 * codes in CodeRepository.copyCodes() on every access, with no caching. sidoCodeName and
 * subwayName feed the location builders, which join parts with SpecialSymbolType separators, and
 * getLocationWithSubwayAndHospitalName builds on getLocationWithSubway. The remaining members
 * expose images, analytics service wrappers, address text and certification flags.
 */
package com.kotlin.model.hospital

import com.kotlin.amplitude.hospital.AmplitudeHospitalService
import com.kotlin.braze.hospital.BrazeHospitalService
import com.kotlin.enumeration.CodeType
import com.kotlin.enumeration.SpecialSymbolType
import com.kotlin.hospital.enums.HospitalAssessmentState
import com.kotlin.model.MemberManager
import com.kotlin.model.Photo
import com.kotlin.util.CodeRepository
import com.kotlin.util.LanguageManager
import java.util.Locale

abstract class HospitalInterface {
    abstract val id: Long
    abstract val name: String
    abstract val address: String?
    abstract val addressEn: String?
    abstract val mainImage: String?
    abstract val country: String?
    abstract val lat: Double
    abstract val lng: Double
    abstract val supportingLangList: ArrayList<String>?
    abstract val badgeCodeList: List<String>?
    abstract val treatmentMenuId: Long
    abstract val profileImage: String?
    abstract val subwayCode: String?
    abstract val sigunguCode: String?
    abstract val photos: ArrayList<Photo>?
    abstract val cardLevel: Int
    abstract val sido: String?
    abstract val assessmentState: HospitalAssessmentState?

    open val languageBadgeList: ArrayList<String>
        get() {
            // A null supportingLangList, or a null result from getDisplayNames, yields an empty
            // list rather than null, so callers can iterate directly.
            val displayNameList = supportingLangList?.let { LanguageManager.getDisplayNames(it) }
            return displayNameList ?: ArrayList()
        }

    /**
     * The getter builds a new AmplitudeHospitalService around this hospital on each read, and
     * brazeService below works the same way.
     */
    val amplitudeService: AmplitudeHospitalService
        get() = AmplitudeHospitalService(this)

    val brazeService: BrazeHospitalService
        get() = BrazeHospitalService(this)

    open val profileImg: com.kotlin.model.Image
        get() = com.kotlin.model.Image(profileImage)

    val mainImg: com.kotlin.model.Image
        get() = com.kotlin.model.Image(mainImage)

    val subwayName: String?
        get() {
            // Only the first comma-separated entry of subwayCode is matched, so "S1,S2" looks up
            // "S1". With no SUBWAY match the getter returns null.
            val code: String = CodeRepository.copyCodes()
                .filter { code -> code.codeType == CodeType.SUBWAY }
                .find { code -> code.code == subwayCode?.split(",")?.first() }?.codeName ?: return null
            return code
        }

    /**
     * Both sides go through getCodeForSearch before comparing, so a 4-character code matches its
     * 5-character form. With no match it falls back to sido.
     */
    val sigungu: String?
        get() = CodeRepository.copyCodes()
            .filter { code -> code.codeType == CodeType.SIGUNGU_FILTER }
            .find { code -> getCodeForSearch(code.code) == getCodeForSearch(sigunguCode) }
            ?.codeName ?: sido

    /**
     * A null or blank sigungu code skips the lookup and uses sido directly. Otherwise sidoInner
     * resolves the two-character prefix.
     */
    val sidoCodeName: String?
        get() =
            if (getCodeForSearch(sigunguCode).isNullOrBlank()) { sido } else { sidoInner }

    /**
     * The separator is added only when both parts are non-blank, so sido "A" and name "B" give "A"
     * + symbol + "B". A blank sido leaves just the name.
     */
    fun getLocationWithHospitalName(type: SpecialSymbolType = SpecialSymbolType.INTERPUNCT) : String{
        val locationWithHospitalName = StringBuilder()

        if (!sidoCodeName.isNullOrBlank()) locationWithHospitalName.append(sidoCodeName)

        if (locationWithHospitalName.isNotBlank() && name.isNotBlank()) locationWithHospitalName.append(type.symbol)

        locationWithHospitalName.append(name)

        return locationWithHospitalName.toString()
    }

    open fun getLocationWithSubway(type: SpecialSymbolType) : String{
        val addresses = StringBuilder()
        // Copied into a local so the code lookup runs once for both the check and the append.
        val subwayName = this.subwayName

        if (!subwayName.isNullOrBlank()) {
            if (!sidoCodeName.isNullOrBlank()) addresses.append(this.sidoCodeName)
            // addresses is non-empty here only if the sido was appended, so the separator never
            // comes before the subway name without a sido.
            if (addresses.isNotBlank()) addresses.append(type.symbol)
            addresses.append(subwayName)
        }else {
            // Locale.JAPAN.country is "JP". For those hospitals the prefix-level name from
            // sidoInner is shown instead of the sigungu name.
            val sigungu = if (country == Locale.JAPAN.country) { sidoInner } else { sigungu }
            if (!sigungu.isNullOrBlank()) addresses.append(sigungu)
        }
        return addresses.toString()
    }

    /**
     * The default separators are SPACE between area and subway, and INTERPUNCT before the hospital
     * name.
     */
    fun getLocationWithSubwayAndHospitalName(): String = getLocationWithSubwayAndHospitalName(SpecialSymbolType.SPACE, SpecialSymbolType.INTERPUNCT)
    fun getLocationWithSubwayAndHospitalName(firstSymbol: SpecialSymbolType): String = getLocationWithSubwayAndHospitalName(firstSymbol, SpecialSymbolType.INTERPUNCT)
    fun getLocationWithSubwayAndHospitalName(firstSymbol: SpecialSymbolType, secondSymbol: SpecialSymbolType) : String{
        val locationWithSubwayAndHospitalName = StringBuilder(getLocationWithSubway(firstSymbol))

        // The second separator is added whenever a location exists, even if name turns out to be
        // blank.
        if (locationWithSubwayAndHospitalName.isNotBlank()) locationWithSubwayAndHospitalName.append(secondSymbol.symbol)

        if (name.isNotBlank()) locationWithSubwayAndHospitalName.append(name)
        return locationWithSubwayAndHospitalName.toString()
    }

    private fun getCodeForSearch(sigunguCode: String?): String? {
        // A 4-character code gets a trailing 0 so both code lengths compare equal; for example,
        // "1234" becomes "12340". Null and other lengths pass through unchanged.
        return if (sigunguCode != null && sigunguCode.count() == 4) "${sigunguCode}0"
        else sigunguCode
    }

    private val sidoInner: String?
        get() = CodeRepository.copyCodes()
            .filter { code -> code.codeType == CodeType.SIGUNGU_FILTER }
            .find { code -> getCodeForSearch(code.code) == getCodeForSearch(sigunguCode)?.take(2) }
            ?.codeName ?: sido

    fun displayAddress(): String {
        val addresses = StringBuilder()
        address?.let {
            if(it.isNotBlank()) {
                addresses.append(it)
            }
        }
        // The English address goes on its own line after the local one. If address is blank, the
        // result starts with the newline.
        addressEn?.let {
            if (it.isNotBlank()) {
                addresses.append("\n")
                addresses.append(it)
            }
        }
        return addresses.toString()
    }

    val isCertifiedHospital: Boolean
        get() {
            // For Japanese users a hospital never counts as certified, whatever assessmentState
            // holds.
            if (MemberManager.user.isJapanese) return false
            return assessmentState == HospitalAssessmentState.CERTIFIED
        }


    /**
     * True only when there is no main image and the photo list is null or empty.
     */
    val isSimpleHospital: Boolean
        get() = mainImage.isNullOrBlank() && photos.isNullOrEmpty()
}
