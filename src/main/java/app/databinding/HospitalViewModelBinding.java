/*
 * Abstract data-binding base with no view fields of its own, holding only a bindable
 * HospitalReviewRenewalViewModel whose setter a concrete subclass implements; views are reached
 * through the root.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kotlin.hospital.viewmodels.HospitalReviewRenewalViewModel;

public abstract class HospitalViewModelBinding extends ViewDataBinding {
  @Bindable
  protected HospitalReviewRenewalViewModel mViewModel;

  protected HospitalViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable HospitalReviewRenewalViewModel viewModel);
}
