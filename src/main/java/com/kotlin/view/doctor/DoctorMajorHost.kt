/*
 * Chooses the text and leading icon for a doctor's major label and writes them into a TextView
 * supplied by the host. An implementer provides only majorView; the default methods forward to
 * DoctorMajorUtil, passing the host itself. Doctor and ReviewDoctor take the same path: their
 * license flag and doctor type become a DoctorMajorType, and applyMajorView turns that type into
 * the drawable, the text and the visibility.
 */
package com.kotlin.view.doctor

import android.view.View
import android.widget.TextView
import com.valravo.sister.R
import com.kotlin.enumeration.DoctorMajorType
import com.kotlin.model.Resource
import com.kotlin.model.doctor.Doctor
import com.kotlin.model.doctor.DoctorType
import com.kotlin.model.doctor.ReviewDoctor
import com.kotlin.util.CodeRepository

interface DoctorMajorHost {
    val majorView: TextView
    fun resolveMajorName(majorCode: String): String = DoctorMajorUtil.getMajorDisplayName(this, majorCode)
    fun setMajorText(doctor: Doctor) = DoctorMajorUtil.bindDoctorMajor(this, doctor)
    fun bindReviewDoctorMajor(doctor: ReviewDoctor) = DoctorMajorUtil.bindReviewDoctorMajor(this, doctor)

    object DoctorMajorUtil {
    private fun resolveMajorType(
        host: DoctorMajorHost,
        majorLicenseConfirmed: Boolean,
        doctorType: DoctorType?,
    ): DoctorMajorType {
        // Branch order sets precedence: a confirmed license wins over the doctor type, so an
        // ORIENTAL_DOCTOR with majorLicenseConfirmed true becomes LICENSED, and a null doctorType
        // falls through to NORMAL.
        return when {
            majorLicenseConfirmed -> DoctorMajorType.LICENSED
            doctorType == DoctorType.ORIENTAL_DOCTOR -> DoctorMajorType.ORIENTAL
            doctorType == DoctorType.DENTIST -> DoctorMajorType.DENTIST
            else -> DoctorMajorType.NORMAL
        }
    }

    // Returns an empty string when the code has no entry or its codeName is blank; otherwise it
    // returns the name formatted through major_with_suffix.
    fun getMajorDisplayName(host: DoctorMajorHost, majorCode: String): String {
        val codeName: String? = CodeRepository.findByCode(majorCode)?.codeName
        if (!codeName.isNullOrBlank()) {
            val name = CodeRepository.findByCode(majorCode)?.codeName.orEmpty()
            return Resource.getString(R.string.major_with_suffix, name)
        }
        return ""
    }

    fun bindDoctorMajor(host: DoctorMajorHost, doctor: Doctor) {
        val majorType = resolveMajorType(host, doctor.majorLicenseConfirmed, doctor.doctorType)
        applyMajorView(
                host = host,
                majorType = majorType,
                majorCode = doctor.majorCode.orEmpty(),
        )
    }

    fun bindReviewDoctorMajor(host: DoctorMajorHost, doctor: ReviewDoctor) {
        val majorType = resolveMajorType(host, doctor.majorLicenseConfirmed, doctor.doctorType)
        applyMajorView(
                host = host,
                majorType = majorType,
                majorCode = doctor.majorCode.orEmpty(),
        )
    }

    // Only LICENSED gets the certification icon; passing 0 as the start drawable clears any icon
    // left by an earlier bind of the same view.
    private fun applyMajorView(
        host: DoctorMajorHost,
        majorType: DoctorMajorType,
        majorCode: String,
    ) {
        host.majorView.apply {
            val drawableRes = if (majorType == DoctorMajorType.LICENSED) {
                R.drawable.ic_general_certification_doctor_16
            } else {
                0
            }
            setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes, 0, 0, 0)
            text = when (majorType) {
                // Goes through the host's resolveMajorName rather than calling getMajorDisplayName
                // directly, so an implementer that overrides resolveMajorName changes the licensed
                // label.
                DoctorMajorType.LICENSED -> host.resolveMajorName(majorCode)
                DoctorMajorType.ORIENTAL -> Resource.getString(R.string.oriental_doctor)
                DoctorMajorType.DENTIST -> Resource.getString(R.string.dentist)
                else -> ""
            }
            // NORMAL always yields "", and a LICENSED doctor whose code does not resolve also
            // yields "", so in both cases the label is removed from layout rather than left empty.
            visibility = if (text.isBlank()) View.GONE else View.VISIBLE
        }
    }
    }
}
