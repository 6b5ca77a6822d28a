/*
 * Base for the event-card widget binding. It holds six views and ten bindable values, with an
 * abstract setter that a concrete subclass implements and a plain getter for each value. Values
 * stay null until set. Nothing here ties them to views, so which of them reach eventCard,
 * viewPager or the two texts depends on the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.kotlin.eventcollector.EventPlacement;
import com.kotlin.home.data.model.enumeration.WidgetType;
import com.kotlin.home.viewmodel.HomeViewModel;
import com.kotlin.model.Event;
import com.kotlin.model.TitleValue;
import com.kotlin.view.EventCardItemView;

import java.util.ArrayList;

/**
 * Japan home event widget: the first event in eventCard, the rest in viewPager, a title, a subtitle
 * and a view-all arrow.
 */
public abstract class EventCardBinding4 extends ViewDataBinding {
    @NonNull
    public final EventCardItemView eventCard;
    @NonNull
    public final TextView viewAll;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Stored by reference, not copied, so later changes to the same list are visible through
     * getEvents.
     */
    @Bindable
    protected ArrayList<Event> events;
    @Bindable
    protected WidgetType widgetType;
    @Bindable
    protected HomeViewModel homeViewModel;
    @Bindable
    protected String description;
    @Bindable
    protected String subtitle;
    @Bindable
    protected TitleValue title;
    /**
     * Boxed, so an unset id, timestamp or count is null rather than 0; unboxing any of them
     * without a null check throws NullPointerException.
     */
    @Bindable
    protected Long eventId;
    @Bindable
    protected Long timestamp;
    @Bindable
    protected Integer count;
    @Bindable
    protected EventPlacement eventCollectorViewModel;

    /**
     * The argument order differs from the field order: subtitleText comes before titleText here. A
     * subclass must pass them in this order or the two text views swap.
     */
    protected EventCardBinding4(Object _bindingComponent, View _root, int _localFieldCount,
        EventCardItemView eventCard, TextView viewAll, TextView subtitleText, TextView titleText,
        ConstraintLayout container, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.eventCard = eventCard;
        this.viewAll = viewAll;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.container = container;
        this.viewPager = viewPager;
    }

    /**
     * Abstract, so this base only records the contract; each setter's effect on the views, and
     * whether it requests a rebind, lives in the subclass.
     */
    public abstract void setEvents(@Nullable ArrayList<Event> events);

    public abstract void setWidgetType(@Nullable WidgetType widgetType);

    public abstract void setHomeViewModel(@Nullable HomeViewModel homeViewModel);

    public abstract void setDescription(@Nullable String description);

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setTitle(@Nullable TitleValue title);

    public abstract void setEventId(@Nullable Long eventId);

    public abstract void setTimestamp(@Nullable Long timestamp);

    public abstract void setCount(@Nullable Integer count);

    public abstract void setEventCollectorViewModel(@Nullable EventPlacement eventCollectorViewModel);

    @Nullable
    public WidgetType getWidgetType() {
        return this.widgetType;
    }

    @Nullable
    public Long getTimestamp() {
        return this.timestamp;
    }

    @Nullable
    public Integer getCount() {
        return this.count;
    }

    @Nullable
    public ArrayList<Event> getEvents() {
        return this.events;
    }

    @Nullable
    public HomeViewModel getHomeViewModel() {
        return this.homeViewModel;
    }

    @Nullable
    public String getDescription() {
        return this.description;
    }

    @Nullable
    public String getSubtitle() {
        return this.subtitle;
    }

    @Nullable
    public TitleValue getTitle() {
        return this.title;
    }

    @Nullable
    public Long getEventId() {
        return this.eventId;
    }

    @Nullable
    public EventPlacement getEventCollectorViewModel() {
        return this.eventCollectorViewModel;
    }
}
