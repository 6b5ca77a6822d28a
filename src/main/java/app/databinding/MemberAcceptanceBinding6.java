/*
 * Abstract data-binding base for a member-acceptance panel. It has eleven final views, including a
 * height-limited NestedScrollView, a confirm Button, texts, two dividers, two icons, both
 * acceptance view types and a FrameLayout container. It also has five bindable values: count,
 * title, subtitle, acceptance type and message. Unlike the other bindings here, these fields carry
 * no m prefix. Each value enters through an abstract setter that a concrete subclass implements.
 * Each has a public getter that returns the protected field directly.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.view.MemberAcceptanceView;
import com.kotlin.enumeration.MemberAcceptanceType;
import com.kotlin.view.ForeignMemberAcceptanceView;
import com.kotlin.view.HeightLimitNestedScrollView;

public abstract class MemberAcceptanceBinding6 extends ViewDataBinding {
  @NonNull
  public final HeightLimitNestedScrollView scrollView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ForeignMemberAcceptanceView foreignAcceptanceView;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final MemberAcceptanceView acceptanceView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView linkText;

  /**
   * This is a boxed Integer, and getCount returns it as is. Callers unboxing to int must check for
   * null first.
   */
  @Bindable
  protected Integer count;

  @Bindable
  protected String title;

  @Bindable
  protected String subtitle;

  /**
   * Null until set, and getAcceptanceType passes that null straight through.
   */
  @Bindable
  protected MemberAcceptanceType acceptanceType;

  @Bindable
  protected String message;

  /**
   * Arguments bind by position, and several share a type: three Barriers, two Views (topDivider,
   * then bottomDivider), two ImageViews (closeIcon, then checkIcon) and two TextViews. Their order
   * alone decides which field each lands in.
   */
  protected MemberAcceptanceBinding6(Object _bindingComponent, View _root, int _localFieldCount,
      HeightLimitNestedScrollView scrollView, Barrier bottomBarrier, Button confirmButton,
      TextView descriptionText, View topDivider, View bottomDivider, ImageView closeIcon,
      ForeignMemberAcceptanceView foreignAcceptanceView, ImageView checkIcon,
      MemberAcceptanceView acceptanceView, Barrier titleBarrier, FrameLayout container,
      TextView linkText, Barrier topBarrier) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.confirmButton = confirmButton;
    this.descriptionText = descriptionText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.closeIcon = closeIcon;
    this.foreignAcceptanceView = foreignAcceptanceView;
    this.checkIcon = checkIcon;
    this.acceptanceView = acceptanceView;
    this.container = container;
    this.linkText = linkText;
  }

  @Nullable
  public Integer getCount() {
    // There is no default or copy, so an unset count comes back as null.
    return count;
  }

  @Nullable
  public String getMessage() {
    return message;
  }

  @Nullable
  public MemberAcceptanceType getAcceptanceType() {
    return acceptanceType;
  }

  @Nullable
  public String getSubtitle() {
    return subtitle;
  }

  @Nullable
  public String getTitle() {
    return title;
  }

  public abstract void setCount(@Nullable Integer count);

  public abstract void setMessage(@Nullable String message);

  public abstract void setAcceptanceType(@Nullable MemberAcceptanceType acceptanceType);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setTitle(@Nullable String title);
}
