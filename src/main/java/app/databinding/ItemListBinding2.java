/*
 * Abstract base exposing a recycler view and a bindable list of EventStat, whose setter a subclass
 * implements.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import model.event.EventStat;

import java.util.List;

public abstract class ItemListBinding2 extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Nullable, as the setter's annotation allows; this class does no binding of the list itself.
   */
  @Bindable
  protected List<EventStat> items;

  protected ItemListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setItems(@Nullable List<EventStat> items);
}
