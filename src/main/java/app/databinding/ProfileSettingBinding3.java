/*
 * Abstract holder for one list row: a single text view plus three bindable inputs, the view model,
 * a Locale and a Boolean flag. Each input is set through an abstract setter that a subclass
 * implements.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kotlin.profile.viewmodel.ProfileSettingViewModel;

import java.util.Locale;

/**
 * One row of the nationality list: the country name, marked when flag is set.
 */
public abstract class ProfileSettingBinding3 extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @Bindable
  protected ProfileSettingViewModel viewModel;

  @Bindable
  protected Locale locale;

  /**
   * Boxed, so null is possible alongside true and false.
   */
  @Bindable
  protected Boolean flag;

  protected ProfileSettingBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public abstract void setViewModel(@Nullable ProfileSettingViewModel viewModel);

  public abstract void setLocale(@Nullable Locale locale);

  public abstract void setFlag(@Nullable Boolean flag);
}
