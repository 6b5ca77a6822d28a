package com.kotlin.doctor.data.model.response

import android.os.Parcelable
import com.valravo.sister.R
import com.kotlin.model.Resource
import java.util.Locale

/**
 * 의료진 정보 공통 인터페이스.
 */
interface DoctorInterface : Parcelable {

    /**
     * 의료진 ID.
     */
    val id: Long

    /**
     * 의료진 이름.
     */
    val name: String?

    /**
     * 대표여부.
     */
    val isCeo: Boolean

    /**
     * 퇴사여부.
     */
    val isQuitted: Boolean

    /**
     * 퇴사여부와 대표여부에 따라 의료진 이름에 추가적인 문자열을 붙여 반환합니다.
     *
     * [Locale.JAPAN]이면 대표인 경우에만 [R.string.normal_doctor_suffix]를 붙입니다.
     *
     * 퇴사한 의사(= [isQuitted]) 인 경우 접미사가 아예 붙지 않습니다.
     */
    fun formatDoctorName(country: String): String =
            if (isQuitted) {
                // A null name becomes the text "null" here, as it also does in the templates and
                // appends below.
                name?.trim().toString()
            } else if (country == Locale.JAPAN.country) {
                // In Japan a CEO gets the normal suffix and anyone else gets none. For example, a
                // CEO "Kim" becomes "Kim " plus normal_doctor_suffix.
                if (isCeo) {
                    "${name?.trim()} ${Resource.getString(R.string.normal_doctor_suffix)}"
                } else {
                    name?.trim().toString()
                }
            } else {
                // Outside Japan every active doctor gets a suffix: ceo_doctor_suffix for a CEO,
                // normal_doctor_suffix otherwise.
                if (isCeo) {
                    buildString {
                        append(name?.trim())
                        append(' ')
                        append(Resource.getString(R.string.ceo_doctor_suffix))
                    }
                } else {
                    buildString {
                        append(name?.trim())
                        append(' ')
                        append(Resource.getString(R.string.normal_doctor_suffix))
                    }
                }
            }
}
