/*
 * Wraps a consultation and its state as an evaluation target that can be passed through Android
 * Parcels. Interface properties are computed once at construction from the consultation and state.
 * writeToParcel and the Parcel constructor must keep the same field order: consultation, state
 * ordinal, then the nullable process ordinal. CREATOR uses that constructor to rebuild instances.
 */
package com.kotlin.model

import android.os.Parcel
import android.os.Parcelable
import com.kotlin.enumeration.ConsultationProcess
import com.kotlin.enumeration.ConsultationState
import com.kotlin.enumeration.ConsultationType
import com.kotlin.enumeration.EntityType
import com.kotlin.model.consultation.Consultation

data class EvaluateSurgicalConsultation @JvmOverloads constructor(
    val consultation: Consultation,
    private val state: ConsultationState,
    private val currentProcess: ConsultationProcess? = null
) : Parcelable, EvalConsultationInterface {

    override val consState: ConsultationState = state
    override val entityType: EntityType = EntityType.CONSULTATION
    override val entityId: Long = consultation.id
    override val consultationType: ConsultationType = consultation.consultationType
    /**
     * True when the consultation's hasEvalProcess contains the current state.
     */
    override val hasEval: Boolean = consultation.hasEvalProcess.any { it == state }
    override val consultationProcess: ConsultationProcess? = currentProcess

    /**
     * Builds a new EventEval on every read rather than caching one.
     */
    val evalEvent: EventEval
        get() = EventEval(consultation)

    /**
     * Reads in write order; ordinals index values(), so reordering an enum breaks parcels written
     * earlier.
     */
    constructor(source: Parcel) : this(
        source.readParcelable<Consultation>(Consultation::class.java.classLoader)!!,
        ConsultationState.values()[source.readInt()],
        source.readValue(Int::class.java.classLoader)?.let { ConsultationProcess.values()[it as Int] }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(consultation, 0)
        dest.writeInt(state.ordinal)
        // writeValue keeps null distinct, so a missing process reads back as null.
        dest.writeValue(currentProcess?.ordinal)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EvaluateSurgicalConsultation> =
            object : Parcelable.Creator<EvaluateSurgicalConsultation> {
                override fun createFromParcel(source: Parcel): EvaluateSurgicalConsultation {
                    return EvaluateSurgicalConsultation(source)
                }

                override fun newArray(size: Int): Array<EvaluateSurgicalConsultation?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
