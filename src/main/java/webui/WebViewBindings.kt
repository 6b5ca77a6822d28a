/*
 * Data-binding adapters that push layout attributes into the app's WebView widget and Toolbar, and
 * set the toolbar title from the WebView's page title.
 */
@file:JvmName("WebViewBindings")
package webui

import android.view.View
import android.webkit.CookieManager

import androidx.databinding.BindingAdapter

import com.kotlin.view.Toolbar
import com.kotlin.web.data.model.WebViewParam

@BindingAdapter("app:contents")
fun bindContents(webView: com.kotlin.web.ui.widget.WebView, contents: String?) {
	// Third-party cookies are re-enabled on every bind of contents.
	CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
	// A null contents string loads an empty page.
	webView.loadDataWithBaseURL(null, contents ?: "", "text/html", "utf-8", null)
}

// Shows the page title, falling back to the given title when the page has none.
@BindingAdapter("app:toolbarTitle", "app:webViewId")
fun bindToolbarTitle(toolbar: Toolbar, toolbarTitle: String?, webView: android.webkit.WebView) {
	// The title "about:blank" becomes "", which is blank, so toolbarTitle is shown.
	webView.title
		?.replace("about:blank", "", ignoreCase = true)
		.let { title ->
			if (title == null || title.isBlank()) toolbar.setTitle(toolbarTitle ?: "")
			else toolbar.setTitle(title)
		}
}

@BindingAdapter("app:url")
fun bindUrl(webView: com.kotlin.web.ui.widget.WebView, url: String?) {
	// A null url leaves the widget's current page unchanged.
	url?.let { webView.setUrl(it) }
}

@BindingAdapter("app:showToolbar")
fun bindShowToolbar(toolbar: Toolbar, showToolbar: Boolean) {
	toolbar.visibility = if (showToolbar) View.VISIBLE else View.GONE
}

@BindingAdapter("app:webViewParam")
fun bindWebViewParam(webView: com.kotlin.web.ui.widget.WebView, webViewParam: WebViewParam?) {
	webViewParam?.let { webView.setWebViewParam(it) }
}
