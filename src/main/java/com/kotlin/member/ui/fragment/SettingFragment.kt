/*
 * Drives the member's settings screen. When the view is created it binds five notification toggles
 * from the current member, shows or hides rows based on the member and the build type, and prints
 * the app version. Turning a toggle on sends the change to the server at once. Turning it off
 * first asks for confirmation, and answering "no" switches it back on. Each server update runs on
 * an IO thread with a progress indicator on the host activity, then sets the toggle from the
 * member the server returns and stores that member. Row taps open web pages, the notice list,
 * withdrawal or developer mode.
 */
package com.kotlin.member.ui.fragment

import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import app.navigation.WebViewLauncher

import community.strings.ClickEventLabels
import community.strings.CommunityEventLabels
import community.strings.CommunityMiscLabels
import community.strings.CommunityScreenLabels

import com.valravo.sister.BaseActivity
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.fragment.BaseFragment
import com.valravo.sister.util.Analytics
import com.valravo.sister.util.AppRouter
import com.valravo.sister.view.HealingToggleButton
import com.kotlin.enumeration.ActivityType
import com.kotlin.enumeration.BuildType
import com.kotlin.http.ApiServices
import com.kotlin.model.Member
import com.kotlin.model.MemberManager
import com.kotlin.model.Resource
import com.kotlin.util.DeepLinkHandler
import com.kotlin.util.PrefsStore
import com.kotlin.web.data.model.WebViewParam

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * 마이페이지 -> 설정
 *     1. 알림 세팅.
 *     2.약관 고지 후 링크 이동.
 */
class SettingFragment: BaseFragment(), View.OnClickListener {

    /**
     * Holds every alarm-update subscription. It is cleared in onDestroyView, so a reply that
     * arrives after the view is gone never reaches requireView().
     */
    private val disposables = CompositeDisposable()
    /**
     * Built on first use of webLauncher rather than at construction, since requireContext() throws
     * while the fragment is not attached.
     */
    private val webLauncherLazy = lazy { WebViewLauncher(requireContext()) }

