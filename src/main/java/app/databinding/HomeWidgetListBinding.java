/*
 * Exposes the recycler view, title, subtitle and container of a widget section and declares
 * thirteen bindable values, among them an ArrayList of Event, a TitleValue, a WidgetType and a
 * HomeViewModel. The setters are abstract and left to a concrete subclass, while getCount,
 * getUpdatedAt and getWidgetType read their fields directly.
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

public abstract class HomeWidgetListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final ConstraintLayout container;

  @Bindable
  protected Long mId;

  @Bindable
  protected TitleValue mTitleValue;

  @Bindable
  protected String mTitle;

  @Bindable
  protected Long mTimestamp;

  @Bindable
  protected String mSubtitle;

  @Bindable
  protected ArrayList<Event> mEvents;

  @Bindable
  protected HomeViewModel mViewModel;

  @Bindable
  protected Integer mCount;

  @Bindable
  protected String mLabel;

  @Bindable
  protected String mUnit;

  @Bindable
  protected Boolean mIsVisible;

  @Bindable
  protected Long mUpdatedAt;

  @Bindable
  protected WidgetType mWidgetType;

  /**
   * The moreBtn text view is received but not stored; titleView holds titleText, subtitleView
   * holds subTitleText, and container holds upcomingEventLayout.
   */
  protected HomeWidgetListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView moreBtn, TextView titleText, TextView subTitleText,
      ConstraintLayout upcomingEventLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleView = titleText;
    this.subtitleView = subTitleText;
    this.container = upcomingEventLayout;
  }

  public abstract void setLabel(@Nullable String label);

  public abstract void setTimestamp(@Nullable Long timestamp);

  public abstract void setEvents(@Nullable ArrayList<Event> events);

  public abstract void setVisible(@Nullable Boolean visible);

  public abstract void setId(@Nullable Long id);

  public abstract void setTitle(@Nullable String title);

  public abstract void setCount(@Nullable Integer count);

  @Nullable
  public Integer getCount() {
    // Returns mCount as last assigned, or null before any assignment.
    return mCount;
  }

  public abstract void setUnit(@Nullable String unit);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setTitleValue(@Nullable TitleValue titleValue);

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  public abstract void setUpdatedAt(@Nullable Long updatedAt);

  @Nullable
  public Long getUpdatedAt() {
    // Reads mUpdatedAt directly and does not trigger a rebind.
    return mUpdatedAt;
  }

  public abstract void setWidgetType(@Nullable WidgetType widgetType);

  @Nullable
  public WidgetType getWidgetType() {
    // Reads mWidgetType directly; null until a widget type has been assigned.
    return mWidgetType;
  }
}
