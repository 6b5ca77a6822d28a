/*
 * Lists birth-year strings in a RecyclerView and marks the one equal to selectedItem. Each row is
 * inflated from one layout into a holder backed by a binding. The row is then bound to the shared
 * view model, its text and a selected flag.
 */
package profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProfileFieldBinding
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder
import com.kotlin.profile.viewmodel.ProfileSettingViewModel

class BirthYearAdapter(
    val viewModel: ProfileSettingViewModel,
    var items: List<String>,
    var selectedItem: String?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates BirthYearViewHolder.
        val binding = (holder as BirthYearViewHolder).binding
        binding.setProfileViewModel(viewModel)
        binding.setTextValue(items[position])
        // Uses string equality, so a null selectedItem marks no row, and every duplicate of the
        // selected year is marked.
        binding.setFlagValue(items[position] == selectedItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.profile_setting_birth_year_item_view, parent, false)
        return BirthYearViewHolder(view)
    }

    private class BirthYearViewHolder(itemView: View) :
        BindingViewHolder<ProfileFieldBinding>(itemView)
}
