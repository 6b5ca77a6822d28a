/*
 * Presents a bottom sheet where the user accepts two review terms, content sharing and data
 * analysis, before registering a review. Each term checkbox writes straight into the ReviewRequest
 * (isShareable, isEvaluable) and resets the accept-all box to the AND of both terms, while
 * accept-all pushes its own state down to both terms. The caller supplies the register action
 * through setRegisterClickListener; it runs only when both terms are checked, and otherwise a
 * toast asks for both.
 */
package com.kotlin.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.bottomsheet.BottomSheetHeaderSubtitle
import com.kotlin.model.Resource
import com.kotlin.review.data.model.request.ReviewRequest
import com.kotlin.util.DeepLinkHandler
import app.navigation.WebViewLauncher

@SuppressLint("InflateParams")
class ReviewTermsAcceptDialog(context: Context, val reviewRequest: ReviewRequest) : PeekHeightBottomSheetDialog(context, R.style.BottomSheetTransparent) {

    private val browser = WebViewLauncher(context)

    /**
     * initCheckStates runs before any listener is attached, so copying the request's stored values
     * into the checkboxes fires no change handler and writes nothing back into the request.
     */
    init {
        val view = layoutInflater.inflate(R.layout.review_terms_accept_bottom_sheet, null)
        attachPeekHeightAdjuster(view)

        setContentView(view)

        initCheckStates()

        findViewById<BottomSheetHeaderSubtitle>(ViewIds.headerView)!!.setCloseBtnClickListener { dismiss() }
        // Accept-all uses a click listener, not a checked-change listener, so the programmatic
        // updates made by the two term handlers never cascade back down to the terms.
        findViewById<AppCompatCheckBox>(ViewIds.acceptAllCheckBox)!!.setOnClickListener { onAcceptAllClick() }
        findViewById<AppCompatCheckBox>(ViewIds.acceptContentsSharableCheckBox)!!.setOnCheckedChangeListener { _, isChecked -> onContentsSharableChanged(isChecked) }
        findViewById<AppCompatCheckBox>(ViewIds.acceptDataAnalysisCheckBox)!!.setOnCheckedChangeListener { _, isChecked -> onDataAnalysisChanged(isChecked) }
        findViewById<TextView>(ViewIds.questionContentsShareAcceptTxt)!!.setOnClickListener { onPrivacyConsentClick() }
        findViewById<TextView>(ViewIds.questionDataAnalysisAcceptTxt)!!.setOnClickListener { showTooltipAction() }
    }

    /**
     * Setting each term fires its checked-change handler. Checking accept-all with both terms off
     * runs like this: contents is set true, and its handler sets accept-all to true AND false =
     * false; data analysis is set true, and its handler sets accept-all back to true. Unchecking
     * ends with all three off.
     */
    private val onAcceptAllClick: () -> Unit = {
        if (findViewById<AppCompatCheckBox>(ViewIds.acceptAllCheckBox)!!.isChecked) {
            findViewById<AppCompatCheckBox>(ViewIds.acceptContentsSharableCheckBox)!!.isChecked = true
            findViewById<AppCompatCheckBox>(ViewIds.acceptDataAnalysisCheckBox)!!.isChecked = true
        } else {
            findViewById<AppCompatCheckBox>(ViewIds.acceptContentsSharableCheckBox)!!.isChecked = false
            findViewById<AppCompatCheckBox>(ViewIds.acceptDataAnalysisCheckBox)!!.isChecked = false
        }
    }

    /**
     * Mirrors the sharing term into reviewRequest.isShareable and keeps accept-all equal to both
     * terms being checked.
     */
    private val onContentsSharableChanged: (Boolean) -> Unit = { isChecked: Boolean ->
        reviewRequest.isShareable = isChecked
        findViewById<AppCompatCheckBox>(ViewIds.acceptAllCheckBox)!!.isChecked =
            findViewById<AppCompatCheckBox>(ViewIds.acceptContentsSharableCheckBox)!!.isChecked &&
                findViewById<AppCompatCheckBox>(ViewIds.acceptDataAnalysisCheckBox)!!.isChecked
    }

    /**
     * Same rule as the sharing handler, applied to reviewRequest.isEvaluable.
     */
    private val onDataAnalysisChanged: (Boolean) -> Unit = { isChecked: Boolean ->
        reviewRequest.isEvaluable = isChecked
        findViewById<AppCompatCheckBox>(ViewIds.acceptAllCheckBox)!!.isChecked =
            findViewById<AppCompatCheckBox>(ViewIds.acceptContentsSharableCheckBox)!!.isChecked &&
                findViewById<AppCompatCheckBox>(ViewIds.acceptDataAnalysisCheckBox)!!.isChecked
    }

    private val onPrivacyConsentClick: () -> Unit = {
        browser.openUrl(Resource.getString(R.string.review_privacy_consent_url))
    }

    /**
     * Shows the tooltip and hides it after 3000 ms; taps while it is already visible are ignored,
     * so no second hide timer is queued.
     */
    private val showTooltipAction: () -> Unit = {
        if (findViewById<TextView>(ViewIds.tooltip)!!.visibility != View.VISIBLE) {
            findViewById<TextView>(ViewIds.tooltip)!!.visibility = View.VISIBLE
            findViewById<TextView>(ViewIds.tooltip)!!.postDelayed({ hideTooltip() }, 3000)
        }
    }

    /**
     * The lookup is checked for null before hiding because this runs later from a delayed post.
     */
    private fun hideTooltip() {
        if (findViewById<TextView>(ViewIds.tooltip) != null) {
            findViewById<TextView>(ViewIds.tooltip)!!.visibility = View.GONE
        }
    }

    private fun initCheckStates() {
        val headerView = findViewById<BottomSheetHeaderSubtitle>(ViewIds.headerView)!!
        headerView.findViewById<ImageView>(ViewIds.emojiImg).visibility = View.GONE
        headerView.findViewById<TextView>(ViewIds.subtitleTxt).visibility = View.GONE
        headerView.findViewById<TextView>(ViewIds.contentTxt).visibility = View.GONE
        headerView.setTitle(headerView.context.getString(R.string.review_terms_accept))

        reviewRequest.isShareable?.let { findViewById<AppCompatCheckBox>(ViewIds.acceptContentsSharableCheckBox)!!.isChecked = it }
        reviewRequest.isEvaluable?.let { findViewById<AppCompatCheckBox>(ViewIds.acceptDataAnalysisCheckBox)!!.isChecked = it }

        // Accept-all starts checked only when both request flags are true.
        findViewById<AppCompatCheckBox>(ViewIds.acceptAllCheckBox)!!.isChecked =
            reviewRequest.isShareable && reviewRequest.isEvaluable
    }

    fun setRegisterClickListener(onRegisterClick: () -> Unit) {
        findViewById<Button>(ViewIds.registerBtn)!!.setOnClickListener { _ ->
            if (findViewById<AppCompatCheckBox>(ViewIds.acceptContentsSharableCheckBox)!!.isChecked &&
                findViewById<AppCompatCheckBox>(ViewIds.acceptDataAnalysisCheckBox)!!.isChecked
            ) {
                onRegisterClick()
            } else {
                DeepLinkHandler.showToast(
                    R.string.please_accept_all_review_terms
                )
            }
        }
    }
}
