/*
 * Shows a consultation status list of four row kinds: a total-count header, surgical and
 * non-surgical consultations, and reservations. ListAdapter diffs each submitted list with the
 * callback below. getItemViewType turns each item into a number, onCreateViewHolder turns that
 * number back into a holder, and onBindViewHolder casts the item to the kind its holder expects.
 * The four constructor lambdas are wired to row buttons, so chat, purchase, evaluation and
 * reservation actions go back to the caller. Taps on a row's main info area are handled here,
 * opening a detail screen chosen by consultation type and hospital country.
 */
package com.kotlin.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ConsultationItemBinding
import app.databinding.ConsultationPurchaseBinding
import app.hospital.navigation.EventNavigator
import app.navigation.HospitalDetailNavigator
import io.reactivex.android.schedulers.AndroidSchedulers
import com.valravo.sister.R
import com.valravo.sister.util.AppRouter
import com.kotlin.consultation.ui.SurgicalConsultationStatusItemView
import com.kotlin.enumeration.ConsultationProcess
import com.kotlin.enumeration.ConsultationType
import com.kotlin.enumeration.EventType
import com.kotlin.enumeration.LayoutType
import com.kotlin.event.normal.viewmodel.navi.EventNavigator2
import com.kotlin.hospital.v2.viewmodel.delegate.HospitalDetailLauncher
import com.kotlin.model.Resource
import com.kotlin.model.consultation.Consultation
import com.kotlin.model.consultation.Purchase
import java.util.Locale
import java.util.concurrent.TimeUnit
import dialog.ConfirmDialogBuilder
import com.jakewharton.rxbinding3.view.clicks

