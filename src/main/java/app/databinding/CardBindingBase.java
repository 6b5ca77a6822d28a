/*
 * Gives typed access to a card's title and image views and inflates the card from one fixed
 * layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.R;

/**
 * A card with a main image and a count label (a community photo of the total search); it binds no
 * variables.
 */
public abstract class CardBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView imageView;

  /**
   * Both views have already been found in the layout before this runs, and each is stored once.
   */
  protected CardBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.imageView = imageView;
  }

  @NonNull
  public static CardBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates that layout into root, attaching it only when attachToRoot is true, and returns the
    // binding built with the default DataBindingComponent.
    return ViewDataBinding.<CardBindingBase>inflateInternal(inflater,
        R.layout.search_all_tab_community_photo_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
