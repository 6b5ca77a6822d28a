/*
 * Shows the temporary-password confirmation; its button finishes this screen and opens email
 * sign-in input, so going back from there skips this screen.
 */
package com.kotlin.activity.login

import android.os.Bundle
import android.widget.TextView
import com.valravo.sister.BaseActivity
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.util.AppRouter

class TemporalPasswordCompleteActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.temporal_password_complete_activity)

        findViewById<TextView>(ViewIds.emailLogin).setOnClickListener { finishToLogin() }
    }

    private fun finishToLogin() {
        finish()
        AppRouter.openEmailSignEmailInput(this)
    }
}
