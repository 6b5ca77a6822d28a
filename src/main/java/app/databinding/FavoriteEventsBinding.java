/*
 * Describes the binding for a row of three FavoriteTreatmentEventView views, together with the
 * data that a concrete subclass needs to fill them. Each input (the list of events and positions,
 * the event placement, the widget info, id and type, and a click callback) is a @Bindable field
 * that is changed only through its abstract setter. Callers set these values and the subclass
 * writes them to the three event views. The click callback carries the same kinds of values as
 * these fields, so one handler can receive the widget's whole context for a tap.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kotlin.eventcollector.EventPlacement;
import com.kotlin.home.data.model.enumeration.WidgetType;
import com.kotlin.model.Event;
import com.kotlin.view.FavoriteTreatmentEventView;

import home.widget2.WidgetFavoriteTreatment;
import kotlin.Unit;
import kotlin.jvm.functions.Function8;

import java.util.List;

/**
 * Abstract, so every setter below is implemented in a subclass that turns the stored values into
 * view updates.
 */
public abstract class FavoriteEventsBinding extends ViewDataBinding
{
    @Bindable
    protected EventPlacement collector;
    @Bindable
    protected Integer position;
    /**
     * Paired with positions below; each is a separate list, so nothing here makes their lengths
     * match.
     */
    @Bindable
    protected List<Event> events;
    @Bindable
    protected List<Integer> positions;
    /**
     * Takes eight inputs in this order: View, Event, WidgetFavoriteTreatment, Integer, Integer,
     * EventPlacement, Long and WidgetType. It returns Unit, so it is called only for its effect.
     */
    @Bindable
    protected Function8<View, Event, WidgetFavoriteTreatment, Integer, Integer, EventPlacement, Long, WidgetType, Unit> clickHandler;
    @Bindable
    protected WidgetFavoriteTreatment widgetInfo;
    @Bindable
    protected Long widgetId;
    @Bindable
    protected WidgetType widgetType;
    /**
     * The three event slots are fixed, so at most three entries are shown here at once.
     */
    @NonNull
    public final FavoriteTreatmentEventView firstEventView;
    @NonNull
    public final FavoriteTreatmentEventView secondEventView;
    @NonNull
    public final FavoriteTreatmentEventView thirdEventView;
    
    /**
     * The views arrive in first, second, third order and are stored unchanged.
     */
    protected FavoriteEventsBinding(final Object o, final View view, final int n, final FavoriteTreatmentEventView firstEventView, final FavoriteTreatmentEventView secondEventView, final FavoriteTreatmentEventView thirdEventView) {
        super(o, view, n);
        this.firstEventView = firstEventView;
        this.secondEventView = secondEventView;
        this.thirdEventView = thirdEventView;
    }
    
    /**
     * A null handler is accepted; what a click then does depends on the subclass.
     */
    public abstract void setClickHandler(@Nullable final Function8<View, Event, WidgetFavoriteTreatment, Integer, Integer, EventPlacement, Long, WidgetType, Unit> clickHandler);
    
    public abstract void setCollector(@Nullable final EventPlacement collector);
    
    public abstract void setEvents(@Nullable final List<Event> events);
    
    public abstract void setPosition(@Nullable final Integer position);
    
    public abstract void setPositions(@Nullable final List<Integer> positions);
    
    public abstract void setWidgetId(@Nullable final Long widgetId);
    
    public abstract void setWidgetInfo(@Nullable final WidgetFavoriteTreatment widgetInfo);
    
    public abstract void setWidgetType(@Nullable final WidgetType widgetType);
}
