/*
 * Ties each weekday code to a string resource and swaps those codes inside text for localized day
 * names.
 */
package com.kotlin.enumeration

import com.valravo.sister.R
import com.kotlin.model.Resource

enum class DayOfWeekType (val strResId: Int) {
    MON(R.string.day_of_week_monday),
    TUE(R.string.day_of_week_tuesday),
    WED(R.string.day_of_week_wednesday),
    THU(R.string.day_of_week_thursday),
    FRI(R.string.day_of_week_friday),
    SAT(R.string.day_of_week_saturday),
    SUN(R.string.day_of_week_sunday)
    ;
    
    companion object{
        /**
         * This is a substring test, so "MONDAY" or "XTUEX" also returns true.
         */
        fun isContainDayOfWeek(str : String) : Boolean
                = values().any { str.contains(it.name) }
        
        /**
         * Replaces every occurrence of each code in declaration order. For example, with English
         * resources, "MON,WED" becomes "Monday,Wednesday". Text matching no code comes back
         * unchanged.
         */
        fun mapReplaced(str : String) : String {
            var string = str
            values().forEach { 
                if(string.contains(it.name)) {
                    string = string.replace(it.name, Resource.getString(it.strResId))
                }
            }
            return string
        }
    }
}
