/*
 * Holds the views of a badge-and-price row as public final fields and keeps a
 * PurchaseState.PriceState in the @Bindable mItem. The state is supplied through setItem, and the
 * subclass that implements setItem decides how it reaches the badge, title, subtitle, price and
 * discount views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.cell.element.badge.TorroDex;

import purchase.state.PurchaseState;

public abstract class BadgeItemBinding extends ViewDataBinding {
  @NonNull
  public final TorroDex badge;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView discountText;

  @Bindable
  protected PurchaseState.PriceState mItem;

  /**
   * Views are matched by position, so callers must pass them in exactly this order for each field
   * to receive the right view.
   */
  protected BadgeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TorroDex badge, TextView badgeText, TextView titleText, TextView unitText,
      TextView subtitleText, View divider, TextView strikeText, TextView priceText, TextView unit2,
      TextView discountText, TextView stampText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badge = badge;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
    this.priceText = priceText;
    this.discountText = discountText;
  }

  public abstract void setItem(@Nullable PurchaseState.PriceState item);
}
