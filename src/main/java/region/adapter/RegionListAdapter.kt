/*
 * Feeds a RecyclerView with JPRegion check boxes preceded by one extra "all" row. Position 0 maps
 * to the header type and every later position to regions[position - 1]; both row kinds receive the
 * shared view model and mode through data binding. The header's checked state is recomputed only
 * when it is bound, so it must be rebound after any region's isChecked changes.
 */
package region.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RegionBinding
import app.databinding.SettingsBinding
import app.fenvevex.location.JPLocationViewModel
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder
import com.kotlin.fenvevex.japan.data.model.JPRegion
import java.util.Locale

class RegionListAdapter(
                         var regions: ArrayList<JPRegion> = ArrayList(),
                         val locale: Locale,
                         val mode: Int,
                         val viewModel: JPLocationViewModel
                         ): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids are 0 for the header and 1 for region rows; onCreateViewHolder tests only the
     * header id, so any other type yields a region row.
     */
    private var allCheckViewType:Int = 0
    private val checkBoxViewType:Int = 1

    override fun getItemCount(): Int {
        val size:Int = regions.size

        // The header exists only when there are regions: 3 regions give 4 rows, an empty list
        // gives 0.
        return if(size > 0) size + 1 else size
    }

    override fun getItemId(position: Int): Long {
        // The header reports -1 as its id, and row n reports the id of regions[n - 1].
        return if(position == 0) -1L else regions.get(position -1).id
    }

    override fun getItemViewType(position: Int): Int {
        return if(position == 0) allCheckViewType else checkBoxViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is AllCheckViewHolder) { // all check box
            var binding: SettingsBinding = holder.binding
            binding.setProfile(viewModel)
            // checked only while every region is checked
            var enabled:Boolean = true
            for(region in regions) {
                if(!region.isChecked) {
                    enabled = false
                    break
                }
            }
            binding.setEnabled(enabled)
            binding.setBadgeCount(mode)
            binding.setLocale(locale)
        } else if(holder is CheckBoxViewHolder) { // region check box
            var binding:RegionBinding = holder.binding
            binding.setViewModel(viewModel)
            binding.setIndex(mode)
            // Shift by one because position 0 is the header, so position 1 binds regions[0].
            binding.setRegion(regions[position-1])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if(viewType == allCheckViewType) {
            return AllCheckViewHolder(parent)
        } else {
            return CheckBoxViewHolder(parent)
        }
    }

    private class AllCheckViewHolder constructor(parent:ViewGroup):
        BindingViewHolder<SettingsBinding>(
            LayoutInflater.from(parent.context).inflate(R.layout.jp_region_all_check_box_item, parent, false)
        )
    private class CheckBoxViewHolder constructor(parent:ViewGroup):
        BindingViewHolder<RegionBinding>(
            LayoutInflater.from(parent.context).inflate(R.layout.jp_region_check_box_item, parent, false)
        )
}
