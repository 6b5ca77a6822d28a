/*
 * Base screen contract that the other view contracts extend. Messaging, loading and input hooks
 * have empty defaults, so implementors must write only tracking, closing, progress, settings,
 * keyboard and result methods.
 */
package app.view.contract

import com.kotlin.enumeration.ActivityType

interface BaseView {
    fun showProgressRes(resId: Int) {}
    fun showMessage(message: String) {}
    fun showMessage(resId: Int) {}
    fun showMessageRes(resId: Int) {}
    fun setTrackedScreen(type: ActivityType)
    fun finishAffinity()
    fun closeScreen()
    /**
     * message defaults to null, so showProgress() can be called without text.
     */
    fun showProgress(message: String? = null)
    fun setupInputListeners() {}
    fun hideLoading() {}
    fun openMainClearTask() {}
    fun showAccessDeniedDialog() {}
    fun openAppSettings()
    fun hideSoftKeyboard()
    fun setResult(resultCode: Int)
}
