/*
 * Declares an abstract binding for a two-field input form bound to a PurchaseState.BuyerInfo view
 * state. The constructor receives the form's labels, error texts and layouts along with the
 * inputs, and exposes the two EditText inputs as public final fields. setViewState is left to a
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import purchase.state.PurchaseState;

public abstract class EditInputBinding extends ViewDataBinding {
  @NonNull
  public final EditText primaryInput;

  @NonNull
  public final EditText secondaryInput;

  /**
   * This buyer-info state drives the form; setViewState writes it and may be given null.
   */
  @Bindable
  protected PurchaseState.BuyerInfo mViewState;

  protected EditInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView primaryLabel, EditText primaryInput, TextView primaryError, EditText secondaryInput,
      TextView secondaryError, LinearLayout editLayout, TextView helpText, TextView typeText,
      ConstraintLayout titleLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    // Callers read and edit the two inputs through these fields rather than looking the views up
    // again.
    this.primaryInput = primaryInput;
    this.secondaryInput = secondaryInput;
  }

  public abstract void setViewState(@Nullable PurchaseState.BuyerInfo viewState);
}
