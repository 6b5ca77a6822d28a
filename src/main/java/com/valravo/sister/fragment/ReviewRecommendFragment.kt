/*
 * Reuses the review list, adding a long-press preview and a one-time toast guide whose shown flag
 * is kept in PrefsStore.
 */
package com.valravo.sister.fragment

import android.app.Dialog
import android.widget.Toast
import com.valravo.sister.R
import com.kotlin.model.Review
import com.kotlin.util.PrefsStore
import com.kotlin.view.ReviewRecommPopupView

/**
 * The customized-reviews page. Pressing and holding a review opens its preview card; the guide
 * that tells so is shown once.
 */
class ReviewRecommendFragment : ReviewListFragment() {

    fun showForceTouchGuide() {
        if (PrefsStore.getBoolean(FORCE_TOUCH_GUIDE_SHOWN, false)) return
        // With no context, the method returns before the flag is written, so the guide can still
        // show on a later call.
        val context = context ?: return
        PrefsStore.putBoolean(FORCE_TOUCH_GUIDE_SHOWN, true)
        Toast.makeText(context, R.string.review_force_touch_guide, Toast.LENGTH_LONG).show()
    }

    override fun onReviewLongClick(review: Review): Boolean {
        // The translucent theme lets the list show behind the preview card, and returning true
        // consumes the long press.
        val dialog = Dialog(requireContext(), android.R.style.Theme_Translucent_NoTitleBar)
        dialog.setContentView(ReviewRecommPopupView(requireContext()).also { it.render(review) })
        dialog.show()
        return true
    }

    companion object {
        private const val FORCE_TOUCH_GUIDE_SHOWN = "REVIEW_FORCE_TOUCH_GUIDE_SHOWN"
    }
}
