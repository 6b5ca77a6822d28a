/*
 * Holds start and end times as Long values for Gson.
 */
package model

import com.google.gson.annotations.Expose

data class ScheduleDate (

    @Expose
    val startTime: Long,

    @Expose
    val endTime: Long

)
