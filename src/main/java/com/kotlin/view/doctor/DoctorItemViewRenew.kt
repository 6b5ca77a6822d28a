/*
 * The same doctor list row as DoctorItemView, but built through a generated view binding instead
 * of findViewById lookups. setData writes the name, hospital and review text, avatar, badges and
 * major. Each private setter writes to one or two binding fields. The binding is created once in
 * the constructor and is read by every setter and by majorView.
 */
package com.kotlin.view.doctor

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.valravo.sister.R
import com.valravo.sister.util.DataSetter
import com.kotlin.model.Member
import com.kotlin.model.MemberManager
import com.kotlin.model.doctor.Doctor
import com.kotlin.model.treatment.Tag
import app.databinding.DoctorItemRenewBinding
import java.text.NumberFormat

class DoctorItemViewRenew : FrameLayout, DataSetter<Doctor>, DoctorMajorHost {
    override val majorView: TextView
        get() = binding.doctorMajorTxt

    /**
     * Assigned in the only constructor, before any setter or majorView can read it.
     */
    private var binding: DoctorItemRenewBinding

    constructor(context: Context): super(context) {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        binding = DoctorItemRenewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun setHospitalInfo(hospitalName: String?, reviewCount: Int) {
        // The count is grouped by the default locale before it fills review_count_format, so 2000
        // becomes "2,000" in English.
        val reviewText = context.getString(
            R.string.review_count_format,
            NumberFormat.getInstance().format(reviewCount.toLong()),
        )

        // A null or blank name hides subtitleText and clears priceText.
        if (hospitalName.isNullOrBlank()) {
            binding.priceText.text = null
            binding.subtitleText.visibility = GONE
        } else {
            binding.priceText.text = hospitalName
            binding.subtitleText.visibility = VISIBLE
        }

        binding.statusText.text = reviewText
    }

    private fun setDoctorName(doctorName: String?) {
        // The doctor's display name is written into dateText.
        binding.dateText.text = doctorName
    }

    private fun setTreatmentTags(treatmentTagList: ArrayList<Tag>) {
        binding.badgeStack.setData(treatmentTagList.map { it.name })
    }

    private fun loadProfileImage(profileImage: String?) {
        Glide.with(context)
            .load(profileImage)
            .placeholder(R.drawable.ic_gu_doctor_male_default)
            .into(binding.avatar)
    }

    // Passing true hides the divider (INVISIBLE), false shows it
    fun setFooterDividerVisible(visible: Boolean): DoctorItemViewRenew {
        // Returns this so the call can be chained right after construction.
        binding.divider.visibility = if (visible) View.INVISIBLE else View.VISIBLE
        return this
    }

    override fun setData(data: Doctor) {
        val user: Member? = MemberManager.user
        // MemberManager.user must be non-null here, because the !! throws otherwise.
        setDoctorName(data.formatDoctorName(user!!.getCountry()))
        setHospitalInfo(data.hospitalName, data.reviewCount)
        loadProfileImage(data.profileImage)
        // A null tag list becomes an empty one, so the badge stack is still reset.
        setTreatmentTags(data.treatmentCategoryTagList ?: arrayListOf())
        setMajorText(data)
    }
}
