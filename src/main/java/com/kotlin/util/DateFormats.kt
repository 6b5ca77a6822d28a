/*
 * Turns millisecond timestamps and ISO offset date-time strings into display text, and checks
 * birth years against an age limit. Each SimpleDateFormat is built once, when the object first
 * initialises, from a pattern in app resources and the default locale at that moment. All callers
 * share these instances, and the getters return the same objects. getTimeAgoText picks a relative
 * phrase based on elapsed time and switches to the date pattern once more than a week has passed.
 */
package com.kotlin.util

import com.valravo.sister.App
import com.valravo.sister.R
import com.kotlin.model.Resource
import java.text.SimpleDateFormat
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateFormats {

    /**
     * The patterns are read through App.getAppContext(), so the app context must exist before
     * anything in this object is first used.
     */
    private val yearMonthDateFormat: SimpleDateFormat =
        SimpleDateFormat(App.getAppContext().getString(R.string.date_format_yyyyMMdd), Locale.getDefault())

    private val yearMonthTimeFormat: SimpleDateFormat =
        SimpleDateFormat(App.getAppContext().getString(R.string.date_format_yyyyMMddHHmm), Locale.getDefault())

    private val hourMinuteFormat: SimpleDateFormat =
        SimpleDateFormat(App.getAppContext().getString(R.string.date_format_ahhmm_colon), Locale.getDefault())

    private val monthDayFormat: SimpleDateFormat =
        SimpleDateFormat(App.getAppContext().getString(R.string.date_format_MMdd), Locale.getDefault())

    private val yearMonthDateTimeFormat: SimpleDateFormat =
        SimpleDateFormat(App.getAppContext().getString(R.string.date_format_yyyyMMddHHmmssSSS), Locale.getDefault())

    private val yeHourMinuteFormat: SimpleDateFormat =
        SimpleDateFormat(App.getAppContext().getString(R.string.date_format_hhmm_colon), Locale.getDefault())

    private val yearMonthDayStringFormat: SimpleDateFormat =
        SimpleDateFormat(App.getAppContext().getString(R.string.date_string_format_year_month_day), Locale.getDefault())

    private val fullDateFormat: SimpleDateFormat =
        SimpleDateFormat(App.getAppContext().getString(R.string.full_date_format), Locale.getDefault())

    @JvmStatic
    fun formatYearMonthDayString(time: Long): String {
        return yearMonthDayStringFormat.format(Date(time))
    }

    @JvmStatic
    fun formatYearMonthDate(time: Long): String {
        return yearMonthDateFormat.format(Date(time))
    }

    /** The date alone (yyyy.MM.dd pattern); the name the data-binding classes call. */
    @JvmStatic
    fun formatDate(time: Long): String = formatYearMonthDate(time)

    /** Relative time ("n minutes ago"), as [getTimeAgoText]; the name the comment binding calls. */
    @JvmStatic
    fun formatTime(time: Long): String = getTimeAgoText(time)

    @JvmStatic
    fun formatYearMonthTime(time: Long): String {
        return yearMonthTimeFormat.format(Date(time))
    }

    fun getTimeAgoText(time: Long): String {
        // A time in the future gives a negative interval, which falls into the first branch.
        val interval = System.currentTimeMillis() - time
        var result = ""
        // For example, an interval of 150000 ms fails the 60000 test and passes the 3600000 test,
        // giving 150000 / 60000 = 2 minutes. Integer division truncates.
        if (interval <= 1000 * 60) {
            result = Resource.getString(R.string.just_before_)
        } else if (interval <= 1000 * 60 * 60) {
            result = Resource.getString(R.string.minutes_before_format, interval / (1000 * 60))
        } else if (interval <= 1000 * 60 * 60 * 24) {
            result = Resource.getString(R.string.hours_before_format, interval / (1000 * 60 * 60))
        } else if (interval <= 1000 * 60 * 60 * 24 * 7) {
            // The limit 604800000 still fits in an Int; it is widened to Long to compare with
            // interval.
            result = Resource.getString(R.string.days_before_format, interval / (1000 * 60 * 60 * 24))
        } else {
            // Past seven days the absolute date is used; DateFormat.format(Object) accepts the
            // Long as a Number.
            result = yearMonthDateFormat.format(time)
        }
        return result
    }

    fun formatOffsetDateTime(
        offsetDateTime: String,
        pattern: String
    ): String {
        // parse expects an ISO-8601 string with an offset such as +09:00 and throws
        // DateTimeParseException otherwise. The output keeps the input's own offset and does not
        // convert it.
        return OffsetDateTime.parse(offsetDateTime)
            .format(DateTimeFormatter.ofPattern(pattern))
    }

    fun getFullDateFormat(): SimpleDateFormat = fullDateFormat

    fun isValidBirthYear(year: Int): Boolean {
        // The range is inclusive: if the current year is Y, valid years run from 1900 to Y - 15.
        return year in 1900..getMaxJoinableBirthYear()
    }

    fun getJoinableBirthYearErrorText(
        year: Int,
        joinable: Boolean = true
    ): String {
        // Years from Y - 14 to Y are too young and get an under-14 message, chosen by joinable.
        // Every other year, including years before 1900 or in the future, gets the generic error.
        return if (year in (getMaxJoinableBirthYear() + 1)..Calendar.getInstance()
                .get(Calendar.YEAR)
        ) {
            if (joinable) {
                Resource.getString(R.string.join_impossible_under_14)
            } else {
                Resource.getString(R.string.set_impossible_under_14)
            }
        } else {
            Resource.getString(R.string.error_not_exact_birth_year)
        }
    }

    /**
     * The year is read from the clock on each call, so the limit moves forward as the year
     * changes.
     */
    fun getMaxJoinableBirthYear(): Int = Calendar.getInstance()
        .get(Calendar.YEAR) - 15

    fun getMonthDayFormat(): SimpleDateFormat = monthDayFormat

    fun getHourMinuteFormat(): SimpleDateFormat = hourMinuteFormat

    fun getYearMonthDateFormat(): SimpleDateFormat = yearMonthDateFormat

    fun isSameDay(time1: Long, time2: Long): Boolean {
        val cal1: Calendar = Calendar.getInstance()
        val cal2: Calendar = Calendar.getInstance()
        cal1.timeInMillis = time1
        cal2.timeInMillis = time2
        // Era, year and day-of-year are compared in the default time zone. So 23:30 and 00:30 on
        // the next day count as different days, and the answer depends on the zone.
        return (cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA) &&
                cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR))
    }

}
