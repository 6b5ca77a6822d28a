/*
 * A view holder that inflates a one-text layout, unattached to the parent, and fills its title
 * from a string resource.
 */
package app.hospital.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import app.databinding.SingleTextBinding
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder

class HospitalDetailEmptyViewHolder(
    parent: ViewGroup,
    @StringRes textRes: Int
) : BindingViewHolder<SingleTextBinding>(
    LayoutInflater.from(parent.context).inflate(
        R.layout.hospital_detail_empty_view_holder,
        parent,
        false
    )
) {

    /**
     * The text is set once, at construction, from the resource passed in.
     */
    init {
        binding.titleText.setText(textRes)
    }

}