@StabilityInferred(parameters = 0)
class ConsultationStatusAdapter(
    clickChattingBtn: (Long) -> Unit,
    clickConsultationItem: (Consultation, Purchase?) -> Unit,
    clickEvalConsultationBtn: (Consultation) -> Unit,
    clickReservationItem: (Consultation) -> Unit,
) : androidx.recyclerview.widget.ListAdapter<ConsultationStatusAdapterItem, RecyclerView.ViewHolder>(
    object :
        DiffUtil.ItemCallback<ConsultationStatusAdapterItem>() {
        /**
         * The three consultation kinds are matched by consultation id, and TotalCountItem by type
         * alone, so two headers are always the same row and only their contents are compared. A
         * kind change with the same id, such as a surgical item becoming a reservation, counts as
         * a new item.
         */
        override fun areItemsTheSame(
            oldItem: ConsultationStatusAdapterItem,
            newItem: ConsultationStatusAdapterItem
        ): Boolean = when (oldItem) {
            is ConsultSurgicalItem -> (newItem is ConsultSurgicalItem)
                    && oldItem.data.consultation.id == newItem.data.consultation.id

            is ConsultNonSurgicalItem -> (newItem is ConsultNonSurgicalItem)
                    && oldItem.data.consultation.id == newItem.data.consultation.id

            is TotalCountItem -> (newItem is TotalCountItem)

            is ReservationItem -> (newItem is ReservationItem)
                    && oldItem.data.consultation.id == newItem.data.consultation.id
        }

        override fun areContentsTheSame(
            oldItem: ConsultationStatusAdapterItem,
            newItem: ConsultationStatusAdapterItem
        ): Boolean {
            // Relies on the items' equals; when this is false for the same item, DiffUtil rebinds
            // that row in place instead of removing and inserting it.
            return oldItem == newItem
        }

    }

) {
    // The constructor lambdas are kept as fields so that each bind below can hand them to bindings
    // and click handlers.
    private val chattingClickListener: (Long) -> Unit = clickChattingBtn
    private val consultationClickListener: (Consultation, Purchase?) -> Unit = clickConsultationItem
    private val evalClickListener: (Consultation) -> Unit = clickEvalConsultationBtn
    private val reservationClickListener: (Consultation) -> Unit = clickReservationItem

    // The view type is the item's index among the sealed subclasses.
    override fun getItemViewType(position: Int): Int {
        val currentItem = getItem(position)
        // onCreateViewHolder indexes the same sealedSubclasses list with this number, so the two
        // stay in step: if TotalCountItem sits at index 2, a header gets view type 2, and index 2
        // maps back to SimpleViewHolder.
        return ConsultationStatusAdapterItem::class.sealedSubclasses.indexOf(currentItem::class)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Reverses getItemViewType by using the view type as an index into the same subclass list,
        // then picks the holder for that class.
        return ConsultationStatusAdapterItem::class.sealedSubclasses[viewType].let {
            when (it) {
                ConsultSurgicalItem::class -> {
                    // Surgical rows use a view built in code rather than an inflated layout, and
                    // binding reaches that view's own binding through holder.view.
                    SurgicalConsultationStatusViewHolder(SurgicalConsultationStatusItemView(parent.context))
                }
                ConsultNonSurgicalItem::class -> {
                    DataBindingViewHolder(
                        LayoutInflater.from(parent.context).inflate(
                            R.layout.nonsurgical_consultation_status_item,
                            parent,
                            false
                        )
                    )
                }
                ReservationItem::class -> {
                    ReservationViewHolder(
                        LayoutInflater.from(parent.context).inflate(
                            R.layout.reservation_consultaiton_status_item,
                            parent,
                            false
                        )
                    )
                }

                TotalCountItem::class -> {
                    SimpleViewHolder(
                        LayoutInflater.from(parent.context).inflate(
                            R.layout.consultation_status_header,
                            parent,
                            false
                        )
                    )
                }

                else -> throw IllegalStateException("must be ConsultationStatusAdapterItem")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentItem = getItem(position)

        // Dispatches on the holder type and casts the item with as, so a holder paired with
        // another item kind would throw ClassCastException; the mapping in onCreateViewHolder
        // gives each holder exactly one kind.
        when (holder) {
            is SimpleViewHolder -> {
                val item = currentItem as TotalCountItem
                // The header shows the count carried in TotalCountItem.data.
                holder.binding.setCount(item.data)
            }

            is ReservationViewHolder -> {
                val item = currentItem as ReservationItem
                holder.binding.apply {
                    // apply sets layoutType on the item's own Consultation object before it
                    // reaches the binding, so the item held in the list is changed too.
                    consultation = item.data.consultation.apply { layoutType = LayoutType.LIST_ITEM }
                    // On reservation rows the secondary action goes to the reservation callback
                    // and the primary action goes to the evaluation callback.
                    this.setOnSecondaryClick(reservationClickListener)
                    this.setOnPrimaryClick(evalClickListener)
                    // throttleFirst passes the first tap and drops any further taps for 300 ms, so
                    // taps at 0, 120 and 350 ms open details at 0 and 350 ms only.
                    mainInfoArea.clicks().throttleFirst(300, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread()).subscribe {
                            // Resolves to the navigateTo overload that matches this binding's
                            // type, which reads the consultation back from the binding when the
                            // tap happens.
                            navigateTo(this)
                        }
                }
            }


            is SurgicalConsultationStatusViewHolder -> {
                val item = currentItem as ConsultSurgicalItem
                // Same layoutType update as for reservations; the updated consultation then goes
                // to both the custom view and its binding.
                val consultation = item.data.consultation.apply { layoutType = LayoutType.LIST_ITEM }
                holder.view.setData(consultation)
                holder.view.binding.apply {
                    this.setConsultation(consultation)
                    // Chooses by consultation process: CONS_START, CALL and VISIT ask for
                    // confirmation first, OPERATION and FINISH go straight to the evaluation
                    // callback, and every other process does nothing.
                    this.setConsultationHandler { data: Consultation ->
                        when (data.consProcess) {
                            ConsultationProcess.CONS_START,
                            ConsultationProcess.CALL,
                            ConsultationProcess.VISIT -> {
                                // The evaluation callback runs from this dialog only when its
                                // confirm button is clicked.
                                ConfirmDialogBuilder(holder.view.context)
                                    .setTitle(Resource.getString(R.string.confirm_treatment_done_title))
                                    .setMessage(Resource.getString(R.string.confirm_treatment_done_subtitle))
                                    .setPositiveText(Resource.getString(R.string.dialog_yes))
                                    .setNegativeText(Resource.getString(R.string.dialog_no))
                                    .setOnConfirmClickListener { evalClickListener.invoke(data) }
                                    .show()
                            }
                            ConsultationProcess.OPERATION,
                            ConsultationProcess.FINISH -> {
                                evalClickListener.invoke(data)
                            }
                            else -> {
                            }
                        }
                    }


                    // The primary button passes only the consultation id to the chatting callback.
                    primaryButton.setOnClickListener {
                        chattingClickListener(item.data.consultation.id)
                    }

                    // The secondary button passes the consultation together with its purchase,
                    // which may be null, to the consultation callback.
                    secondaryButton.setOnClickListener {
                        consultationClickListener(item.data.consultation, item.data.purchase)
                    }
                    mainInfoArea.clicks().throttleFirst(300, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread()).subscribe {
                            // Uses the overload that takes a consultation and a context, here the
                            // context of the main info area view.
                            navigateTo(consultation, holder.view.binding.mainInfoArea.context)
                        }
                }

            }

            is DataBindingViewHolder -> {
                val item = currentItem as ConsultNonSurgicalItem
                // Non-surgical rows hand the callbacks to the binding, whose layout decides which
                // view fires each one.
                holder.binding.apply {
                    consultation = item.data.consultation.apply {
                        layoutType = LayoutType.LIST_ITEM
                    }
                    setPurchase(item.data.purchase)
                    // Ids go to the chatting callback, purchases to the consultation callback and
                    // consultations to the evaluation callback.
                    setOnIdSelected(chattingClickListener)
                    setOnPurchaseSelected(consultationClickListener)
                    setOnConsultationSelected(evalClickListener)

                    mainInfoArea.clicks().throttleFirst(300, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread()).subscribe {
                            navigateTo(this)
                        }
                }
            }
        }
    }

    // Reads the consultation the binding holds at tap time, and does nothing when it is null. When
    // the hospital's country equals Locale.JAPAN's country code, JP, it uses
    // HospitalDetailLauncher and EventNavigator; for any other country it uses
    // HospitalDetailNavigator and EventNavigator2.
    private fun navigateTo(binding: ConsultationItemBinding) {
        val context = binding.mainInfoArea.context
        binding.consultation?.let { consultation ->
            if (consultation.hospitalInfo.country == Locale.JAPAN.country) {
                // TENDER opens the hospital by hospitalId, EVENT and REALMODEL open an event
                // detail by originId with the matching EventType, and other types are ignored.
                when (consultation.consultationType) {
                    ConsultationType.TENDER -> {
                        HospitalDetailLauncher(context).openHospitalDetail(consultation.hospitalId)
                    }
                    ConsultationType.EVENT -> {
                        EventNavigator(context).openEventDetail(
                            EventType.EVENT,
                            consultation.originId
                        )
                    }
                    ConsultationType.REALMODEL -> {
                        EventNavigator(context).openEventDetail(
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
            } else {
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

                    // DOCTOR opens the doctor detail on both country branches.
                    ConsultationType.DOCTOR -> {
                        AppRouter.openDoctorDetailById(context, consultation.originId)
                    }
                    else -> {
                    }
                }
            }
        }
    }

    // Same routing as the ConsultationItemBinding overload, but for a ConsultationPurchaseBinding;
    // both overloads must change together, or rows of the two binding types will route taps
    // differently.
    private fun navigateTo(binding: ConsultationPurchaseBinding) {
        val context = binding.mainInfoArea.context
        binding.consultation?.let { consultation ->
            if (consultation.hospitalInfo.country == Locale.JAPAN.country) {
                when (consultation.consultationType) {
                    ConsultationType.TENDER -> {
                        HospitalDetailLauncher(context).openHospitalDetail(consultation.hospitalId)
                    }
                    ConsultationType.EVENT -> {
                        EventNavigator(context).openEventDetail(
                            EventType.EVENT,
                            consultation.originId
                        )
                    }
                    ConsultationType.REALMODEL -> {
                        EventNavigator(context).openEventDetail(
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
            } else {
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
        }
    }

    // Same routing as the binding overloads, but the consultation and context are passed in
    // directly; surgical rows use this one.
    private fun navigateTo(consultation: Consultation, context: Context) {
        if (consultation.hospitalInfo.country == Locale.JAPAN.country) {
            when (consultation.consultationType) {
                ConsultationType.TENDER -> {
                    HospitalDetailLauncher(context).openHospitalDetail(consultation.hospitalId)
                }
                ConsultationType.EVENT -> {
                    EventNavigator(context).openEventDetail(EventType.EVENT, consultation.originId)
                }
                ConsultationType.REALMODEL -> {
                    EventNavigator(context).openEventDetail(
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
        } else {
            // Outside JP the go methods are used instead of the open ones; for example, a TENDER
            // consultation with country US calls HospitalDetailNavigator.goHospitalDetail with its
            // hospitalId.
            when (consultation.consultationType) {
                ConsultationType.TENDER -> {
                    HospitalDetailNavigator(context).goHospitalDetail(consultation.hospitalId)
                }
                ConsultationType.EVENT -> {
                    EventNavigator2(context).goEventDetail(EventType.EVENT, consultation.originId)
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


    }

}
