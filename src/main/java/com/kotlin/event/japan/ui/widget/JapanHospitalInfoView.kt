/*
 * Shows a hospital's name and its address with the nearby subway. Data binding layouts can set it
 * through the app:hospital attribute, which maps to setHospital.
 */
package com.kotlin.event.japan.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.enumeration.SpecialSymbolType
import com.kotlin.hospital.v2.data.model.response.Hospital

@BindingMethods(BindingMethod(attribute = "app:hospital", method = "setHospital", type = JapanHospitalInfoView::class))
class JapanHospitalInfoView @JvmOverloads constructor(context : Context, attributes : AttributeSet? = null, defStyleInt : Int =0): ConstraintLayout(context, attributes ,defStyleInt)  {

    init {
        layoutParams = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        LayoutInflater.from(context).inflate(R.layout.japan_hospital_info_view, this, true)
    }
    fun setHospital(hospital : Hospital?)
    {
        // A null hospital leaves the previous texts in place.
        hospital?.let {
            findViewById<TextView>(ViewIds.hospitalNameTxt).text = it.name
            // The address uses the interpunct symbol type. Missing address info sets a null text.
            findViewById<TextView>(ViewIds.addressTxt).text = it.addressInfos?.getLocationWithSubway(SpecialSymbolType.INTERPUNCT)
        }
    }
}
