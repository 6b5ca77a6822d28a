/*
 * Holds the views of a layout with an icon, a divider, a text input and a WebView, plus the
 * WebViewViewModel bound to it. The constructor passes the shared binding arguments to
 * ViewDataBinding and then stores each view in a final field. The model is supplied only through
 * the abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kotlin.developermode.viewmodel.WebViewViewModel;
import com.kotlin.web.ui.widget.WebView;

public abstract class DeveloperModeBinding7 extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final View dividerView;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final WebView webView;

  @Bindable
  protected WebViewViewModel developerViewModel;

  protected DeveloperModeBinding7(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView oldValueText, View dividerView, EditText newValueText, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Fields take the view arguments in order, so the ImageView argument becomes iconImage and the
    // EditText argument becomes inputText.
    this.iconImage = oldValueText;
    this.dividerView = dividerView;
    this.inputText = newValueText;
    this.webView = webView;
  }

  public abstract void setDeveloperViewModel(@Nullable WebViewViewModel developerViewModel);
}
