/*
 * Declares the bindable state of an event card for a concrete binding to fill: four protected
 * variables, each with an abstract setter, and the card view held as eventItemView. None of the
 * variables is read here. The subclass decides how the event, the title and the primary and
 * secondary listeners reach the view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kotlin.category.ui.ItemClickListener;
import com.kotlin.event.japan.ui.widget.JapanEventItemView;
import com.kotlin.model.Event;

/**
 * One Japanese event card in a category list: the event, its list title and the two click
 * listeners of the card.
 */
public abstract class JapanEventItemBinding3 extends ViewDataBinding {
  @NonNull
  public final JapanEventItemView eventItemView;

  @Bindable
  protected String title;

  @Bindable
  protected ItemClickListener<Event> secondaryEvents;

  @Bindable
  protected ItemClickListener<Event> primaryEvents;

  @Bindable
  protected Event event;

  /**
   * Only the card view is stored. _localFieldCount tells ViewDataBinding how many observable
   * fields the subclass tracks.
   */
  protected JapanEventItemBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      JapanEventItemView eventItemView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventItemView = eventItemView;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setSecondaryEvents(@Nullable ItemClickListener<Event> secondaryEvents);

  public abstract void setPrimaryEvents(@Nullable ItemClickListener<Event> primaryEvents);

  public abstract void setEvent(@Nullable Event event);
}