    private val webLauncher: WebViewLauncher get() = webLauncherLazy.value

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstance: Bundle?): View? {
        // Inflated without a parent, so the container passed in is not used.
        return inflater.inflate(R.layout.fragment_setting, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() disposes the pending requests but leaves the container usable, so a recreated
        // view can add new subscriptions to it.
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()
        doNothing()
        Analytics.trackScreen(CommunityMiscLabels.myPage)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both bindSettings and updatePartnerVisibility rely on requireView(), which already
        // returns the inflated view at this point.
        bindSettings()

        view.findViewById<TextView>(ViewIds.partner).setOnClickListener(this)
        view.findViewById<TextView>(ViewIds.policy).setOnClickListener(this)
        view.findViewById<TextView>(ViewIds.privacy).setOnClickListener(this)
        view.findViewById<TextView>(ViewIds.notice).setOnClickListener(this)
        view.findViewById<TextView>(ViewIds.devMode).setOnClickListener(this) // 개발 모드 (테스트용으로 사용)
        view.findViewById<TextView>(ViewIds.member_withdrawal).setOnClickListener(this) // 회원 탈퇴
        updatePartnerVisibility()

        // Assigned here because onClick reaches the partner page and developer mode through it.
        navigator = AppRouter(view.context)
        // The developer-mode row is forced visible only in non-release builds. In a release build
        // it keeps the visibility set in the layout.
        if (!BuildType.isRelease()) {
            view.findViewById<TextView>(ViewIds.devMode).visibility = View.VISIBLE
        }
        try {
            // If the package lookup throws NameNotFoundException, the stack trace is printed and
            // the version text keeps its layout value. Otherwise versionName "1.2.0" with
            // versionCode 45 shows as "v 1.2.0 (45)".
            val pInfo = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0)
            val version = pInfo.versionName
            val versionCode = pInfo.versionCode
            view.findViewById<TextView>(ViewIds.version).text = "v $version ($versionCode)"
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        setTrackedScreen(ActivityType.SETTING)
    }

    override fun onClick(view: View) {
        try {
            // Branches match on R.id values. A view whose id has no branch does nothing.
            when (view.id) {
                R.id.partner -> {
                    val param = WebViewParam(
                            Resource.getString(R.string.setting_partner_url),
                            title = Resource.getString(R.string.partners),
                            showToolbar = false
                    )
                    // The partner page opens with its toolbar hidden.
                    navigator.webViewLauncher.launch(param)
                }
                R.id.member_withdrawal -> AppRouter.openMemberWithdrawal(view.context)
                R.id.notice -> {
                    // Resets the row text and records NOTICE_CHECK as true in preferences before
                    // the notice list opens.
                    requireView().findViewById<TextView>(ViewIds.notice).setText(R.string.notice)
                    PrefsStore.putBoolean2("NOTICE_CHECK", true)
                    AppRouter.openNoticeList(view.context)
                    Analytics.sendEvent(CommunityEventLabels.myPage, ClickEventLabels.buttonPressed, CommunityScreenLabels.settingNotice)
                }
                R.id.devMode -> navigator.developerModeNavigator.openDeveloperMode()
                R.id.policy -> {
                    Analytics.trackScreen(CommunityMiscLabels.termsOfService)
                    // With no current member, the !! throws and the catch below logs it, so no
                    // page opens. Korean members get the domestic URL and all others get the
                    // foreigner URL.
                    val url = if (MemberManager.getUser()!!.isKorean) {
                        Resource.getString(R.string.service_policy_url)
                    } else {
                        Resource.getString(R.string.foreigner_service_policy_url)
                    }
                    webLauncher.openUrl(url)
                }
                R.id.privacy -> {
                    Analytics.trackScreen(CommunityMiscLabels.privacyPolicy)
                    val url = if (MemberManager.getUser()!!.isKorean) {
                        Resource.getString(R.string.setting_privacy_policy_url)
                    } else {
                        Resource.getString(R.string.foreigner_privacy_policy_url)
                    }
                    webLauncher.openUrl(url)
                }
            }
        } catch (e: Exception) {
            // Every exception thrown inside a branch ends here and is logged, so a tap does not
            // crash the screen.
            DeepLinkHandler.logException(e)
        }
    }

    /**
     * With no user, the toggles keep their layout defaults and get no listeners. A null flag on a
     * present user reads as off.
     */
    fun bindSettings() {
        // The member is read once, and every toggle below is bound from that same snapshot.
        val user = MemberManager.getUser()
        if (null != user) {
            // Checked states are set before any listener is attached, so this initial binding
            // cannot trigger an update request or a dialog.
            requireView().findViewById<HealingToggleButton>(ViewIds.event_alarm).isChecked = (user.sendPushAd == true)
            requireView().findViewById<HealingToggleButton>(ViewIds.bid_alarm).isChecked = (user.sendPushNormal == true)
            requireView().findViewById<HealingToggleButton>(ViewIds.message_alarm).isChecked = (user.sendPushMsg == true)
            requireView().findViewById<HealingToggleButton>(ViewIds.sms_alarm).isChecked = (user.agreeSms == true)
            requireView().findViewById<HealingToggleButton>(ViewIds.email_alarm).isChecked = (user.agreeEmail == true)

            // Switching off only opens the confirmation dialog, and false is sent only if the user
            // picks "yes". Switching on sends true immediately with no dialog.
            requireView().findViewById<HealingToggleButton>(ViewIds.event_alarm).setOnCheckChangedListener { _, isChecked: Boolean ->
                if (!isChecked) {
                    showCancelConfirmDialog(R.string.cancel_ad_push)
                } else {
                    updateAlarmSetting("sendPushAd", true)
                }
            }
            requireView().findViewById<HealingToggleButton>(ViewIds.bid_alarm).setOnCheckChangedListener { _, isChecked: Boolean ->
                if (!isChecked) {
                    showCancelConfirmDialog(R.string.cancel_normal_push)
                } else {
                    updateAlarmSetting("sendPushNormal", true)
                }
            }
            requireView().findViewById<HealingToggleButton>(ViewIds.message_alarm).setOnCheckChangedListener { _, isChecked: Boolean ->
                if (!isChecked) {
                    showCancelConfirmDialog(R.string.cancel_msg_push)
                } else {
                    updateAlarmSetting("sendPushMsg", true)
                }
            }
            requireView().findViewById<HealingToggleButton>(ViewIds.sms_alarm).setOnCheckChangedListener { _, isChecked: Boolean ->
                if (!isChecked) {
                    showCancelConfirmDialog(R.string.cancel_sms_marketing)
                } else {
                    updateAlarmSetting("agreeSms", true)
                }
            }
            requireView().findViewById<HealingToggleButton>(ViewIds.email_alarm).setOnCheckChangedListener { _, isChecked: Boolean ->
                if (!isChecked) {
                    showCancelConfirmDialog(R.string.cancel_email_marketing)
                } else {
                    updateAlarmSetting("agreeEmail", true)
                }
            }
        }
    }

    private fun updatePartnerVisibility() {
        // The partner row is shown only for a Korean member. With no member it is hidden.
        if ((null != MemberManager.getUser())
                && MemberManager.getUser()!!.isKorean) {
            requireView().findViewById<TextView>(ViewIds.partner).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(ViewIds.partner).visibility = View.GONE
        }
    }

    /**
     * 설정 변경 시. 고지팝업 후 취소 누를 시 변경 불가능
     */
    private fun updateAlarmSetting(key: String, value: Boolean) {
        // The body holds a single key, for example {"agreeSms": false}, so only that one field is
        // sent.
        val map = HashMap<String?, Any?>()
        map[key] = value
        // The !! on the member id and the casts of context to BaseActivity are preconditions.
        // Either throws if there is no member or the host is not a BaseActivity.
        disposables.add(ApiServices.instance.oldUserService()
                .putMember(MemberManager.getUser()!!.id, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { (context as BaseActivity).showProgressRes(R.string.on_setting_alarm) }
                .doAfterTerminate { (context as BaseActivity).hideLoading() }
                .subscribe({ model ->
                    if (model.isSucceeded) {
                        // The toggle is set from the member the server returns, not from the
                        // requested value. So if the server answers agreeSms true after a request
                        // for false, the toggle ends up checked.
                        if (TextUtils.equals(key, "sendPushAd")) {
                            requireView().findViewById<HealingToggleButton>(ViewIds.event_alarm).isChecked = (model.data as Member).sendPushAd == true
                        } else if (TextUtils.equals(key, "sendPushNormal")) {
                            requireView().findViewById<HealingToggleButton>(ViewIds.bid_alarm).isChecked = (model.data as Member).sendPushNormal == true
                        } else if (TextUtils.equals(key, "sendPushMsg")) {
                            requireView().findViewById<HealingToggleButton>(ViewIds.message_alarm).isChecked = (model.data as Member).sendPushMsg == true
                        } else if (TextUtils.equals(key, "agreeSms")) {
                            requireView().findViewById<HealingToggleButton>(ViewIds.sms_alarm).isChecked = (model.data as Member).agreeSms == true
                        } else if (TextUtils.equals(key, "agreeEmail")) {
                            requireView().findViewById<HealingToggleButton>(ViewIds.email_alarm).isChecked = (model.data as Member).agreeEmail == true
                        }
                        // Replacing the cached member means later bindings and lookups see the
                        // flags the server returned.
                        MemberManager.setMember(model.data as Member)
                    } else {
                        // When the request is not successful, the toggle stays wherever the user
                        // left it, and only the server's reason is shown.
                        DeepLinkHandler.showMessage(model.reason)
                    }
                }
                ) { e: Throwable? ->
                    DeepLinkHandler.logException(e)
                    // Same on a network error: the toggle is not reverted, and only a generic
                    // message appears.
                    DeepLinkHandler.showMessageRes(R.string.network_error_message)
                })
    }

    private fun showCancelConfirmDialog(messageStringId: Int) {
        // Because the dialog cannot be cancelled, the user must answer yes or no, so a
        // switched-off toggle always ends with either a request or a revert.
        AlertDialog.Builder(requireContext(), R.style.AlertDialogCustom)
                .setCancelable(false)
                .setMessage(getString(messageStringId))
                .setPositiveButton(R.string.yes) { _: DialogInterface?, _: Int ->
                    when (messageStringId) {
                        R.string.cancel_ad_push -> updateAlarmSetting("sendPushAd", false)
                        R.string.cancel_normal_push -> updateAlarmSetting("sendPushNormal", false)
                        R.string.cancel_msg_push -> updateAlarmSetting("sendPushMsg", false)
                        R.string.cancel_sms_marketing -> updateAlarmSetting("agreeSms", false)
                        R.string.cancel_email_marketing -> updateAlarmSetting("agreeEmail", false)
                    }
                }
                .setNegativeButton(R.string.no) { _: DialogInterface?, _: Int ->
                    when (messageStringId) {
                        // Answering "no" turns the toggle back on, undoing the user's switch-off
                        // without contacting the server.
                        R.string.cancel_ad_push -> requireView().findViewById<HealingToggleButton>(ViewIds.event_alarm).isChecked = true
                        R.string.cancel_normal_push -> requireView().findViewById<HealingToggleButton>(ViewIds.bid_alarm).isChecked = true
                        R.string.cancel_msg_push -> requireView().findViewById<HealingToggleButton>(ViewIds.message_alarm).isChecked = true
                        R.string.cancel_sms_marketing -> requireView().findViewById<HealingToggleButton>(ViewIds.sms_alarm).isChecked = true
                        R.string.cancel_email_marketing -> requireView().findViewById<HealingToggleButton>(ViewIds.email_alarm).isChecked = true
                    }
                }
                .show()
    }

    private fun doNothing() {
    }

}
