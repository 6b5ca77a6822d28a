/*
 * Keeps a title TextView and a RatioImageView as final fields, storing the constructor's
 * categoryTitle argument as titleText. There are no bindable values or setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.view.RatioImageView;

public abstract class RatioImageBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final RatioImageView ratioImage;

  protected RatioImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView categoryTitle, RatioImageView ratioImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = categoryTitle;
    this.ratioImage = ratioImage;
  }
}
