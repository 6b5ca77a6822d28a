/*
 * Shows a consent checklist whose rows are shown or hidden for one of four flows, then reports the
 * user's choices. Each flow setter (setJoin, setConsultation, setAuth, setPurchase) sets row
 * visibility, some labels and the see-detail click targets. onAttachedToWindow links the parent
 * and child checkboxes through bindCheckBoxes. Callers read isAllAccepted for the required rows,
 * observeAcceptance for toggle events and consentRequest for the optional marketing answers.
 * Visibility is the state they all share: hidden rows are skipped or sent as null, so a flow
 * setter should run before any of these are read.
 */
package com.valravo.sister.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox

import com.valravo.sister.R
import com.kotlin.enumeration.MemberAcceptanceType
import com.kotlin.model.MemberManager
import com.kotlin.model.Resource
import com.kotlin.model.member.MemberMarketingConsentRequest
import com.kotlin.view.AbsMemberAcceptanceView

import io.reactivex.Observable

import com.jakewharton.rxbinding3.view.clicks

import com.jakewharton.rxbinding3.widget.checkedChanges

class MemberAcceptanceView : AbsMemberAcceptanceView {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        // The layout is attached to this view itself, so every findViewById below searches this
        // view's own tree.
        LayoutInflater.from(context).inflate(R.layout.member_acceptance_view, this, true)
    }

    override val isAllAccepted: Boolean
        get() {
            // When the whole view is not shown, nothing is asked, so every consent counts as
            // given.
            if (visibility != View.VISIBLE) return true
            // Required rows are tested in turn and the first failing one returns false; the
            // optional collection row and the marketing group are never tested here, so they never
            // block acceptance.
            if (!(findViewById(R.id.serviceChk) as AppCompatCheckBox).isSkippedOrChecked()) return false
            if (!(findViewById(R.id.privacyCollectionChk) as AppCompatCheckBox).isSkippedOrChecked()) return false
            // 선택 항목은 동의 여부와 상관없이 동의로 간주한다
            if (!(findViewById(R.id.privacyProvideChk) as AppCompatCheckBox).isSkippedOrChecked()) return false
            return true
        }

    /**
     * The private property getter rebuilds the stream on each call, so the visibility at call time
     * decides whether callers get an empty stream.
     */
    override fun observeAcceptance(): Observable<Unit> = observeAcceptance

    private val observeAcceptance: Observable<Unit>
        get() {
            // A hidden view yields a stream that completes at once without emitting.
            return if (visibility != View.VISIBLE) {
                Observable.empty()
            } else {
                // skipInitialValue drops the state checkedChanges emits on subscribe, so only real
                // toggles come through; each is mapped to Unit because listeners only learn that
                // something changed and must re-read the properties.
                val service = (findViewById(R.id.serviceChk) as AppCompatCheckBox).checkedChanges().skipInitialValue().map { Unit }
                val privacyCollection = (findViewById(R.id.privacyCollectionChk) as AppCompatCheckBox).checkedChanges().skipInitialValue().map { Unit }
                val privacyCollectionOptional = (findViewById(R.id.privacyCollectionOptionalChk) as AppCompatCheckBox).checkedChanges().skipInitialValue().map { Unit }
                val privacyProvide = (findViewById(R.id.privacyProvideChk) as AppCompatCheckBox).checkedChanges().skipInitialValue().map { Unit }
                val pushChk = (findViewById(R.id.pushChk) as AppCompatCheckBox).checkedChanges().skipInitialValue().map { Unit }
                val smsChk = (findViewById(R.id.smsChk) as AppCompatCheckBox).checkedChanges().skipInitialValue().map { Unit }
                val emailChk = (findViewById(R.id.emailChk) as AppCompatCheckBox).checkedChanges().skipInitialValue().map { Unit }
                // One Unit is emitted per toggle of any of these seven boxes; allChk and
                // marketingChk are not among the sources.
                Observable.mergeArray(service, privacyCollection, privacyCollectionOptional, privacyProvide, pushChk, smsChk, emailChk)
            }
        }

    override val consentRequest: MemberMarketingConsentRequest?
        get() {
            // A hidden view sends no marketing request at all.
            if (visibility != View.VISIBLE) return null
            // 노출된 항목이 없으면 요청을 만들지 않는다
            if ((findViewById(R.id.marketingChk) as AppCompatCheckBox).visibility != View.VISIBLE
                && (findViewById(R.id.privacyCollectionOptionalChk) as AppCompatCheckBox).visibility != View.VISIBLE) return null
            // 선택 항목이 체크 되어 있지 않다면 요청을 만들지 않는다
            if (!isAnyConsentChecked) return null
            // 보이지 않는 항목은 null로 설정한다
            val privacyCollectionOptional = (findViewById(R.id.privacyCollectionOptionalChk) as AppCompatCheckBox)
                .takeIf { it.visibility == View.VISIBLE }?.isChecked
            // Each optional answer is null when its row is hidden, otherwise its checked state;
            // for JOIN, SMS is hidden, so smsChk is always null there.
            val pushChk = (findViewById(R.id.pushChk) as AppCompatCheckBox)
                .takeIf { it.visibility == View.VISIBLE }?.isChecked
            val smsChk = (findViewById(R.id.smsChk) as AppCompatCheckBox)
                .takeIf { it.visibility == View.VISIBLE }?.isChecked
            val emailChk = (findViewById(R.id.emailChk) as AppCompatCheckBox)
                .takeIf { it.visibility == View.VISIBLE }?.isChecked
            // Example: optional collection shown and checked, push shown and unchecked, SMS
            // hidden, email shown and checked gives (true, false, null, true).
            return MemberMarketingConsentRequest(privacyCollectionOptional, pushChk, smsChk, emailChk)
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This runs on every attach, so the checkbox groups are bound again each time the view is
        // attached.
        bindAllCheckBoxes()
    }

    override fun setJoin(type: MemberAcceptanceType) {
        // JOIN shows the service and collection rows, hides the provide row, and passes the
        // caller's type so hideSmsForJoin can drop SMS.
        setAllVisibility(View.VISIBLE)
        setServiceVisibility(View.VISIBLE)
        setPrivacyCollectionVisibility(View.VISIBLE)
        setPrivacyProvideVisibility(View.GONE)
        setPrivacyCollectionOptionalVisibility(View.VISIBLE)
        setMarketingGroupVisibility(View.VISIBLE, type)
        bindJoinDetailClicks()
    }

    override fun setConsultation() {
        setAllVisibility(View.VISIBLE)
        setServiceVisibility(View.GONE)
        setPrivacyCollectionVisibility(View.VISIBLE)
        setPrivacyProvideVisibility(View.VISIBLE)
        // type is read with !!, so setConsultation throws NullPointerException unless type is set
        // first; REALMODEL switches both labels to their alternate strings.
        setPrivacyProvideLabel(type!!)
        setPrivacyCollectionLabel(type!!)
        setPrivacyCollectionOptionalVisibility(View.VISIBLE)
        // CONSULTATION is passed rather than type, so SMS stays visible here unless the user
        // already agreed to it.
        setMarketingGroupVisibility(View.VISIBLE, MemberAcceptanceType.CONSULTATION)
        bindJoinDetailClicks()
    }

    /**
     * Auth replaces the collection label with the my-page string and binds only the collection and
     * optional detail links, since the service and provide rows are hidden.
     */
    override fun setAuth() {
        setAllVisibility(View.VISIBLE)
        setServiceVisibility(View.GONE)
        setPrivacyCollectionVisibility(View.VISIBLE)
        setPrivacyProvideVisibility(View.GONE)
        setPrivacyCollectionOptionalVisibility(View.VISIBLE)
        setMarketingGroupVisibility(View.VISIBLE, MemberAcceptanceType.AUTH)
        setPrivacyCollectionText()
        bindPrivacyCollectionDetailClicks()
    }

    /**
     * Purchase shows the provide row and binds purchase-specific detail links.
     */
    override fun setPurchase() {
        setAllVisibility(View.VISIBLE)
        setServiceVisibility(View.GONE)
        setPrivacyCollectionVisibility(View.VISIBLE)
        setPrivacyProvideVisibility(View.VISIBLE)
        setPrivacyCollectionOptionalVisibility(View.VISIBLE)
        setMarketingGroupVisibility(View.VISIBLE, MemberAcceptanceType.PURCHASE)
        bindPurchaseDetailClicks()
    }

    private fun bindAllCheckBoxes() {
        // clicks() works through the view's single click listener, so share() lets both
        // bindCheckBoxes calls below use one stream per box without one subscription replacing the
        // other.
        val allChk = (findViewById(R.id.allChk) as AppCompatCheckBox).clicks().share()
        val serviceChk = (findViewById(R.id.serviceChk) as AppCompatCheckBox).clicks().share()
        val privacyCollectionChk = (findViewById(R.id.privacyCollectionChk) as AppCompatCheckBox).clicks().share()
        val privacyCollectionOptionalChk = (findViewById(R.id.privacyCollectionOptionalChk) as AppCompatCheckBox).clicks().share()
        val privacyProvideChk = (findViewById(R.id.privacyProvideChk) as AppCompatCheckBox).clicks().share()
        val marketingChk = (findViewById(R.id.marketingChk) as AppCompatCheckBox).clicks().share()
        val pushChk = (findViewById(R.id.pushChk) as AppCompatCheckBox).clicks().share()
        val smsChk = (findViewById(R.id.smsChk) as AppCompatCheckBox).clicks().share()
        val emailChk = (findViewById(R.id.emailChk) as AppCompatCheckBox).clicks().share()
        // Marketing is the parent of push, SMS and email; the same marketing stream is then reused
        // as a child of the all checkbox.
        bindCheckBoxes(
            parent = findViewById(R.id.marketingChk) as AppCompatCheckBox,
            parentObs = marketingChk,
            children = listOf(
                findViewById(R.id.pushChk) as AppCompatCheckBox,
                findViewById(R.id.smsChk) as AppCompatCheckBox,
                findViewById(R.id.emailChk) as AppCompatCheckBox
            ),
            childrenObs = listOf(
                pushChk,
                smsChk,
                emailChk
            )
        )
        // The all checkbox is parent of all eight boxes, including marketingChk and its three
        // children.
        bindCheckBoxes(
            parent = findViewById(R.id.allChk) as AppCompatCheckBox,
            parentObs = allChk,
            children = listOf(
                findViewById(R.id.serviceChk) as AppCompatCheckBox,
                findViewById(R.id.privacyCollectionChk) as AppCompatCheckBox,
                findViewById(R.id.privacyCollectionOptionalChk) as AppCompatCheckBox,
                findViewById(R.id.privacyProvideChk) as AppCompatCheckBox,
                findViewById(R.id.marketingChk) as AppCompatCheckBox,
                findViewById(R.id.pushChk) as AppCompatCheckBox,
                findViewById(R.id.smsChk) as AppCompatCheckBox,
                findViewById(R.id.emailChk) as AppCompatCheckBox
            ),
            childrenObs = listOf(
                serviceChk,
                privacyCollectionChk,
                privacyCollectionOptionalChk,
                privacyProvideChk,
                marketingChk,
                pushChk,
                smsChk,
                emailChk
            )
        )
    }

    /**
     * Example: with the optional collection row visible this is true even if push, SMS and email
     * are all unchecked; with that row hidden it is true only if a visible push, SMS or email box
     * is checked.
     */
    private val isAnyConsentChecked: Boolean
        get() {
            // 노출된 선택 항목 중 체크된 항목이 있거나 선택 수집 항목이 노출되어 있으면 true
            return (findViewById(R.id.pushChk) as AppCompatCheckBox)
                .takeIf { it.visibility == View.VISIBLE }?.isChecked == true
                || (findViewById(R.id.smsChk) as AppCompatCheckBox)
                .takeIf { it.visibility == View.VISIBLE }?.isChecked == true
                || (findViewById(R.id.emailChk) as AppCompatCheckBox)
                .takeIf { it.visibility == View.VISIBLE }?.isChecked == true
                || (findViewById(R.id.privacyCollectionOptionalChk) as AppCompatCheckBox).visibility == View.VISIBLE
        }

    /**
     * Only the checkbox is toggled; the all row has no detail text.
     */
    private fun setAllVisibility(state: Int) {
        (findViewById(R.id.allChk) as AppCompatCheckBox).visibility = state
    }

    /**
     * Each row setter hides the checkbox and its see-detail text together so the link never shows
     * without its row.
     */
    private fun setServiceVisibility(state: Int) {
        (findViewById(R.id.serviceChk) as AppCompatCheckBox).visibility = state
        (findViewById(R.id.serviceSeeDetailTxt) as TextView).visibility = state
    }

    private fun setPrivacyCollectionVisibility(state: Int) {
        (findViewById(R.id.privacyCollectionChk) as AppCompatCheckBox).visibility = state
        (findViewById(R.id.privacyCollectionSeeDetailTxt) as TextView).visibility = state
    }

    private fun setPrivacyCollectionText() {
        (findViewById(R.id.privacyCollectionChk) as AppCompatCheckBox).text = Resource.getString(R.string.member_acceptance_mypage_privacy_collection_chk)
    }

    private fun setPrivacyCollectionOptionalVisibility(state: Int) {
        (findViewById(R.id.privacyCollectionOptionalChk) as AppCompatCheckBox).visibility = state
        (findViewById(R.id.privacyCollectionOptionalSeeDetailTxt) as TextView).visibility = state
    }

    private fun setPrivacyProvideVisibility(state: Int) {
        (findViewById(R.id.privacyProvideChk) as AppCompatCheckBox).visibility = state
        (findViewById(R.id.privacyProvideSeeDetailTxt) as TextView).visibility = state
    }

    /**
     * Showing the group runs the narrowing steps afterwards, so the hides below always win over
     * the VISIBLE just set; every flow setter passes VISIBLE, so they run on each flow.
     */
    private fun setMarketingGroupVisibility(state: Int, type: MemberAcceptanceType) {
        (findViewById(R.id.marketingChk) as AppCompatCheckBox).visibility = state
        (findViewById(R.id.pushChk) as AppCompatCheckBox).visibility = state
        (findViewById(R.id.smsChk) as AppCompatCheckBox).visibility = state
        (findViewById(R.id.emailChk) as AppCompatCheckBox).visibility = state
        if (state == View.VISIBLE) {
            hideSmsForJoin(type)
            hideAlreadyAgreedConsents()
        }
    }

    private fun setPrivacyProvideLabel(type: MemberAcceptanceType) {
        (findViewById(R.id.privacyProvideChk) as AppCompatCheckBox).text = when (type) {
            // Only REALMODEL gets the alternate text; every other type uses the default string.
            MemberAcceptanceType.REALMODEL -> Resource.getString(R.string.member_acceptance_realmodel_provide_personal_info_chk)
            else -> Resource.getString(R.string.member_acceptance_provide_personal_info_chk)
        }
    }

    private fun setPrivacyCollectionLabel(type: MemberAcceptanceType) {
        (findViewById(R.id.privacyCollectionChk) as AppCompatCheckBox).text = when (type) {
            MemberAcceptanceType.REALMODEL -> Resource.getString(R.string.member_acceptance_realmodel_privacy_collection_chk)
            else -> Resource.getString(R.string.member_acceptance_privacy_collection_chk)
        }
    }

    private fun hideSmsForJoin(type: MemberAcceptanceType) {
        // Only JOIN hides SMS; the row stays GONE until a later setMarketingGroupVisibility call
        // shows it again.
        if (type == MemberAcceptanceType.JOIN) (findViewById(R.id.smsChk) as AppCompatCheckBox).visibility = View.GONE
    }

    // 이미 동의한 마케팅 수신 항목은 감춘다
    private fun hideAlreadyAgreedConsents() {
        // With no user returned, nothing is hidden; comparing with == true treats null flags as
        // not agreed.
        MemberManager.safeGetUser()?.let { member ->
            // 모두 동의한 경우 마케팅 항목도 감춘다
            if (member.sendPushAd == true && member.agreeSms == true && member.agreeEmail == true) {
                (findViewById(R.id.marketingChk) as AppCompatCheckBox).visibility = View.GONE
            }
            // Example: push true, SMS null, email true hides push and email but keeps the
            // marketing parent and SMS shown.
            if (member.sendPushAd == true) (findViewById(R.id.pushChk) as AppCompatCheckBox).visibility = View.GONE
            if (member.agreeSms == true) (findViewById(R.id.smsChk) as AppCompatCheckBox).visibility = View.GONE
            if (member.agreeEmail == true) (findViewById(R.id.emailChk) as AppCompatCheckBox).visibility = View.GONE
        }
    }

    private fun bindPrivacyCollectionDetailClicks() {
        (findViewById(R.id.privacyCollectionSeeDetailTxt) as TextView).setOnClickListener {
            // Auth links open the my-page privacy policy and the marketing privacy policy.
            contextHelper.webViewLauncher.openMyPagePrivacyPolicy()
        }
        (findViewById(R.id.privacyCollectionOptionalSeeDetailTxt) as TextView).setOnClickListener {
            contextHelper.webViewLauncher.openMarketingPrivacyPolicy()
        }
    }

    private fun bindPurchaseDetailClicks() {
        (findViewById(R.id.serviceSeeDetailTxt) as TextView).setOnClickListener {
            contextHelper.webViewLauncher.openServicePolicy()
        }
        (findViewById(R.id.privacyCollectionSeeDetailTxt) as TextView).setOnClickListener {
            // The current type is forwarded so the opened policy can depend on the flow.
            contextHelper.webViewLauncher.openJoinPolicy(type)
        }
        (findViewById(R.id.privacyProvideSeeDetailTxt) as TextView).setOnClickListener {
            contextHelper.webViewLauncher.openPurchasePrivacyPolicy()
        }
        (findViewById(R.id.privacyCollectionOptionalSeeDetailTxt) as TextView).setOnClickListener {
            contextHelper.webViewLauncher.openSignUpOptionalPolicy(type)
        }
    }

    private fun bindJoinDetailClicks() {
        (findViewById(R.id.serviceSeeDetailTxt) as TextView).setOnClickListener {
            contextHelper.webViewLauncher.openServicePolicy()
        }
        (findViewById(R.id.privacyCollectionSeeDetailTxt) as TextView).setOnClickListener {
            contextHelper.webViewLauncher.openJoinPolicy(type)
        }
        (findViewById(R.id.privacyProvideSeeDetailTxt) as TextView).setOnClickListener {
            // In the join binding, which consultation also uses, the provide link opens the
            // consultation policy with hospitalName.
            contextHelper.webViewLauncher.openConsultationPolicy(type, hospitalName)
        }
        (findViewById(R.id.privacyCollectionOptionalSeeDetailTxt) as TextView).setOnClickListener {
            contextHelper.webViewLauncher.openSignUpOptionalPolicy(type)
        }
    }
}
