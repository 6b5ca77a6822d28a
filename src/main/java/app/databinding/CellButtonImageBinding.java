/*
 * Abstract data-binding holder for a layout with a cell button, an image view and a linear
 * container. The constructor passes the root and binding component to ViewDataBinding and keeps
 * those three views as final fields, while concrete subclasses implement setClickListener to apply
 * the bindable click listener.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.cell.element.button.CellButton;

public abstract class CellButtonImageBinding extends ViewDataBinding {

  @NonNull
  public final CellButton button;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout container;

  @Bindable
  protected View.OnClickListener clickListener;

  protected CellButtonImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CellButton button, ImageView imageView, LinearLayout container, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.imageView = imageView;
    this.container = container;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
