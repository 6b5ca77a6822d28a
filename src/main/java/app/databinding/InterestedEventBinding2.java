/*
 * Abstract binding for an interested-events screen with an image, a container layout, a
 * RecyclerView and a CellButton, plus a bindable InterestedEventViewModel. The subclass setter
 * writes the model and getInterestedViewModel reads the same field back, so the getter returns
 * null until the setter has run with a non-null value.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valravo.sister.cell.element.button.CellButton;
import com.kotlin.event.interested.viewmodel.InterestedEventViewModel;
import com.kotlin.view.Toolbar;

public abstract class InterestedEventBinding2 extends ViewDataBinding {
  protected InterestedEventBinding2(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ImageView image, @NonNull ConstraintLayout layout,
      @NonNull TextView text, @NonNull RecyclerView recyclerView, @NonNull CellButton actionButton,
      @NonNull Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.layout = layout;
    this.recyclerView = recyclerView;
    this.actionButton = actionButton;
  }

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CellButton actionButton;

  @Bindable
  protected InterestedEventViewModel mInterestedViewModel;

  public abstract void setInterestedViewModel(
      @Nullable InterestedEventViewModel interestedViewModel);

  /**
   * Returns the field directly, with no copy and no default; callers must handle null, which is
   * the field's value before any set call.
   */
  @Nullable
  public InterestedEventViewModel getInterestedViewModel() {
    return mInterestedViewModel;
  }
}
