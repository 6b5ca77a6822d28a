/*
 * Opens developer-mode screens from the stored context. The cell test screen goes through
 * NavActivity.start with an activity type and a fragment class. Every other screen is started with
 * a plain explicit Intent that carries no extras and expects no result.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import app.devmode.DeveloperModeTestFragment
import com.kotlin.base.ui.NavActivity
import com.kotlin.developermode.ui.activity.DeveloperModeActivity
import com.kotlin.developermode.ui.activity.DeveloperModeDeviceInfoActivity
import com.kotlin.developermode.ui.activity.DeveloperModeRemoteConfigActivity
import com.kotlin.developermode.ui.activity.DeveloperModeWebViewActivity
import com.kotlin.enumeration.ActivityType

class DeveloperModeNavigator(private val context: Context) {

    /**
     * 셀테스트 화면으로 이동
     */
    fun openDeveloperModeCellTest() {
        // The fragment is hosted inside NavActivity, keyed by
        // ActivityType.DEVELOPER_MODE_CELL_TEST, instead of having an activity of its own.
        NavActivity.start(context, ActivityType.DEVELOPER_MODE_CELL_TEST, DeveloperModeTestFragment::class.java)
    }

    /**
     * 공통 개발자 모드 화면으로 이동 (com.kotlin.developermode 모듈)
     */
    fun openDeveloperMode() {
        // startActivity is called on the context without FLAG_ACTIVITY_NEW_TASK, so callers should
        // pass an Activity context here and in the methods below.
        val intent = Intent(context, DeveloperModeActivity::class.java)
        context.startActivity(intent)
    }

    /**
     * 디바이스 정보 보기로 이동
     */
    fun openDeviceInfo() {
        val intent = Intent(context, DeveloperModeDeviceInfoActivity::class.java)
        context.startActivity(intent)
    }

    /**
     * 리모트 컨픽 보기로 이동
     */
    fun openRemoteConfig() {
        val intent = Intent(context, DeveloperModeRemoteConfigActivity::class.java)
        context.startActivity(intent)
    }

    /**
     * WebView 화면으로 이동
     */
    fun openWebView() {
        val intent = Intent(context, DeveloperModeWebViewActivity::class.java)
        context.startActivity(intent)
    }
}
