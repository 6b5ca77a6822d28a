/*
 * Renders one consultation either as a list row or as a detail header. setData drives all binding.
 * It calls setLayout first, which sets the thumbnail size and the starting visibilities, then
 * fills in the image, type label, hospital name, title, process, reservation time, chat indicator
 * and info title. In list layout, a tap on the main info area opens the hospital, event or doctor
 * screen. Consultations with hospitals in Japan use one set of navigators and all others use
 * another. bindProcess depends on the visibilities that setLayout has just set, so the order of
 * calls inside setData matters.
 */
package com.kotlin.consultation.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import com.jakewharton.rxbinding3.view.clicks
import com.bumptech.glide.Glide
import com.valravo.sister.R
import com.valravo.sister.util.AppRouter
import com.kotlin.enumeration.ConsultationProcess
import com.kotlin.enumeration.ConsultationState
import com.kotlin.enumeration.ConsultationType
import com.kotlin.enumeration.EventType
import com.kotlin.enumeration.LayoutType
import com.kotlin.event.normal.viewmodel.navi.EventNavigator2
import com.kotlin.hospital.v2.viewmodel.delegate.HospitalDetailLauncher
import com.kotlin.model.Image
import com.kotlin.model.Resource
import com.kotlin.model.consultation.Consultation
import com.kotlin.util.DateFormats
import com.kotlin.util.DeepLinkHandler
import app.databinding.ConsultationItemBinding4
import org.joda.time.format.DateTimeFormat
import app.hospital.navigation.EventNavigator
import app.navigation.HospitalDetailNavigator
import org.joda.time.DateTime
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class SurgicalConsultationStatusItemView : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    /**
     * The pixel value is computed once, on first use. In list layout the thumbnail edge is 48dp.
     */
    private val listItemSize = lazy { DeepLinkHandler.dpToPx(48) }

    /**
     * The thumbnail edge in detail layout is 44dp, resolved lazily in the same way.
     */
    private val detailSize = lazy { DeepLinkHandler.dpToPx(44) }

    init {
        // The row fills the parent's width and wraps its content in height. This init block runs
        // before the binding initializer below, in declaration order.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    /**
     * The layout is inflated with attachToRoot true, so its views become children of this frame.
     */
    val binding = DataBindingUtil.inflate<ConsultationItemBinding4>(
        LayoutInflater.from(context),
        R.layout.surgical_consultation_status_item,
        this, true
    )

    private fun getDetailSize(): Int {
        return detailSize.value
    }

    private fun getListItemSize(): Int {
        return listItemSize.value
    }

    private fun getProcessText(process: ConsultationProcess): String {
        // Only OPERATION gets the operation text; every other process is shown as a visit.
        return if (process == ConsultationProcess.OPERATION)
            Resource.getString(R.string.consultation_process_operate)
        else
            Resource.getString(R.string.visit)
    }

    private fun navigateToConsultation(consultation: Consultation) {
        // Compares the hospital's country with Locale.JAPAN's country code. Any other value,
        // including null, takes the foreign path.
        if (consultation.hospitalInfo.country == Locale.JAPAN.country) {
            navigateDomestic(consultation)
        } else {
            navigateForeign(consultation)
        }
    }

    private fun navigateDomestic(consultation: Consultation) {
        // The domestic path handles only TENDER, EVENT and REALMODEL. DOCTOR and any other type do
        // nothing on tap.
        when (consultation.consultationType) {
            ConsultationType.TENDER -> {
                HospitalDetailLauncher(context).openHospitalDetail(consultation.hospitalId)
            }

            ConsultationType.EVENT -> {
                EventNavigator(context).openEventDetail(
                    EventType.EVENT, consultation.originId
                )
            }

            ConsultationType.REALMODEL -> {
                EventNavigator(context).openEventDetail(
                    EventType.REALMODEL, consultation.originId
                )
            }

            else -> {
            }
        }
    }

    private fun navigateForeign(consultation: Consultation) {
        // Unlike the domestic path, the foreign path also opens doctor details for DOCTOR
        // consultations.
        when (consultation.consultationType) {
            ConsultationType.TENDER -> {
                HospitalDetailNavigator(context).goHospitalDetail(consultation.hospitalId)
            }

            ConsultationType.EVENT -> {
                EventNavigator2(context).goEventDetail(
                    EventType.EVENT,
                    consultation.originId
                )
            }

            ConsultationType.REALMODEL -> {
                EventNavigator2(context).goEventDetail(
                    EventType.REALMODEL,
                    consultation.originId
                )
            }

            ConsultationType.DOCTOR -> {
                AppRouter.openDoctorDetailById(context, consultation.originId)
            }

            else -> {
            }
        }
    }

    private fun setupMainInfoClick(consultation: Consultation) {
        // throttleFirst passes the first tap and drops further taps within 300 ms. For example,
        // taps at 0, 100 and 350 ms open the screen at 0 and at 350 ms only.
        binding.mainInfoArea.clicks()
            .throttleFirst(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                onMainInfoClick(this, consultation, it)
            }
    }

    private fun onMainInfoClick(
        view: SurgicalConsultationStatusItemView,
        data: Consultation,
        unit: Unit
    ) {
        view.navigateToConsultation(data)
    }

    private fun bindTypeLabel(consultation: Consultation) {
        // When a treatment menu is present it overrides the consultation type's display text.
        val typeText = if (consultation.treatmentMenu != null) {
            Resource.getString(R.string.treatment_product)
        } else {
            consultation.consultationTypeDisplay
        }
        binding.typeLabel.setData(typeText)
    }

    private fun bindChatVisibility(consultation: Consultation) {
        // The chat indicator is shown only in list layout, and only when the consultation has a
        // chat room.
        val isVisible =
            consultation.layoutType == LayoutType.LIST_ITEM && consultation.hasChatRoom()
        binding.chatRoomIndicator.visibility = if (isVisible) VISIBLE else GONE
    }

    private fun bindPurchaseInfo(consultation: Consultation) {
        // Purchases get the purchase info title; everything else gets the consultation info title.
        binding.infoTitleText.text = if (consultation.isPurchase()) {
            Resource.getString(R.string.purchase_info)
        } else {
            Resource.getString(R.string.consultation_info)
        }
    }

    private fun loadImage(image: Image) {
        Glide.with(context).load(image.middleImgUrl).centerCrop().into(binding.thumbnailImage)
    }

    private fun setImageSize(width: Int) {
        with(binding.thumbnailLayout) {
            // Width and height are set to the same value so the thumbnail stays square. Assigning
            // layoutParams back makes the view apply the new size.
            with(layoutParams as ConstraintLayout.LayoutParams) {
                this.width = width
                this.height = width
                layoutParams = this
            }
        }
    }

    private fun setTitle(title: String?) {
        binding.titleText.text = title
    }

    private fun bindReservationTime(
        time: Long,
        process: ConsultationProcess,
        layoutType: LayoutType,
        state: ConsultationState,
    ) {
        // The reservation text is hidden first so that every early return leaves it hidden. A
        // recycled row therefore never shows a previous reservation time.
        setReservationVisibility(View.GONE)
        // A reservation time is shown only for the FIXED and OPERATION_BOOKED states.
        if (!(state == ConsultationState.FIXED || state == ConsultationState.OPERATION_BOOKED)) {
            return
        }
        // A zero or negative time, or any layout other than LIST_ITEM, leaves the text hidden.
        if (time <= 0 || layoutType != LayoutType.LIST_ITEM) {
            return
        }
        // The time is read as epoch milliseconds in the default time zone. The year check skips
        // dates that fall at or before year 0.
        val dateTime = DateTime(time)
        if (dateTime.year <= 0) {
            return
        }
        // the process text follows the formatted date
        val dateText = dateTime.toString(
            DateTimeFormat.forPattern("yyyy.MM.dd a h:mm ")
        ) + getProcessText(process) + " "
        // The text is built as date, am/pm marker, hour:minute, a space, the process text, another
        // space, and then the expected suffix.
        binding.reservationTimeText.text =
            StringBuilder(dateText).append(Resource.getString(R.string.expected))
        setReservationVisibility(View.VISIBLE)
    }

    private fun setReservationVisibility(visibility: Int) {
        binding.reservationTimeText.visibility = visibility
    }

    /**
     * For Japanese hospitals the process views and the info title become INVISIBLE, so they keep
     * their space, unless the layout has already made them GONE. Their data is still bound.
     */
    private fun bindProcess(process: ConsultationProcess, country: String?) {
        if (country == Locale.JAPAN.country) {
            if (binding.processView.visibility != View.GONE) binding.processView.visibility = View.INVISIBLE
            if (binding.processText.visibility != View.GONE) binding.processText.visibility = View.INVISIBLE
            if (binding.infoTitleText.visibility != View.GONE) binding.infoTitleText.visibility = View.INVISIBLE
        }
        // The process data and text are bound even when the views were made INVISIBLE or GONE
        // above.
        binding.processView.setData(process)
        binding.processText.text = Resource.getString(process.strResId)
    }

    private fun setHospitalName(name: String?) {
        binding.hospitalNameText.text = name
    }

    private fun setCreateTime(time: Long) {
        // The creation time is read as epoch milliseconds and shown only as year, month and date.
        binding.createTimeText.text = DateFormats.getYearMonthDateFormat().format(Date(time))
    }


    fun setData(data: Consultation) {
        // setLayout must run first, because bindProcess only changes visibilities that setLayout
        // has not already set to GONE.
        setLayout(data.layoutType)
        loadImage(data.image)
        bindTypeLabel(data)

        // Non-TENDER consultations always show the hospital name. A TENDER consultation shows it
        // only when it has a treatment menu, and without one the name is GONE.
        binding.hospitalNameText.visibility = when {
            data.consultationType != ConsultationType.TENDER -> {
                setHospitalName(data.hospitalInfo.name)
                View.VISIBLE
            }
            data.treatmentMenu == null -> View.GONE
            else -> {
                setHospitalName(data.hospitalInfo.name)
                View.VISIBLE
            }
        }

        setCreateTime(data.createTime)

        // The title depends on the type. A non-TENDER consultation uses the event title, and a
        // TENDER one without a menu uses the hospital name. A TENDER one with a menu uses the name
        // of its first product, falling back to the hospital name when the product list is empty
        // or that name is null.
        val title = when {
            data.consultationType != ConsultationType.TENDER -> {
                data.eventTitle
            }
            data.treatmentMenu == null -> {
                data.hospitalInfo.name
            }
            else -> {
                data.treatmentMenu.productList.firstOrNull()?.name
                    ?: data.hospitalInfo.name
            }
        }
        setTitle(title)

        bindProcess(data.consProcess, data.hospitalInfo.country)

        bindReservationTime(
            data.reservationTime,
            data.consProcess,
            data.layoutType,
            data.state
        )

        bindChatVisibility(data)
        bindPurchaseInfo(data)

        // Only list rows get a tap handler; detail headers are not made clickable here.
        when (data.layoutType) {
            LayoutType.LIST_ITEM -> {
                setupMainInfoClick(data)
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * Layout types other than LIST_ITEM and DETAIL leave the size and every visibility as they
     * were. List layout does not show the reservation text; bindReservationTime decides whether it
     * appears.
     */
    fun setLayout(layoutType: LayoutType) {
        when (layoutType) {
            LayoutType.LIST_ITEM -> {
                setImageSize(getListItemSize())
                binding.processView.visibility = View.VISIBLE
                binding.processText.visibility = View.VISIBLE
                binding.createTimeText.visibility = View.VISIBLE

                binding.detailInfoArea.visibility = View.GONE

                binding.infoTitleText.visibility = View.VISIBLE
            }
            LayoutType.DETAIL -> {
                setImageSize(getDetailSize())
                binding.processView.visibility = View.GONE
                binding.processText.visibility = View.GONE
                setReservationVisibility(View.GONE)

                binding.createTimeText.visibility = View.GONE
                binding.detailInfoArea.visibility = View.VISIBLE

                binding.infoTitleText.visibility = View.GONE
            }
            else -> {
                // do nothing
            }
        }
    }
}
