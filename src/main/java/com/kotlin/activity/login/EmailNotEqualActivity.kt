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
import io.reactivex.Observable
import app.signup.view.EmailSignUpView
import app.clicks.b_2
import app.clicks.d_2
import pj.a0_2

/**
 * Screen shown when the entered email does not match. Its three text views and the toolbar close
 * item feed the presenter's click streams.
 */
class EmailNotEqualActivity : BaseActivity(), EmailSignUpView {
    private lateinit var presenter: EmailNotEqualPresenter

    override fun showEmailForm() {
        AppNavigator.showEmailForm()
    }

    override fun emailSubmitEvents(): Observable<a0_2> {
        val btn = findViewById<TextView>(ViewIds.newUser)
        return d_2.a(btn)
    }

    override fun emailInputEvents(): Observable<a0_2> {
        val btn = findViewById<TextView>(ViewIds.contact)
        return d_2.a(btn)
    }

    override fun hideEmailForm() {
        findViewById<Toolbar>(ViewIds.toolbar).inflateMenu2(R.menu.menu_right_x)
    }

    override fun emailClearEvents(): Observable<a0_2> {
        val view = findViewById<TextView>(ViewIds.emailLogin)
        return d_2.a(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.email_not_equal_activity)
        presenter = EmailNotEqualPresenter(this)
        presenter.onStart()
    }

    override fun onDestroy() {
        presenter.clearSubscriptions()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        presenter.onStop()
    }

    /**
     * This is null when the toolbar has no closeBtn item, which happens until menu_right_x has
     * been inflated by hideEmailForm.
     */
    override fun emailFocusEvents(): Observable<a0_2>? {
        val item = findViewById<Toolbar>(ViewIds.toolbar).findMenuItem(R.id.closeBtn)
        return if (item != null) b_2.b(item, null, 1, null) else null
    }

    override fun showEmailResult(resultType: EmailNotEqualActivityResultType) {
        Intent().apply {
            // Only the ordinal is sent. The receiver indexes
            // EmailNotEqualActivityResultType.values() with it, so reordering the enum constants
            // changes what is received.
            putExtra("resultType", resultType.ordinal)
            setResult(Activity.RESULT_OK, this)
        }
    }
}
