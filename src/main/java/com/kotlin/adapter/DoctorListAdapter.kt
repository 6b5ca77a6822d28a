/*
 * Feeds a RecyclerView from one mixed list of DoctorListHeader and Doctor entries, choosing a
 * header row, a doctor row or an empty placeholder row by the runtime type at each position.
 * Callers fill the list through addHeader, addDoctor and clearDoctors, none of which notifies the
 * RecyclerView, so a notify call must follow. Listener setters only store lambdas, and each view
 * holder copies the current lambdas when it is created, so listeners must be set before rows are
 * first laid out. Click subscriptions from the created holders collect in one CompositeDisposable
 * that clearSubscriptions empties.
 */
package com.kotlin.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.view.clicks
import com.kotlin.enumeration.DoctorSortType
import com.kotlin.model.doctor.Doctor
import com.kotlin.model.doctor.DoctorListHeader
import com.kotlin.view.DummyView
import com.kotlin.view.doctor.DoctorItemView
import com.kotlin.view.doctor.DoctorListHeaderView
import ui.view.DoctorSortView
import ui.view.DoctorView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit

class DoctorListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DoctorSortView, DoctorView {

    private val VIEW_TYPE_HEADER = 0x64
    private val VIEW_TYPE_DOCTOR = 0xC8

    private var clickCallback: ((Int) -> Unit)? = null
    private var sortClickCallback: ((DoctorSortType) -> Unit)? = null
    private var languageFilterClickCallback: (() -> Unit)? = null

    private val disposables = CompositeDisposable()
    /**
     * Holds headers and doctors in display order, typed Any so both share the single index space
     * that every position-based method uses.
     */
    private val items = ArrayList<Any>()

    override fun getDoctor(position: Int): Doctor {
        // Throws ClassCastException if the position holds a header, so callers must pass the index
        // of a Doctor row, e.g. index 1 when addHeader ran before the first addDoctor.
        return this.items[position] as Doctor
    }

    override fun addDoctor(item: Doctor) {
        this.items.add(item)
    }

    override fun getItemCount(): Int {
        return this.items.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = this.items[position]

        // An object that is neither a header nor a Doctor maps to -1, which onCreateViewHolder
        // turns into an empty DummyView row.
        return when (item) {
            is DoctorListHeader -> VIEW_TYPE_HEADER
            is com.kotlin.model.doctor.Doctor -> VIEW_TYPE_DOCTOR
            else -> -1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DoctorListHeaderViewHolder) {
            holder.headerView.setData(items[position] as DoctorListHeader)
        } else if (holder is DoctorItemViewHolder) {
            holder.getItemView().setData(items[position] as com.kotlin.model.doctor.Doctor)
            // The divider follows the adapter-wide enabled flag read at bind time, so setEnabled
            // shows only on rows bound afterwards.
            holder.getItemView().setFooterDividerVisible(enabled)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == VIEW_TYPE_HEADER) {
            return DoctorListHeaderViewHolder(
                itemView = DoctorListHeaderView(parent.context), sortClickCallback,
                languageFilterClickCallback,
                compositeDisposable = disposables
            )

        } else if (viewType == VIEW_TYPE_DOCTOR) {
            return DoctorItemViewHolder(DoctorItemView(parent.context), clickCallback, disposables)
        } else {
            return DummyViewHolder(DummyView(parent.context))
        }
    }

    override fun addHeader(recordsTotal: Long) {
        this.items.add(DoctorListHeader(recordsTotal))
    }

    override fun clearDoctors() {
        this.items.clear()
    }

    override fun setOnLanguageFilterClickListener(listener: () -> Unit) {
        languageFilterClickCallback = listener
    }

    override fun setOnItemClickListener(listener: (position: Int) -> Unit) {
        clickCallback = listener
    }

    override fun setOnSortListener(listener: (type: DoctorSortType) -> Unit) {
        sortClickCallback = listener
    }

    override fun clearSubscriptions() {
        // Disposes every click subscription made so far, so existing doctor rows stop reporting
        // clicks, while the container stays usable and holders created later subscribe again.
        disposables.clear()
    }

    private class DoctorItemViewHolder(
        itemView: View,
        clickCallback: ((Int) -> Unit)?,
        compositeDisposable: CompositeDisposable
    ) :
        RecyclerView.ViewHolder(itemView) {
        private val view = itemView as DoctorItemView

        init {

            // Debounced clicks report the adapter position to the callback
            val disposable = itemView.clicks()
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // adapterPosition is read when the debounced event fires, 300 ms after the
                    // last tap, so two taps 200 ms apart give one callback, and the value can be
                    // RecyclerView.NO_POSITION if the row was removed in between.
                    clickCallback?.invoke(adapterPosition)
                }

            disposable.addTo(compositeDisposable)
        }

        fun getItemView(): DoctorItemView {
            return view
        }
    }

    inner class DoctorListHeaderViewHolder(
        itemView: View,
        sortClickCallback: ((DoctorSortType) -> Unit)?,
        languageFilterClickCallback: (() -> Unit)?,
        compositeDisposable: CompositeDisposable
    ) : RecyclerView.ViewHolder(itemView) {
        val headerView = itemView as DoctorListHeaderView

        init {
            headerView.sortClickCallback = sortClickCallback
            headerView.languageFilterClickCallback = languageFilterClickCallback
            headerView.setCompositeDisposable(compositeDisposable)
            headerView.initialize()
        }
    }

    inner class DummyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private var enabled = false

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    /**
     * Returns the live list, not a copy, so edits through it also need a notify call.
     */
    fun getItems() = items
}
