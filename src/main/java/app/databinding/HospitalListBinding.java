/*
 * Binds a hospital list screen made of a loading image, a ConstraintLayout and a RecyclerView,
 * with one bindable HospitalViewModel. A subclass implements setViewModel, and getViewModel
 * returns the stored mViewModel.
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

public abstract class HospitalListBinding extends ViewDataBinding {
  @Bindable
  protected HospitalViewModel mViewModel;

  @NonNull
  public final ImageView imageLoadingProgress;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final RecyclerView recyclerView;

  protected HospitalListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageLoadingProgress, ConstraintLayout layout, TextView textView,
      RecyclerView recyclerView) {
    // Hands the root view and the observable field count to ViewDataBinding before the views are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageLoadingProgress = imageLoadingProgress;
    this.layout = layout;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable HospitalViewModel viewModel);

  /**
   * Returns null until a subclass setter assigns mViewModel, because no code in this class writes
   * it.
   */
  @Nullable
  public HospitalViewModel getViewModel() {
    return mViewModel;
  }
}
