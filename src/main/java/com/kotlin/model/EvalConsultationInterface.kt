/*
 * Declares only read-only properties, so implementers may compute them; consultationProcess alone
 * is nullable and may be absent.
 */
package com.kotlin.model

import com.kotlin.enumeration.ConsultationProcess
import com.kotlin.enumeration.ConsultationState
import com.kotlin.enumeration.ConsultationType
import com.kotlin.enumeration.EntityType

/**
 * A consultation as its evaluation screens see it.
 */
interface EvalConsultationInterface {
    val consState: ConsultationState
    val entityType: EntityType
    val entityId: Long
    val consultationType: ConsultationType
    val hasEval: Boolean
    val consultationProcess: ConsultationProcess?
}
