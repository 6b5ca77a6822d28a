/*
 * Keeps two text views as titleView and subtitleView, with a JPHospitalTabViewModel set through
 * the abstract setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kotlin.hospital.v2.viewmodel.JPHospitalTabViewModel;

public abstract class HospitalV2TextBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @Bindable
  protected JPHospitalTabViewModel mViewModel;

  protected HospitalV2TextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView providerTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleText;
    // subtitleView holds the providerTitleText argument, which is the second of the two text views
    // passed in.
    this.subtitleView = providerTitleText;
  }

  public abstract void setViewModel(@Nullable JPHospitalTabViewModel viewModel);
}
