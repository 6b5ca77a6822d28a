/*
 * Declares the views and bindable text for a layout with buttons, an image and text views: only
 * the image view and one text view are kept as fields, and the abstract setText, which receives
 * the bindable mText string, is left to a concrete subclass.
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

public abstract class ButtonTextBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @Bindable
  protected String mText;

  protected ButtonTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CellButton cellButton, Button fullButton, TextView textView,
      ImageView imageView, TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    // The textView field takes the last argument, textView2; the first text view and both buttons
    // are passed in but not stored.
    this.textView = textView2;
  }

  public abstract void setText(@Nullable String text);
}
