/*
 * Binds a WriteAnswerViewModel to an answer-writing screen. Its title, AppCompatEditText input,
 * description, divider, price text and CellButton are kept as public fields. The view model can
 * only be supplied through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.cell.element.button.CellButton;
import com.kotlin.hospital.treatmentproduct.viewmodel.WriteAnswerViewModel;
import com.kotlin.view.Toolbar;

public abstract class TreatmentProductBinding4 extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  /**
   * An AppCompatEditText, so callers can read the typed text directly from this field.
   */
  @NonNull
  public final AppCompatEditText inputField;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final CellButton submitButton;

  @Bindable
  protected WriteAnswerViewModel viewModel;

  /**
   * Arguments are matched by position, so this order must match what callers pass.
   */
  protected TreatmentProductBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, AppCompatEditText inputField, NestedScrollView body, TextView textView2,
      TextView descriptionText, View divider, TextView priceText, CellButton submitButton,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.inputField = inputField;
    this.descriptionText = descriptionText;
    this.divider = divider;
    this.priceText = priceText;
    this.submitButton = submitButton;
  }

  public abstract void setViewModel(@Nullable WriteAnswerViewModel viewModel);
}
