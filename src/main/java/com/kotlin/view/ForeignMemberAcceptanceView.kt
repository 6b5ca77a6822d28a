/*
 * Shows a consent form with required policy checkboxes and optional marketing checkboxes (push,
 * SMS, email), and reads the user's choices back out. The set* mode methods decide which rows are
 * visible. The layout is inflated at construction and the click wiring runs on attach, so the
 * findViewById lookups work in both. A mode call first sets each row's visibility. The getters
 * then read visibility as well as checked state, so a hidden row is treated by isSkippedOrChecked
 * in isAllAccepted and becomes null in consentRequest. observeAcceptance emits Unit whenever a
 * watched box toggles, so a caller can re-read isAllAccepted.
 */
package com.kotlin.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import com.valravo.sister.R
import com.kotlin.enumeration.MemberAcceptanceType
import com.kotlin.model.MemberManager
import com.kotlin.model.member.MemberMarketingConsentRequest
import io.reactivex.Observable
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.checkedChanges

class ForeignMemberAcceptanceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : AbsMemberAcceptanceView(context, attrs, defStyleAttr) {

    init {
        // Passing true as the third argument adds the inflated rows directly to this view, which
        // is what lets every later findViewById on this view find the checkboxes.
        LayoutInflater.from(context).inflate(R.layout.foreign_member_acceptance_view, this, true)
    }

    override fun observeAcceptance(): Observable<Unit> {
        // Visibility is read once, when this method is called. If the view is hidden then, the
        // caller gets a stream that completes at once and does not start emitting if the view is
        // shown later.
        return if (visibility == View.VISIBLE) {
            // The seven merged boxes leave out allChk and marketingChk. skipInitialValue drops the
            // state each box emits on subscribe, so only real toggles reach the caller, and map
            // turns each Boolean into Unit.
            Observable.mergeArray(
                findViewById<AppCompatCheckBox>(R.id.serviceChk).checkedChanges().skipInitialValue().map { },
                findViewById<AppCompatCheckBox>(R.id.privacyPolicyChk).checkedChanges().skipInitialValue().map { },
                findViewById<AppCompatCheckBox>(R.id.privacyCollectionChk).checkedChanges().skipInitialValue().map { },
                findViewById<AppCompatCheckBox>(R.id.privacyProvideChk).checkedChanges().skipInitialValue().map { },
                findViewById<AppCompatCheckBox>(R.id.pushChk).checkedChanges().skipInitialValue().map { },
                findViewById<AppCompatCheckBox>(R.id.smsChk).checkedChanges().skipInitialValue().map { },
                findViewById<AppCompatCheckBox>(R.id.emailChk).checkedChanges().skipInitialValue().map { }
            )
        } else Observable.empty()
    }

    override val consentRequest: MemberMarketingConsentRequest? get() {
        // Null here covers setAuth, where the marketing rows are GONE, and the case where
        // hideAgreedMarketingOptions hid the marketing row because the member already agreed to
        // all three channels.
        if (findViewById<AppCompatCheckBox>(R.id.marketingChk).visibility != View.VISIBLE) return null
        // A request is built only when at least one visible channel is ticked, so a form with
        // every channel left unchecked returns null.
        if (!isAnyOptionalChecked()) return null
        // The first argument is always null. Each channel is its checked state when its box is
        // visible and null when hidden. For example, push hidden as already agreed, SMS ticked and
        // email unticked gives (null, null, true, false).
        return MemberMarketingConsentRequest(
            null,
            if (findViewById<AppCompatCheckBox>(R.id.pushChk).visibility == View.VISIBLE) findViewById<AppCompatCheckBox>(R.id.pushChk).isChecked else null,
            if (findViewById<AppCompatCheckBox>(R.id.smsChk).visibility == View.VISIBLE) findViewById<AppCompatCheckBox>(R.id.smsChk).isChecked else null,
            if (findViewById<AppCompatCheckBox>(R.id.emailChk).visibility == View.VISIBLE) findViewById<AppCompatCheckBox>(R.id.emailChk).isChecked else null
        )
    }

    override val isAllAccepted: Boolean get() {
        // When the whole view is hidden, the result is true without any check. The marketing boxes
        // are never tested here, so they cannot block acceptance.
        if (visibility == View.VISIBLE) {
            // The four required rows are tested in order, and the first one failing
            // isSkippedOrChecked ends the check with false.
            if (findViewById<AppCompatCheckBox>(R.id.serviceChk).isSkippedOrChecked().not()) return false
            if (findViewById<AppCompatCheckBox>(R.id.privacyPolicyChk).isSkippedOrChecked().not()) return false
            if (findViewById<AppCompatCheckBox>(R.id.privacyCollectionChk).isSkippedOrChecked().not()) return false
            if (findViewById<AppCompatCheckBox>(R.id.privacyProvideChk).isSkippedOrChecked().not()) return false
        }
        return true
    }

