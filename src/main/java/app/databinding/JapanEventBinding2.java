/*
 * Exposes the views of a Japan event tile, including root, image, name, wish button, bottom bar,
 * badge and count, to callers. It also declares five bindable inputs: a view model, a position, a
 * title, a subtitle and an image state. The abstract setters leave storage and view updates to a
 * concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.state2.SeeMoreState;

import com.kotlin.event.japan.viewmodel.JapanEventViewModel;

public abstract class JapanEventBinding2 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageButton wishButton;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView countText;

  @Bindable
  protected JapanEventViewModel mViewModel;

  /**
   * Boxed Integer, so the position is null until it is set.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mSubtitle;

  /**
   * Typed as a SeeMoreState even though it is named image; a subclass setter supplies it.
   */
  @Bindable
  protected SeeMoreState mImage;

  protected JapanEventBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView imageView, TextView nameText, ImageButton wishButton,
      ConstraintLayout bottomLayout, ImageView badgeImage, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.nameText = nameText;
    this.wishButton = wishButton;
    this.bottomLayout = bottomLayout;
    this.badgeImage = badgeImage;
    this.countText = countText;
  }

  public abstract void setViewModel(@Nullable JapanEventViewModel viewModel);

  public abstract void setPosition(@Nullable Integer position);

  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setImage(@Nullable SeeMoreState image);
}
