package com.kotlin.base.ui

import app.analytics5.AmplitudeLogger
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.valravo.sister.util.AppRouter
import com.kotlin.enumeration.ActivityType
import com.kotlin.model.MemberManager
import com.kotlin.util.PermissionChecker
import com.kotlin.util.ScreenTracker
import com.kotlin.util.ScreenUtil
import com.kotlin.util.ScreenshotDetector
import logging.Logger2

/**
 * RawBaseActivity
 */
abstract class RawBaseActivity : AppCompatActivity() {
    /**
     * navi
     * 화면 이동에 관련된 것
     */
    lateinit var navi: AppRouter

    /**
     * activityType
     * activity 가 사용하는 활동 타입을 명시해준다.
     * @see [ActivityType]
     */
    abstract val activityType: ActivityType

    /**
     * 레이아웃 리소스 초기화
     * 처리해야된다.
     */
    @get:LayoutRes
    abstract val layoutResId: Int

    /**
     * pendingAction
     * authentication view 일때만 사용된다.
     */
    private var pendingAction: Pair<Boolean, () -> Unit>? = null

    /**
     * screenshotDetectObserver
     * screenshot 을 감지해서 analytics event 로 넘겨주는 것
     * @see [ScreenshotDetector]
     */
    protected lateinit var screenshotDetectObserver: ScreenshotDetector

    /**
     * runAfterAuth
     * authentication 을 기반으로 처리 해야된다.
     * 인증된 사용자면 action 을 바로 실행하고, 아니면 useVerify 에 따라 인증 화면으로 이동한다.
     */
    protected fun runAfterAuth(useVerify: Boolean, action: () -> Unit) {
        // The action is stored before the auth check so it can be replayed when the auth screen
        // returns RESULT_OK.
        pendingAction = useVerify to action
        if (MemberManager.user.isAuthUser()) { action() } else if (useVerify) {
            AppRouter.openUserAuthForResult(this, activityType)
        } else {
            AppRouter.openUserAuthHideConsent(this, activityType)
        }
    }

    /**
     * maker() runs for whatever class is requested, so this factory must only be asked for the
     * type maker builds.
     */
    fun <T : ViewModel> viewModelFactory(maker: () -> T): ViewModelProvider.Factory =
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                return maker() as VM
            }
        }

    /**
     * runPendingAction()
     * 다시 authentication 해야됨
     * pendingAction 이 null 이 아니면 runAfterAuth 메소드로 넘기고, pendingAction 을 null 처리한다.
     *
     */
    protected open fun runPendingAction() {
        // Replaying goes through runAfterAuth again, so the action runs only if the user is now
        // authenticated.
        pendingAction?.let { (skipConfirmPurchase, action) -> runAfterAuth(skipConfirmPurchase, action) }
        // This is cleared after the replay, so the pair stored by that replay is dropped too.
        pendingAction = null
    }

    override fun startActivityForResult(intent: Intent?, requestCode: Int) {
        // The request code is copied into the intent so the started activity can read it; a null
        // intent is passed on unchanged.
        intent?.putExtra("requestCode", requestCode)
        super.startActivityForResult(intent, requestCode)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?

    ) {
        Logger2.log("onActivityResult: $requestCode, $resultCode")
        super.onActivityResult(requestCode, resultCode, data)
        // Result codes other than OK and CANCELED are ignored.
        when (resultCode) {
            Activity.RESULT_OK -> {
                handleResultOk(requestCode)
            }
            Activity.RESULT_CANCELED -> {
                handleResultCanceled(requestCode)
            }
        }
    }

    /**
     * handleResultOk(requestCode )
     * requestCode 가 29323 이면 runPendingAction()
     */
    private fun handleResultOk(requestCode: Int) {
        // Only request code 29323 replays the pending action.
        if (requestCode == 29323) {
            runPendingAction()
        }
    }

    /**
     * handleResultCanceled(requestCode)
     * CANCELED( 0 ) 일때 호출된다.
     * @param requestCode
     */
    private fun handleResultCanceled(requestCode: Int) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenUtil.updateStatusBarColor(this)
        navi = AppRouter(this)
        screenshotDetectObserver = ScreenshotDetector(
            contentResolver,
            enabled = PermissionChecker(this).hasStoragePermission(),
            screenshotDetectListener = { AmplitudeLogger.trackCaptureScreen() }
        )
        // BaseActivity sets its content through data binding, so inflating here would set the
        // layout twice.
        if (this !is BaseActivity<*>) {
            setContentView(layoutResId)
        }
    }

    /**
     * onResume()
     * pendingAction 을 null 처리 해준다.
     * ScreenTracker.trackScreen() 을 통해서 메소드가 호출된다.
     */
    override fun onResume() {
        super.onResume()
        // onActivityResult runs before onResume, so the pending action is still present when the
        // auth result arrives and is cleared after.
        pendingAction = null
        ScreenTracker.trackScreen(this, activityType.faScreen)
    }

    override fun onStart() {
        super.onStart()
        // Observation is paired with onStart and onStop, so screenshots are detected only while
        // visible.
        screenshotDetectObserver.startObserving()
    }

    override fun onStop() {
        screenshotDetectObserver.stopObserving()
        super.onStop()
    }

    override fun onDestroy() {
        screenshotDetectObserver.release()
        super.onDestroy()
    }
}
