/*
 * Holds one treatment bundle taken from TreatmentProductCommonData and turns its fields into
 * display text, plus an expanded flag that the view observes. The bundle is read lazily from the
 * data object, and every text getter reads through it. getBundleInfoText formats one value per
 * TreatmentTopic and falls back to a dash. getPriceText builds a styled price string. The expanded
 * state sits in a private MutableLiveData, is exposed read-only through expandedLiveData, and is
 * changed only through setExpanded.
 */
package com.kotlin.hospital.treatmentproduct.viewmodel

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valravo.sister.R
import com.kotlin.base.BaseViewModel
import com.kotlin.hospital.treatmentmenu.data.model.response.AlvoNix
import com.kotlin.hospital.treatmentproduct.model.TreatmentProductCommonData
import com.kotlin.model.Resource
import app.state2.OneShot
import treatment.TreatmentTopic

class TreatmentProductViewModel(
    private val data: TreatmentProductCommonData
) : BaseViewModel() {

    /**
     * Lazy, so data.bundle is read on first use and then cached; the getters below all go through
     * this property.
     */
    val bundle by lazy { data.bundle }

    // True when any of the bundle's info fields is missing
    private val emptyState by lazy {
        val bundleInfo = bundle.info
        // A null info object short-circuits the check before any has* call runs, so those calls
        // never see null.
        bundleInfo == null
            || !bundleInfo.hasRecommendedCycleWeek()
            || !bundleInfo.hasDurationMinute()
            || !bundleInfo.hasRecoveryPeriodDay()
            || !bundleInfo.hasAnesthesiaTypeText()
    }

    @Suppress("MemberVisibilityCanBePrivate")
    val resultLiveData: LiveData<OneShot<Unit>> = MutableLiveData()

    /**
     * Starts as false (collapsed); setExpanded is the only writer.
     */
    private val _expandedLiveData = MutableLiveData(false)
    val expandedLiveData: LiveData<Boolean>
        get() = _expandedLiveData

    fun getBundleName() = bundle.name
    fun getCommonData() = data
    fun getItems() = bundle.items

    /**
     * Returns the field's value with its unit string appended, or "-" when info is null or the
     * field is not set; for example, a recommendedCycleWeek of 4 gives "4" followed by the week
     * string.
     */
    fun getBundleInfoText(type: TreatmentTopic): String {
        val bundleInfo = bundle.info
        return when(type) {
            TreatmentTopic.RECOMMENDED_CYCLE -> {
                bundleInfo?.takeIf { it.hasRecommendedCycleWeek() }
                    ?.let { "${it.recommendedCycleWeek}${Resource.getString(R.string.week)}" }
                    ?: "-"
            }
            TreatmentTopic.TREATMENT_DURATION -> {
                bundleInfo?.takeIf { it.hasDurationMinute() }
                    ?.let { "${it.durationMinute}${Resource.getString(R.string.minute)}" }
                    ?: "-"
            }
            TreatmentTopic.RECOVERY_PERIOD -> {
                // A set recovery period of 0 shows the_very_day text instead of "0" plus a unit; a
                // period of 3 gives "3" followed by the day string.
                bundleInfo?.takeIf { it.hasRecoveryPeriodDay() }
                    ?.let { bundleInfo ->
                        bundleInfo.takeIf { it.recoveryPeriodDay != 0L }
                            ?.let { "${bundleInfo.recoveryPeriodDay}${Resource.getString(R.string.day)}" }
                            ?: Resource.getString(R.string.the_very_day)
                    }
                    ?: "-"
            }
            TreatmentTopic.ANESTHESIA -> {
                // Even when hasAnesthesiaTypeText passes, a null anesthesiaTypeText still falls
                // back to "-".
                bundleInfo?.takeIf { it.hasAnesthesiaTypeText() }
                    ?.let { it.anesthesiaTypeText ?: "-" }
                    ?: "-"
            }
        }
    }

    fun setExpanded(expanded: Boolean) {
        // Writes only when the value differs, so calling this again with the current state
        // dispatches nothing.
        if (_expandedLiveData.value != expanded) {
            _expandedLiveData.updateValue(expanded)
        }
    }

    /**
     * bundle.price may be null; formatPrice turns that into an empty string.
     */
    fun getPriceText() = bundle.price.let {
        formatPrice(it)
    }

    /**
     * Builds displayPrice followed by " (" + the VAT-included text + ")". Only that suffix is
     * styled, in gray and at 70% size.
     */
    private fun formatPrice(price: AlvoNix?): CharSequence {
        price ?: return ""

        return SpannableStringBuilder().apply {
            append(price.displayPrice)

            // This is read after the price is appended, so it equals textStart and the size span
            // starts at the suffix, not the price; for example, a 6-character price makes both
            // spans run from 6 to the end.
            val percentPointStart = length
            val percentPointSpan = RelativeSizeSpan(0.7f)

            val textStart = length
            val textSpan = ForegroundColorSpan(Resource.getColor(R.color.cell_color_gray_800))
            append(" (" + Resource.getString(R.string.vat_included) + ")")
            setSpan(textSpan, textStart, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            setSpan(percentPointSpan, percentPointStart, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        .let {
            // Copies the builder into an immutable SpannedString, so callers get a fixed snapshot.
            SpannedString(it)
        }
    }
}
