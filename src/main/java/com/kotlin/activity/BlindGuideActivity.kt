/*
 * Shows a guide page about hidden content in a WebView and offers a button to request its
 * restoration. onCreate builds BlindInfoPresenter with this activity as the DetailView, the guide
 * URL from a string resource, the writer id extra and the first BlindInfo argument, then starts
 * it. The remaining overrides are the view side of that contract: setters for the web view,
 * toolbar and restore button, and Observables of taps on the restore, detail and close controls.
 * onActivityResult, onResume and onDestroy forward lifecycle events to the presenter.
 */
package com.kotlin.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.TextView

import com.valravo.sister.BaseActivity
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.util.AppRouter
import com.kotlin.model.BlindInfo
import com.kotlin.presenter.BlindInfoPresenter
import com.kotlin.view.Toolbar
import webui.WebClient

import io.reactivex.Observable

import com.jakewharton.rxbinding3.view.clicks
import app.view.contract.DetailView

class BlindGuideActivity : BaseActivity(), DetailView {

  /**
   * Falls back to 0 when the extra is absent, and is read again on every access; onCreate copies
   * it once into a local.
   */
  private val writerId: Long
    get() = intent.getLongExtra("KEY_WRITER_ID", 0L)

  // First BlindInfo among the arguments handed to this screen
  private val blindInfo: BlindInfo?
    get() = pendingData?.firstOrNull { it is BlindInfo } as? BlindInfo

  /**
   * Assigned in onCreate; onActivityResult, onResume and onDestroy use it, which the Activity
   * lifecycle orders after onCreate.
   */
  private lateinit var presenter: BlindInfoPresenter

  override fun openRestoreRequest(id: Long) {
    AppRouter.openBlindRestoreRequest(this, id)
  }

  override fun observeRestoreRequestClicks(): Observable<Unit> {
      // Each call makes a new stream; with rxbinding, subscribing sets the view's click listener,
      // replacing any earlier one on that view.
      return findViewById<TextView>(ViewIds.requestRestore).clicks()
  }

  /**
   * Only configures the web view and toolbar. Pages are loaded separately in loadPage.
   */
  override fun setupWebView() {
    // WebSettings apply to later loads, so these need to be set before loadPage loads a URL into
    // the same view.
    val settings: WebSettings = findViewById<WebView>(ViewIds.webView).settings
    settings.allowContentAccess = true
    settings.databaseEnabled = true
    settings.domStorageEnabled = true
    settings.setAppCacheEnabled(true)
    settings.useWideViewPort = true
    settings.loadWithOverviewMode = true
    settings.javaScriptCanOpenWindowsAutomatically = true
    settings.allowFileAccess = true
    settings.setSupportMultipleWindows(true)
    settings.setGeolocationEnabled(true)
    settings.setSupportZoom(true)

    val webView = findViewById<WebView>(ViewIds.webView)
    webView.webChromeClient = WebChromeClient()
    webView.webViewClient = WebClient()

    findViewById<Toolbar>(ViewIds.toolbar).inflateMenu(R.menu.menu_right_x)
  }

  override fun loadPage(url: String) {
    findViewById<WebView>(ViewIds.webView).loadUrl(url)
  }

  override fun showDetail() {
    // Opens the policy URL through AppRouter instead of this screen's WebView, which loadPage
    // uses.
    AppRouter.openWebUrl(this, getString(R.string.blind_policy_url))
  }

  /**
   * Null when the toolbar menu has no closeBtn item. That menu is inflated in setupWebView.
   */
  override fun observeCloseClicks(): Observable<Unit>? {
    return findViewById<Toolbar>(ViewIds.toolbar).findMenuItem(R.id.closeBtn)?.clicks()
  }

  override fun setRestoreRequestVisible(z: Boolean) {
      // GONE also removes the button's space from the layout, unlike INVISIBLE.
      findViewById<TextView>(ViewIds.requestRestore).visibility = if (z) View.VISIBLE else View.GONE
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.blind_guide_activity)
    val target = getString(R.string.blind_guide_simple_url)
    val writerId = writerId
    val blindInfo = blindInfo
    presenter = BlindInfoPresenter(this, target, writerId, blindInfo)
    presenter.start()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only the two codes are forwarded; the returned Intent is not passed on.
    presenter.onActivityResult(requestCode, resultCode)
  }

  override fun onResume() {
    super.onResume()
    presenter.onHidden()
  }

  override fun onDestroy() {
    // The presenter is stopped while the views still exist, before super.onDestroy tears the
    // activity down.
    presenter.stop()
    super.onDestroy()
  }

  override fun observeSeeDetailClicks(): Observable<Unit> {
    return findViewById<TextView>(ViewIds.seeDetail).clicks()
  }
}
