/*
 * Shows a bottom sheet listing the emails passed in the intent and slides it up once the sheet has
 * a measured height. The sheet starts one full height below its resting place and animates to it
 * over 200 ms. The confirm button logs an analytics click, returns RESULT_OK and closes the
 * screen. Back presses are swallowed, so that button is the only way out.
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

class MigrationEmailNotiActivity : BaseActivity() {

    /**
     * The sheet is first pushed down by its own height and then animated to 0, so it slides in
     * from below. This needs a real height, which is why onCreate waits for layout.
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
     * Closes with RESULT_OK, so the caller can tell this exit from a cancel.
     */
    private fun onConfirmClicked(view: View) {
        AnalyticsEvents.logButtonClick("LOGIN_JOIN", "LOGIN_BOTTOMSHEET_B")
        hideBottomSheet()
        setResult(RESULT_OK)
        finish()
        overridePendingTransition(R.anim.activity_stay, R.anim.activity_stay)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.migration_email_noti_acitivity)

        // A missing intent or extra leaves the text null, and the TextView then shows nothing.
        findViewById<TextView>(ViewIds.emailList).text = intent?.getStringExtra("KEY_USER_LIST")
        findViewById<TextView>(ViewIds.button).setOnClickListener(this::onConfirmClicked)

        findViewById<ConstraintLayout>(ViewIds.bottomSheet).let {
            // If the sheet has already been measured, it animates right away. Otherwise a one-time
            // listener starts the animation after the first layout, when height is no longer 0.
            if (ViewCompat.isLaidOut(it) && !it.isLayoutRequested) {
                showBottomSheet()
            } else {
                it.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int, top: Int, right: Int, bottom: Int,
                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                    ) {
                        // The listener removes itself first, so later layout passes don't restart
                        // the slide-in.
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


    companion object {}
}
