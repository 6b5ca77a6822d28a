/*
 * Describes the rows of a hospital info section, each with an icon and a title.
 */
package com.kotlin.enumeration

import android.graphics.drawable.Drawable
import com.valravo.sister.R
import com.kotlin.model.Resource

/**
 * Both values are fetched once, when the enum class first initializes, and stored for the app's
 * lifetime. Resource must therefore be usable before first access, and a later language change
 * does not refresh the titles. The icon is nullable, so callers must handle a missing drawable.
 */
enum class HospitalInfoType(val icon: Drawable?, val title: String) {
    REGION(Resource.getDrawable(R.drawable.ic_enter_request_hospital_location), Resource.getString(R.string.local)),
    SUBWAY(Resource.getDrawable(R.drawable.ic_enter_request_hospital_subway), Resource.getString(R.string.near_subway)),
    ADDRESS(Resource.getDrawable(R.drawable.ic_enter_request_hospital_address), Resource.getString(R.string.address)),
    HOURS(Resource.getDrawable(R.drawable.ic_enter_request_hospital_business_hours), Resource.getString(R.string.operating_time)),
    CREDIT_INFO(Resource.getDrawable(R.drawable.ic_enter_request_hospital_credit_info), Resource.getString(R.string.credit_info));
}
