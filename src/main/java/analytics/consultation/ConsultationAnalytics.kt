package analytics.consultation

/** The Braze consultation payloads, written in package consultation. */
typealias StartConsultationAnalytics = consultation.StartConsultation
typealias ConsultationAnalytics = consultation.Consultation
