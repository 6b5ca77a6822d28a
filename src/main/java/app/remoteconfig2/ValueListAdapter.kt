/*
 * RecyclerView adapter that lists the values of one selected remote config entry. Each row gets
 * the entry's key name, one value, that value's selected flag, and the shared view model. With no
 * selection, or a selection without values, the list is empty.
 */
package app.remoteconfig2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DeveloperModeBinding2
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder
import com.kotlin.developermode.viewmodel.DeveloperModeViewModel2
import remoteconfig.RemoteConfigData
import remoteconfig.RemoteConfigData.Value as RemoteConfigValue

class ValueListAdapter(
    private val vm: DeveloperModeViewModel2,
    private var selection: RemoteConfigData?
) : RecyclerView.Adapter<ValueListAdapter.ValueViewHolder>() {

    /**
     * Returns 0 rows when selection is null or its values list is null.
     */
    override fun getItemCount() = selection?.values?.size ?: 0

    override fun onBindViewHolder(holder: ValueViewHolder, position: Int) {
        // Every row gets the same key name from the selection. Only the value item changes from
        // row to row.
        holder.bindValue(
            vm = vm, s = selection?.keyName, item = selection?.values?.get(position)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ValueViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.remote_config_value_item_view, parent, false)
        return ValueViewHolder(view)
    }

    class ValueViewHolder(v: View) : BindingViewHolder<DeveloperModeBinding2>(v) {
        fun bindValue(
            vm: DeveloperModeViewModel2,
            s: String?,
            item: RemoteConfigValue?,
        ) {
            binding.setFirstValue(s)
            binding.setSecondValue(item?.value)
            // The enabled binding receives the value's isSelected flag, which is null when the
            // item is null.
            binding.setEnabled(item?.isSelected)
            binding.setViewModel(vm)
        }
    }
}
