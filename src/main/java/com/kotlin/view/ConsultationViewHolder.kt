/*
 * Binds one consultation row in a RecyclerView. bind fills the event image, hospital name, status
 * text, reservation line and chat button from a Consultation, then routes row and chat-button taps
 * to HomeViewModel with the ConsultationWidget, the widget id and the holder's adapterPosition.
 * Views are looked up by id on every call rather than cached. Each bind therefore overwrites the
 * text, style, visibility and listeners left by whatever item this recycled holder showed before.
 * The reservation line shows a scheduled time relative to today when one exists; otherwise it
 * shows a status message, which opens evaluation when tapped for nonsurgical consultations.
 */
package com.kotlin.view

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.kotlin.enumeration.ConsultationState
import com.kotlin.enumeration.MeansType
import com.kotlin.enumeration.OperationType
import com.kotlin.home.viewmodel.HomeViewModel
import com.kotlin.model.Image
import com.kotlin.model.Resource
import com.kotlin.model.consultation.Consultation
import com.makeramen.roundedimageview.RoundedImageView
import org.joda.time.format.DateTimeFormat.forPattern
import home.widget2.ConsultationWidget
import org.joda.time.DateTime
import org.joda.time.Days

class ConsultationViewHolder(private val view: View, val viewModel: HomeViewModel) :
    RecyclerView.ViewHolder(view) {

    /**
     * Counts calendar days between today's midnight and the reservation's midnight, so the time of
     * day does not matter. A 09:00 booking tomorrow, viewed at 23:00 today, gives 1. A result of 0
     * picks the same-day string, and 1..7 picks the one-week string formatted with that count.
     * Everything else falls through to the absolute date, including negative counts for past
     * reservations and counts above 7.
     */
    private fun getReservationTimeText(reservationTime: Long): String {

        val dateTime = DateTime(reservationTime)
        val diffDays = Days.daysBetween(DateTime.now().withTimeAtStartOfDay(), DateTime(reservationTime).withTimeAtStartOfDay()).days

        return if (diffDays == 0) {
            // D - day
            Resource.getString(com.valravo.sister.R.string.consultation_status_detail_d_day_simple_message)

        } else if (diffDays in 1..7) {
            // 일주일 이내
            String.format(
                Resource.getString(com.valravo.sister.R.string.consultation_status_detail_one_week_left_simple_message),
                diffDays
            )
        } else {
            // Absolute fallback with minutes, used for past reservations and ones more than a week
            // ahead.
            dateTime.toString(forPattern("yyyy.MM.dd HH:mm"))
        }
    }

    /**
     * GONE rather than INVISIBLE, so non-chat rows collapse the button's space.
     */
    private fun updateChattingButton(type: MeansType) {
        view.findViewById<ConstraintLayout>(com.valravo.sister.R.id.chattingBtnLayout)
            .visibility = if (type == MeansType.CHAT) View.VISIBLE else View.GONE
    }

    /**
     * Branch order matters: a purchased nonsurgical consultation must be tested before the plain
     * nonsurgical case, which would otherwise match it. Only surgical consultations fall through
     * to the chat-specific or normal state labels.
     */
    private fun updateStatusText(consultation: Consultation) {
        view.findViewById<TextView>(com.valravo.sister.R.id.consultationStatusTxt).text =
            if (consultation.operationType == OperationType.NONSURGICAL && consultation.isPurchase())
                Resource.getString(com.valravo.sister.R.string.purchase_complete)
            else if (consultation.operationType == OperationType.NONSURGICAL)
                Resource.getString(com.valravo.sister.R.string.nonsurgical_consultation_status)
            else if (consultation.means == MeansType.CHAT)
                consultation.state.getChattingConsultationState()
            else
                consultation.state.getNormalConsultationState()
    }

    /**
     * adapterPosition is read when the tap happens rather than at bind time, so the view model
     * receives the item's current position.
     */
    private fun onItemClick(data: ConsultationWidget, widgetId: Int, v: View) {
        viewModel.openConsultationDetail(data, widgetId, adapterPosition)
    }

    private fun onChattingClick(data: ConsultationWidget, widgetId: Int, v: View) {
        viewModel.clickChatting(data, widgetId, adapterPosition)
    }

    /**
     * The image is center-cropped into eventImg; Glide cancels any earlier request on the same
     * view, so a recycled row does not receive the previous item's image.
     */
    private fun loadEventImage(image: Image) {
        Glide.with(view.context)
            .load(image.middleImgUrl)
            .centerCrop()
            .into(view.findViewById<RoundedImageView>(com.valravo.sister.R.id.eventImg))
    }

    private fun setHospitalName(string: String) {
        view.findViewById<TextView>(com.valravo.sister.R.id.hospitalNameTxt).text = string
    }

    private fun updateReservationTime(
        time: Long,
        state: ConsultationState,
        id: Long,
        operationType: OperationType?,
        statusMessage: String,
        isEvaluationState: Boolean
    ) {
        // The regular charcoal style is reset on every bind so that the bold orange evaluation
        // style from an earlier item does not remain on a recycled view.
        view.findViewById<TextView>(com.valravo.sister.R.id.reservationTimeTxt)
            .setTextAppearance(com.valravo.sister.R.style.T04Label12RegularLeftCharcoal)
        // A time is shown only for FIXED or OPERATION_BOOKED; a timestamp of 0 or below counts as
        // unset and falls to the status message.
        if ((state == ConsultationState.FIXED || state == ConsultationState.OPERATION_BOOKED) && time > 0) {
            view.findViewById<TextView>(com.valravo.sister.R.id.reservationTimeTxt).text =
                getReservationTimeText(time)
            // Clears any evaluation listener left from a previous nonsurgical item on this holder.
            view.findViewById<TextView>(com.valravo.sister.R.id.reservationTimeTxt)
                .setOnClickListener(null)
            // setOnClickListener(null) leaves the view clickable; taps must reach rootLayout.
            view.findViewById<TextView>(com.valravo.sister.R.id.reservationTimeTxt).isClickable = false
        } else {
            // The evaluation state overrides the reset style with bold orange.
            if (isEvaluationState) {
                view.findViewById<TextView>(com.valravo.sister.R.id.reservationTimeTxt)
                    .setTextAppearance(com.valravo.sister.R.style.T04Label12BoldLeftOrange)
            }
            view.findViewById<TextView>(com.valravo.sister.R.id.reservationTimeTxt).text =
                statusMessage
            // Only nonsurgical rows make the status message tappable; every other row has its
            // listener cleared.
            if (operationType == OperationType.NONSURGICAL) {
                view.findViewById<TextView>(com.valravo.sister.R.id.reservationTimeTxt)
                    .setOnClickListener { onReservationClick(id, it) }
            } else {
                view.findViewById<TextView>(com.valravo.sister.R.id.reservationTimeTxt)
                    .setOnClickListener(null)
            }
        }
    }

    /**
     * Only the consultation id is passed, so the view model resolves everything else from it.
     */
    private fun onReservationClick(id: Long, v: View) {
        viewModel.evaluateNonsurgicalConsultation(id)
    }

    /**
     * Listeners are reassigned on every bind so their closures capture this item's data and
     * widgetId instead of the previous one's.
     */
    fun bind(data: ConsultationWidget, consultation: Consultation, widgetId: Int) {

        loadEventImage(consultation.image)
        setHospitalName(consultation.hospitalInfo.name)
        updateStatusText(consultation)
        updateReservationTime(
            consultation.reservationTime,
            consultation.state, consultation.id, consultation.operationType,
            consultation.stateMessage, consultation.isEvaluationState()
        )
        updateChattingButton(consultation.means)

        view.findViewById<ConstraintLayout>(com.valravo.sister.R.id.rootLayout)
            .setOnClickListener {
                onItemClick(data, widgetId, it)
            }
        view.findViewById<ImageButton>(com.valravo.sister.R.id.chattingBtn)
            .setOnClickListener {
                onChattingClick(data, widgetId, it)
            }

    }

}
