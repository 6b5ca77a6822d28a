/*
 * A WebView subclass that applies fixed settings, loads URLs with app headers and exposes
 * progress, load failure, page-loaded and capture state as LiveData for its host. Its chrome
 * client turns JS alerts and confirms into dialogs and parks file chooser callbacks in
 * fileUploadManager. New-window requests are opened through DeepLinkHandler instead of a child
 * window. After each page finishes, its WebClient injects a script chosen by the webViewParam
 * type. The host forwards activity results, back presses and permission events to the public
 * methods, and javascriptManager must be set before setUrl for the bridge to be added.
 */
package com.kotlin.web.ui.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Message
import android.util.AttributeSet
import android.view.View
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics5.AmplitudeLogger
import auth.LoginLauncher
import com.valravo.sister.App
import com.valravo.sister.util.AdvertisingIdHelper
import com.kotlin.util.AuthTokenStore
import com.kotlin.util.DeepLinkHandler
import com.kotlin.util.LocaleUtils
import com.kotlin.util.PhotoManager
import com.kotlin.web.data.manager.FileUploadManager
import com.kotlin.web.data.manager.JavascriptManager
import com.kotlin.web.data.model.WebViewParam
import com.kotlin.web.data.model.WebViewType
import com.kotlin.web.viewmodel.ChannelTalkScripts
import com.kotlin.web.viewmodel.WebViewLauncher
import webview.dialog.DialogType
import webview.dialog.WebDialogController
import logging.Logger2
import app.analytics3.NavigationEvent
import webui.WebClient
import permissions.dispatcher.PermissionRequest

/**
 * This class presents 'open channel talk' related interaction with 'WebView'.
 * - dialog
 * - file upload
 */
class WebView(context: Context, attributeSet: AttributeSet?) : android.webkit.WebView(context, attributeSet) {
    /**
     * Null until setWebViewParam; every type lookup falls back to NORMAL.
     */
    private var webViewParam: WebViewParam? = null
    var javascriptManager: JavascriptManager? = null
    /**
     * Set by receivedError and reset on page start, so loadFailed stays true when an error came
     * during a load that still finishes.
     */
    private var hasLoadError = false
    val bridge: PhotoManager by lazy { PhotoManager() }
    private val scriptProvider = ChannelTalkScripts(context)
    /**
     * Pairs of (percent, View visibility).
     */
    private val progressData = MutableLiveData<Pair<Int, Int>>()
    val progress: LiveData<Pair<Int, Int>>
        get() = progressData
    /**
     * Created as MutableLiveData so the casts in the WebClient listeners succeed.
     */
    val loadFailed: LiveData<Boolean> = MutableLiveData()
    /**
     * Emitted on each file chooser request; the host decides what to open.
     */
    private val captureEnabledData = MutableLiveData<Boolean>()
    val captureEnabled: LiveData<Boolean>
        get() = captureEnabledData
    /**
     * Starts false, so setUrl loads even the same URL until a page has finished.
     */
    private val pageLoadedData = MutableLiveData(false)
    val pageLoaded: LiveData<Boolean>
        get() = pageLoadedData
    /**
     * Empty at first, so the first setUrl never matches it.
     */
    private var currentUrl = String()
    private val navigator = WebViewLauncher(context, bridge)
    val fileUploadManager = FileUploadManager(context)
    /**
     * Lets dialogs step back in history or close the activity.
     */
    val dialogManager = WebDialogController(
            context,
            bridge,
            fileUploadManager,
            finishWebView = { goBackOrClose() }
    )
    
    init {
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: android.webkit.WebView?, newProgress: Int) {
                // For example, 40 gives (40, VISIBLE) and 100 gives (100, GONE).
                val visibility = if (newProgress == 100) View.GONE else View.VISIBLE
                progressData.value = newProgress to visibility
            }

            override fun onJsAlert(view: android.webkit.WebView?, url: String?, message: String?, result: JsResult?): Boolean {
                Logger2.log("on js alert: $message")
                // Returning true means the app shows the dialog; the JsResult travels with the
                // message so the dialog side can complete it.
                dialogManager.show(DialogType.JS_ALERT_DIALOG, message to result)
                return true
            }

            override fun onJsConfirm(view: android.webkit.WebView?, url: String?, message: String?, result: JsResult?): Boolean {
                Logger2.log("on js confirm: $message")
                dialogManager.show(DialogType.JS_CONFIRM_DIALOG, message to result)
                return true
            }

            override fun onShowFileChooser(webView: android.webkit.WebView?,
                                           filePathCallback: ValueCallback<Array<Uri>>?,
                                           fileChooserParams: FileChooserParams?): Boolean {
                fileChooserParams?.mode
                val isCaptureEnabled = fileChooserParams?.isCaptureEnabled == true
                // Kept until handleActivityResult delivers the chosen files or null.
                fileUploadManager.fileUploadCallback = filePathCallback
                captureEnabledData.setValue(isCaptureEnabled)
                return true
            }

