/*
 * Binds a card with a rounded banner image, primary and secondary texts and an image button, plus
 * three bindable click listeners and a title string. The setters are abstract, so a concrete
 * subclass implements them and stores each listener and the title in its m-prefixed field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ImageCardBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView bannerImage;

  @NonNull
  public final TextView primary;

  @NonNull
  public final TextView secondary;

  @NonNull
  public final ImageView button;

  @Bindable
  protected View.OnClickListener mFirstClickListener;

  @Bindable
  protected View.OnClickListener mSecondClickListener;

  @Bindable
  protected View.OnClickListener mThirdClickListener;

  @Bindable
  protected String mTitle;

  /**
   * Arguments are positional: primary is the third view argument (not primary2, the fourth),
   * secondary is the fifth and button the sixth.
   */
  protected ImageCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView bannerImage, Space space, TextView primary, TextView primary2,
      TextView secondary, ImageView button, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImage = bannerImage;
    this.primary = primary;
    this.secondary = secondary;
    this.button = button;
  }

  public abstract void setFirstClickListener(@Nullable View.OnClickListener firstClickListener);

  public abstract void setSecondClickListener(@Nullable View.OnClickListener secondClickListener);

  public abstract void setThirdClickListener(@Nullable View.OnClickListener thirdClickListener);

  public abstract void setTitle(@Nullable String title);
}
