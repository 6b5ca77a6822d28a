/*
 * Binds the RecyclerView of a home widget list, with bindable NaviWidget list item and
 * HomeViewModel fields. Four abstract setters cover widget type, list item, home view model and
 * item id.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kotlin.home.data.model.enumeration.WidgetType;
import com.kotlin.home.viewmodel.HomeViewModel;
import home.widget2.NaviWidget;

public abstract class WidgetListBinding extends ViewDataBinding {
  /**
   * listItem and homeViewModel have no m prefix and stay null until a subclass setter stores
   * values in them.
   */
  @Bindable
  protected NaviWidget listItem;

  @Bindable
  protected HomeViewModel homeViewModel;

  @NonNull
  public final RecyclerView list;

  protected WidgetListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  public abstract void setWidgetType(@Nullable WidgetType widgetType);

  public abstract void setListItem(@Nullable NaviWidget listItem);

  public abstract void setHomeViewModel(@Nullable HomeViewModel homeViewModel);

  public abstract void setItemId(@Nullable Long itemId);
}
