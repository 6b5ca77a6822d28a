/*
 * Binds a layout holding an icon, a title and a subtitle view, and exposes two nullable bindable
 * strings, primaryText and secondaryText, whose setters a concrete subclass implements to update
 * the layout.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.cell.element.button.CellButton;

public abstract class ButtonTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @Bindable
  protected String primaryText;

  @Bindable
  protected String secondaryText;

  protected ButtonTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CellButton button, Button copyButton, TextView descriptionView, ImageView icon,
      TextView titleView, TextView subtitleView) {
    // ViewDataBinding takes the binding component, the root view and the count of local observable
    // fields it tracks for change notifications.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setPrimaryText(@Nullable String primaryText);

  public abstract void setSecondaryText(@Nullable String secondaryText);
}
