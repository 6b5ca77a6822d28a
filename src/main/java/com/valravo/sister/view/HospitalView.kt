/*
 * A view that binds a Hospital into an inflated layout. Each constructor inflates the same layout
 * into this view, and setData then fills the image, location, name and rating children. Every
 * setter looks its child up by id on each call, so it depends on inflation having already
 * happened, which all three constructors ensure.
 */
package com.valravo.sister.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred

import com.bumptech.glide.Glide
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.util.DataSetter
import com.kotlin.enumeration.SpecialSymbolType
import com.kotlin.model.hospital.Hospital
import com.kotlin.view.RatingTextView

import de.hdodenhof.circleimageview.CircleImageView

@StabilityInferred(parameters = 0)
class HospitalView : RelativeLayout, DataSetter<Hospital> {

    constructor(context: Context?) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.hospital_view, this, true)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.hospital_view, this, true)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(R.layout.hospital_view, this, true)
    }

    private fun setHospitalName(businessName: String?) {
        findViewById<TextView>(ViewIds.hospitalName).text = businessName
    }

    private fun setLocationText(locationText: String?) {
        findViewById<TextView>(ViewIds.locationText).text = locationText
    }

    /**
     * Glide loads the image asynchronously into the circular image view and shows the placeholder
     * in the meantime. The request is tied to this view's context.
     */
    private fun loadProfileImage(profileImage: String?) {
        Glide.with(context)
            .load(profileImage)
            .placeholder(2131231196)
            .into(findViewById<CircleImageView>(ViewIds.hospitalImage))
    }

    private fun setRating(rating: Float, ratingShow: Boolean?, isNew: Boolean) {
        findViewById<RatingTextView>(ViewIds.ratingText).setData(rating, ratingShow, isNew)
    }

    override fun setData(data: Hospital?) {
        // Null data leaves the values from the previous binding on screen instead of clearing
        // them.
        if (data == null) return
        data.let { hospital ->
            loadProfileImage(hospital.profileImage)
            // The Hospital model builds the location text, with the SLASH symbol type passed in.
            setLocationText(hospital.getLocationWithSubway(SpecialSymbolType.SLASH))
            setHospitalName(hospital.name)
            // The rating is passed on together with its ratingShow and isNew flags, unchanged.
            setRating(hospital.rating, hospital.ratingShow, hospital.isNew)
        }
    }
}