            override fun onCreateWindow(view: android.webkit.WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
                // requestFocusNodeHref fills this message's data with the focused link under
                // "url".
                val message = view!!.handler.obtainMessage()
                view.requestFocusNodeHref(message)
                val url = message.data.getString("url")
                if (url != null) {
                    val context = view.context
                    DeepLinkHandler.openUri(context, url)
                }
                return true
            }
        }
        Logger2.log("webView param: $webViewParam")
        // Each page finish marks pageLoaded, evaluates the type's script and clears loadFailed
        // unless an error was seen.
        webViewClient = WebClient(
                pageStartedListener = { _, _, _ -> hasLoadError = false },
                pageFinishedListener = { webView, _ ->
                    Logger2.log("on page finished")
                    val type = webViewParam?.type ?: WebViewType.NORMAL
                    val script = scriptProvider.buildScript(type)
                    Logger2.log("evaluate js: $script")
                    pageLoadedData.setValue(true)
                    webView.evaluateJavascript(script, null)
                    if (!hasLoadError) {
                        (loadFailed as MutableLiveData<Boolean>).setValue(false)
                    }
                },
                receivedErrorListener = { _, _, _ ->
                    hasLoadError = true
                    (loadFailed as MutableLiveData<Boolean>).setValue(true)
                }
        )
        applySettings()
    }

    private fun handlePostUrl(url: String) {
        val path = Uri.parse(url).path
        // The class excludes '/', '^' and '?': "/post/abc" tracks "abc", while
        // "/post/abc/comments" is skipped.
        if (path != null && path.matches("/post/[^/^?]+".toRegex())) {
            AmplitudeLogger.trackPostDetailView(path.replace("/post/", ""))
        }
    }

    /**
     * Closing casts context to Activity, so the view must be inflated with an activity context.
     */
    private fun goBackOrClose() {
        if (canGoBack()) {
            goBack()
        } else {
            (context as Activity).finish()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun applySettings() {
        settings.javaScriptEnabled = true
        settings.allowContentAccess = true
        settings.databaseEnabled = true
        settings.domStorageEnabled = true
        settings.setAppCacheEnabled(true)
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.allowFileAccess = true
        // Pages are always fetched from the network, not the HTTP cache.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // Together with automatic window opening, window.open reaches onCreateWindow above.
        settings.setSupportMultipleWindows(true)
        settings.setGeolocationEnabled(true)
        settings.setSupportZoom(true)
    }

    /**
     * true opens the camera screen through navigator; false shows the photo select dialog.
     */
    fun showCameraOrPhotoSelect(openCamera: Boolean) {
        if (openCamera) {
            navigator.goDetail(NavigationEvent.GO_CAMERA)
        } else {
            dialogManager.show(DialogType.PHOTO_SELECT)
        }
    }

    fun showNeverAskPermissionDialog() {
        dialogManager.show(DialogType.NEVER_ASK_PERMISSION)
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // On success both chooser codes pass the returned intent, camera capture reads the URI
        // prepared in bridge, and the login code reloads the page.
        when (resultCode) {
            Activity.RESULT_OK -> when (requestCode) {
                FileUploadManager.FILE_CHOOSER_REQUEST_CODE -> fileUploadManager.onReceiveValue(data)
                9834 -> fileUploadManager.onReceiveValue(data)
                // camera capture
                1941 -> fileUploadManager.onReceiveValueFromUri(bridge.cameraOutputUri)
                LoginLauncher.requestCode -> reload()
            }
            // Any cancel, including login, sends null to the upload callback; a cancelled capture
            // also drops its prepared output URI.
            Activity.RESULT_CANCELED -> {
                fileUploadManager.onReceiveValue(null)
                if (requestCode == 1941) {
                    bridge.deleteCameraOutputUri()
                }
            }
        }
    }

    fun handleBackPressed() {
        // Embedded chat types confirm before closing, two types let the page's script handle back,
        // and the rest use history or finish.
        when (webViewParam?.type) {
            WebViewType.CHANNEL_TALK, WebViewType.CHANNEL_TALK_LOGIN -> {
                dialogManager.show(DialogType.CHANNEL_TALK_FINISH_DIALOG)
            }
            WebViewType.JP_RESERVATION, WebViewType.CONCERN_SURVEY -> {
                javascriptManager?.onBackPressed()
            }
            else -> {
                goBackOrClose()
            }
        }
    }

    fun showRationaleForPermission(request: PermissionRequest) {
        dialogManager.show(DialogType.RATIONAL_FOR_PERMISSION, request)
    }

    fun setUrl(url: String) {
        // Loads when no page has finished yet or the URL changed; the same URL after a finished
        // load is ignored.
        if ((pageLoaded.value == false || currentUrl != url)) {
            Logger2.log("set url: $url")
            currentUrl = url
            // Remote debugging is turned on only for debuggable builds.
            if ((App.instance.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                setWebContentsDebuggingEnabled(true)
            }

            val headers = mutableMapOf<String, String>()
            // The auth token is sent only to URLs DeepLinkHandler allows.
            if (DeepLinkHandler.isAllowedUrl(url)) {
                headers["authorization"] = AuthTokenStore.getToken()
            }
            headers["accept-language"] = LocaleUtils.getCurrentLocaleString()
            headers["language"] = LocaleUtils.getCurrentLanguage()
            headers["deviceType"] = "ANDROID"
            headers["appVersionName"] = "a3.96.1"
            headers["appVersionCode"] = "375"
            // A missing advertising id is sent as an empty header.
            headers["adid"] = AdvertisingIdHelper.getAdId()?: ""

            loadUrl(url, headers)

            val type = webViewParam?.type ?: WebViewType.NORMAL
            // The bridge name depends on the type, so the param should be set first.
            javascriptManager?.let { addJavascriptInterface(it, scriptProvider.getBridgeName(type)) }
            handlePostUrl(url)
        }
    }

    fun setWebViewParam(value: WebViewParam) {
        webViewParam = value
        // Storing the param before setUrl makes the script and bridge name follow its type.
        setUrl(value.getUrl())
    }
}
