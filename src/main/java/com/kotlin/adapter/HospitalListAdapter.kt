/*
 * Backs a hospital list that mixes a header row with hospital cards, keeping both kinds of item in
 * one untyped list and choosing each view type from the item's class. Callers fill the list
 * through addHeader, addHospital and clearHospitals. They also register sort, language-filter and
 * item-click listeners, which are handed to view holders when those holders are created. All
 * header views share one disposable bag, which clearSubscriptions clears in one step.
 */
package com.kotlin.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.kotlin.model.hospital.Hospital
import com.kotlin.model.hospital.HospitalListHeader
import com.kotlin.util.SortOption
import com.kotlin.view.DummyView
import com.kotlin.view.HospitalListHeaderView
import com.kotlin.view.hospital.HospitalCardImgItemView
import io.reactivex.disposables.CompositeDisposable
import ui.view.HospitalView2
import ui.view.SortableView

class HospitalListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SortableView, HospitalView2 {
    private var itemClickCallback: ((Int) -> Unit)? = null
    private var sortClickCallback: ((SortOption) -> Unit)? = null
    private var languageFilterClickCallback: (() -> Unit)? = null
    private val headerViewType = 100
    private val hospitalViewType = 200
    /**
     * Used for any item that is neither a header nor a hospital; such rows get an empty DummyView
     * and are never bound.
     */
    private val dummyViewType = -1
    /**
     * The same bag is given to every header view, and clearSubscriptions clears it for all of them.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Holds HospitalListHeader and Hospital objects in insertion order, and adapter positions
     * index into this list directly.
     */
    private val items = arrayListOf<Any>()

    override fun setOnItemClickListener(callback: (Int) -> Unit) {
        itemClickCallback = callback
    }

    override fun clearSubscriptions() {
        compositeDisposable.clear()
    }

    override fun setOnLanguageFilterClickListener(callback: () -> Unit) {
        languageFilterClickCallback = callback
    }

    override fun setOnSortListener(callback: (SortOption) -> Unit) {
        sortClickCallback = callback
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items[position]

        return when (item) {
            is HospitalListHeader -> headerViewType
            is Hospital -> hospitalViewType
            else -> dummyViewType
        }
    }

    /**
     * Appends rather than inserting at the top, so the header comes first only if it is added
     * right after clearHospitals. Like addHospital and clearHospitals, it changes items without
     * calling any notify method.
     */
    override fun addHeader(recordsTotal: Long) {
        items.add(HospitalListHeader(recordsTotal))
    }

    override fun clearHospitals() {
        items.clear()
    }

    override fun addHospital(item: Hospital) {
        items.add(item)
    }

    /**
     * The item at this position must be a Hospital; a position that holds the header makes the
     * cast throw ClassCastException.
     */
    override fun getHospital(position: Int): Hospital {
        return items[position] as Hospital
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> holder.headerView.setData(items[position] as HospitalListHeader)
            is HospitalViewHolder -> holder.hospitalView.setData(items[position] as Hospital)
        }
    }

    /**
     * Callbacks are read when a holder is created, so listeners set after holders exist do not
     * reach those holders.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : RecyclerView.ViewHolder {
        return when (viewType) {
            headerViewType -> {
                val view = HospitalListHeaderView(parent.context)
                HeaderViewHolder(
                    view,
                    sortClickCallback,
                    languageFilterClickCallback,
                    compositeDisposable
                )
            }
            hospitalViewType -> {
                val view = HospitalCardImgItemView(parent.context)
                HospitalViewHolder(view, itemClickCallback)
            }
            else -> {
                val view = DummyView(parent.context)
                DummyViewHolder(view)
            }
        }
    }

    private class HeaderViewHolder(
        itemView: View,
        sortClickCallback: ((SortOption) -> Unit)?,
        languageFilterClickCallback: (() -> Unit)?,
        compositeDisposable: CompositeDisposable
    ) : RecyclerView.ViewHolder(itemView) {
        val headerView = itemView as HospitalListHeaderView

        init {
            headerView.sortClickCallback = sortClickCallback
            headerView.languageFilterClickCallback = languageFilterClickCallback
            headerView.setCompositeDisposable(compositeDisposable)
            headerView.initDefaults()
        }
    }

    private class HospitalViewHolder(
        itemView: View,
        itemClickCallback: ((Int) -> Unit)?
    ) : RecyclerView.ViewHolder(itemView) {
        val hospitalView = itemView as HospitalCardImgItemView

        init {
            // Reports adapterPosition at click time rather than the position at bind time, so the
            // index matches the item's current place in the list.
            itemView.setOnClickListener {
                itemClickCallback?.invoke(adapterPosition)
            }
        }
    }

    private class DummyViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView)
}
