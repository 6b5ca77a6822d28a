/*
 * Compound view for picking a visit date and time through platform picker dialogs, holding the
 * result in a single Joda DateTime. Tapping the date dropdown opens a DatePickerDialog that
 * disallows days before now; tapping the time dropdown opens a TimePickerDialog. Each callback
 * replaces only its own fields of visitingDateTime and writes formatted text back into the
 * matching dropdown. Callers read getFormattedDateTime, check isDateTimeEntered, and subscribe to
 * observeChanges, which emits whenever either dropdown's text changes after subscription.
 */
package com.kotlin.view

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.DatePicker
import android.widget.TimePicker
import androidx.constraintlayout.widget.ConstraintLayout
import com.valravo.sister.R
import com.kotlin.view.component.selectset.SelectDropdownView
import org.joda.time.format.DateTimeFormat.forPattern
import io.reactivex.Observable
import logging.Logger2
import org.joda.time.DateTime
import com.jakewharton.rxbinding3.widget.textChanges

class VisitDateTimeInputView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Starts at construction time, so its seconds and milliseconds survive later picks, and its
     * hour and minute remain until a time is chosen.
     */
    private var visitingDateTime: DateTime = DateTime.now()

    init {
        // Inflation must come before setupClickListeners, whose findViewById calls need the
        // inflated children.
        LayoutInflater.from(getContext()).inflate(R.layout.visit_date_time_input_view, this, true)
        setupClickListeners()
    }

    private fun showDatePicker(minDateTime: DateTime, selectedDateTime: DateTime? = null, maxDateTime: DateTime? = null) {

        Logger2.log("show date picker dialog, minDate: ${minDateTime}, selectedDateTime: ${selectedDateTime}, maxDate: ${maxDateTime}")

        // The picker opens on the current selection, or on the minimum date when nothing is
        // selected.
        val initialDateTime = selectedDateTime ?: minDateTime

        // DatePickerDialog months are zero-based while Joda's monthOfYear runs from 1 to 12, so
        // March (3) is passed as 2; onDateSet adds the 1 back.
        DatePickerDialog(
            context, R.style.picker_dialog,
            { view, year, month, dayOfMonth -> onDateSet(view, year, month, dayOfMonth) },
            initialDateTime.year, initialDateTime.monthOfYear - 1, initialDateTime.dayOfMonth
        ).apply {
            // Days before the minimum are disabled. maxDate is set only when one is given, and
            // onDateClick never passes one.
            datePicker.minDate = minDateTime.millis
            maxDateTime?.let { datePicker.maxDate = it.millis }
        }.show()
    }

    private fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
        // Joda clamps the day when the month changes, and withDayOfMonth then sets the picked day.
        // Going from the 31st of one month to the 15th of a 30-day month therefore works.
        visitingDateTime = visitingDateTime.withYear(year)
            .withMonthOfYear(month + 1)
            .withDayOfMonth(day)
        findViewById<SelectDropdownView>(R.id.visitDateSelectDropdownView)
            .setText(visitingDateTime.toString(forPattern("yyyy.MM.dd")))
    }

    private fun showTimePicker(defaultDateTime: DateTime) {
        // The dialog follows the device's 24-hour setting, but the label below always uses the
        // 12-hour "a hh:mm" pattern.
        TimePickerDialog(
            context, R.style.picker_dialog,
            { view, hourOfDay, minute -> onTimeSet(view, hourOfDay, minute) },
            defaultDateTime.hourOfDay, defaultDateTime.minuteOfHour, DateFormat.is24HourFormat(context)
        ).show()
    }

    /**
     * Only the hour and minute are replaced; the chosen date is kept.
     */
    private fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {
        visitingDateTime = visitingDateTime
            .withHourOfDay(hourOfDay)
            .withMinuteOfHour(minute)
        findViewById<SelectDropdownView>(R.id.visitTimeSelectDropdownView)
            .setText(visitingDateTime.toString(forPattern("a hh:mm")))
        Logger2.log(visitingDateTime.toString(forPattern("yyyy.MM.dd a hh:mm")))
    }

    private fun setupClickListeners() {
        findViewById<SelectDropdownView>(R.id.visitDateSelectDropdownView)
            .setOnClickListener { onDateClick(it) }
        findViewById<SelectDropdownView>(R.id.visitTimeSelectDropdownView)
            .setOnClickListener { onTimeClick(it) }
        // Only the date label is prefilled, with today's date, so the time label stays blank until
        // a time is picked.
        findViewById<SelectDropdownView>(R.id.visitDateSelectDropdownView)
            .setText(visitingDateTime.toString(forPattern("yyyy.MM.dd")))
    }

    private fun onDateClick(view: View) {
        showDatePicker(DateTime.now(), visitingDateTime)
    }

    private fun onTimeClick(view: View) {
        showTimePicker(visitingDateTime)
    }

    /**
     * skipInitialValue drops the text each stream emits on subscription, so only later changes,
     * such as picker results, produce a Unit on the merged stream.
     */
    fun observeChanges(): Observable<Unit> {
        return Observable.mergeArray(
            findViewById<SelectDropdownView>(R.id.visitDateSelectDropdownView).textChanges().skipInitialValue().map {toUnitDate(it)},
            findViewById<SelectDropdownView>(R.id.visitTimeSelectDropdownView).textChanges().skipInitialValue().map {toUnitTime(it)}
        )
    }

    /**
     * Returns Unit, which makes both mapped streams emit Unit.
     */
    private fun toUnitDate(it: CharSequence){
    }

    private fun toUnitTime(it: CharSequence){
    }

    /**
     * Gives the held value even when no time was picked; in that case the hour and minute come
     * from construction.
     */
    fun getFormattedDateTime(): String {
        return visitingDateTime.toString(forPattern("yyyy.MM.dd a hh:mm"))
    }

    /**
     * True only when both dropdowns show non-blank text, which for the time dropdown happens only
     * after onTimeSet.
     */
    fun isDateTimeEntered(): Boolean {
        return findViewById<SelectDropdownView>(R.id.visitDateSelectDropdownView).text.isNullOrBlank()
                .not() && findViewById<SelectDropdownView>(R.id.visitTimeSelectDropdownView).text.isNullOrBlank().not()
    }
}
