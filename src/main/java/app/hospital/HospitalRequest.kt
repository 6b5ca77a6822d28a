package app.hospital

/**
 * 병원 요청 모델
 */
data class HospitalRequest(
    val id: Long
)
