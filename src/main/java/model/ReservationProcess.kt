/*
 * Wraps one LoadStrategy as the reservation type for Gson.
 */
package model

import app.common.LoadStrategy
import com.google.gson.annotations.Expose

data class ReservationProcess (

    @Expose
    val reservationType: LoadStrategy

)
