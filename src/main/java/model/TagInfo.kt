/*
 * Groups a treatment's category tags, treatment list, free-text tags, operation type and amplitude
 * treatment info for Gson serialization. Every field except amplitudeTreatmentInfo accepts null.
 */
package model

import com.google.gson.annotations.Expose
import com.kotlin.enumeration.OperationType
import com.kotlin.model.treatment.AmplitudeTreatmentInfo
import com.kotlin.model.treatment.Tag
import com.kotlin.model.treatment.Treatment
import java.util.ArrayList

data class TagInfo (

    @Expose
    val treatmentCategoryTagList: ArrayList<Tag>?,

    @Expose
    val treatmentList: ArrayList<Treatment>?,

    @Expose
    val amplitudeTreatmentInfo: AmplitudeTreatmentInfo,

    @Expose
    val freeTags: ArrayList<String>?,

    @Expose
    val operationType: OperationType?

)
