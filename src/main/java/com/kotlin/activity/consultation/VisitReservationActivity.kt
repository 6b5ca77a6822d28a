/*
 * Runs the visit reservation form for a chat message. onCreate inflates the layout, picks the
 * consent view from the user's isKorean flag, then creates the presenter from the room id, message
 * id and hospital name extras and starts it. As ConsultationFormView, it lets the presenter fill
 * and read the date and time text fields and observe their text. It also opens the date and time
 * pickers with the presenter's listeners and closes the screen with RESULT_OK.
 */
package com.kotlin.activity.consultation

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.text.format.DateFormat
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.valravo.sister.BaseActivity
import com.valravo.sister.R
import com.valravo.sister.ViewIds.foreignPrivacyConsentView
import com.valravo.sister.ViewIds.privacyConsentView
import com.valravo.sister.ViewIds.reservationBtn
import com.valravo.sister.ViewIds.visitingDateTxt
import com.valravo.sister.ViewIds.visitingTimeTxt
import com.valravo.sister.view.MemberAcceptanceView
import com.kotlin.model.MemberManager
import com.kotlin.model.member.MemberMarketingConsentRequest
import com.kotlin.presenter.consultation.VisitingReservationPresenter
import com.kotlin.view.AbsMemberAcceptanceView
import com.kotlin.view.ForeignMemberAcceptanceView
import com.phillipcalvin.iconbutton.IconButton
import consultation.view.ConsultationFormView
import io.reactivex.Observable
import org.joda.time.DateTime
import com.jakewharton.rxbinding3.widget.textChanges

class VisitReservationActivity : BaseActivity(), ConsultationFormView {

    private lateinit var consentView: AbsMemberAcceptanceView
    /**
     * messageId and roomId are required extras, and the !! fails when either is absent, first in
     * onCreate. hospitalName may be null.
     */
    private val messageId: String get() = intent.getStringExtra("messageId")!!
    private val roomId: String get() = intent.getStringExtra("roomId")!!
    private val hospitalName: String? get() = intent.getStringExtra("hospitalName")

    private lateinit var presenter: VisitingReservationPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_visit_reservation)
        // getUser() must return a user here, or the !! throws.
        consentView = if(MemberManager.getUser()!!.isKorean)
            findViewById<MemberAcceptanceView>(privacyConsentView)
        else
            findViewById<ForeignMemberAcceptanceView>(foreignPrivacyConsentView)

        presenter = VisitingReservationPresenter(this, roomId, messageId, hospitalName)
        presenter.onStart()
    }

    override fun isConsentAccepted(): Boolean = consentView.isAllAccepted

    override fun getMemberConsentRequest(): MemberMarketingConsentRequest? = consentView.consentRequest

    override fun observeConsentChanges(): Observable<Unit> = consentView.observeAcceptance()

    /**
     * Returns RESULT_OK without any result data.
     */
    override fun closeScreen() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * The visiting date goes into visitingDateTxt.
     */
    override fun setVisitingDate(visitingDate: String) {
        findViewById<TextView>(visitingDateTxt).text = visitingDate
    }

    override fun setVisitingTime(visitingTime: String) {
        findViewById<TextView>(visitingTimeTxt).text = visitingTime
    }

    /**
     * getVisitingTime reads the time field and getVisitingDate the date field.
     */
    override fun getVisitingTime(): String = findViewById<TextView>(visitingTimeTxt).text.toString()

    override fun getVisitingDate(): String = findViewById<TextView>(visitingDateTxt).text.toString()

    override fun setConsentHospitalName(name: String?) {
        consentView.hospitalName = name
    }

    override fun setReservationEnabled(isEnabled: Boolean) {
        findViewById<IconButton>(reservationBtn).isSelected = isEnabled
    }

    /**
     * The chosen time goes back to the presenter's listener, and the 24-hour display follows the
     * device setting.
     */
    override fun showTimePicker(hour: Int, minute: Int) {
        val listener = presenter.timeSetListener
        val is24HourFormat = DateFormat.is24HourFormat(this)

        TimePickerDialog(this, R.style.picker_dialog,  listener, hour, minute, is24HourFormat)
                .show()
    }

    /**
     * The presenter passes a one-based month: month 3 becomes index 2, which the dialog shows as
     * March.
     */
    override fun showDatePicker(year: Int, month: Int, dayOfMonth: Int) {
        val listener = presenter.dateSetListener

        // DatePickerDialog months are zero-based
        DatePickerDialog(this, R.style.picker_dialog, listener, year, month - 1, dayOfMonth).apply {
            // The minimum is set to one day after now, so today and earlier days cannot be picked.
            datePicker.minDate = DateTime.now().plusDays(1).millis
        }.show()
    }

    /**
     * RxBinding's textChanges emits the current text on subscription and then every change,
     * including text set through setVisitingDate and setVisitingTime.
     */
    override fun observeVisitingDate(): Observable<CharSequence> = findViewById<TextView>(visitingDateTxt).textChanges()

    override fun observeVisitingTime(): Observable<CharSequence> = findViewById<TextView>(visitingTimeTxt).textChanges()

    /**
     * Every listener comes from the presenter, so this must run after presenter is assigned.
     */
    override fun bindClickListeners() {
        findViewById<TextView>(visitingDateTxt).setOnClickListener(presenter.dateClickListener)
        findViewById<TextView>(visitingTimeTxt).setOnClickListener(presenter.timeClickListener)
        findViewById<IconButton>(reservationBtn).setOnClickListener(presenter.submitClickListener)
    }
}
