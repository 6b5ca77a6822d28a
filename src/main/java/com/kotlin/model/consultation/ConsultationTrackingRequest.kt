/*
 * Builds a tracking request for a consultation, spreading up to five screen names from screenList
 * into the exposed fields la1 to la5.
 */
package com.kotlin.model.consultation

import com.google.gson.annotations.Expose

data class ConsultationTrackingRequest(
    @Expose
    val consultationId : Long,
    val screenList : ArrayList<String>
){
    @Expose
    var la1 : String? = null
    @Expose
    var la2 : String? = null
    @Expose
    var la3 : String? = null
    @Expose
    var la4 : String? = null
    @Expose
    var la5 : String? = null

    init {
        // Entries past index 4 are dropped, and slots without a matching entry stay null; three
        // names fill la1 to la3, leaving la4 and la5 null.
        screenList.forEachIndexed { index, s ->
            when(index){
                0 -> {la1 = s}
                1 -> {la2 = s}
                2 -> {la3 = s}
                3 -> {la4 = s}
                4 -> {la5 = s}
            }
        }
    }
}
