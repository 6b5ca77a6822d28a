/*
 * Shows a list of Doctor rows. Each row inflates the doctor layout, and onBindViewHolder puts the
 * Doctor at that position into the row's binding. The layout's own binding expressions do all the
 * display work.
 */
package hospital.enter.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DoctorBinding
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder
import com.kotlin.hospital.enter.model.Doctor

class DoctorListAdapter(
    items: List<Doctor>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replacing this list does not notify the adapter, so a notify call must follow.
     */
    var doctors: List<Doctor> = items

    override fun getItemCount(): Int = doctors.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as DoctorViewHolder).run {
            binding.setDoctor(doctors[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        DoctorViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.enter_request_hospital_doctor_view,
                    parent,
                    false
                )
        )

    /**
     * Only the binding is needed, so the holder adds nothing beyond BindingViewHolder.
     */
    private class DoctorViewHolder(itemView: View) : BindingViewHolder<DoctorBinding>(itemView)
}
