/*
 * Abstract base for a question item that exposes four text views and a rounded image view. It also
 * declares three bindable values, a Question, a label and a Callback<Long>; a subclass implements
 * the setters and the binding pass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kotlin.hospital.treatmentproduct.response.Question;
import com.makeramen.roundedimageview.RoundedImageView;

import callback.Callback;

public abstract class QuestionItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView detailView;

  @NonNull
  public final RoundedImageView imageView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView valueView;

  @Bindable
  protected Callback<Long> countLiveData;

  @Bindable
  protected String label;

  @Bindable
  protected Question question;

  /**
   * nameView, subtitleView, detailView, valueView and imageView are stored as passed;
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected QuestionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameView, TextView subtitleView, TextView detailView, TextView valueView,
      RoundedImageView imageView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameView = nameView;
    this.subtitleView = subtitleView;
    this.detailView = detailView;
    this.valueView = valueView;
    this.imageView = imageView;
  }

  public abstract void setQuestion(@Nullable Question question);

  public abstract void setCountLiveData(@Nullable Callback<Long> countLiveData);

  public abstract void setLabel(@Nullable String label);
}
