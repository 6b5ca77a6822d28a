/*
 * Stores in PrefsStore, for each SkipTimeType and optionally for each id, the time before which
 * something stays hidden, and answers whether it may be shown now. The key is the enum name, or
 * the name followed by the id, and 0 means it was never postponed. postpone and postponeFor set a
 * time 1000 years ahead, which in effect hides it for good; the other two setters set a number of
 * days or months ahead.
 */
package com.kotlin.util

import com.kotlin.enumeration.SkipTimeType
import logging.Logger2
import org.joda.time.DateTime
import org.joda.time.Days

class SkipTimeChecker {

    companion object {
        fun isTimeToShow(type: SkipTimeType): Boolean {
            val showTime = PrefsStore.getLong2(type.name, 0)
            Logger2.debug("show it now($type): ${DateTime(showTime).toLocalDate()}")
            if (showTime == 0L) {
                return true
            }
            // Only the calendar dates in the default zone are compared. For example, something
            // postponed by one day at 18:00 shows again from 00:00 on the next day, not from
            // 18:00.
            return Days.daysBetween(DateTime(showTime).toLocalDate(), DateTime.now().toLocalDate()).days >= 0
        }

        fun isTimeToShowAtHour(type: SkipTimeType, hour: Int): Boolean {
            var isShow = false
            // Only an hour of 12 can return true; any other hour returns false without reading
            // prefs. Unlike isTimeToShow, this compares exact instants.
            if (hour == 12) {
                val showTime = PrefsStore.getLong2(type.name, 0)
                Logger2.debug("show it now($type): ${DateTime(showTime).toLocalDate()}")
                if (showTime == 0L) {
                    isShow = true
                } else {
                    isShow = System.currentTimeMillis() >= showTime
                }
            }
            return isShow
        }

        fun isTimeToShowFor(type: SkipTimeType, id: String): Boolean {
            // The id is appended to the enum name, so for example a name X and an id 7 give the
            // key X7.
            val showTime = PrefsStore.getLong2(type.name + id, 0)
            Logger2.debug("show it now($type, $id): ${DateTime(showTime).toLocalDate()}")
            if (showTime == 0L) {
                return true
            }
            return Days.daysBetween(DateTime(showTime).toLocalDate(), DateTime.now().toLocalDate()).days >= 0
        }

        fun postpone(type: SkipTimeType) {
            PrefsStore.putLong2(type.name, DateTime.now().plusYears(1_000).millis)
        }

        fun postponeFor(type: SkipTimeType, id: String) {
            PrefsStore.putLong2(type.name + id, DateTime.now().plusYears(1_000).millis)
        }

        fun postponeByDays(days: Int, type: SkipTimeType) {
            // A days value of 0 makes the item showable again the same day, because isTimeToShow
            // accepts a day difference of 0.
            PrefsStore.putLong2(type.name, DateTime.now().plusDays(days).millis)
        }

        fun postponeByMonths(months: Int, type: SkipTimeType) {
            // Joda clamps to the end of the month, so one month after the 31st lands on the 30th
            // or earlier.
            PrefsStore.putLong2(type.name, DateTime.now().plusMonths(months).millis)
        }

    }

}
