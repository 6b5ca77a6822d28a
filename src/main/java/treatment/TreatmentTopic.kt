package treatment

/**
 * Lists four treatment topics as plain constants with no extra data.
 */
enum class TreatmentTopic {
    RECOMMENDED_CYCLE, TREATMENT_DURATION, RECOVERY_PERIOD, ANESTHESIA
}
