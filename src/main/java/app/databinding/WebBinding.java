/*
 * Pairs a WebView widget with a bindable url string that is supplied through setUrl.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kotlin.web.ui.widget.WebView;

public abstract class WebBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  @Bindable
  protected String url;

  protected WebBinding(Object _bindingComponent, View _root, int _localFieldCount, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  public abstract void setUrl(@Nullable String url);
}
