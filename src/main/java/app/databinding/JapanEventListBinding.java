/*
 * Declares the views and bindable variables of the event group widget for a concrete binding to
 * fill. The five views are public final fields, and the thirteen variables are protected fields
 * with abstract setters. Only timestamp, widget type and count have getters, so code holding this
 * type can read back just those three values. Every variable stays null until its setter runs.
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

import com.kotlin.event.japan.ui.widget.OnEventClickListener;
import com.kotlin.event.japan.ui.widget.OnEventTrackListener;
import com.kotlin.home.data.model.enumeration.WidgetType;
import com.kotlin.model.Event;
import com.kotlin.model.TitleValue;

import java.util.ArrayList;

/**
 * The Japanese event group widget on home: a title, a subtitle and the group's event list. The
 * adapter reads back the row position (count), timestamp and widget type for impression slots.
 */
public abstract class JapanEventListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView rightArrow;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ConstraintLayout container;

  @Bindable
  protected String headerText;

  @Bindable
  protected String searchKeyword;

  @Bindable
  protected TitleValue title;

  /**
   * This is a boxed Long, so getTimestamp returns null until setTimestamp has been called.
   */
  @Bindable
  protected Long timestamp;

  @Bindable
  protected Long eventId;

  @Bindable
  protected Long pageId;

  /**
   * Typed as an ArrayList rather than any List, so setEvents accepts only that class.
   */
  @Bindable
  protected ArrayList<Event> events;

  @Bindable
  protected OnEventClickListener sortOption;

  @Bindable
  protected OnEventTrackListener category;

  @Bindable
  protected WidgetType widgetType;

  @Bindable
  protected String footerText;

  /**
   * This is a boxed Integer, so a caller that unboxes getCount() must handle null before setCount
   * has run.
   */
  @Bindable
  protected Integer count;

  @Bindable
  protected String regionName;

  /**
   * The views are stored exactly as the concrete binding maps them. None is null-checked here,
   * even though the fields are marked NonNull.
   */
  protected JapanEventListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView rightArrow, TextView titleText, TextView subtitleText,
      ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.rightArrow = rightArrow;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.container = container;
  }

  /**
   * Returns the last value set through setTimestamp, or null.
   */
  @Nullable
  public Long getTimestamp() {
    return timestamp;
  }

  @Nullable
  public WidgetType getWidgetType() {
    return widgetType;
  }

  @Nullable
  public Integer getCount() {
    return count;
  }

  public abstract void setHeaderText(@Nullable String headerText);

  public abstract void setSearchKeyword(@Nullable String searchKeyword);

  public abstract void setTitle(@Nullable TitleValue title);

  public abstract void setTimestamp(@Nullable Long timestamp);

  public abstract void setEventId(@Nullable Long eventId);

  public abstract void setPageId(@Nullable Long pageId);

  public abstract void setEvents(@Nullable ArrayList<Event> events);

  public abstract void setSortOption(@Nullable OnEventClickListener sortOption);

  public abstract void setCategory(@Nullable OnEventTrackListener category);

  public abstract void setWidgetType(@Nullable WidgetType widgetType);

  public abstract void setFooterText(@Nullable String footerText);

  /**
   * Every setter is left to the subclass, which decides which changes mark the binding dirty.
   */
  public abstract void setCount(@Nullable Integer count);

  public abstract void setRegionName(@Nullable String regionName);
}
