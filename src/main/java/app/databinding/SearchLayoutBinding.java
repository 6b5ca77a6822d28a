/*
 * Abstract data-binding base for a search layout that keeps a single view reference, the back
 * ImageView, and no bindable values.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SearchLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  /**
   * backIcon is the only ImageView parameter, so it cannot be mixed up by type with the other
   * positional arguments.
   */
  protected SearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout searchContainer, HorizontalScrollView recent1, TextView popular,
      TextView subTitle, ImageView backIcon, EditText searchKeyword,
      ConstraintLayout textContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
  }
}
