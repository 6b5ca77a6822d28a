/*
 * Declares an abstract data binding for a row that shows an Answer across eleven views and offers
 * five Answer callbacks. The constructor receives each view already found in the layout and keeps
 * it in a public final field, so callers reach the views directly. The bindable answer and the
 * five callback fields are written through abstract setters that a concrete subclass supplies.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kotlin.hospital.treatmentproduct.response.Answer;
import com.makeramen.roundedimageview.RoundedImageView;
import com.phillipcalvin.iconbutton.IconButton;

import callback.Callback;

public abstract class AnswerChoiceBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final IconButton leftButton;

  @NonNull
  public final TextView memoText;

  @NonNull
  public final IconButton rightButton;

  @NonNull
  public final RoundedImageView photoView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView detailText;

  /**
   * The abstract setter below is the public way to change this value, so the subclass decides when
   * the layout rebinds after a change.
   */
  @Bindable
  protected Answer answer;

  @Bindable
  protected Callback<Answer> firstChoice;

  @Bindable
  protected Callback<Answer> secondChoice;

  @Bindable
  protected Callback<Answer> thirdChoice;

  @Bindable
  protected Callback<Answer> fourthChoice;

  @Bindable
  protected Callback<Answer> fifthChoice;

  protected AnswerChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView nameText, TextView priceText, TextView dateText,
      TextView statusText, IconButton leftButton, TextView memoText, IconButton rightButton,
      RoundedImageView photoView, TextView countText, TextView detailText) {
    // Java requires the base call first; the three leading arguments go to ViewDataBinding, and
    // the views after them are stored as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.nameText = nameText;
    this.priceText = priceText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.leftButton = leftButton;
    this.memoText = memoText;
    this.rightButton = rightButton;
    this.photoView = photoView;
    this.countText = countText;
    this.detailText = detailText;
  }

  /**
   * This setter and the five choice setters have no body here; the concrete subclass implements
   * them.
   */
  public abstract void setAnswer(@Nullable Answer answer);

  public abstract void setFirstChoice(@Nullable Callback<Answer> firstChoice);

  public abstract void setSecondChoice(@Nullable Callback<Answer> secondChoice);

  public abstract void setThirdChoice(@Nullable Callback<Answer> thirdChoice);

  public abstract void setFourthChoice(@Nullable Callback<Answer> fourthChoice);

  public abstract void setFifthChoice(@Nullable Callback<Answer> fifthChoice);
}
