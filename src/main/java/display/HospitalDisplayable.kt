package display

import com.kotlin.enumeration.CodeType
import com.kotlin.hospital.v2.data.model.response.AddressInfo
import com.kotlin.util.CodeRepository

/**
 * A hospital whose area can be shown in a list row.
 */
interface HospitalDisplayable {
    val sido: String?
    val addressInfos: AddressInfo?

    /** The district name of the address's sigungu code, or the sido when no code matches. */
    val shortAddress: String?
        get() = CodeRepository.getCodesByType(CodeType.SIGUNGU_FILTER)
            .find { it.code == addressInfos?.sigunguCode }
            ?.codeName ?: sido
}
