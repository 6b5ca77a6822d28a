/*
 * Presents the email-mismatch screen for EmailNotEqualPresenter by exposing the new-user,
 * customer-service, retry-email and close controls as click Observables. The presenter is created
 * and started in onCreate and has its subscriptions cleared in onDestroy. The outcome reaches the
 * caller as an enum ordinal stored in the result Intent.
 */
package com.kotlin.activity.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.valravo.sister.BaseActivity
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.enumeration.EmailNotEqualActivityResultType
import com.kotlin.presenter.login.EmailNotEqualPresenter
import com.kotlin.view.Toolbar
import app.clicks.clicks
import app.navigation.WebViewLauncher
import io.reactivex.Observable
import app.signup.view.EmailSignUpView

class EmailNotEqualActivity : BaseActivity(), EmailSignUpView {
    private lateinit var presenter: EmailNotEqualPresenter

    override fun openChannelTalkLogin() {
        WebViewLauncher(this).openChannelTalkLogin()
    }

    /**
     * Each call builds a fresh click Observable on the same TextView, so calling it twice gives
     * two separate streams.
     */
    override fun newUserEvents(): Observable<Unit> {
        val btn = findViewById<TextView>(ViewIds.newUser)
        return btn.clicks()
    }

    override fun customerServiceEvents(): Observable<Unit> {
        val btn = findViewById<TextView>(ViewIds.contact)
        return btn.clicks()
    }

    override fun inflateCloseMenu() {
        findViewById<Toolbar>(ViewIds.toolbar).inflateMenu(R.menu.menu_right_x)
    }

    override fun emailRetryEvents(): Observable<Unit> {
        val view = findViewById<TextView>(ViewIds.emailLogin)
        return view.clicks()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.email_not_equal_activity)
        presenter = EmailNotEqualPresenter(this)
        presenter.onStart()
    }

    override fun onDestroy() {
        // Subscriptions are cleared before the base class teardown.
        presenter.clearSubscriptions()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        presenter.onStop()
    }

    /**
     * This is null when the toolbar has no closeBtn item, which happens until menu_right_x has
     * been inflated by inflateCloseMenu.
     */
    override fun closeEvents(): Observable<Unit>? {
        val item = findViewById<Toolbar>(ViewIds.toolbar).findMenuItem(R.id.closeBtn)
        return if (item != null) item.clicks() else null
    }

    override fun setResultType(resultType: EmailNotEqualActivityResultType) {
        // Stored by ordinal, so EmailSignEmailInputActivity's values() lookup depends on both
        // sides sharing the enum's declaration order; the result is set here without finishing the
        // activity.
        Intent().apply {
            putExtra("resultType", resultType.ordinal)
            setResult(Activity.RESULT_OK, this)
        }
    }
}
