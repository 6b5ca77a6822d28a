/*
 * Shows one editable row per Treatment paired with a Long, each drawn by an EnterPriceItemView in
 * the currently set currency. Callers manage the pairs through addTreatment, setTreatment and
 * clearTreatments and must notify the RecyclerView themselves. The focus and text-change callbacks
 * are handed to each holder when it is created, so they must be set before rows appear.
 */
package com.kotlin.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.kotlin.enumeration.Currency
import com.kotlin.model.treatment.Treatment
import com.kotlin.view.EnterPriceItemView
import ui.view.TreatmentCartView
import ui.view.TreatmentSelectView

class EnterPriceAdapter : RecyclerView.Adapter<EnterPriceAdapter.EnterPriceViewHolder>(),
    TreatmentSelectView, TreatmentCartView {
    /**
     * Duplicate treatments are kept, because addTreatment never checks.
     */
    private val pairs = ArrayList<Pair<Treatment, Long>>()
    private var priceFocusCallback: ((treatment: Treatment, position: Int) -> Unit)? = null
    private var textChangeCallback: ((String) -> Unit)? = null

    private var currency: Currency = Currency.KRW

    override fun getSelectedTreatments(): ArrayList<Pair<Treatment, Long>> {
        // Returns the backing list itself, so callers see later edits, and their own edits change
        // what gets bound.
        return this.pairs
    }

    override fun addTreatment(pair: Pair<Treatment, Long>) {
        this.pairs.add(pair)
    }

    override fun getItemCount(): Int {
        return this.pairs.size
    }

    override fun onBindViewHolder(viewHolder: EnterPriceViewHolder, position: Int) {
        // Currency is pushed on every bind, starting as KRW, so setCurrency affects only rows
        // bound afterwards.
        viewHolder.getPriceView().setCurrency(currency)
        viewHolder.getPriceView().setData(pairs[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EnterPriceViewHolder {
        return EnterPriceViewHolder(EnterPriceItemView(parent.context), priceFocusCallback, textChangeCallback)
    }

    override fun clearTreatments() {
        this.pairs.clear()
    }

    override fun setTreatment(position: Int, pair: Pair<Treatment, Long>) {
        // Replaces the pair at an existing index; an index outside 0 until size throws
        // IndexOutOfBoundsException.
        this.pairs[position] = pair
    }

    override fun setOnTreatmentSelectListener(callback: (treatment: Treatment, position: Int) -> Unit) {
        this.priceFocusCallback = callback
    }

    override fun setOnPriceInputListener(callback: (String) -> Unit) {
        this.textChangeCallback = callback
    }

    override fun setCurrency(currency: Currency) {
        this.currency = currency
    }

    inner class EnterPriceViewHolder(
        itemView: View,
        priceFocusCallback: ((treatment: Treatment, position: Int) -> Unit)?,
        textChangeCallback: ((String) -> Unit)?
    ) :
        RecyclerView.ViewHolder(itemView) {
        private val priceView = itemView as EnterPriceItemView

        init {
            priceView.priceInputFocusChangeCallback = priceFocusCallback
            priceView.textChangeCallback = textChangeCallback
        }

        fun getPriceView(): EnterPriceItemView {
            return priceView
        }
    }
}
