/*
 * Shows hospital info rows, each a pair of an info type and its text. The type and the text go
 * into the row binding as separate variables.
 */
package hospital.enter.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HospitalInfoBinding
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder
import com.kotlin.enumeration.HospitalInfoType

class HospitalInfoAdapter(
    items: List<Pair<HospitalInfoType, String>>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The list order is the display order. Repeated info types are allowed and each one becomes
     * its own row.
     */
    var infoItems: List<Pair<HospitalInfoType, String>> = items

    override fun getItemCount(): Int = infoItems.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as HospitalInfoViewHolder).run {
            // first is the HospitalInfoType and second is the description string shown beside it.
            val item = infoItems[position]
            binding.setInfoType(item.first)
            binding.setDescription(item.second)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        HospitalInfoViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.enter_request_hospital_info_view,
                    parent,
                    false
                )
        )

    private class HospitalInfoViewHolder(itemView: View) :
        BindingViewHolder<HospitalInfoBinding>(itemView)
}
