/*
 * Binds the selected JPRegion list to a RecyclerView with one row per region and no header,
 * handing each row the shared view model and its region through data binding.
 */
package region.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.JPRegionBinding
import app.fenvevex.location.JPLocationViewModel
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder
import com.kotlin.fenvevex.japan.data.model.JPRegion

class SelectedRegionAdapter(var regions: ArrayList<JPRegion> = ArrayList(), val viewModel: JPLocationViewModel)
    :RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return regions.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItemViewType is not overridden, so every holder comes from onCreateViewHolder below
        // and this cast cannot fail.
        val binding: JPRegionBinding = (holder as SelectedRegionViewHolder).binding
        binding.setViewModel(viewModel)
        binding.setRegion(regions[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SelectedRegionViewHolder(parent)
    }

    private class SelectedRegionViewHolder constructor(parent:ViewGroup):
        BindingViewHolder<JPRegionBinding>(
            LayoutInflater.from(parent.context).inflate(R.layout.jp_selected_region_item, parent, false)
        )
}
