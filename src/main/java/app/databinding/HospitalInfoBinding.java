/*
 * Binds a hospital info row made of a title, an icon and a value text, with a description string
 * and a HospitalInfoType as bindable values set through abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kotlin.enumeration.HospitalInfoType;

public abstract class HospitalInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView valueView;

  @Bindable
  protected String description;

  /**
   * An enum value, and its setter accepts null.
   */
  @Bindable
  protected HospitalInfoType infoType;

  protected HospitalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, ImageView iconView, TextView descriptionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.iconView = iconView;
    // valueView holds the view passed as descriptionView, which is separate from the bindable
    // description string.
    this.valueView = descriptionView;
  }

  public abstract void setDescription(@Nullable String description);

  public abstract void setInfoType(@Nullable HospitalInfoType infoType);
}
