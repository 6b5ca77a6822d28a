/*
 * Declares a settings layout's root view and four bindable values: a JPLocationViewModel, a
 * Locale, an enabled flag and a badge count. Subclasses implement the setters and bind the values
 * into their views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.fenvevex.location.JPLocationViewModel;

import java.util.Locale;

public abstract class SettingsBinding extends ViewDataBinding {
  @NonNull
  public final View rootView;
  @Bindable
  protected JPLocationViewModel mProfile;
  @Bindable
  protected Locale mLocale;
  @Bindable
  protected Boolean mEnabled;
  @Bindable
  protected Integer mBadgeCount;

  protected SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
  }

  public abstract void setProfile(@Nullable JPLocationViewModel profile);

  public abstract void setEnabled(@Nullable Boolean enabled);

  public abstract void setLocale(@Nullable Locale locale);

  public abstract void setBadgeCount(@Nullable Integer badgeCount);
}