    private fun isAnyOptionalChecked(): Boolean {
        // A channel counts only if it is visible and checked, so a box hidden after an earlier
        // agreement cannot make this true even if it is still checked.
        return (findViewById<AppCompatCheckBox>(R.id.pushChk).run { visibility == View.VISIBLE && isChecked }
                || findViewById<AppCompatCheckBox>(R.id.smsChk).run { visibility == View.VISIBLE && isChecked }
                || findViewById<AppCompatCheckBox>(R.id.emailChk).run { visibility == View.VISIBLE && isChecked })
    }

    private fun bindCheckboxes() {
        // share() lets both bindCheckBoxes calls below subscribe to the same click stream through
        // one underlying click listener; the marketing, push, SMS and email streams are passed to
        // both calls.
        val allChecks = findViewById<AppCompatCheckBox>(R.id.allChk).clicks().share()
        val serviceCheck = findViewById<AppCompatCheckBox>(R.id.serviceChk).clicks().share()
        val privacyPolicyCheck = findViewById<AppCompatCheckBox>(R.id.privacyPolicyChk).clicks().share()
        val privacyCollectionCheck = findViewById<AppCompatCheckBox>(R.id.privacyCollectionChk).clicks().share()
        val privacyProvideCheck = findViewById<AppCompatCheckBox>(R.id.privacyProvideChk).clicks().share()
        val marketingCheck = findViewById<AppCompatCheckBox>(R.id.marketingChk).clicks().share()
        val pushCheck = findViewById<AppCompatCheckBox>(R.id.pushChk).clicks().share()
        val smsCheck = findViewById<AppCompatCheckBox>(R.id.smsChk).clicks().share()
        val emailCheck = findViewById<AppCompatCheckBox>(R.id.emailChk).clicks().share()

        // Marketing is the parent of the three channels here, and it is also a child in the all
        // group below, so its stream and the channel streams take part in both bindings.
        bindCheckBoxes(
            parent = findViewById(R.id.marketingChk),
            parentObs = marketingCheck,
            children = listOf(
                findViewById(R.id.pushChk),
                findViewById(R.id.smsChk),
                findViewById(R.id.emailChk)
            ),
            childrenObs = listOf(pushCheck, smsCheck, emailCheck)
        )
        bindCheckBoxes(
            parent = findViewById(R.id.allChk),
            parentObs = allChecks,
            children = listOf(
                findViewById(R.id.serviceChk),
                findViewById(R.id.privacyPolicyChk),
                findViewById(R.id.privacyCollectionChk),
                findViewById(R.id.privacyProvideChk),
                findViewById(R.id.marketingChk),
                findViewById(R.id.pushChk),
                findViewById(R.id.smsChk),
                findViewById(R.id.emailChk)
            ),
            childrenObs = listOf(
                serviceCheck,
                privacyPolicyCheck,
                privacyCollectionCheck,
                privacyProvideCheck,
                marketingCheck,
                pushCheck,
                smsCheck,
                emailCheck
            )
        )

        // Each detail link opens its policy page. Only the provide policy page is passed
        // hospitalName, which is read when the link is clicked.
        findViewById<TextView>(R.id.serviceSeeDetailTxt).setOnClickListener { contextHelper.webViewLauncher.openForeignerServicePolicy() }
        findViewById<TextView>(R.id.privacyPolicySeeDetailTxt).setOnClickListener { contextHelper.webViewLauncher.openForeignerPrivacyPolicy() }
        findViewById<TextView>(R.id.privacyCollectionSeeDetailTxt).setOnClickListener { contextHelper.webViewLauncher.openForeignerPrivacyCollectionPolicy() }
        findViewById<TextView>(R.id.privacyProvideSeeDetailTxt).setOnClickListener { contextHelper.webViewLauncher.openProvidePolicy(hospitalName) }
        findViewById<TextView>(R.id.marketingSeeDetailTxt).setOnClickListener { contextHelper.webViewLauncher.openMarketingPolicy() }
    }
    private fun setAllVisibility(visibility: Int) {
        findViewById<AppCompatCheckBox>(R.id.allChk).visibility = visibility
    }

    /**
     * Each row helper moves the checkbox and its see-detail link together, so a hidden term leaves
     * no link behind.
     */
    private fun setServiceVisibility(visibility: Int) {
        findViewById<AppCompatCheckBox>(R.id.serviceChk).visibility = visibility
        findViewById<TextView>(R.id.serviceSeeDetailTxt).visibility = visibility
    }

