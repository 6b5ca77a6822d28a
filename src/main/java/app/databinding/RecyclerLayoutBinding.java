package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.fenvevex.location.JPLocationViewModel;

/**
 * A list page of the location picker: one RecyclerView bound to the view model's item at a tab position.
 */
public abstract class RecyclerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @Bindable
  protected JPLocationViewModel mItem;

  @Bindable
  protected Integer mPosition;

  protected RecyclerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  public abstract void setItem(@Nullable JPLocationViewModel item);

  public abstract void setPosition(@Nullable Integer position);
}
