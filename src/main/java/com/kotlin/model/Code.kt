package com.kotlin.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.kotlin.enumeration.CodeType
import kotlinx.parcelize.Parcelize

/**
 * A server code (district, subway station, funnel, ...). codeInfo holds extra data whose meaning
 * depends on codeType, such as the level of a district or the lines of a station.
 */
@Parcelize
data class Code(
    @Expose val code: String,
    @Expose val codeType: CodeType,
    @Expose val codeName: String,
    @Expose val codeInfo: String?,
    @Expose val orders: Int,
) : Parcelable
