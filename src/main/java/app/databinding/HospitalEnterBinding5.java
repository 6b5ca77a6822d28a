/*
 * Abstract binding for a hospital filter screen that exposes its ConstraintLayout container and
 * RecyclerView list as final fields and binds a HospitalFilterViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kotlin.hospital.enter.viewmodel.HospitalFilterViewModel;

public abstract class HospitalEnterBinding5 extends ViewDataBinding {
  protected HospitalEnterBinding5(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ConstraintLayout container,
      @NonNull RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.list = list;
  }

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView list;

  /**
   * Set only through the abstract setHospitalEnterViewModel. There is no getter, so only
   * subclasses and code in the same package can read the protected field.
   */
  @Bindable
  protected HospitalFilterViewModel mHospitalEnterViewModel;

  public abstract void setHospitalEnterViewModel(
      @Nullable HospitalFilterViewModel hospitalEnterViewModel);
}
