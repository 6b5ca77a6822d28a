/*
 * Shows one doctor row in the all-tab search results. setData copies a Doctor's formatted name,
 * hospital name, review count, profile image and treatment tag names into the inflated binding
 * views. The class also implements DoctorMajorHost and exposes doctorMajorTxt as majorView, which
 * is the view that setMajorText fills.
 */
package com.kotlin.search.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.valravo.sister.R
import com.kotlin.model.MemberManager
import com.kotlin.model.doctor.Doctor
import com.kotlin.model.treatment.Tag
import com.kotlin.view.doctor.DoctorMajorHost
import app.databinding.SearchAllTabDoctorBinding
import java.text.NumberFormat

class SearchAllTabDoctorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), DoctorMajorHost {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * ConstraintLayout itself.
     */
    private val binding = SearchAllTabDoctorBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    override val majorView: TextView get() = binding.doctorMajorTxt

    fun setData(data: Doctor) {
        // MemberManager.user must be non-null before setData runs, because the !! operator throws
        // NullPointerException otherwise.
        setDoctorName(data.formatDoctorName(MemberManager.user!!.getCountry()))
        setHospitalInfo(data.hospitalName, data.reviewCount)
        setProfileImage(data.profileImage)
        // A null tag list is turned into an empty list, so the tag stack always receives a list of
        // names and never null.
        setTreatmentTags(data.treatmentCategoryTagList ?: arrayListOf())

        // Default implementation provided by DoctorMajorHost
        setMajorText(data)
    }

    private fun setHospitalInfo(hospitalName: String?, reviewCount: Int) {
        // The count is formatted with default-locale grouping, for example 12345 becomes "12,345"
        // in an English locale. The review count text is set whether or not the hospital layout is
        // hidden.
        val reviewCountText = context.getString(R.string.review_count_format, NumberFormat.getInstance().format(reviewCount.toLong()))
        // A null, empty or whitespace-only name hides the whole hospital layout. The earlier name
        // is left in hospitalNameTxt but is not shown.
        if (hospitalName.isNullOrBlank()) {
            binding.hospitalLayout.visibility = View.GONE
        } else {
            binding.hospitalNameTxt.text = hospitalName
            binding.hospitalLayout.visibility = View.VISIBLE
        }
        binding.reviewCountTxt.text = reviewCountText
    }

    private fun setDoctorName(name: String) {
        binding.doctorNameTxt.text = name
    }

    private fun setTreatmentTags(list: ArrayList<Tag>) {
        binding.tagStack.setData(list.map { it.name })
    }

    private fun setProfileImage(url: String?) {
        val placeHolderImage = R.drawable.ic_gu_doctor_male_default
        // The placeholder drawable is shown in profileImg until the load from url finishes.
        Glide.with(context).load(url).placeholder(placeHolderImage).into(binding.profileImg)
    }
}
