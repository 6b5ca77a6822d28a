/*
 * One day's before and after images with a description, plus the text that shows which day it is.
 */
package model

import com.valravo.sister.R
import com.google.gson.annotations.Expose
import com.kotlin.model.Resource

data class BeforeAfter(
    @Expose
    val day: Int,
    @Expose
    val beforeImage: String?,
    @Expose
    val afterImage: String?,
    @Expose
    val description: String?,
) {
    fun getDayText(): String {
        // Day 0 gets the_day_surgeon_newline with no number. Days of 100 or more, such as 120, go
        // into the_day_after_newline. Every other day, such as 7, goes into the_day_after.
        return when {
            day == 0 -> Resource.getString(R.string.the_day_surgeon_newline)
            day >= 100 -> String.format(Resource.getString(R.string.the_day_after_newline), day)
            else -> String.format(Resource.getString(R.string.the_day_after), day)
        }
    }
}
