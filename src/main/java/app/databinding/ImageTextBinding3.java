/*
 * Abstract base that stores an image view and a text view and declares three bindable values,
 * leaving the setters for the flag and the text to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding3 extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @Bindable
  protected kotlin.jvm.functions.Function1<Long, kotlin.Unit> liveDataValue;

  @Bindable
  protected Boolean flagValue;

  @Bindable
  protected String textValue;

  /**
   * Both views are stored as passed; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ImageTextBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.textView = textView;
  }

  public abstract void setFlagValue(@Nullable Boolean flagValue);

  public abstract void setTextValue(@Nullable String textValue);
}
