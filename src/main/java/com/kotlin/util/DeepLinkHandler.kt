/*
 * Routes deep-link URLs to app screens, and also gathers shared helpers for error reporting,
 * toasts, opening URLs and the store, host allow-listing, pixel conversion and a pending
 * push-check request. handleLink parses the string with DeepLink.fromString and switches on its
 * link type. Each case either calls a navigator on a fresh AppRouter, starts an Rx request whose
 * main-thread callback does the navigation, or launches a coroutine on the context's lifecycle
 * scope. Exceptions thrown synchronously inside handleLink go to logException. In debuggable
 * builds logException prints the stack trace and posts a toast, and in every build it records the
 * exception with CrashReporter. The alias members at the end of the object, the AppUtil typealias
 * and the top-level functions all forward to these same members.
 */
package com.kotlin.util

import app.analytics5.AmplitudeLogger
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Process
import android.text.format.DateUtils
import android.util.TypedValue
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.valravo.sister.App
import com.valravo.sister.R
import com.valravo.sister.model.ResultModel
import com.valravo.sister.util.AppRouter
import com.valravo.sister.util.CustomTabsHelper
import com.valravo.sister.util.DeepLink
import com.valravo.sister.util.DeepLink.LinkType
import com.valravo.sister.util.MainThread2
import com.kotlin.activity.MainActivity
import com.kotlin.amplitude.hospital.AmplitudeHospitalService
import com.kotlin.amplitude.search.SearchOrigin
import com.kotlin.base.GlobalNavigationDelegate
import com.kotlin.base.coroutine.executeSilently
import com.kotlin.enumeration.BuildType
import com.kotlin.enumeration.ConsultationProcess
import com.kotlin.enumeration.ConsultationState
import com.kotlin.enumeration.EntityType
import com.kotlin.enumeration.EventType
import com.kotlin.enumeration.UserProfileTabType
import com.kotlin.extension.logIfDebuggable
import com.kotlin.http.ApiServices
import com.kotlin.model.MemberManager
import com.kotlin.model.Resource
import com.kotlin.model.ResponseModel
import com.kotlin.model.member.MemberMarketingConsentRequest
import com.kotlin.model.treatment.Tag
import com.kotlin.notice.data.model.response.Notice
import com.kotlin.search.model.FindMyOperationGroup
import com.kotlin.search.model.SearchIntentParam
import com.kotlin.search.value.SearchTabType
import com.kotlin.web.data.model.WebViewParam
import app.analytics2.CrashReporter
import logging.Logger2.Companion.log as printLog
import app.analytics3.NavigationEvent
import app.navigation.WebViewLauncher
import app.post.Post
import java.io.InputStream
import java.io.OutputStream
import java.net.URI
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * 딥 링크 처리 용 헬퍼 클래스
 *
 * [handleLink]
 */
object DeepLinkHandler {



    /**
     * Hosts accepted by isAllowedUrl. A URL passes if its host equals one of these or is a
     * subdomain of one, compared without regard to case.
     */
    private val ALLOWED_HOSTS = listOf("service-one.example", "service-two.example")
    /**
     * Schemes accepted by isAllowedUrl, compared without regard to case. Any other scheme, such as
     * market or intent, fails the check even when the host matches.
     */
    private val ALLOWED_SCHEMES = listOf("http", "https")



    /**
     * 앱에서 미처 잡지 못한 에러를 로그로 남기고 개발자에게 보고하기 위한 용도입니다.
     * 이 함수를 사용하게 되면 콘솔로 로그를 찍고 크래시 리포트에도 기록됩니다.
     *
     * @param e [Throwable]
     */
    @JvmStatic
    fun logFatalError(e: Throwable?) {
        // A null throwable returns at once, so nothing is printed, shown or recorded.
        if (e == null) return
        // Only debuggable builds print to the console and show a toast. Release builds go straight
        // to the crash record.
        if (BuildType.isDebuggable()) {
            printLog(e.toString())
            for (stackTraceElement in e.stackTrace) {
                printLog(stackTraceElement.toString())
            }
            // showToast itself posts to the main thread, and only while the app is shown to the
            // user, so this may be called from any thread.
            showToast("FatalError 발생!  logcat 확인")
        }
        // Recorded in every build type, after the debug output.
        CrashReporter.recordException(e)
    }

    /**
     * [Uri] 를 문자열로 바꿔 [handleLink] 로 처리합니다.
     *
     * @param context
     * [Context]
     * @param uri
     * [Uri]
     */
    @JvmStatic
    fun handleUri(context: Context, uri: Uri?) {
        // A null Uri is ignored. Otherwise its full string form goes through the same parsing as
        // string links.
        if (uri != null) {
            handleLink(context, uri.toString())
        }
    }

    /**
     * 앱에서 미처 잡지 못한 에러를 로그로 남기고 개발자에게 보고하기 위한 용도입니다.
     * 이 함수를 사용하게 되면 콘솔로 로그를 찍고 크래시 리포트에도 기록됩니다.
     *
     * @param e [Throwable]
     */
    @JvmStatic
    fun logException(e: Throwable?) {
        // Same null rule as logFatalError: nothing happens for null.
        if (e == null) return
        if (BuildType.isDebuggable()) {
            printLog(e.toString())
            for (stackTraceElement in e.stackTrace) {
                printLog(stackTraceElement.toString())
            }
            // The toast text is built from the exception message on the main thread. Because of
            // that, Rx error callbacks and background threads can call this directly.
            MainThread2.post { showNonFatalError(e) }
        }
        CrashReporter.recordException(e)
    }

    /**
     * Same as logException, except that the debug toast shows the given string resource instead of
     * the exception message.
     */
    fun logExceptionRes(e: Throwable?, resId: Int) {
        if (e == null) return
        if (BuildType.isDebuggable()) {
            printLog(e.toString())
            for (stackTraceElement in e.stackTrace) {
                printLog(stackTraceElement.toString())
            }
            // The resource string is resolved on the main thread via Resource.getString inside
            // showResourceToast.
            MainThread2.post { showResourceToast(resId) }
        }
        CrashReporter.recordException(e)
    }


