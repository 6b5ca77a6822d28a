/*
 * Holds a search keyword, which may be null, and an Int list size.
 */
package app.hospital.filter

data class EnterRequestHospitalCompleteSearchEventModel(
    val keyword: String?,
    val listSize : Int,
)
