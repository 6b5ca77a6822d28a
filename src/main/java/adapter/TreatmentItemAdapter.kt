/*
 * Shows TreatmentItemModel entries, each in a TreatmentItemInfoView built in code rather than
 * inflated from a layout. With a single view type every row gets the same holder, and binding
 * hands the model at that position to setData. Equality decides both identity and contents, so a
 * changed model is replaced rather than rebound in place.
 */
package adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.kotlin.hospital.treatmentmenu.data.model.response.TreatmentItemModel
import com.kotlin.hospital.treatmentmenu.ui.widget.TreatmentItemInfoView

class TreatmentItemAdapter :
    ListAdapter<TreatmentItemModel, ItemInfoHolder>(object :
        DiffUtil.ItemCallback<TreatmentItemModel>() {
        override fun areContentsTheSame(
            oldItem: TreatmentItemModel, newItem: TreatmentItemModel
        ): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(
            oldItem: TreatmentItemModel, newItem: TreatmentItemModel
        ): Boolean {
            return oldItem == newItem
        }
    }) {
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ItemInfoHolder {
        val view = TreatmentItemInfoView(parent.context)
        return ItemInfoHolder(view)
    }
    override fun onBindViewHolder(holder: ItemInfoHolder, position: Int) {
        holder.infoView.setData(getItem(position))
    }
}
