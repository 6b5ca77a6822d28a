/*
 * Abstract data-binding base for one image item, holding a single ImageView and a bindable
 * EventStat. A concrete subclass assigns the EventStat through setImageItem, and no getter is
 * declared.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import model.event.EventStat;

public abstract class ImageItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @Bindable
  protected EventStat mImageItem;

  protected ImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setImageItem(@Nullable EventStat imageItem);
}
