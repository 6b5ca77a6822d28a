/*
 * Represents one consultation delivered by push, with its fields marked @Expose for Gson. Three
 * fields are read from JSON keys that differ from their property names. It implements
 * ConsultationInterface, so code written against that interface can use it like any other
 * consultation. Its two getters wrap the instance in Amplitude and Braze consultation services.
 */
package com.kotlin.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.kotlin.amplitude.consultation.AmplitudeConsultationService
import com.kotlin.braze.consultation.BrazeConsultationService
import com.kotlin.enumeration.ConsultationOrigin
import com.kotlin.enumeration.ConsultationState
import com.kotlin.enumeration.ConsultationType
import com.kotlin.enumeration.MeansType
import com.kotlin.enumeration.OperationType
import com.kotlin.model.consultation.ConsultationInterface
import com.kotlin.model.hospital.Hospital
import com.kotlin.model.treatment.AmplitudeTreatmentInfo
import com.kotlin.model.treatment.Tag
import com.kotlin.model.treatment.Treatment

/**
 * Every constructor property overrides a ConsultationInterface member. means falls back to
 * MeansType.PHONE only when a Kotlin caller omits it. consultationType, consultationName and
 * consultationTypeKr map from the keys originType, originKr and consTypeKr.
 */
data class PushConsultation(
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
    override val treatmentCategoryTagList: ArrayList<Tag>?,
    @Expose
    override val treatmentList: ArrayList<Treatment>?,
    @Expose
    override val amplitudeTreatmentInfo: AmplitudeTreatmentInfo?,
    @Expose
    override val realPoint: Int,
    @Expose
    override val specialOfferPrice: Int,
    @Expose
    override val means: MeansType = MeansType.PHONE,
    @Expose
    override val state: ConsultationState,
    @Expose
    @SerializedName("originType")
    override val consultationType: ConsultationType,
    @Expose
    override val eventTitle: String,
    @Expose
    override val useVn: Boolean,
    @Expose
    override val isDupCase: Boolean,
    @Expose
    override val operationType: OperationType?,
    @Expose
    @SerializedName("originKr")
    override val consultationName: String,
    @Expose
    override val hotRating: Float,
    @Expose
    @SerializedName("consTypeKr")
    override val consultationTypeKr: String,
) : ConsultationInterface{
    /**
     * Has no backing field, so it is not part of the serialized data, and each read builds a new
     * AmplitudeConsultationService around this instance.
     */
    val amplitudeService: AmplitudeConsultationService
        get() = AmplitudeConsultationService(this)

    /**
     * Like amplitudeService, each read builds a new BrazeConsultationService from this instance.
     */
    val brazeService: BrazeConsultationService
        get() = BrazeConsultationService(this)
}
