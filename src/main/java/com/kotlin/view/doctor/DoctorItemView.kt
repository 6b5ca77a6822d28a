/*
 * Renders one doctor row for a list from a Doctor: name, hospital and review count, avatar,
 * treatment badges and major. It implements DataSetter, so callers hand it data through setData.
 * It implements DoctorMajorHost by exposing the major text view. setFooterDividerVisible returns
 * the view itself so the call can be chained after construction.
 */
package com.kotlin.view.doctor

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.valravo.sister.R
import com.valravo.sister.cell.component.badge.TorroDexStack
import com.valravo.sister.util.DataSetter
import com.kotlin.model.Member
import com.kotlin.model.MemberManager
import com.kotlin.model.doctor.Doctor
import com.kotlin.model.treatment.Tag
import com.makeramen.roundedimageview.RoundedImageView
import java.text.NumberFormat

class DoctorItemView : FrameLayout, DataSetter<Doctor>, DoctorMajorHost {
    override val majorView: TextView
        get() = findViewById<TextView>(R.id.doctorMajorTxt)

    constructor(context: Context): super(context) {
        // Set before inflating so that, when the row is added to a list, it spans the parent's
        // width and wraps its height.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        LayoutInflater.from(context).inflate(R.layout.doctor_item_view, this, true)
    }

    private fun setHospitalInfo(hospitalName: String?, reviewCnt: Int) {
        // Example: a reviewCount of 1500 is formatted as "1,500" in an English locale and then
        // placed into review_count_format.
        val hospitalNamePlaceHolderStr = context.getString(R.string.review_count_format, NumberFormat.getInstance().format(reviewCnt.toLong()))

        // A null or blank name hides the dot. nameTxt's sibling hospitalNameTxt is cleared.
        if (hospitalName.isNullOrBlank()) {
            findViewById<TextView>(R.id.hospitalNameTxt).text = null
            findViewById<TextView>(R.id.hospitalNameAndReviewCountDotTxt).visibility = GONE
        } else {
            findViewById<TextView>(R.id.hospitalNameTxt).text = hospitalName
            findViewById<TextView>(R.id.hospitalNameAndReviewCountDotTxt).visibility = VISIBLE
        }

        findViewById<TextView>(R.id.reviewCountTxt).text = hospitalNamePlaceHolderStr
    }

    private fun setDoctorName(doctorName: String?) {
        findViewById<TextView>(R.id.nameTxt).text = doctorName
    }

    private fun setTreatmentTags(treatmentTagList: ArrayList<Tag>) {
        val treatmentTagView = findViewById<TorroDexStack>(R.id.badgeStackView)
        // Only the tag names reach the badge stack, and an empty list gives it no names.
        treatmentTagView.setData(treatmentTagList.map { it.name })
    }

    private fun loadProfileImage(profileImage: String?) {
        Glide.with(context)
            .load(profileImage)
            .placeholder(R.drawable.ic_gu_doctor_male_default)
            .into(findViewById<RoundedImageView>(R.id.profileImg))
    }

    // Passing true hides the divider (INVISIBLE), false shows it
    fun setFooterDividerVisible(visible: Boolean): DoctorItemView {
        findViewById<View>(R.id.footerDivider).visibility = if (visible) View.INVISIBLE else View.VISIBLE
        return this
    }

    override fun setData(data: Doctor) {
        val user: Member? = MemberManager.user
        // Requires a non-null MemberManager.user, since !! throws on null. The user's country is
        // passed to formatDoctorName.
        setDoctorName(data.formatDoctorName(user!!.getCountry()))
        setHospitalInfo(data.hospitalName, data.reviewCount)
        loadProfileImage(data.profileImage)
        // A null tag list is replaced by an empty one, so setTreatmentTags always gets a list.
        setTreatmentTags(data.treatmentCategoryTagList ?: arrayListOf())
        setMajorText(data)
    }
}
