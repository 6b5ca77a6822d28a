/*
 * Declares the typed binding for webview_activity: public handles to the loading view, the WebView
 * and the root ConstraintLayout, plus the bound WebViewModel. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.webview_activity, and bind hands the view to
 * ViewDataBinding's bind with that same layout id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.iamport.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.iamport.sdk.R;
import com.iamport.sdk.presentation.viewmodel.WebViewModel;

public abstract class WebviewActivityBinding extends ViewDataBinding {
  @NonNull
  public final View loading;

  @NonNull
  public final WebView webview;

  @NonNull
  public final ConstraintLayout webviewActivity;

  /**
   * Assigned through the subclass's setVm; getVm returns it as stored, so it is null until a model
   * is set.
   */
  @Bindable
  protected WebViewModel mVm;

  /**
   * Stores the three views as handed in; the subclass supplies them from the views it maps out of
   * the inflated layout.
   */
  protected WebviewActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View loading, WebView webview, ConstraintLayout webviewActivity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.webview = webview;
    this.webviewActivity = webviewActivity;
  }

  public abstract void setVm(@Nullable WebViewModel vm);

  @Nullable
  public WebViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static WebviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WebviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WebviewActivityBinding>inflateInternal(inflater, R.layout.webview_activity, root, attachToRoot, component);
  }

  @NonNull
  public static WebviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the returned hierarchy is never
    // attached to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WebviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WebviewActivityBinding>inflateInternal(inflater, R.layout.webview_activity, null, false, component);
  }

  public static WebviewActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebviewActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the lookup by R.layout.webview_activity yielding this binding type; the
    // mapper for this layout throws on a missing or mismatched root tag.
    return (WebviewActivityBinding)bind(component, view, R.layout.webview_activity);
  }
}
