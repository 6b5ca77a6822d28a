/*
 * Null-aware comparisons, plus formatting of numbers, ratings, large counts and durations in
 * seconds into display strings. The count texts come from string resources through
 * Resource.getString. Number and String formatting follow the default locale.
 */
package com.kotlin.extension

import com.valravo.sister.R
import com.kotlin.model.Resource
import java.text.NumberFormat

fun Long?.isNullOrZero(): Boolean {
    return this==null || this==0L
}

fun isLessThan(i : Int?, s : Long): Boolean {
    return  i==null || i<s
}

fun Long?.isNullOrLessThan(s:Long): Boolean
{
    return this==null || this<s
}

fun formatNumber(i : Long?): String {
    // Null gives an empty string; otherwise the number gets default-locale grouping, such as
    // 1,234,567.
    return  if (i == null) "" else NumberFormat.getInstance().format(i)
}

fun formatRating(rating: Float): String {
    // Zero or negative ratings show as empty; positive ones keep one decimal, so 4 becomes 4.0.
    return if (rating > 0f) {
        String.format("%.1f", rating)
    } else ""
}

fun Int.isGreater(s:Int):Boolean{
    return this>s
}

fun Long.isGreaterLong(s:Long):Boolean{
    return this>s
}

fun Int.isLessOrEqual(s:Int):Boolean{
    return this<=s
}

fun Long.isLessOrEqualLong(s:Long):Boolean{
    return this<=s
}

fun Float.isInRange(s: Long, j: Long, sInclusive : Boolean, jInclusive : Boolean): Boolean
{
    val i = this
    return if(sInclusive && jInclusive){
        i>=s &&i<=j
    }else if(sInclusive && !jInclusive){
        i>=s && i<j
    }else if(!sInclusive && jInclusive){
        i>s && i<=j
    }else
        i>s && i<j
}

fun Long.formatCount(): String {
    val value = this
    // Below 1,000, negatives included, the raw number is shown. Below 10,000, the format gets
    // value/1000 minus 0.05 as a Double, so 1,250 passes about 1.2. Below 100 million it gets
    // whole ten-thousands, so 123,456 passes 12. Above that it gets whole hundred-millions.
    return if (value < 1000) value.toString()
    else if (value < 10_000) String.format(Resource.getString(R.string.thousand_format), (value / 1000f - 0.05))
    else if (value < 100_000_000) String.format(Resource.getString(R.string.ten_thousand_format), value/10000)
    else String.format(Resource.getString(R.string.hundred_million_format), value/100_000_000)
}

fun formatDuration(value : Long): String{
    // Each part is zero-padded to two digits, and the hour part is dropped when it is zero. For
    // example, 3725 gives 01:02:05 and 65 gives 01:05.
    var hour = value / 3600
    var min = (value % 3600) / 60
    var sec = (value % 3600) % 60
    val durationStrBuilder = StringBuilder()
    if ( 1<= hour && hour <= 9 )  {
        durationStrBuilder.append("0$hour")
        durationStrBuilder.append(":")
    } else if ( hour >= 10 ) {
        durationStrBuilder.append("$hour")
        durationStrBuilder.append(":")
    }

    if ( 0<=min && min <= 9 )  {
        durationStrBuilder.append("0$min")
        durationStrBuilder.append(":")
    } else if ( min >= 10 ) {
        durationStrBuilder.append("$min")
        durationStrBuilder.append(":")
    }

    if ( 0<=sec && sec <= 9 )  {
        durationStrBuilder.append("0$sec")
    } else if ( sec >= 10 ) {
        durationStrBuilder.append("$sec")
    }

    return durationStrBuilder.toString()
}
