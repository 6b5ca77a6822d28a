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
 * The Japanese login screen: the four login buttons that call the view model, and the banner pager.
 * The fields are named as LoginBinding3 uses them, each holding the button whose click it binds:
 * lineLoginTxt the e-mail button, secondaryLoginTxt the Facebook button, facebookLoginButton the
 * Kakao button and primaryLoginTxt the LINE button (LoginBinding3's listeners 4, 2, 3 and 1).
 * The SDKs' own buttons, the toolbar, notice, welcome text, pager and button column passed in are
 * not kept: the activity finds them by id.
 */
public abstract class LoginBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView lineLoginTxt;

  @NonNull
  public final TextView secondaryLoginTxt;

  @NonNull
  public final TextView facebookLoginButton;

  @NonNull
  public final TextView primaryLoginTxt;

  @Bindable
  protected JpSnsLoginViewModel loginViewModel;

  protected LoginBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emailButton, TextView facebookButton,
      com.facebook.login.widget.LoginButton facebookLoginReal, TextView kakaoButton,
      TextView lineButton, com.linecorp.linesdk.widget.LoginButton lineLoginReal,
      TextView notice, LinearLayout snsLoginLayout, Toolbar toolbar, BannerViewPager viewPager,
      TextView welcome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineLoginTxt = emailButton;
    this.secondaryLoginTxt = facebookButton;
    this.facebookLoginButton = kakaoButton;
    this.primaryLoginTxt = lineButton;
  }

  @Nullable
  public JpSnsLoginViewModel getLoginViewModel() {
    return loginViewModel;
  }

  public abstract void setLoginViewModel(@Nullable JpSnsLoginViewModel loginViewModel);
}
