/*
 * Lists nationality locales for selection in a RecyclerView and tracks which one is selected. The
 * list is built once at construction, with the current locale first and already selected.
 * selectNationalityAt replaces entries with copies to move the single selection. The click
 * callback registered through setCallback receives the tapped row's adapter position.
 */
package com.kotlin.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.kotlin.model.Nationality
import com.kotlin.util.CountryLocales
import com.kotlin.util.LocaleUtils
import com.kotlin.view.NationalitySelectionItemView
import java.util.Locale
import ui.view.IntCallbackView
import ui.view.LocaleView

class NationalityAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), IntCallbackView, LocaleView {
    private var clickListener: ((Int) -> Unit)? = null

    override fun setCallback(listener: (Int) -> Unit){
        clickListener = listener
    }

    /**
     * Throws if nothing is selected. init selects entry 0, and selectNationalityAt keeps exactly one
     * selected.
     */
    override val selectedLocale get() = nationalities.firstOrNull(Nationality::isSelected)!!.locale

    private val nationalities = mutableListOf<Nationality>()

    /**
     * Order: the current locale; then the other locales from CountryLocales sorted by display
     * country; then locales whose country appears in neither earlier group, also sorted. A country
     * already covered by the first two groups is therefore not listed again from the third source.
     */
    init {
        val currentLocale: Locale = LocaleUtils.getCurrentLocale()
        nationalities += Nationality(currentLocale, true)
        val localesWithCountries = CountryLocales.getLocalesWithCountries()
        val items = localesWithCountries.filter{ it != currentLocale }.sortedBy{ it.displayCountry }
        nationalities += items.map { Nationality(it) }
        val others = LocaleUtils.getUniqueCountryLocales().filter{ locale -> locale.country != currentLocale.country && localesWithCountries.none{ it.country == locale.country } }.sortedBy{ it.displayCountry }
        nationalities += others.map { Nationality(it) }
    }

    override fun getItemCount() = nationalities.size

    /**
     * Clears every selected entry first. Selecting the row that is already selected therefore
     * clears and reselects it, notifying that row twice.
     */
    override fun selectNationalityAt(position: Int) {
        nationalities.withIndex().filter{ it.value.isSelected }.forEach {
            (index,value) -> nationalities[index] = value.copy(isSelected = false)
            notifyItemChanged(index)
        }
        nationalities[position] = nationalities[position].copy(isSelected = true)
        notifyItemChanged(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as NationalityViewHolder).nationalityView.setData(nationalities[position])
    }

    /**
     * The listener is captured when the holder is made, so setCallback must run before rows are
     * created; a later change reaches only holders created afterwards.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = NationalitySelectionItemView(parent.context)
        return NationalityViewHolder(view, clickListener)
    }

    private class NationalityViewHolder(itemView: View, listener: ((Int) -> Unit)?) : RecyclerView.ViewHolder(itemView) {
        val nationalityView = itemView as NationalitySelectionItemView

        init {
            nationalityView.setOnClickListener{listener?.invoke(adapterPosition)}
        }
    }
}
