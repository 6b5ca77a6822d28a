package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valravo.sister.cell.element.button.CellButton;
import com.kotlin.view.Toolbar;
import com.kotlin.web.data.model.WebViewParam;
import com.kotlin.web.ui.widget.WebView;

import kotlin.jvm.functions.Function0;

/**
 * Binding for a web page screen. It exposes seven views and holds the wish-event nudge's click
 * listener, a WebViewParam and the nudge's visibility flag, each assigned by subclasses through the
 * abstract setters.
 */
public abstract class WebViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout errorLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CellButton reloadBtn;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webView;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView titleText;

  /**
   * A Kotlin Function0, run with invoke() and no arguments. It may be null, so callers check
   * before invoking.
   */
  @Bindable
  protected Function0<kotlin.Unit> clickWishEventNudgeListener;

  @Bindable
  protected WebViewParam param;

  /**
   * Boxed Boolean, so null is a third state distinct from false. Unboxing it without a check
   * throws NullPointerException.
   */
  @Bindable
  protected Boolean wishEventAnimationVisible;

  /**
   * illustError and titleText are both TextView and are positional. Swapping them compiles
   * silently.
   */
  protected WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout errorLayout, TextView illustError, ProgressBar progressBar,
      CellButton reloadBtn, Toolbar toolbar, WebView webView, LottieAnimationView lottieView,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorLayout = errorLayout;
    this.progressBar = progressBar;
    this.reloadBtn = reloadBtn;
    this.toolbar = toolbar;
    this.webView = webView;
    this.lottieView = lottieView;
    this.titleText = titleText;
  }

  public abstract void setClickWishEventNudgeListener(@Nullable Function0<kotlin.Unit> clickWishEventNudgeListener);

  public abstract void setParam(@Nullable WebViewParam param);

  public abstract void setWishEventAnimationVisible(@Nullable Boolean wishEventAnimationVisible);
}
