/*
 * Holds one combined search response: a result list for each category, a filtered count for each
 * category and a Long total, with every field marked @Expose for Gson. The helpers read only this
 * state. One tests the counts against a 10000 threshold, one tests whether every list is empty,
 * and one tests whether reviews or evals have any content.
 */
package com.kotlin.model

import com.google.gson.annotations.Expose
import com.kotlin.community.data.model.response.Community
import com.kotlin.model.doctor.Doctor
import com.kotlin.model.hospital.Hospital
import com.kotlin.model.search.OperationSummary

data class TotalSearchApiModel(
    @Expose val reviews: List<Review> = listOf(),
    @Expose val evals: List<Evaluation> = listOf(),
    @Expose val events: List<Event> = listOf(),
    @Expose val hospitals: List<Hospital> = listOf(),
    @Expose val doctors: List<Doctor> = listOf(),
    @Expose val documents: List<Community> = listOf(),
    @Expose val operationSummaries: List<OperationSummary>? = listOf(),
    @Expose val videos: List<VideoModel>? = listOf(),
    @Expose val reviewsFiltered: Int = 0,
    @Expose val evalsFiltered: Int = 0,
    @Expose val eventsFiltered: Int = 0,
    @Expose val hospitalsFiltered: Int = 0,
    @Expose val doctorsFiltered: Int = 0,
    @Expose val documentsFiltered: Int = 0,
    @Expose val recordsFiltered: Long = 0
) {
    /**
     * Checks only the six Int counts and ignores recordsFiltered; for example, doctorsFiltered at
     * 10000 gives true, while all six at 9999 give false.
     */
    fun isAnyOverTenThousand(): Boolean {
        return reviewsFiltered >= 10000 ||
                evalsFiltered >= 10000 ||
                eventsFiltered >= 10000 ||
                hospitalsFiltered >= 10000 ||
                doctorsFiltered >= 10000 ||
                documentsFiltered >= 10000
    }

    /**
     * Looks only at the lists and ignores the counts; a null operationSummaries or videos counts
     * as empty.
     */
    fun isEmpty(): Boolean {
        return reviews.isEmpty() &&
                evals.isEmpty() &&
                events.isEmpty() &&
                hospitals.isEmpty() &&
                doctors.isEmpty() &&
                documents.isEmpty() &&
                (operationSummaries == null || operationSummaries.isEmpty()) &&
                (videos == null || videos.isEmpty())
    }

    fun reviewOrEvalExist(): Boolean {
        return reviews.isEmpty().not() || evals.isEmpty().not()
    }
}
