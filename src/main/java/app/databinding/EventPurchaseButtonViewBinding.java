/*
 * Data-binding base for the event purchase button layout, with no bindable variables: it keeps the
 * title, price, discount, struck-through price and unit text views. Its static inflate methods
 * build the binding by inflating R.layout.event_purchase_button_view, and the shorter overload
 * supplies DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.R;
import com.valravo.sister.view.StrikeTextView;

public abstract class EventPurchaseButtonViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final StrikeTextView strikePriceText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView unitText;

  protected EventPurchaseButtonViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline endAnchor, TextView titleText, TextView priceText,
      TextView discountText, StrikeTextView strikePriceText, TextView unitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.priceText = priceText;
    this.discountText = discountText;
    this.strikePriceText = strikePriceText;
    this.unitText = unitText;
  }

  /**
   * When attachToRoot is true the inflated view is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static EventPurchaseButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventPurchaseButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through data binding and returns it typed as this
    // binding.
    return ViewDataBinding.<EventPurchaseButtonViewBinding>inflateInternal(inflater, R.layout.event_purchase_button_view, root, attachToRoot, component);
  }
}