    private fun setPrivacyPolicyVisibility(visibility: Int) {
        findViewById<AppCompatCheckBox>(R.id.privacyPolicyChk).visibility = visibility
        findViewById<TextView>(R.id.privacyPolicySeeDetailTxt).visibility = visibility
    }

    private fun setPrivacyCollectionVisibility(visibility: Int) {
        findViewById<AppCompatCheckBox>(R.id.privacyCollectionChk).visibility = visibility
        findViewById<TextView>(R.id.privacyCollectionSeeDetailTxt).visibility = visibility
    }

    private fun setPrivacyProvideVisibility(visibility: Int) {
        findViewById<AppCompatCheckBox>(R.id.privacyProvideChk).visibility = visibility
        findViewById<TextView>(R.id.privacyProvideSeeDetailTxt).visibility = visibility
    }

    private fun setMarketingVisibility(visibility: Int) {
        findViewById<AppCompatCheckBox>(R.id.marketingChk).visibility = visibility
        findViewById<TextView>(R.id.marketingSeeDetailTxt).visibility = visibility
        findViewById<AppCompatCheckBox>(R.id.pushChk).visibility = visibility
        findViewById<AppCompatCheckBox>(R.id.smsChk).visibility = visibility
        findViewById<AppCompatCheckBox>(R.id.emailChk).visibility = visibility
        // This must run after the five assignments above, which would otherwise show the
        // already-agreed boxes again. With GONE nothing further is hidden, because every marketing
        // row is already hidden.
        if (visibility == VISIBLE) hideAgreedMarketingOptions()
    }

    private fun hideAgreedMarketingOptions() {
        // With no current user, nothing is hidden. The flags are compared to true, so a null flag
        // counts as not yet agreed and keeps its box shown.
        MemberManager.safeGetUser()?.let { member ->
            if (member.sendPushAd == true && member.agreeSms == true && member.agreeEmail == true) {
                findViewById<AppCompatCheckBox>(R.id.marketingChk).visibility = View.GONE
                findViewById<TextView>(R.id.marketingSeeDetailTxt).visibility = View.GONE
            }

            if (member.sendPushAd == true) {
                findViewById<AppCompatCheckBox>(R.id.pushChk).visibility = View.GONE
            }

            if (member.agreeSms == true) {
                findViewById<AppCompatCheckBox>(R.id.smsChk).visibility = View.GONE
            }

            if (member.agreeEmail == true) {
                findViewById<AppCompatCheckBox>(R.id.emailChk).visibility = View.GONE
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Binding runs on attach, after the layout inflated in init is in place, and it runs again
        // on every attach.
        bindCheckboxes()
    }

    /**
     * Sign-up mode shows the service and privacy policy terms and hides the collection and provide
     * terms. setConsultation and setPurchase below show the opposite pair, and the two use
     * identical settings.
     */
    override fun setJoin(type: MemberAcceptanceType) {
        setAllVisibility(View.VISIBLE)
        setServiceVisibility(View.VISIBLE)
        setPrivacyPolicyVisibility(View.VISIBLE)
        setPrivacyCollectionVisibility(View.GONE)
        setPrivacyProvideVisibility(View.GONE)
        setMarketingVisibility(View.VISIBLE)
    }

    override fun setConsultation() {
        setAllVisibility(View.VISIBLE)
        setServiceVisibility(View.GONE)
        setPrivacyPolicyVisibility(View.GONE)
        setPrivacyCollectionVisibility(View.VISIBLE)
        setPrivacyProvideVisibility(View.VISIBLE)
        setMarketingVisibility(View.VISIBLE)
    }

    override fun setPurchase() {
        setAllVisibility(View.VISIBLE)
        setServiceVisibility(View.GONE)
        setPrivacyPolicyVisibility(View.GONE)
        setPrivacyCollectionVisibility(View.VISIBLE)
        setPrivacyProvideVisibility(View.VISIBLE)
        setMarketingVisibility(View.VISIBLE)
    }

    /**
     * Only the privacy collection row stays visible. With marketing GONE, consentRequest
     * returns null.
     */
    override fun setAuth() {
        setAllVisibility(View.GONE)
        setServiceVisibility(View.GONE)
        setPrivacyPolicyVisibility(View.GONE)
        setPrivacyCollectionVisibility(View.VISIBLE)
        setPrivacyProvideVisibility(View.GONE)
        setMarketingVisibility(View.GONE)
    }
}
