/*
 * Holds a member's consultation totals, last-consultation time in epoch milliseconds (0 means
 * none), op tags and hospital names.
 */
package app.analytics.profile

import com.google.gson.annotations.Expose

data class ProfileConsultation(

    @Expose
    val totalConsultationCount: Int,

    @Expose
    val totalConsultationPrice: Int,

    @Expose
    val lastConsultationDate: Long,

    @Expose
    val opTags: ArrayList<String>,

    @Expose
    val hospitalNames: ArrayList<String>

)
