/*
 * Shows a bottom sheet with a single dismiss button and slides it up from below once the sheet has
 * been laid out. The dismiss button logs an analytics click and closes the screen without setting
 * a result, so the caller gets the default RESULT_CANCELED. Back presses are ignored, which leaves
 * the button as the only way out.
 */
package com.kotlin.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import app.analytics2.AnalyticsEvents
import com.valravo.sister.BaseActivity
import com.valravo.sister.R
import com.valravo.sister.ViewIds

class MigrationNoEmailNotiActivity : BaseActivity() {
    /**
     * The sheet starts one full height below its resting place and animates to 0 over 200 ms. This
     * needs the measured height, so onCreate delays it until layout.
     */
    private fun showBottomSheet() {
        findViewById<ConstraintLayout>(ViewIds.bottomSheet).let {
            it.translationY = it.height.toFloat()
            it.animate()
                .setDuration(200)
                .translationY(0f)
                .start()
        }
    }

    private fun hideBottomSheet() {
        findViewById<ConstraintLayout>(ViewIds.bottomSheet).let {
            it.animate()
                .setDuration(200)
                .translationY(it.height.toFloat())
                .start()
        }
    }

    /**
     * No setResult call, so the caller receives the default canceled result.
     */
    private fun onDismissClicked(view: View) {
        AnalyticsEvents.logButtonClick("LOGIN_JOIN", "LOGIN_BOTTOMSHEET_A")
        hideBottomSheet()
        finish()
        overridePendingTransition(R.anim.activity_stay, R.anim.activity_stay)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.migration_no_email_noti_activity)
        findViewById<TextView>(ViewIds.button).setOnClickListener(this::onDismissClicked)

        findViewById<ConstraintLayout>(ViewIds.bottomSheet).let {
            // When the sheet is already measured it animates at once. Otherwise a one-time layout
            // listener triggers the slide-in after the first layout pass.
            if (ViewCompat.isLaidOut(it) && !it.isLayoutRequested) {
                showBottomSheet()
            } else {
                it.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int, top: Int, right: Int, bottom: Int,
                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                    ) {
                        // The listener detaches itself, so only the first layout starts the
                        // animation.
                        v.removeOnLayoutChangeListener(this)
                        showBottomSheet()
                    }
                })
            }
        }
    }

    override fun onBackPressed() {
        // back 버튼 안되게
    }
}
