/*
 * Abstract base that exposes one text view and declares three bindable values, a flag, a
 * ProfileSettingViewModel and a string, whose setters a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kotlin.profile.viewmodel.ProfileSettingViewModel;

public abstract class ProfileFieldBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  /**
   * A boxed Boolean, so the flag can be null as well as true or false.
   */
  @Bindable
  protected Boolean flagValue;

  @Bindable
  protected ProfileSettingViewModel profileViewModel;

  @Bindable
  protected String textValue;

  protected ProfileFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public abstract void setTextValue(@Nullable String textValue);

  public abstract void setFlagValue(@Nullable Boolean flagValue);

  public abstract void setProfileViewModel(@Nullable ProfileSettingViewModel profileViewModel);
}
