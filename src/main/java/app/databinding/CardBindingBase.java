package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A card with a main image and a count label; it binds no variables.
 */
public abstract class CardBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView countTxt;

  @NonNull
  public final ImageView mainImg;

  protected CardBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countTxt, ImageView mainImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countTxt = countTxt;
    this.mainImg = mainImg;
  }
}
