/*
 * Binding with no view fields that carries a write-screen view model and an optional item position
 * as bindable values; a concrete subclass supplies both setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kotlin.community.viewmodel.CommunityWriteViewModel;

public abstract class CommunityBinding extends ViewDataBinding {
  @Bindable
  protected CommunityWriteViewModel communityViewModel;

  /**
   * Boxed Integer so that null, which the setter accepts, can be held.
   */
  @Bindable
  protected Integer position;

  protected CommunityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPosition(@Nullable Integer position);

  public abstract void setCommunityViewModel(@Nullable CommunityWriteViewModel communityViewModel);
}
