/*
 * Turns a held Doctor into a Doctor2 analytics payload. The builder copies the id, name and
 * hospital fields. Country and region are read through the nullable hospital, so they are null
 * when it is absent. The optional position, query and region list pass through unchanged, and
 * treatment info is then attached.
 */
package com.kotlin.amplitude.doctor

import app.analytics5.withTreatmentInfo
import com.kotlin.fenvevex.japan.data.model.JPRegion
import com.kotlin.model.doctor.Doctor
import doctor.Doctor as Doctor2

/**
 * Doctor를 Doctor2 이벤트 데이터로 변환하는 서비스
 *
 * Usage:
 * AmplitudeDoctorService(doctor).getDoctor(position, text, selectedRegion)
 */
class AmplitudeDoctorService(
    private val doctor: Doctor,
) {
    /**
     * Returns the wrapped Doctor unchanged; the Doctor2 builder calls this overload to reach
     * amplitudeTreatmentInfo.
     */
    fun getDoctor(): Doctor = doctor

    /**
     * Doctor2 빌더 함수
     */
    fun getDoctor(
        position: Int? = null,
        text: String? = null,
        selectedRegion: List<JPRegion>? = null,
    ): Doctor2 =
        Doctor2(
            doctorId = doctor.id,
            doctorName = doctor.name,
            hospitalId = doctor.hospitalId,
            hospitalName = doctor.hospitalName,
            hospitalCountry = doctor.hospital?.country,
            hospitalRegion = doctor.hospital?.sigungu,
            clickedIndex = position,
            query = text,
            selectedRegionList = selectedRegion,
        ).withTreatmentInfo(getDoctor().amplitudeTreatmentInfo)
}
