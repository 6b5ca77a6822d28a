/*
 * Holds one consultation record as a Kotlin data class implementing ConsultationInterface, so code
 * typed against the interface can read it like any other consultation. Gson reads and writes it:
 * each property carries @Expose, and three use JSON keys that differ from their names. The means
 * property is PHONE when a Kotlin caller omits it.
 */
package com.kotlin.model.consultation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.kotlin.enumeration.ConsultationOrigin
import com.kotlin.enumeration.ConsultationState
import com.kotlin.enumeration.ConsultationType
import com.kotlin.enumeration.MeansType
import com.kotlin.enumeration.OperationType
import com.kotlin.model.hospital.Hospital
import com.kotlin.model.treatment.AmplitudeTreatmentInfo
import com.kotlin.model.treatment.Tag
import com.kotlin.model.treatment.Treatment

import java.util.ArrayList

/**
 * Adds hsptVirtualNumber and consultationId beyond the interface. consultationId is the only var,
 * so reassigning it changes equals, hashCode and copy results. specialOfferPrice narrows the
 * interface's Int? to non-null Int. JSON keys originType, originKr and consTypeKr fill
 * consultationType, consultationName and consultationTypeKr.
 */
data class CallConsultation(
    @Expose
    override val id: Long,
    @Expose
    override val hospitalId: Long,
    @Expose
    override val hospitalName: String,
    @Expose
    override val hospitalInfo: Hospital?,
    @Expose
    override val originId: Long,
    @Expose
    override val origin: ConsultationOrigin,
    @Expose
    override val mediaType: String?,
    @Expose
    override val realPoint: Int,
    @Expose
    override val specialOfferPrice: Int,
    @Expose
    override val treatmentCategoryTagList : ArrayList<Tag>?,
    @Expose
    override val treatmentList : ArrayList<Treatment>?,
    @Expose
    override val amplitudeTreatmentInfo: AmplitudeTreatmentInfo?,

    @Expose
    override val means: MeansType = MeansType.PHONE
    ,
    @Expose
    override val state: ConsultationState
    ,
    @Expose
    @SerializedName("originType")
    override val consultationType: ConsultationType
    ,
    @Expose
    @SerializedName("originKr")
    override val consultationName: String
    ,
    @Expose
    override val eventTitle : String
    ,
    @Expose
    val hsptVirtualNumber: String?

    ,
    @Expose
    var consultationId: Long
    ,
    @Expose
    override val useVn: Boolean
    ,
    @Expose
    override val isDupCase: Boolean
    ,
    @Expose
    override val operationType: OperationType?
    ,
    @Expose
    override val hotRating: Float
    ,
    @Expose
    @SerializedName("consTypeKr")
    override val consultationTypeKr : String)
    : ConsultationInterface
