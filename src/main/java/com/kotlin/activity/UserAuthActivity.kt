/*
 * Runs the member consent screen. onCreate inflates the data-bound layout and hides both consent
 * views when the launching intent says consent is already given. It then picks the domestic or
 * foreign consent view from the current user's nationality flag, and builds and starts the
 * presenter. The activity serves as the presenter's view, passing on the chosen consent view's
 * state and acceptance stream and owning the auth button. closeScreen reports RESULT_OK, and back
 * navigation sets RESULT_CANCELED.
 */
package com.kotlin.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.view.MemberAcceptanceView
import com.kotlin.enumeration.ActivityType
import com.kotlin.model.MemberManager
import com.kotlin.presenter.UserAuthPresenter
import com.kotlin.view.AbsMemberAcceptanceView
import com.kotlin.view.ForeignMemberAcceptanceView
import app.view.contract.MarketingConsentView
import app.databinding.MemberAcceptanceBinding2
import io.reactivex.Observable

class UserAuthActivity : AbsUserAuthActivity(), MarketingConsentView {
    companion object {
        /**
         * Intent extra key, read in onCreate as a boolean; true hides both consent views and is
         * handed to the binding.
         */
        private const val ACCEPTED = "hideConsent"
        private const val BEFORE_ACTIVITY_TYPE = "beforeActivityType"
    }
    private lateinit var presenter: UserAuthPresenter
    private lateinit var acceptanceView: AbsMemberAcceptanceView
    /**
     * Read from the intent on each access rather than cached; a missing extra or one that is not
     * an ActivityType falls back to MY_PAGE.
     */
    private val beforeActivityType: ActivityType
        get() {
            return intent.getSerializableExtra(BEFORE_ACTIVITY_TYPE) as? ActivityType ?: ActivityType.MY_PAGE
        }
    override fun isAgreed() = acceptanceView.isAllAccepted
    override fun closeScreen() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * 체크 및 전체 동의 [isAgreed]가 true이면 true, false 이면 default로 변경
     */
    override fun setAuthButtonSelected(selected: Boolean) {
        findViewById<TextView>(ViewIds.userAuthBtn).isSelected = selected
    }

    override fun setAuthButtonListener() {
        // The button gets its click listener only here, so taps do nothing until
        // setAuthButtonListener runs.
        findViewById<TextView>(ViewIds.userAuthBtn).setOnClickListener(presenter.clickListener)
    }

    override fun getConsentRequest() = acceptanceView.consentRequest
    override fun observeConsent(): Observable<Unit> {
        return acceptanceView.observeAcceptance()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        setResult(Activity.RESULT_CANCELED)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<MemberAcceptanceBinding2>(this, R.layout.activity_user_auth)
        // Hide 변수
        val isAccepted = intent.getBooleanExtra(ACCEPTED, false)
        binding.setAccepted(isAccepted)
        binding.memberAcceptanceView.visibility = if(isAccepted) View.GONE else View.VISIBLE
        binding.foreignAcceptanceView.visibility = if(isAccepted) View.GONE else View.VISIBLE

        // The choice rests only on MemberManager.user's isKorean flag; the view not chosen stays
        // in the layout but this activity never consults it.
        acceptanceView = when {
            MemberManager.user!!.isKorean -> findViewById<MemberAcceptanceView>(ViewIds.memberAcceptanceView)
            else -> findViewById<ForeignMemberAcceptanceView>(ViewIds.foreignMemberAcceptanceView)
        }
        // Created only after acceptanceView is assigned, so a presenter call to isAgreed,
        // getConsentRequest or observeConsent finds the lateinit field initialised.
        presenter = UserAuthPresenter(this, beforeActivityType)
        presenter.onStart()
    }
}
