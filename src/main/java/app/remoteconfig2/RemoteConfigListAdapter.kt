/*
 * RecyclerView adapter for a developer screen that shows one row per remote config key. Each row
 * is bound to the shared view model, shows the key name, and shows the key's current remote value
 * read from the view model.
 */
package app.remoteconfig2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DeveloperModeBinding
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder
import com.kotlin.developermode.viewmodel.DeveloperModeViewModel2
import remoteconfig.RemoteConfigData

/**
 * The list is a public var. Replacing it does not refresh the rows by itself.
 */
class RemoteConfigListAdapter(
    val vm: DeveloperModeViewModel2,
    var list: List<RemoteConfigData>) : RecyclerView.Adapter<RemoteConfigListAdapter.ItemViewHolder>() {

    override fun getItemCount(): Int {
        return list.size
    }

    class ItemViewHolder(private val rootView: View) : BindingViewHolder<DeveloperModeBinding>(rootView)

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        bindItem(holder, position)
    }

    private fun bindItem(holder: ItemViewHolder, position: Int) {
        val data = list[position]
        holder.binding.setViewModel(vm)
        holder.binding.setDescription(data.keyName)
        // The title is built from the view model at bind time. For a key whose value is 10 it
        // reads "Remote: 10".
        holder.binding.setTitle("Remote: ${vm.getRemoteValue(data.keyName)}")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // The row is inflated with attachToRoot false because RecyclerView attaches the view
        // itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.remote_config_developer_item_view, parent, false)
        return ItemViewHolder(view)
    }
}
