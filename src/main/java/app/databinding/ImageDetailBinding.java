/*
 * Carries an Image and two listeners for a layout that exposes no view fields: an
 * ImageSelectListener kept as primary data and an ImageClickListener kept as secondary data.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.callbacks.ImageClickListener;
import app.ui.callbacks.ImageSelectListener;

import com.kotlin.model.Image;

public abstract class ImageDetailBinding extends ViewDataBinding {
  @Bindable
  protected ImageSelectListener mPrimaryData;

  @Bindable
  protected Image mImage;

  @Bindable
  protected ImageClickListener mSecondaryData;

  /**
   * No view arguments are taken; only the common binding arguments are passed up.
   */
  protected ImageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPrimaryData(@Nullable ImageSelectListener primaryData);

  public abstract void setImage(@Nullable Image image);

  public abstract void setSecondaryData(@Nullable ImageClickListener secondaryData);
}
