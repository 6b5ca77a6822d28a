package com.kotlin.model

import android.os.Parcelable
import com.kotlin.enumeration.ChipType
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * A chip in a chip list. id is null for chips without a known item.
 */
@Parcelize
data class ChipData(
    val id: Long?,
    val name: String,
    val chipType: ChipType,
    // the text the chip shows; a chip given only a name (a hospital, a doctor) shows its name
    val displayName: String? = name,
) : Parcelable, Serializable
