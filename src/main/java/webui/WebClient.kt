/*
 * Decides which links a WebView opens itself and which go elsewhere. Both shouldOverrideUrlLoading
 * overloads feed handleUrl: the app's own scheme goes to DeepLinkHandler, and intent or store
 * links go to another activity. Everything else is left for the WebView to load. The page-start,
 * page-finish and error callbacks run the base WebViewClient behavior first, then forward to
 * optional listeners given at construction. Subclasses can override handleUrl to change this
 * routing.
 */
package webui

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.kotlin.util.DeepLinkHandler

open class WebClient(
	private val pageStartedListener: ((WebView, url: String?, favicon: Bitmap?) -> Unit)? = null,
	private val pageFinishedListener: ((WebView, url: String?) -> Unit)? = null,
	private val receivedErrorListener: ((WebView, request: WebResourceRequest?, error: WebResourceError?) -> Unit)? = null
) : WebViewClient() {

	private fun isAppScheme(uri: Uri) =
		uri.scheme == "hbeauty"

	private fun isExternalIntent(uri: Uri) =
		uri.scheme == "intent" || uri.scheme == "market" || uri.host == "play.google.com" || uri.host == "market.android.com"

	// Handles app links and store/intent links outside the WebView; returns true when the URL was handled.
	protected open fun handleUrl(view: WebView, url: String?): Boolean {
		if (url == null) {
			return false
		} else
			try {
				val uri = Uri.parse(url)
				// Returning true stops the WebView from trying to load the custom scheme itself.
				if (isAppScheme(uri)) { DeepLinkHandler.handleUri(view.context, uri); return true }
				if (isExternalIntent(uri)) {
					val i = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
					// If no activity resolves the parsed intent, control falls through to false
					// and the WebView loads the URL.
					if (view.context.packageManager.resolveActivity(i, 0) != null) {
						// Only the parsed intent's data URI is reused, inside a plain VIEW intent,
						// so its package and extras are not carried over.
						view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(i.dataString)))
						return true
					}
				}
				return false
			} catch (e: Exception) {
				DeepLinkHandler.logException(e)
				return false
			}
	}

	override fun onPageFinished(view: WebView, url: String?) {
		super.onPageFinished(view, url)
		pageFinishedListener?.invoke(view, url)
	}

	override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
		super.onPageStarted(view, url, favicon)
		pageStartedListener?.invoke(view, url, favicon)
	}

	override fun onReceivedError(view: WebView, request: WebResourceRequest?, error: WebResourceError?) {
		super.onReceivedError(view, request, error)
		receivedErrorListener?.invoke(view, request, error)
	}

	/**
	 * Both overloads share one path, so every API level routes links the same way.
	 */
	override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest) =
		handleUrl(view, request.url?.toString())

	override fun shouldOverrideUrlLoading(view: WebView, url: String?) =
		handleUrl(view, url)

}
