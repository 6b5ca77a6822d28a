/*
 * One step: sequence number, optional image string, optional description.
 */
package model

import com.google.gson.annotations.Expose

data class SurgeonProcedure (

    @Expose
    val seq: Int,

    @Expose
    val image: String?,

    @Expose
    val description: String?

)
