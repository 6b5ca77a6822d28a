/*
 * Holds the list, title, footer and container views of a home event widget, plus thirteen bindable
 * inputs ranging from ids and titles to the event list, the home view model and the widget type.
 * Each input has an abstract setter that a subclass implements. Count, timestamp and widget type
 * can also be read back through getters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kotlin.home.data.model.enumeration.WidgetType;
import com.kotlin.home.viewmodel.HomeViewModel;
import com.kotlin.model.Event;
import com.kotlin.model.TitleValue;

import java.util.ArrayList;

public abstract class WidgetEventBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView eventList;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView footerView;

  @NonNull
  public final ConstraintLayout container;

  @Bindable
  protected Long mEventId;

  /**
   * One of two title inputs: this holds a TitleValue object, while mTitleText holds a plain
   * string.
   */
  @Bindable
  protected TitleValue mTitle;

  @Bindable
  protected String mTitleText;

  @Bindable
  protected Long mFooterId;

  @Bindable
  protected String mSubtitle;

  /**
   * Declared as ArrayList rather than List, so setEvents accepts only that concrete type.
   */
  @Bindable
  protected ArrayList<Event> mEvents;

  @Bindable
  protected HomeViewModel mHomeViewModel;

  @Bindable
  protected Integer mCount;

  @Bindable
  protected String mLabel;

  @Bindable
  protected String mDescription;

  @Bindable
  protected Boolean mFlag;

  @Bindable
  protected Long mTimestamp;

  @Bindable
  protected WidgetType mWidgetType;

  protected WidgetEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView eventList, TextView subtitleView, TextView titleView, TextView footerView,
      ConstraintLayout container) {
    // _localFieldCount goes straight to the base class as the number of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.eventList = eventList;
    this.titleView = titleView;
    this.footerView = footerView;
    this.container = container;
  }

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setFooterId(@Nullable Long footerId);

  public abstract void setEvents(@Nullable ArrayList<Event> events);

  public abstract void setFlag(@Nullable Boolean flag);

  public abstract void setEventId(@Nullable Long eventId);

  public abstract void setTitleText(@Nullable String titleText);

  public abstract void setCount(@Nullable Integer count);

  public abstract void setLabel(@Nullable String label);

  public abstract void setDescription(@Nullable String description);

  public abstract void setTitle(@Nullable TitleValue title);

  public abstract void setHomeViewModel(@Nullable HomeViewModel homeViewModel);

  public abstract void setTimestamp(@Nullable Long timestamp);

  public abstract void setWidgetType(@Nullable WidgetType widgetType);

  /**
   * Like the other two getters, this returns the stored boxed value, which is null until its
   * setter runs.
   */
  @Nullable
  public Integer getCount() {
    return mCount;
  }

  @Nullable
  public Long getTimestamp() {
    return mTimestamp;
  }

  @Nullable
  public WidgetType getWidgetType() {
    return mWidgetType;
  }
}
