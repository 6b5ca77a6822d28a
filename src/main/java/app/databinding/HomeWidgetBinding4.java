/*
 * Abstract data-binding base for a home-screen widget showing an event card, title and subtitle
 * texts, a container and a ViewPager2. Ten bindable properties, from the home view model and
 * widget type to the event list, counts and timestamps, are written through abstract setters for
 * layout expressions to read. Three of them also have public getters.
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

public abstract class HomeWidgetBinding4 extends ViewDataBinding {
    @NonNull
    public final EventCardItemView eventCard;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ViewPager2 pager;

    @Bindable
    protected HomeViewModel homeViewModel;

    @Bindable
    protected WidgetType widgetType;

    @Bindable
    protected String label;

    /**
     * timestamp and updatedAt are boxed Long values, so either can be null.
     */
    @Bindable
    protected Long timestamp;

    @Bindable
    protected Long updatedAt;

    @Bindable
    protected TitleValue title;

    /**
     * The field has the concrete ArrayList type, so setEvents accepts only that list class and not
     * any List.
     */
    @Bindable
    protected ArrayList<Event> events;

    @Bindable
    protected String description;

    @Bindable
    protected EventPlacement eventCollector;

    @Bindable
    protected Integer count;

    /**
     * titleText and subtitleText are both TextView, so swapping those arguments compiles but binds
     * the wrong views.
     */
    protected HomeWidgetBinding4(Object _bindingComponent, View _root, int _localFieldCount,
        EventCardItemView eventCard, TextView eventCardBig, TextView titleText,
        TextView subtitleText, ConstraintLayout container, ViewPager2 pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.eventCard = eventCard;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.container = container;
        this.pager = pager;
    }

    public abstract void setHomeViewModel(@Nullable HomeViewModel homeViewModel);

    public abstract void setWidgetType(@Nullable WidgetType homeModelType);

    public abstract void setUpdatedAt(@Nullable Long updatedAt);

    public abstract void setTimestamp(@Nullable Long timestamp);

    public abstract void setTitle(@Nullable TitleValue title);

    public abstract void setLabel(@Nullable String label);

    public abstract void setEvents(@Nullable ArrayList<Event> events);

    public abstract void setEventCollector(@Nullable EventPlacement eventCollector);

    public abstract void setDescription(@Nullable String description);

    public abstract void setCount(@Nullable Integer count);

    /**
     * Returns the field directly, which is null if nothing has assigned it yet.
     */
    @Nullable
    public WidgetType getWidgetType() {
      return this.widgetType;
    }

    /**
     * This is a boxed Integer, so callers must null-check before unboxing or they get a
     * NullPointerException.
     */
    @Nullable
    public Integer getCount() {
      return this.count;
    }

    /**
     * Also nullable; unboxing to long without a check would throw.
     */
    @Nullable
    public Long getTimestamp() {
      return this.timestamp;
    }
}
