/*
 * Shows a single-choice list of codes in which the "ADS_ETC" row is an EtcRadioButton that also
 * accepts typed text. setItems replaces all rows. Tapping an unselected row marks its CodeWrapper
 * as selected, clears every row with a different code through deselectOthers, and rebinds the
 * whole list. The latest typed text is kept in editText, and getSelectedPair returns it together
 * with the selected code.
 */
package com.kotlin.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.recyclerview.widget.RecyclerView
import com.valravo.sister.R
import com.valravo.sister.view.EtcRadioButton
import com.kotlin.localmodel.CodeWrapper
import com.kotlin.model.Code
import com.kotlin.util.DeepLinkHandler

internal class RadioAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val radioViewType = 1
    val etcViewType = 2

    /**
     * Holds the last text from the etc button; neither setItems nor a change of selection resets
     * it, so getSelectedPair returns it whichever row is chosen.
     */
    private var editText: String = ""

    /**
     * Rows are compared by their code string, so rows sharing the wrapper's code stay selected, as
     * do all rows with a null code when the wrapper's code is null. Example: with B selected,
     * tapping A marks A and then clears B.
     */
    fun deselectOthers(wrapper: CodeWrapper) {
        val otherSelectedItems = items.filter { it.code?.code != wrapper.code?.code }
        otherSelectedItems.forEach { it.isSelected = false }
        notifyDataSetChanged()
    }

    private val items = ArrayList<CodeWrapper>()

    fun setItems(data: List<CodeWrapper>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    // "ADS_ETC" 코드는 직접 입력이 가능한 기타 항목으로 표시
    override fun getItemViewType(position: Int): Int {
        return if (items.getOrNull(position)?.code?.code == "ADS_ETC") etcViewType else radioViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = items[holder.adapterPosition]
        val viewType = getItemViewType(holder.adapterPosition)

        if (viewType == etcViewType) {
            holder as EtcViewHolder
            holder.etcButton.setChecked(data.isSelected)
            holder.etcButton.setText(data.code?.codeName)
            // A tap on a row that is already selected does nothing. Otherwise the row is marked
            // before deselectOthers runs, so the rebind shows only that row as checked.
            holder.etcButton.setOnCheckedChangeListener {
                if (!data.isSelected) {
                    data.isSelected = true
                    deselectOthers(data)
                }
            }
            holder.etcButton.setOnEditTextChangeListener {
                editText = it
            }
        } else if (viewType == radioViewType) {
            holder as RadioViewHolder
            holder.radio.isChecked = data.isSelected
            holder.radio.text = data.code?.codeName
            holder.radio.setOnClickListener {
                if (!data.isSelected) {
                    data.isSelected = true
                    deselectOthers(data)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any type other than etcViewType gets a plain radio button, stretched to the parent's
        // width and padded 12dp above and below.
        if (viewType == etcViewType) {
            return EtcViewHolder(EtcRadioButton(parent.context))
        } else {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.app_compat_radio_button, parent, false) as AppCompatRadioButton
            v.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            v.setPadding(0, DeepLinkHandler.dpToPx(12), 0, DeepLinkHandler.dpToPx(12))
            return RadioViewHolder(v)
        }
    }

    /**
     * Returns the first selected row's code, or null when nothing is selected or the list is
     * empty, paired with the stored text.
     */
    fun getSelectedPair(): Pair<Code?, String> {
        return Pair(items.find { it.isSelected }?.code, editText)
    }

    class RadioViewHolder(v: AppCompatRadioButton) : RecyclerView.ViewHolder(v) {
        val radio: AppCompatRadioButton = v
    }

    class EtcViewHolder(v: EtcRadioButton) : RecyclerView.ViewHolder(v) {
        val etcButton: EtcRadioButton = v

        init {
            // This holder is never recycled, so its EtcRadioButton and any text typed into it are
            // not reused for another position.
            setIsRecyclable(false)
        }
    }

}
