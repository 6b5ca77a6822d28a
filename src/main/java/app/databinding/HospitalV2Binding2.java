/*
 * Exposes the image, root container and recycler view of a layout that also has a title, and holds
 * a HospitalViewModel that is set through the abstract setViewModel and read back by getViewModel.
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

import com.kotlin.hospital.v2.viewmodel.HospitalViewModel;

public abstract class HospitalV2Binding2 extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected HospitalViewModel mViewModel;

  /**
   * The title text view is received but not stored, so it cannot be reached through this class.
   */
  protected HospitalV2Binding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ConstraintLayout rootContainer, TextView titleTextView,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.container = rootContainer;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable HospitalViewModel viewModel);

  @Nullable
  public HospitalViewModel getViewModel() {
    return mViewModel;
  }
}
