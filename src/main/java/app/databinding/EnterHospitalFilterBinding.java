/*
 * Abstract data-binding base for a hospital filter item: it exposes the title view and declares
 * three bindable variables, a HospitalFilterViewModel, a SearchAxis and an
 * EnterRequestHospitalFilterItem, each set through an abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.region.SearchAxis;

import com.kotlin.hospital.enter.model.EnterRequestHospitalFilterItem;
import com.kotlin.hospital.enter.viewmodel.HospitalFilterViewModel;

public abstract class EnterHospitalFilterBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @Bindable
  protected HospitalFilterViewModel mViewModel;

  @Bindable
  protected SearchAxis mFilterModel;

  @Bindable
  protected EnterRequestHospitalFilterItem mFilterItem;

  /**
   * Passes the binding component, root and local field count straight to ViewDataBinding and keeps
   * the title view for direct access.
   */
  protected EnterHospitalFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }

  public abstract void setViewModel(@Nullable HospitalFilterViewModel viewModel);

  public abstract void setFilterModel(@Nullable SearchAxis filterModel);

  public abstract void setFilterItem(@Nullable EnterRequestHospitalFilterItem filterItem);
}
