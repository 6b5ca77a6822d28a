/*
 * Renders an HTML string from the key_html_content intent extra in a WebView that fills the
 * activity, with JavaScript and zoom enabled. Once a page finishes loading, the action bar title
 * becomes the page title, falling back to the KEY_DEFAULT_TITLE extra and then to an empty string.
 * Links the page navigates to are handed to DeepLinkHandler.openUrl instead of loading in the
 * WebView.
 */
package com.valravo.sister;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valravo.sister.util.StringUtils2;
import com.kotlin.util.DeepLinkHandler;

public class WebLocalActivity extends BaseActivity {

	private WebView webView;

	private String resolveTitle(WebView webView) {
		final String returnValue;
		final String title = webView.getTitle();
		// A blank title and the about:blank placeholder both count as no title, so updateTitle
		// falls through to the default.
		if (StringUtils2.isBlank(title) || title.trim().equalsIgnoreCase("about:blank")) {
			returnValue = "";
		} else {
			returnValue = title;
		}
		return returnValue;
	}

	private void updateTitle(WebView webView) {
		if (StringUtils2.hasText(resolveTitle(webView))) {
			setupActionBar(resolveTitle(webView), true);
		} else {
			if (getIntent() != null && StringUtils2.hasText(getIntent().getStringExtra("KEY_DEFAULT_TITLE"))) {
				setupActionBar(getIntent().getStringExtra("KEY_DEFAULT_TITLE"), true);
			} else {
				setupActionBar("", true);
			}
		}
	}

	private class LocalWebViewClient extends WebViewClient {

		@Override public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			updateTitle(view);
		}

		@Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
			try {
				// Returning true stops the WebView from loading the URL itself; if openUrl throws,
				// returning false lets the WebView load it.
				DeepLinkHandler.openUrl(WebLocalActivity.this, url);
				return true;
			} catch (Exception exception) {
				DeepLinkHandler.logException(exception);
				return false;
			}
		}
	}

	private void configureWebView(WebView webView) {
		if (webView == null) {
			return;
		}
		final WebSettings webSettings = webView.getSettings();
		webSettings.setAllowContentAccess(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setSupportZoom(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		} else {
			webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			this.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
		}
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		try {

			// The title starts as null and is replaced from onPageFinished once the content has
			// loaded.
			setupActionBar(null, true);

            webView = new WebView(activityContext);
            webView.setWebViewClient(new LocalWebViewClient());
            webView.setBackgroundColor(Color.TRANSPARENT);

            configureWebView(webView);

            setContentView(webView);

            final String html = getIntent().getStringExtra("key_html_content");

            webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);

		} catch (Exception exception) {
            // A failure while building the WebView is only reported; the activity stays open with
            // whatever content was already set.
            DeepLinkHandler.reportException(exception);
        }
	}

}
