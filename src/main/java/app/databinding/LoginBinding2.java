package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kotlin.banner.BannerViewPager;
import com.kotlin.login.viewmodel.JpSnsLoginViewModel;
import com.kotlin.view.Toolbar;

/**
 * The Japanese login screen: the login buttons that call the view model, and the banner pager.
 * Only the views a subclass binds are kept; the toolbar, notice, welcome text, pager and button
 * container passed in are not.
 */
public abstract class LoginBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView lineLoginTxt;

  @NonNull
  public final TextView secondaryLoginTxt;

  @NonNull
  public final com.facebook.login.widget.LoginButton facebookLoginButton;

  @NonNull
  public final TextView primaryLoginTxt;

  @Bindable
  protected JpSnsLoginViewModel loginViewModel;

  protected LoginBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView lineLoginTxt, TextView secondaryLoginTxt,
      com.facebook.login.widget.LoginButton facebookLoginButton, TextView primaryLoginTxt,
      TextView emailLoginTxt, com.linecorp.linesdk.widget.LoginButton lineLoginButton,
      TextView notice, LinearLayout snsLoginLayout, Toolbar toolbar, BannerViewPager viewPager,
      TextView welcome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineLoginTxt = lineLoginTxt;
    this.secondaryLoginTxt = secondaryLoginTxt;
    this.facebookLoginButton = facebookLoginButton;
    this.primaryLoginTxt = primaryLoginTxt;
  }

  @Nullable
  public JpSnsLoginViewModel getLoginViewModel() {
    return loginViewModel;
  }

  public abstract void setLoginViewModel(@Nullable JpSnsLoginViewModel loginViewModel);
}