    /**
     * 전달 되는 url 의 `host` 와 `scheme` 가 허용된 목록에 해당하는지 검사합니다.
     */
    fun isAllowedUrl(url: String?): Boolean {
        return try {
            // A null url returns false. URI.create throws IllegalArgumentException for malformed
            // strings, and the catch below turns that into false.
            val uri = url?.let(URI::create) ?: return false
            // Relative or opaque URIs such as mailto: have no host and are rejected here.
            val host = uri.host ?: return false
            val scheme = uri.scheme ?: return false
            ALLOWED_HOSTS.any { isHostOrSubdomain(host, it) } &&
                ALLOWED_SCHEMES.any { scheme.equals(it, ignoreCase = true) }
        } catch (e: Throwable) {
            e.logIfDebuggable()
            // Any parsing failure denies the URL rather than propagating.
            false
        }
    }

    /**
     * The leading dot in the suffix test means a host like xservice-one.example does not match
     * service-one.example, while a.service-one.example does.
     */
    private fun isHostOrSubdomain(host: String, allowedHost: String): Boolean {
        return host.equals(allowedHost, ignoreCase = true) ||
            host.endsWith(".$allowedHost", ignoreCase = true)
    }

    /**
     * 앱을 강제 종료(kill)하는 함수입니다.
     */
    fun killApp() {
        // Kills the current process by its own pid, then calls System.exit(1) as a second step.
        val pid = Process.myPid()
        Process.killProcess(pid)
        System.exit(1)
    }

