/*
 * Base binding for the developer device-info screen. It stores the toolbar, three section titles
 * and nine value text views, and declares one bindable DeviceInfoViewModel whose setter a concrete
 * subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kotlin.developermode.viewmodel.DeviceInfoViewModel;
import com.kotlin.view.Toolbar;

/**
 * Developer screen listing device, app and user values, each under its section title.
 */
public abstract class DeveloperModeDeviceInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView adidTv;

  @NonNull
  public final TextView appInfoTitle;

  @NonNull
  public final TextView buildNumberTv;

  @NonNull
  public final TextView currentAppVersionTv;

  @NonNull
  public final TextView deviceAuthTokenTv;

  @NonNull
  public final TextView deviceIdTv;

  @NonNull
  public final TextView deviceInfoTitle;

  @NonNull
  public final TextView deviceKeyTv;

  @NonNull
  public final TextView modelTv;

  @NonNull
  public final TextView sdkVersionTv;

  /**
   * The app's own Toolbar from com.kotlin.view, not the platform or AppCompat class.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView userIdTv;

  @NonNull
  public final TextView userInfoTitle;

  /**
   * Named mViewModel while the setter is setViewModel; this class offers no getter for it.
   */
  @Bindable
  protected DeviceInfoViewModel mViewModel;

  /**
   * Views arrive in alphabetical order of field name, not screen order, so a new view must go at
   * its sorted place in the signature and in every call.
   */
  protected DeveloperModeDeviceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adidTv, TextView appInfoTitle, TextView buildNumberTv, TextView currentAppVersionTv,
      TextView deviceAuthTokenTv, TextView deviceIdTv, TextView deviceInfoTitle, TextView deviceKeyTv,
      TextView modelTv, TextView sdkVersionTv, Toolbar toolbar, TextView userIdTv, TextView userInfoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adidTv = adidTv;
    this.appInfoTitle = appInfoTitle;
    this.buildNumberTv = buildNumberTv;
    this.currentAppVersionTv = currentAppVersionTv;
    this.deviceAuthTokenTv = deviceAuthTokenTv;
    this.deviceIdTv = deviceIdTv;
    this.deviceInfoTitle = deviceInfoTitle;
    this.deviceKeyTv = deviceKeyTv;
    this.modelTv = modelTv;
    this.sdkVersionTv = sdkVersionTv;
    this.toolbar = toolbar;
    this.userIdTv = userIdTv;
    this.userInfoTitle = userInfoTitle;
  }

  /**
   * Accepts null; storing the value and rebinding are left to the subclass.
   */
  public abstract void setViewModel(@Nullable DeviceInfoViewModel viewModel);
}
