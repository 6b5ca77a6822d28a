/*
 * Fills a doctor profile header with the avatar, major, display name, hospital name and review
 * count. setData calls the private setters in turn. majorView is the text view handed out through
 * DoctorMajorHost for setMajorText to write into.
 */
package com.kotlin.view.doctor

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.valravo.sister.R
import com.kotlin.model.Member
import com.kotlin.model.MemberManager
import com.kotlin.model.doctor.Doctor
import de.hdodenhof.circleimageview.CircleImageView
import java.text.NumberFormat

class DoctorInfoView : RelativeLayout, DoctorMajorHost {
    override val majorView: TextView
        get() = findViewById<TextView>(R.id.doctorMajorTxt)

    public constructor(context: Context): super(context) {
        LayoutInflater.from(context).inflate(R.layout.doctor_info_view, this, true)
    }

    public constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.doctor_info_view, this, true)
    }

    public constructor(context: Context, attrs: AttributeSet?, defStyle: Int): super(context, attrs, defStyle) {
        LayoutInflater.from(context).inflate(R.layout.doctor_info_view, this, true)
    }

    private fun setHospitalInfo(hospitalName: String?, reviewCnt: Int) {
        // The count is grouped by the default locale before it goes into review_count_format, so
        // 12345 becomes "12,345" in an English locale.
        val hospitalNamePlaceHolderStr = context.getString(R.string.review_count_format, NumberFormat.getInstance().format(reviewCnt.toLong()))

        // A null or blank name hides the separator dot and clears hospitalNameTxt.
        if (hospitalName.isNullOrBlank()) {
            findViewById<TextView>(R.id.hospitalNameTxt).text = null
            findViewById<TextView>(R.id.hospitalNameAndReviewCountDotTxt).visibility = GONE
        } else {
            findViewById<TextView>(R.id.hospitalNameTxt).text = hospitalName
            findViewById<TextView>(R.id.hospitalNameAndReviewCountDotTxt).visibility = VISIBLE
        }

        // The review count text is written in both branches, whatever the hospital name is.
        findViewById<TextView>(R.id.reviewCountTxt).text = hospitalNamePlaceHolderStr
    }

    private fun setDoctorName(doctorName: String?) {
        findViewById<TextView>(R.id.doctorNameTxt).text = doctorName
    }

    fun setData(data: Doctor) {
        loadProfileImage(data.profileImage)
        setMajorText(data)


        val user: Member? = MemberManager.user
        // MemberManager.user must be non-null here, because the !! throws otherwise. The user's
        // country is passed to formatDoctorName.
        setDoctorName(data.formatDoctorName(user!!.getCountry()))

        setHospitalInfo(data.hospitalName, data.reviewCount)
    }

    private fun loadProfileImage(profileImage: String?) {
        // The placeholder drawable stays in profileImg until Glide delivers the loaded image.
        Glide.with(context)
            .load(profileImage)
            .placeholder(com.valravo.sister.R.drawable.ic_gu_doctor_male_default)
            .into(findViewById<CircleImageView>(R.id.profileImg))
    }
}
