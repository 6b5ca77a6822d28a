/*
 * Lists the nationalities held by a NationalitySelectionModel in a RecyclerView and flags the
 * selected one. Rows come from one layout wrapped in a holder backed by a binding. Each row is
 * bound to the shared view model, its list entry and a flag.
 */
package profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProfileSettingBinding3
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder
import com.kotlin.profile.viewmodel.ProfileSettingViewModel
import ui.profile.NationalitySelectionModel

class NationalityAdapter(
    val viewModel: ProfileSettingViewModel,
    var nationalitySelectionModel: NationalitySelectionModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // The count is read from the model on every call, so replacing the model or its list
        // changes the row count.
        return nationalitySelectionModel.nationalityList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as NationalityViewHolder).binding
        binding.setViewModel(viewModel)
        binding.setLocale(nationalitySelectionModel.nationalityList[position])
        // Compares with equals, so every entry equal to selectedNationality is flagged.
        binding.setFlag(nationalitySelectionModel.nationalityList[position] ==
                nationalitySelectionModel.selectedNationality)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.profile_setting_nationality_item_view, parent, false)
        return NationalityViewHolder(view)
    }

    private class NationalityViewHolder(itemView: View) :
        BindingViewHolder<ProfileSettingBinding3>(itemView)
}
