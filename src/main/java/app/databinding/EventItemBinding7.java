/*
 * Binds one Event to an EventItemViewV2, together with a title, a favorite flag and two
 * ItemClickListener<Event> callbacks, one for item clicks and one for the favorite action. Each
 * value has its own setter, so callers can update them independently.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kotlin.category.ui.ItemClickListener;
import com.kotlin.model.Event;
import com.kotlin.view.EventItemViewV2;

public abstract class EventItemBinding7 extends ViewDataBinding {
  @NonNull
  public final EventItemViewV2 itemView;

  @Bindable
  protected ItemClickListener<Event> mOnFavoriteClick;

  /**
   * A boxed Boolean, so it can hold null as well as true or false.
   */
  @Bindable
  protected Boolean mFavorite;

  @Bindable
  protected String mTitle;

  @Bindable
  protected Event mEvent;

  @Bindable
  protected ItemClickListener<Event> mOnItemClick;

  protected EventItemBinding7(Object _bindingComponent, View _root, int _localFieldCount,
      EventItemViewV2 itemView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemView = itemView;
  }

  /**
   * Listener typed on Event, matching the type held in mEvent.
   */
  public abstract void setOnFavoriteClick(@Nullable ItemClickListener<Event> onFavoriteClick);

  public abstract void setFavorite(@Nullable Boolean favorite);

  public abstract void setOnItemClick(@Nullable ItemClickListener<Event> onItemClick);

  public abstract void setEvent(@Nullable Event event);

  public abstract void setTitle(@Nullable String title);
}
