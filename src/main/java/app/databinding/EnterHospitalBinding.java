/*
 * Holds four views of a hospital entry row and four bindable values: a HospitalListViewModel, a
 * title string, an Integer count and an EnterRequestHospital. Each value has its own abstract
 * setter, so one can be replaced without passing the others again.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kotlin.hospital.enter.model.EnterRequestHospital;
import com.kotlin.hospital.enter.viewmodel.HospitalListViewModel;

public abstract class EnterHospitalBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView actionText;

  @Bindable
  protected HospitalListViewModel mViewModel;

  @Bindable
  protected String mTitle;

  @Bindable
  protected Integer mCount;

  @Bindable
  protected EnterRequestHospital mRequest;

  protected EnterHospitalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, TextView labelText, TextView valueText, TextView addButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.labelText = labelText;
    this.valueText = valueText;
    // actionText is filled from the argument named addButton.
    this.actionText = addButton;
  }

  public abstract void setViewModel(@Nullable HospitalListViewModel viewModel);

  public abstract void setRequest(@Nullable EnterRequestHospital request);

  public abstract void setCount(@Nullable Integer count);

  public abstract void setTitle(@Nullable String title);
}
