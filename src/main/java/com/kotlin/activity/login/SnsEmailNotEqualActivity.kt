/*
 * Shows a screen with a new-user choice, an email-login choice and a close menu, and leaves all
 * logic to SnsEmailNotEqualPresenter. The presenter subscribes to the click observables and
 * reports the user's choice through setResultType, which hands a result back to whichever activity
 * opened this one. The presenter is started in onCreate, told of each onResume and stopped in
 * onDestroy.
 */
package com.kotlin.activity.login

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.valravo.sister.BaseActivity
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.jakewharton.rxbinding3.view.clicks
import com.kotlin.enumeration.EmailNotEqualActivityResultType
import com.kotlin.presenter.login.SnsEmailNotEqualPresenter
import com.kotlin.view.Toolbar
import app.signup.view.EmailResultView
import io.reactivex.Observable

class SnsEmailNotEqualActivity : BaseActivity(), EmailResultView {
	private lateinit var presenter: SnsEmailNotEqualPresenter

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		setContentView(R.layout.sns_email_not_equal_activity)
		presenter = SnsEmailNotEqualPresenter(this)
		presenter.start()
	}

	override fun onResume() {
		super.onResume()

		presenter.onResume()
	}

	override fun onDestroy() {
		presenter.stop()

		super.onDestroy()
	}

	override fun newUserEvents(): Observable<Unit> {
		return findViewById<TextView>(ViewIds.newUser).clicks()
	}

	override fun emailRetryEvents(): Observable<Unit> {
		return findViewById<TextView>(ViewIds.emailLogin).clicks()
	}

	override fun closeEvents(): Observable<Unit>? {
		// Null until inflateCloseMenu has added the close item, so the presenter must inflate the
		// menu before asking for these events.
		return findViewById<Toolbar>(ViewIds.toolbar).findMenuItem(R.id.closeBtn)?.clicks()
	}

	override fun setResultType(resultType: EmailNotEqualActivityResultType) {
		val intent = Intent()
		// Only the enum ordinal is sent, so the receiver must map it back by position. Reordering
		// EmailNotEqualActivityResultType would change what earlier ordinals mean.
		intent.putExtra("resultType", resultType.ordinal)
		setResult(RESULT_OK, intent)
	}

	override fun inflateCloseMenu() {
		findViewById<Toolbar>(ViewIds.toolbar).inflateMenu(R.menu.menu_right_x)
	}
}