    /**
     * Sends a pending push-check only when a non-zero notification id is stored and the check flag
     * is true. Both values are read from PrefsStore.
     */
    fun checkPushLog() {
        val notificationId = PrefsStore.getLong("PUSH_LOG_ID", 0L)
        val isCheckTarget = PrefsStore.getBoolean("PUSH_LOG_ID_CHECK", false)
        if (!isCheckTarget || notificationId == 0L) return

        // The request runs on the io scheduler and reports on the main thread. A failed result or
        // a thrown error each lead to the network-error toast; a thrown error is also logged.
        ApiServices.instance.oldUserService().putPushCheck(notificationId)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                { result -> showNetworkErrorIfFailed(result) },
                { e -> onPushLogError(e) }
            )
        // The flag is cleared right after subscribing, before any response arrives. A later call
        // therefore does not resend, whatever the outcome.
        PrefsStore.putBoolean("PUSH_LOG_ID_CHECK", false)
    }

    @JvmStatic
    fun getToolbarHeight(context: Context?): Int {
        // A fixed 25dp, scaled by display density and rounded up. At density 2.625 this gives
        // 65.625, which becomes 66.
        return Math.ceil((25 * App.getDisplayMetrics().density).toDouble()).toInt()
    }

    /**
     * url 을 오픈하는 함수
     */
    @JvmStatic
    fun openUrl(context: Context, url: String?): Boolean {
        // Same as openUri with no media key.
        return openUri(context, url)
    }

    /**
     * url 을 오픈하는 함수
     *
     * @param media_v media key
     */
    @JvmStatic
    fun openUri(context: Context, uri: String?, media_v: String? = null): Boolean {
        // A null uri returns false without trying anything.
        if (uri == null) return false
        val intent: Intent
        val u = Uri.parse(uri)
        try {
            // Any string beginning with "http", which includes https, opens through
            // CustomTabsHelper with the media key. Everything else is sent as an ACTION_VIEW
            // intent.
            if (uri.startsWith("http")) {
                CustomTabsHelper.getInstance().openUrl(u, media_v)
            } else {
                intent = Intent(Intent.ACTION_VIEW, u)
                context.startActivity(intent)
            }
            // true means no exception was thrown by the chosen path.
            return true
        } catch (ex: Exception) {
            ex.printStackTrace()
            // On any exception, a plain ACTION_VIEW intent for the same Uri is tried once as a
            // second attempt.
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, u))
                return true
            } catch (inner: Exception) {
                inner.printStackTrace()
            }
            // false only when both attempts threw.
            return false
        }
    }


    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, which maps
     * to false. Other exceptions are not caught here.
     */
    fun isPackageInstalled(packageName: String): Boolean {
        return try {
            App.getContext().packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    fun getPackageName(context: Context): String {
        return context.applicationInfo.packageName
    }

    /**
     * Builds a market: link for this app's own package id.
     */
    fun storeUrl(context: Context): String {
        return "market://details?id=" + getPackageName(context)
    }

    fun openStore(context: Context) {
        // The market scheme does not start with "http", so openUri sends it as an ACTION_VIEW
        // intent. The boolean result is not used.
        openUri(context, storeUrl(context))
    }

    fun spToPx(sp: Int): Float {
        // The SP unit applies the user's font scale on top of density, using the application's
        // display metrics.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), App.getDisplayMetrics())
    }


    /**
     * 딥 링크 url 을 파싱하여 [LinkType] 별로 화면 이동 등의 처리를 합니다.
     *
     * @param context
     * [Context]
     * @param url
     * [String]
     */
    fun handleLink(context: Context, url: String?) {
        // A null url does nothing.
        if (url == null) return
        // The router and launchers are created on every call from the given context. Cases pick
        // whichever one owns the target screen.
        val navi = AppRouter(context)
        val navigationLauncher = GlobalNavigationDelegate(context)
        val webViewActivityLauncher = WebViewLauncher(context)
        try {
            // Debuggable builds toast the raw url so the incoming link can be seen.
            if (BuildType.isDebuggable()) {
                showToast(url)
            }
            val linkParser = DeepLink.fromString(url)
            // Links that DeepLink does not recognise, giving a null type, are dropped silently.
            if (linkParser.linkType == null) return
            when (linkParser.linkType) {
                // This cast throws ClassCastException when the context is not MainActivity. The
                // outer catch then logs it and nothing opens. REVIEW_RCMD and REVIEW_PICK behave
                // the same way.
                LinkType.REVIEW_BOX -> (context as MainActivity).openReviewTab(false, false)
                LinkType.REVIEW_DETAIL -> {
                    // A missing id returns. A non-numeric id makes toLong throw
                    // NumberFormatException, which the outer catch logs.
                    val reviewId = linkParser.params[0] ?: return
                    AppRouter.openReviewDetail(context, reviewId.toLong())
                }
                LinkType.REVIEW_COMMENT_DETAIL -> {
                    val reviewId = linkParser.params[0] ?: return
                    // The second path segment is an optional comment id. It is null when absent
                    // and passed on as null.
                    AppRouter.openReviewDetailWithOptions(context, reviewId.toLong(), false, false, linkParser.params[1]?.toLong())
                }
                // The two flags pick the tab variant: (true, false) here and (false, true) for
                // REVIEW_PICK, against (false, false) for REVIEW_BOX.
                LinkType.REVIEW_RCMD -> (context as MainActivity).openReviewTab(true, false)
                LinkType.REVIEW_PICK -> (context as MainActivity).openReviewTab(false, true)
                LinkType.EVENT_MAIN -> {
                    // Unlike the review cases, this uses a type check, so a context other than
                    // MainActivity is ignored without an exception.
                    if (context is MainActivity) {
                        context.openEventOrJapanTab()
                    }
                }
                LinkType.EVENT_DETAIL -> {
                    val eventId = linkParser.params[0]?.toLong()
                    // Marketing query parameters are saved before the id check. They are stored
                    // even when the event id is missing.
                    MarketingParams.saveMarketingParams(linkParser.queryParams)
                    if (eventId == null) return
                    navi.eventNavigator.openEventDetail(EventType.EVENT, eventId)
                }
                // The V2 route goes through eventNavigator2 and does not save marketing
                // parameters.
                LinkType.EVENT_DETAIL_V2 -> {
                    val eventId = linkParser.params[0]?.toLong()
                    if (eventId == null) return
                    navi.eventNavigator2.goEventDetail(EventType.EVENT, eventId)
                }
                LinkType.REALMODEL_DETAIL -> {
                    val eventId = linkParser.params[0]?.toLong()
                    MarketingParams.saveMarketingParams(linkParser.queryParams)
                    if (eventId == null) return
                    navi.eventNavigator.openEventDetail(EventType.REALMODEL, eventId)
                }
                LinkType.DOCUMENT_MAIN -> if (context is MainActivity) {
                    // An empty categoryId opens the community tab with -1L. Any other value is
                    // parsed as a Long, and a non-numeric value throws to the outer catch.
                    val categoryCode = linkParser.getQueryParam("categoryId")
                    if (categoryCode.isEmpty()) {
                        context.openCommunityTab(-1L)
                    } else {
                        context.openCommunityTab(categoryCode.toLong())
                    }
                }
                LinkType.DOCUMENT_DETAIL -> {
                    // The id may be null here; it is passed on unchecked, with no comment id.
                    val itemId = linkParser.params[0]?.toLong()
                    AppRouter.openCommunityDetail(context, itemId, null, false)
                }
                LinkType.DOCUMENT_COMMENT_DETAIL -> {
                    // Both path segments are optional and are passed on as nullable Longs: the
                    // first as the item and the second as the comment.
                    AppRouter.openCommunityDetail(context, linkParser.params[0]?.toLong(), linkParser.params[1]?.toLong(), false)
                }
                LinkType.PAGEGROUP -> {
                    if (context is MainActivity) {
                        context.openEventTab()
                    }
                }
                LinkType.EVENTGROUP_DETAIL -> {
                    val eventGroupId = linkParser.params[0]?.toLong()
                    if (eventGroupId == null) return
                    navi.eventNavigator.openEventGroup(eventGroupId)
                }
                LinkType.CONSULTATION -> {
                    navi.consultationNavigator.goConsultationStatus()
                }
                LinkType.CONSULTATION_DETAIL -> {
                    val consultationActivityId = linkParser.params[0]?.toLong()
                    if (consultationActivityId == null) return

                    navi.consultationNavigator.goConsultationStatusDetail(consultationActivityId)
                }
                LinkType.HOSPITAL_SEARCH -> AppRouter.openHospitalList(context)
                // The locale passed in selects which hospital tab opens: Japan here, Korea for
                // HOSPITAL_TAB_KOREA.
                LinkType.HOSPITAL_TAB_JAPAN -> if (context is MainActivity) {
                    context.openHospitalTab(Locale.JAPAN)
                }
                LinkType.HOSPITAL_TAB_KOREA -> if (context is MainActivity) {
                    context.openHospitalTab(Locale.KOREA)
                }
                LinkType.HOSPITAL_DETAIL -> {
                    val hospitalId = linkParser.params[0]?.toLong()
                    if (hospitalId == null) return
                    // The analytics event is logged only once an id is present, and before
                    // navigation starts.
                    AmplitudeLogger.trackHospitalOnList(AmplitudeHospitalService.createById(hospitalId))
                    navi.hospitalDetailNavigator.goHospitalDetail(hospitalId, null, null)
                }
                // The V2 route uses hospitalDetailLauncher and logs no analytics event.
                LinkType.HOSPITAL_DETAIL_V2 -> {
                    val hospitalId = linkParser.params[0]?.toLong()
                    if (hospitalId == null) return

                    navi.hospitalDetailLauncher.openHospitalDetail(hospitalId)
                }
                // Opens the first parameter in an in-app web view with the fixed title "WEB" and
                // the toolbar hidden.
                LinkType.WEBVIEW_WITHOUT_HEADER -> {
                    val documentUrl = linkParser.params[0] ?: return
                    AppRouter.openWebView(
                        context,
                        WebViewParam(url = documentUrl, title = "WEB", showToolbar = false)
                    )
                }
                LinkType.WEBVIEW -> {
                    val documentUrl = linkParser.params[0] ?: return
                    AppRouter.openWebView(context, WebViewParam(url = documentUrl))
                }

                // params[0] may be null and is passed through to openWebUrl unchecked.
                LinkType.WEBBROWSER -> AppRouter.openWebUrl(context, linkParser.params[0])
                LinkType.POST -> {
                    val documentUrl = linkParser.params[0] ?: return
                    // The first parameter is the URL to show and the second is the post key for
                    // getPost. onPostLoaded opens the web view whether or not the response
                    // succeeded. A thrown error is only logged and opens nothing.
                    ApiServices.instance.postService().getPost(linkParser.params[1])
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(
                            { result -> onPostLoaded(context, documentUrl, result) },
                            { error -> onPostError(error) }
                        )
                }

                LinkType.NOTICE -> {
                    val noticeId = linkParser.params[0] ?: return
                    // The notice id must be numeric. On a successful response the notice contents
                    // open as a local web page; otherwise the response's reason is toasted.
                    ApiServices.noticeService.getNoticeDetail(noticeId.toLong())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(
                            { modelResult -> onNoticeLoaded(context, modelResult) },
                            { error -> onNoticeError(error) }
                        )
                }
                LinkType.EVALUATE_CONSULTATION -> {
                    val consultationId = linkParser.params[0]?.toLong()
                    ConsultationState.valueOf(linkParser.getQueryParam("evalProcess"))
                    ConsultationProcess.valueOf(linkParser.getQueryParam("consProcess"))

                    if (consultationId == null) return

                    // On success, onConsultationStatusLoaded opens the status detail and then the
                    // non-surgical evaluation, in that order.
                    ApiServices.consultationService.getConsultationRx(consultationId)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(
                            { result -> onConsultationStatusLoaded(navi, consultationId, result) },
                            { error -> onConsultationStatusError(error) }
                        )
                }
                LinkType.EVALUATE_NONSURGICAL_CONSULTATION -> {
                    val consultationId = linkParser.params[0]?.toLong()
                    if (consultationId == null) return

                    navi.evaluationNavigator.openNonSurgicalEvaluation(consultationId)
                }
                LinkType.NONSURGICAL_CONSULTATION_STATUS_DETAIL -> {
                    // 상담현황 상세
                    val consultationId = linkParser.params[0]?.toLong()
                    if (consultationId == null) return

                    navi.consultationNavigator.goConsultationStatusDetail(consultationId)
                }
                LinkType.EVENT_EVAL_LIST -> {
                    // 이벤트 후기 리스트
                    val eventId = linkParser.params[0]?.toLong()
                    // With an id, the event detail opens first and the review list second. Without
                    // one, nothing happens.
                    if (eventId != null) {
                        navi.eventNavigator.openEventDetail(EventType.EVENT, eventId)
                        navi.evaluationNavigator.goEvaluationReviewList(EntityType.EVENT, eventId)
                    }
                }
                LinkType.REALMODEL_EVAL_LIST -> {
                    // 리얼모델 후기 리스트
                    val eventId = linkParser.params[0]?.toLong()
                    if (eventId != null) {
                        // Opens a REALMODEL event detail, then the review list with
                        // EntityType.EVENT.
                        navi.eventNavigator.openEventDetail(EventType.REALMODEL, eventId)
                        navi.evaluationNavigator.goEvaluationReviewList(EntityType.EVENT, eventId)
                    }
                }
                LinkType.EVAL_SINGLE_DETAIL -> {
                    // 리뷰 → 후기 리스트 아닌 "후기(리뷰)" 단일 상세
                    val reviewId = linkParser.params[0] ?: return
                    navi.evaluationNavigator.openEvaluationDetail(reviewId.toLong())
                }
                LinkType.MYPAGE -> {
                    navi.myPageLauncher.openMyPage()
                }
                LinkType.MYPAGE_PROFILE -> {
                    AppRouter.openMyPageSettings(context)
                }
                LinkType.NOTIFICATION_LIST -> AppRouter.openNotifications(context)
                LinkType.NOTIFICATION_DETAIL -> {
                    // The notification list opens even when no id follows.
                    AppRouter.openNotifications(context)
                    val notificationId = linkParser.params[0] ?: return
                    // The detail opens 500 ms later on the main thread. That runnable runs after
                    // this method returns, so a NumberFormatException from a non-numeric id is not
                    // caught by this try block.
                    MainThread2.postDelayed({ showNotificationDetail(context, notificationId) }, 500L)
                }
                LinkType.SEARCH_TOTAL -> {
                    val keyword = linkParser.getQueryParam("q")
                    val categoryTagIds = linkParser.getQueryParam("treatmentCategoryTagIdList")
                    val cname = linkParser.getQueryParam("cname")
                    val hospitalId = linkParser.getQueryParam("hospitalId")
                    val doctorId = linkParser.getQueryParam("doctorId")
                    val operationCodeGroupId = linkParser.getQueryParam("operationGroupIds")
                    // toBoolean is true only for "true" in any letter case. An absent or other
                    // value gives false.
                    val isFromHealthCareChatBot = linkParser.getQueryParam("fromIntroChatBot").toBoolean()

                    // A non-empty operationGroupIds selects the operation-group search. Here
                    // partId and concernId must be numeric, since an empty or missing value makes
                    // toLong throw.
                    if (operationCodeGroupId.isNotEmpty()) {
                        val partName = linkParser.getQueryParam("part")
                        val partId = linkParser.getQueryParam("partId").toLong()
                        val concernName = linkParser.getQueryParam("concern")
                        val concernId = linkParser.getQueryParam("concernId").toLong()
                        // Splits on commas and skips empty pieces, so "12,,34" gives [12, 34]. A
                        // non-numeric piece throws.
                        val partOpcodeList = arrayListOf<Int>().apply {
                            operationCodeGroupId.split(",").forEach { ocId ->
                                if (ocId.isNotEmpty()) {
                                    add(ocId.toInt())
                                }
                            }
                        }
                        // 챗봇에서 들어온 경우 현재 화면을 종료한다
                        if (isFromHealthCareChatBot) {
                            (context as Activity).finish()
                        }

                        val findMyOperationGroup = FindMyOperationGroup(partOpcodeList, partName, partId, concernName, concernId)
                        navi.searchNavigator.goTotalSearch(findMyOperationGroup, isFromHealthCareChatBot, SearchOrigin.DEEPLINK)
                    } else {
                        // This branch needs a LifecycleOwner because fetchTags suspends; other
                        // contexts return with nothing opened.
                        if (context !is LifecycleOwner) return

                        (context as LifecycleOwner).lifecycleScope.launchWhenCreated {
                            // launchWhenCreated waits until the owner is at least CREATED.
                            // Exceptions inside this coroutine are outside the surrounding try
                            // block.
                            navi.searchNavigator.goTotalSearch(
                                SearchIntentParam()
                                    .withKeyword(keyword)
                                    .withTreatmentCategoryTag(fetchTags(categoryTagIds))
                                    .withCname(cname)
                                    .withHospitalId(hospitalId)
                                    .withDoctorId(doctorId)
                                    .withSearchInstantly(true)
                                    .withSearchOrigin(SearchOrigin.DEEPLINK)
                            )
                        }
                    }
                }

                // Same query mapping as the keyword search above, with the review tab shown first.
                LinkType.SEARCH_REVIEW -> {
                    val keyword = linkParser.getQueryParam("q")
                    val categoryTagIds = linkParser.getQueryParam("treatmentCategoryTagIdList")
                    val cname = linkParser.getQueryParam("cname")
                    val hospitalId = linkParser.getQueryParam("hospitalId")
                    val doctorId = linkParser.getQueryParam("doctorId")
                    // 후기탭 선택상태로 전체검색 페이지 진입
                    if (context !is LifecycleOwner) return
                    (context as LifecycleOwner).lifecycleScope.launchWhenCreated {
                        navi.searchNavigator.goTotalSearch(
                            SearchIntentParam()
                                .withKeyword(keyword)
                                .withTreatmentCategoryTag(fetchTags(categoryTagIds))
                                .withCname(cname)
                                .withHospitalId(hospitalId)
                                .withDoctorId(doctorId)
                                .withFirstShowTab(SearchTabType.REVIEW)
                                .withSearchInstantly(true)
                                .withSearchOrigin(SearchOrigin.DEEPLINK)
                        )
                    }
                }
                // Same mapping as the other search cases, plus two filter switches. cctvOn and
                // purchasableOn count as on only when equal to "true" in any letter case.
                LinkType.SEARCH_EVENT -> {
                    val keyword = linkParser.getQueryParam("q")
                    val categoryTagIds = linkParser.getQueryParam("treatmentCategoryTagIdList")
                    val cname = linkParser.getQueryParam("cname")
                    val hospitalId = linkParser.getQueryParam("hospitalId")
                    val doctorId = linkParser.getQueryParam("doctorId")
                    val isCCTVFilterOn = linkParser.getQueryParam("cctvOn")
                    val isPurchasableFilterOn = linkParser.getQueryParam("purchasableOn")
                    // 이벤트탭 선택상태로 전체검색 페이지 진입
                    if (context !is LifecycleOwner) return
                    (context as LifecycleOwner).lifecycleScope.launchWhenCreated {
                        navi.searchNavigator.goTotalSearch(
                            SearchIntentParam()
                                .withKeyword(keyword)
                                .withTreatmentCategoryTag(fetchTags(categoryTagIds))
                                .withCname(cname)
                                .withHospitalId(hospitalId)
                                .withDoctorId(doctorId)
                                .withFirstShowTab(SearchTabType.EVENT)
                                .withSearchInstantly(true)
                                .withSearchOrigin(SearchOrigin.DEEPLINK)
                                .withCCTVFilterOn(isCCTVFilterOn.equals("true", ignoreCase = true))
                                .withPurchasableFilterOn(isPurchasableFilterOn.equals("true", ignoreCase = true))

                        )
                    }
                }
                // Same mapping as SEARCH_REVIEW, with the community tab shown first.
                LinkType.SEARCH_DOCUMENT -> {
                    val keyword = linkParser.getQueryParam("q")
                    val categoryTagIds = linkParser.getQueryParam("treatmentCategoryTagIdList")
                    val cname = linkParser.getQueryParam("cname")
                    val hospitalId = linkParser.getQueryParam("hospitalId")
                    val doctorId = linkParser.getQueryParam("doctorId")
                    // 커뮤니티탭 선택상태로 전체검색 페이지 진입
                    if (context !is LifecycleOwner) return
                    (context as LifecycleOwner).lifecycleScope.launchWhenCreated {
                        navi.searchNavigator.goTotalSearch(
                            SearchIntentParam()
                                .withKeyword(keyword)
                                .withTreatmentCategoryTag(fetchTags(categoryTagIds))
                                .withCname(cname)
                                .withHospitalId(hospitalId)
                                .withDoctorId(doctorId)
                                .withFirstShowTab(SearchTabType.COMMUNITY)
                                .withSearchInstantly(true)
                                .withSearchOrigin(SearchOrigin.DEEPLINK)
                        )
                    }
                }
                // Same mapping as SEARCH_REVIEW, with the hospital tab shown first.
                LinkType.SEARCH_HOSPITAL -> {
                    val keyword = linkParser.getQueryParam("q")
                    val categoryTagIds = linkParser.getQueryParam("treatmentCategoryTagIdList")
                    val cname = linkParser.getQueryParam("cname")
                    val hospitalId = linkParser.getQueryParam("hospitalId")
                    val doctorId = linkParser.getQueryParam("doctorId")
                    // 병원탭 선택상태로 전체검색 페이지 진입
                    if (context !is LifecycleOwner) return
                    (context as LifecycleOwner).lifecycleScope.launchWhenCreated {
                        navi.searchNavigator.goTotalSearch(
                            SearchIntentParam()
                                .withKeyword(keyword)
                                .withTreatmentCategoryTag(fetchTags(categoryTagIds))
                                .withCname(cname)
                                .withHospitalId(hospitalId)
                                .withDoctorId(doctorId)
                                .withFirstShowTab(SearchTabType.HOSPITAL)
                                .withSearchInstantly(true)
                                .withSearchOrigin(SearchOrigin.DEEPLINK)
                        )
                    }
                }
                // Same mapping as SEARCH_REVIEW, with the doctor tab shown first.
                LinkType.SEARCH_DOCTOR -> {
                    val keyword = linkParser.getQueryParam("q")
                    val categoryTagIds = linkParser.getQueryParam("treatmentCategoryTagIdList")
                    val cname = linkParser.getQueryParam("cname")
                    val hospitalId = linkParser.getQueryParam("hospitalId")
                    val doctorId = linkParser.getQueryParam("doctorId")
                    // 의료진 탭 선택상태로 전체검색 페이지 진입
                    if (context !is LifecycleOwner) return
                    (context as LifecycleOwner).lifecycleScope.launchWhenCreated {
                        navi.searchNavigator.goTotalSearch(
                            SearchIntentParam()
                                .withKeyword(keyword)
                                .withTreatmentCategoryTag(fetchTags(categoryTagIds))
                                .withCname(cname)
                                .withHospitalId(hospitalId)
                                .withDoctorId(doctorId)
                                .withFirstShowTab(SearchTabType.DOCTOR)
                                .withSearchInstantly(true)
                                .withSearchOrigin(SearchOrigin.DEEPLINK)
                        )
                    }
                }
                // Passes only the keyword. It sets no instant-search flag, tags or origin, and
                // does not need a LifecycleOwner.
                LinkType.SEARCH_INPUT -> {
                    navi.searchNavigator.goTotalSearch(
                        SearchIntentParam()
                            .withKeyword(linkParser.getQueryParam("q"))
                    )
                }
                LinkType.MSG -> {
                    AppRouter.openNotifications(context)
                    // As with NOTIFICATION_DETAIL, the message screen opens 500 ms after the
                    // notification list, outside this try block.
                    MainThread2.postDelayed({ openMessageFromLink(linkParser, context) }, 500L)
                }
                LinkType.MSG_LIST -> AppRouter.openNotifications(context)
                LinkType.MSG_BLOCK -> AppRouter.openMessageBlockManage(context)
                LinkType.GANGUN_TV_LIST -> AppRouter.openGangUnTV(context)
                LinkType.DOCTOR_LIST -> AppRouter.openDoctorList(context, null)
                LinkType.ZZIM -> {
                    AppRouter.openInterestedEvents(context)
                }
                LinkType.ACTIVITY -> {
                    val tabName = linkParser.getQueryParam("tab")
                    // Maps the tab query value to a profile tab. An empty or unknown value falls
                    // back to SAVED_REVIEW.
                    val type = when (tabName) {
                        "saved-review" -> UserProfileTabType.SAVED_REVIEW
                        "saved-document" -> UserProfileTabType.SAVED_COMMUNITY
                        "my-document" -> UserProfileTabType.WRITTEN_COMMUNITY
                        "my-review" -> UserProfileTabType.WRITTEN_REVIEW
                        else -> UserProfileTabType.SAVED_REVIEW
                    }
                    // Always opens the profile of the member currently held by MemberManager.
                    navi.userProfileNavigator.goUserProfile(MemberManager.user.id, null, type)
                }
                LinkType.CHANNEL_TALK -> navi.webViewLauncher.openChannelTalk()
                LinkType.CHATTING_CONSULTATION -> {
                    // 채팅방 상담 상태 상세
                    val consultationId = linkParser.params[0]?.toLong()

                    if (consultationId == null) return

                    // On a successful response, onChattingConsultationLoaded opens the status
                    // detail and then the chat, in that order. A thrown error is only logged.
                    ApiServices.consultationService.getConsultationRx(consultationId)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(
                            { result -> onChattingConsultationLoaded(navi, consultationId, result) },
                            { error -> onChattingConsultationError(error) }
                        )
                }
                LinkType.PASSWORD_RESET -> {
                    val email = linkParser.getQueryParam("email")
                    AppRouter.openPasswordReset(context, email, null)
                }
                LinkType.AD_PAGE_DETAIL -> {
                    val title = linkParser.getQueryParam("title")
                    val targetUrl = linkParser.getQueryParam("requestURL")
                    // Opens the curation screen with a fixed id of 0L, the title and the
                    // requestURL query value.
                    navi.eventNavigator2.goEventCuration(0L, title, targetUrl)
                }
                LinkType.ENTER_REQUEST_HOSPITAL_SEARCH -> {
                    navi.hospitalRequestNavigator.openHospitalList()
                }
                LinkType.HOME -> {
                    val action = linkParser.getQueryParam("action")
                    // A non-blank action is handed to AppRouter.openDeepLink in place of going
                    // home, and the method returns.
                    if (action.isNotBlank()) {
                        AppRouter.openDeepLink(context, action)
                        return
                    }
                    // With no action, the main screen opens with the task cleared.
                    AppRouter.openMainClearTask(context)
                }
                LinkType.SELECT_AREA_OF_CONCERN -> {
                    // 관심부위 목록
                    navi.selectAreaOfConcernNavigator.openSelectAreaOfConcern()
                }
                LinkType.TREATMENT_PRODUCT_QUESTION_DETAIL -> {
                    // id : 문의 id
                    linkParser.params[0]?.toLong()
                    // product id : 제품 id
                    val tpId = linkParser.params[1]?.toLong()
                    // Only the second path segment, the product id, is used for navigation. It may
                    // be null. The early return has the same effect as breaking out of the when.
                    navigationLauncher.navigate(NavigationEvent.GO_TREATMENT_PRODUCT_QUESTION_DETAIL_PRODUCT_SHORTCUT, tpId)
                    return
                }
                LinkType.EVALUATION_LIST -> {
                    // 후기 리스트
                    val contentId = linkParser.params[0]?.toLong()
                    // The option id defaults to -1L when the second segment is absent. The content
                    // id is required.
                    val optionId = linkParser.params[1]?.toLong() ?: -1L
                    if (contentId == null) return

                    navi.evaluationNavigator.goEvaluationReviewList(EntityType.EVENT, contentId, optionId)
                }
                LinkType.PERSONAL_INFO_SETTING -> {
                    // 추가 정보 입력 페이지
                    AppRouter.openPersonalInfoSetting(context, null)
                }
                LinkType.PUT_USER_CONSENT -> {
                    // 마케팅 수신 동의 정보 갱신

                    val isAllowedAd =
                        linkParser.getQueryParam("agreeMarketing").toBooleanStrictOrNull()
                    val isNightPushAd =
                        linkParser.getQueryParam("sendPushAd").toBooleanStrictOrNull()
                    val isAllowedSms =
                        linkParser.getQueryParam("agreeSms").toBooleanStrictOrNull()
                    val isAllowedEmail =
                        linkParser.getQueryParam("agreeEmail").toBooleanStrictOrNull()

                    // Without a signed-in member, no update is sent.
                    val user = MemberManager.safeGetUser() ?: return

                    // The request runs in the lifecycle scope, so a context that is not a
                    // LifecycleOwner sends nothing.
                    if (context !is LifecycleOwner) return
                    (context as LifecycleOwner).lifecycleScope.launch {
                        // The result may be null. Only a response carrying data replaces the
                        // stored member.
                        val response =
                            executeSilently {
                                ApiServices.userService.updateMarketingConsentSuspend(
                                    user.id,
                                    MemberMarketingConsentRequest(
                                        isAllowedAd,
                                        isNightPushAd,
                                        isAllowedSms,
                                        isAllowedEmail
                                    ))
                            }

                        response?.data?.let { MemberManager.setMember(it) }
                    }
                }
                LinkType.MY_POINT -> {
                    // 내 적립금 페이지
                    webViewActivityLauncher.openMyPoint()
                }
                // Link types not listed fall through to the else branch and are ignored.
                LinkType.INTERESTED_TREATMENT -> AppRouter.openNavigationFragment(context)

                else -> Unit
            }
        } catch (e: Exception) {
            // Catches failures from parsing, casts, number conversion and synchronous navigation.
            // Rx callbacks, coroutines and delayed runnables are not covered.
            logException(e)
        }
    }

    /**
     * Logs the failed push-check and also shows the network-error toast.
     */
    private fun onPushLogError(e: Throwable) {
        logException(e)
        showToastRes(R.string.network_error_message)
    }

    /**
     * Debug-only text built from the exception message, which may be null.
     */
    private fun showNonFatalError(e: Throwable) {
        val message = e.message
        showToast("NonFatalError: $message")
    }

    private fun showResourceToast(resId: Int) {
        showToast(Resource.getString(resId))
    }

    /**
     * A successful result shows nothing; any other result shows the network-error toast.
     */
    private fun showNetworkErrorIfFailed(result: ResultModel) {
        if (!result.isSucceeded()) {
            showToastRes(R.string.network_error_message)
        }
    }

    @JvmStatic
    fun showToastRes(resId: Int) {
        // Returns silently when no application context is available. A failed resource lookup is
        // printed, not rethrown.
        val context = App.getContext() ?: return
        try {
            showToast(context.getString(resId))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun showToast(message: String?) {
        // Toasts only when App reports the app as shown to the user at call time. The toast itself
        // is posted to the main thread.
        if (App.isShownToUser()) {
            MainThread2.post {
                showToastNow(message)
            }
        }
    }

    private fun showToastNow(message: String?) {
        val context = App.getContext()
        // Debuggable builds use the long duration; all others use the short one.
        Toast.makeText(context, message, if (BuildType.isDebuggable()) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }

    private suspend fun fetchTags(tagIds: String): List<Tag> {
        // The raw treatmentCategoryTagIdList string is passed unchanged to the repository. This is
        // a suspend call, hence the coroutines in the search cases.
        return TagRepository.getTreatmentCategoryTagList(tagIds)
    }

    @JvmStatic
    fun copyStream(`is`: InputStream, os: OutputStream) {
        try {
            val buffer = ByteArray(1024)
            var bytesRead: Int
            while (`is`.read(buffer, 0, buffer.size).also { bytesRead = it } != -1) {
                os.write(buffer, 0, bytesRead)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }

    private fun onNoticeError(t: Throwable) {
        logException(t)
    }

    private fun onNoticeLoaded(context: Context, result: ResponseModel<Notice>) {
        // On failure, the server's reason is toasted and nothing opens.
        if (!result.isSucceeded) {
            showToast(result.reason)
            return
        }
        val title = context.getString(R.string.notice)
        val noticeContents = result.data.contents
        // The notice contents must be non-null. They open as a local web page titled with the
        // notice string.
        AppRouter.openWebLocal(context, title, noticeContents!!)
    }

    @JvmStatic
    fun dpToPx(dp: Float): Int {
        // Without an application context, a fixed factor of 2 is used. 10.4dp then gives 21; with
        // a context at density 3 it gives 31.2, which rounds to 31.
        val context = App.getContext() ?: return Math.round(dp * 2)
        val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, App.getDisplayMetrics())
        return Math.round(px)
    }

    @JvmStatic
    fun dpToPxFloat(dp: Float): Float {
        // Same conversion without rounding, with the same factor-of-2 fallback.
        val context = App.getContext() ?: return dp * 2
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, App.getDisplayMetrics())
    }

    @JvmStatic
    fun dpToPx(dp: Int): Int {
        // Integer form. The fallback is dp * 2; otherwise the result is rounded to the nearest
        // pixel.
        val context = App.getContext() ?: return dp * 2
        val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), App.getDisplayMetrics())
        return Math.round(px)
    }

    fun getScreenWidth(context: Context?): Int {
        // Reads the application's display metrics.
        return App.getDisplayMetrics().widthPixels
    }

    fun getContentHeight(context: Context?): Int {
        // The full height minus a fixed 25dp rounded up. At 1920 px and density 3 this gives 1920
        // - 75 = 1845.
        return App.getDisplayMetrics().heightPixels - Math.ceil((25 * App.getDisplayMetrics().density).toDouble()).toInt()
    }

    fun relativeTime(utcMiles: Long, flag: Int): CharSequence {
        val now = System.currentTimeMillis()
        // flag is passed as the minimum resolution in milliseconds. For example,
        // DateUtils.MINUTE_IN_MILLIS drops seconds from the result. Relative strings are
        // abbreviated.
        return DateUtils.getRelativeTimeSpanString(utcMiles, now, flag.toLong(), DateUtils.FORMAT_ABBREV_RELATIVE)
    }

    /**
     * Null-Safe equality comparison.
     */
    @JvmStatic
    fun areEqual(a: Any?, b: Any): Boolean {
        // Kotlin's == calls equals and handles a null a. Since b is non-null, a null a always
        // gives false.
        return a == b
    }

    private fun onConsultationStatusLoaded(navi: AppRouter, consultationId: Long, result: ResponseModel<*>) {
        // A failed response opens nothing. On success the status detail opens before the
        // evaluation screen.
        if (!result.isSucceeded) return

        navi.consultationNavigator.goConsultationStatusDetail(consultationId)
        navi.evaluationNavigator.openNonSurgicalEvaluation(consultationId)
    }

    private fun onConsultationStatusError(t: Throwable) {
        logException(t)
    }

    private fun onChattingConsultationLoaded(navi: AppRouter, consultationId: Long, response: ResponseModel<*>) {
        // Same order as onConsultationStatusLoaded: status detail first, then the chat, only on
        // success.
        if (!response.isSucceeded) return

        navi.consultationNavigator.goConsultationStatusDetail(consultationId)
        navi.consultationNavigator.goChattingConsultation(consultationId)
    }

    private fun onChattingConsultationError(t: Throwable) {
        logException(t)
    }

    private fun openMessageFromLink(linkParser: DeepLink, context: Context) {
        // The first parameter is a single number that Hashing.unpairNumber splits into two member
        // ids. Whichever id is not the current user's is the one opened. A missing parameter does
        // nothing.
        val rawMemberIds = linkParser.params[0]
        if (rawMemberIds != null) {
            val memberIds = Hashing.unpairNumber(rawMemberIds.toLong())
            val oppenentId = if (memberIds[0] == MemberManager.user.id) memberIds[1] else memberIds[0]
            return AppRouter.openMessageDetail(context, oppenentId, null)
        }
    }

    private fun showNotificationDetail(context: Context, notificationId: String) {
        // The id must be numeric. This runs from a delayed runnable, outside handleLink's catch.
        AppRouter.openNotificationFragment(context, notificationId.toLong())
    }

    private fun onPostError(t: Throwable) {
        logException(t)
    }

    private fun onPostLoaded(context: Context, identifier: String, result: ResponseModel<Post>) {
        // The post title is used when the response succeeded; otherwise the fixed title "POST".
        // The toolbar is hidden in both cases.
        if (result.isSucceeded) {
            val post = result.data
            AppRouter.openWebView(context, WebViewParam(url = identifier, title = post.title, showToolbar = false))
        } else {
            AppRouter.openWebView(context, WebViewParam(url = identifier, title = "POST", showToolbar = false))
        }
    }

    // The same helpers under the names callers know them by (AppUtil is this object too).

    @JvmStatic fun logError(e: Throwable?) = logException(e)
    /**
     * Each member below forwards unchanged to the helper it names.
     */
    @JvmStatic fun reportError(e: Throwable?) = logException(e)
    @JvmStatic fun reportException(e: Throwable?) = logException(e)
    @JvmStatic fun report(e: Throwable?) = logException(e)
    @JvmStatic fun printError(e: Throwable?) = logException(e)
    @JvmStatic fun handleException(e: Throwable?) = logException(e)
    @JvmStatic fun handleError(e: Throwable?) = logException(e)
    /**
     * Overloads that take a resource id route to logExceptionRes, so the debug toast shows that
     * string.
     */
    @JvmStatic fun handleError(e: Throwable?, resId: Int) = logExceptionRes(e, resId)
    @JvmStatic fun showError(e: Throwable?) = logException(e)
    @JvmStatic fun showError(e: Throwable?, resId: Int) = logExceptionRes(e, resId)
    @JvmStatic fun showErrorRes(e: Throwable?, resId: Int) = logExceptionRes(e, resId)
    @JvmStatic fun showErrorToast(e: Throwable?, resId: Int) = logExceptionRes(e, resId)
    @JvmStatic fun showErrorToast(message: String?) = showToast(message)
    @JvmStatic fun handleFatalError(e: Throwable?) = logFatalError(e)
    @JvmStatic fun showToast(resId: Int) = showToastRes(resId)
    @JvmStatic fun showMessage(message: String?) = showToast(message)
    @JvmStatic fun showReason(message: String?) = showToast(message)
    @JvmStatic fun showToastText(message: String?) = showToast(message)
    @JvmStatic fun toast(message: String?) = showToast(message)
    @JvmStatic fun showMessageRes(resId: Int) = showToastRes(resId)
    @JvmStatic fun showToastMessage(resId: Int) = showToastRes(resId)
    @JvmStatic fun showToastResource(resId: Int) = showToastRes(resId)
    @JvmStatic fun dp(dp: Int): Int = dpToPx(dp)
    @JvmStatic fun toPx(dp: Int): Int = dpToPx(dp)
    @JvmStatic fun getScaleSize(dp: Int): Int = dpToPx(dp)
    @JvmStatic fun getDimensionPx(dp: Int): Int = dpToPx(dp)
    @JvmStatic fun roundDpToPx(dp: Float): Int = dpToPx(dp)
    @JvmStatic fun dpToPxExact(dp: Float): Float = dpToPxFloat(dp)
    @JvmStatic fun dpToPxF(dp: Int): Float = dpToPxFloat(dp.toFloat())
    @JvmStatic fun screenWidth(context: Context?): Int = getScreenWidth(context)
    /**
     * The full display height, unlike getContentHeight, which subtracts 25dp.
     */
    @JvmStatic fun screenHeight(context: Context?): Int = App.getDisplayMetrics().heightPixels
    /** The status bar is taken as 25dp, as in [getContentHeight]. */
    @JvmStatic fun getStatusBarHeight(context: Context?): Int = Math.ceil((25 * App.getDisplayMetrics().density).toDouble()).toInt()
    @JvmStatic fun formatTimeAgo(utcMiles: Long, flag: Int): CharSequence = relativeTime(utcMiles, flag)
    /**
     * The Uri forms go through handleUri, where a null Uri is ignored. The string forms go
     * straight to handleLink.
     */
    @JvmStatic fun openUriLink(context: Context, uri: Uri?) = handleUri(context, uri)
    @JvmStatic fun handleDeepLink(context: Context, uri: Uri?) = handleUri(context, uri)
    @JvmStatic fun openStringLink(context: Context, url: String?) = handleLink(context, url)
    @JvmStatic fun openDeepLink(context: Context, url: String?) = handleLink(context, url)
    @JvmStatic fun openLink(context: Context, url: String?) = handleLink(context, url)
    @JvmStatic fun openAppUpdate(context: Context) = openStore(context)
}

/** The app utility object under its other name. */
typealias AppUtil = DeepLinkHandler

// The helpers as top-level functions, in the forms callers use.
fun logError(e: Throwable?) = DeepLinkHandler.logException(e)
/**
 * JvmName keeps this extension distinct on the JVM from the top-level logError(Throwable?), which
 * would otherwise compile to the same static signature.
 */
@JvmName("logErrorOf") fun Throwable.logError() = DeepLinkHandler.logException(this)
fun logException(e: Throwable?) = DeepLinkHandler.logException(e)
@JvmName("logExceptionOf") fun Throwable.logException() = DeepLinkHandler.logException(this)
fun reportError(e: Throwable?) = DeepLinkHandler.logException(e)
@JvmName("reportErrorOf") fun Throwable.reportError() = DeepLinkHandler.logException(this)
fun handleError(e: Throwable?) = DeepLinkHandler.logException(e)
fun onError(e: Throwable?) = DeepLinkHandler.logException(e)
fun showToast(message: String?) = DeepLinkHandler.showToast(message)
fun showToast(resId: Int) = DeepLinkHandler.showToastRes(resId)
/**
 * The receiver is a string resource id.
 */
@JvmName("showToastOf") fun Int.showToast() = DeepLinkHandler.showToastRes(this)
fun dp(dp: Int): Int = DeepLinkHandler.dpToPx(dp)
@JvmName("dpOf") fun Int.dp(): Int = DeepLinkHandler.dpToPx(this)
/**
 * The property compiles to getDp, so it does not clash with the Int.dp() function above. 4.dp and
 * 4.dp() give the same pixels.
 */
val Int.dp: Int get() = DeepLinkHandler.dpToPx(this)
fun dpToPx(dp: Int): Int = DeepLinkHandler.dpToPx(dp)
fun dpToPx(dp: Float): Int = DeepLinkHandler.dpToPx(dp)
@JvmName("dpToPxOf") fun Int.dpToPx(): Int = DeepLinkHandler.dpToPx(this)
/**
 * Same conversion as Int.dpToPx(), exposed as a property.
 */
val Int.dpToPx: Int get() = DeepLinkHandler.dpToPx(this)
