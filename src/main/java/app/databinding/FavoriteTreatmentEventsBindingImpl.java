/*
 * Binds up to three event views from a list of events, showing one view per entry, and labels them
 * with ranking numbers from a parallel positions list. Eight variables arrive through setVariable
 * or their setters; each records its bit in mDirtyFlags and schedules a rebind. Only positions and
 * events feed executeBindings, while the others are read at click time. executeBindings derives
 * size tests, adds temporary branch bits to its local copy of the flags, then writes visibility,
 * data, clickability and ranking. A click on an event view reaches onViewClick with its index and
 * is forwarded to the Function8 click handler.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FavoriteTreatmentEventsBindingImpl extends FavoriteEventsBinding implements app.binding2.ClickBinder.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static{
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bits 0x1 to 0x80 mark positions, widgetType, widgetInfo, events, position, collector,
     * clickHandler and widgetId; 0x100 is full invalidation. Bits from 0x200 upward are never
     * stored here, only added to the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Three click listeners, one per event view, built with this binding as handler and indexes 3,
     * 1 and 2; onViewClick switches on the same numbers.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FavoriteTreatmentEventsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers 4 views: the root at index 0 and the event views at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FavoriteTreatmentEventsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local field slots: nothing here is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (com.kotlin.view.FavoriteTreatmentEventView) bindings[1]
            , (com.kotlin.view.FavoriteTreatmentEventView) bindings[2]
            , (com.kotlin.view.FavoriteTreatmentEventView) bindings[3]
            );
        this.firstEventView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondEventView.setTag(null);
        this.thirdEventView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new app.binding2.ClickBinder(this, 3);
        mCallback1 = new app.binding2.ClickBinder(this, 1);
        mCallback2 = new app.binding2.ClickBinder(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 alone marks everything, since each view mask used later (0x101, 0x108,
                // 0x109) contains it.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps each variable id to its setter and returns false for unknown ids; a value of the
        // wrong type fails its cast with ClassCastException.
        boolean variableSet = true;
        if (160 == variableId) {
            setPositions((java.util.List<java.lang.Integer>) variable);
        }
        else if (233 == variableId) {
            setWidgetType((com.kotlin.home.data.model.enumeration.WidgetType) variable);
        }
        else if (231 == variableId) {
            setWidgetInfo((home.widget2.WidgetFavoriteTreatment) variable);
        }
        else if (56 == variableId) {
            setEvents((java.util.List<com.kotlin.model.Event>) variable);
        }
        else if (147 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (31 == variableId) {
            setCollector((com.kotlin.eventcollector.EventPlacement) variable);
        }
        else if (32 == variableId) {
            setClickHandler((kotlin.jvm.functions.Function8<android.view.View, com.kotlin.model.Event, home.widget2.WidgetFavoriteTreatment, java.lang.Integer, java.lang.Integer, com.kotlin.eventcollector.EventPlacement, java.lang.Long, com.kotlin.home.data.model.enumeration.WidgetType, kotlin.Unit>) variable);
        }
        else if (232 == variableId) {
            setWidgetId((java.lang.Long) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores its value, sets its own bit, notifies property observers and schedules a
     * rebind. Only the positions (0x1) and events (0x8) bits change what executeBindings writes;
     * the other bits cause a pass that matches no view mask.
     */
    @Override
    public void setPositions(@Nullable java.util.List<java.lang.Integer> Positions) {
        this.positions = Positions;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }
    @Override
    public void setWidgetType(@Nullable com.kotlin.home.data.model.enumeration.WidgetType WidgetType) {
        this.widgetType = WidgetType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(233);
        super.requestRebind();
    }
    @Override
    public void setWidgetInfo(@Nullable home.widget2.WidgetFavoriteTreatment WidgetInfo) {
        this.widgetInfo = WidgetInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(231);
        super.requestRebind();
    }
    @Override
    public void setEvents(@Nullable java.util.List<com.kotlin.model.Event> Events) {
        this.events = Events;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.position = Position;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    @Override
    public void setCollector(@Nullable com.kotlin.eventcollector.EventPlacement Collector) {
        this.collector = Collector;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable kotlin.jvm.functions.Function8<android.view.View, com.kotlin.model.Event, home.widget2.WidgetFavoriteTreatment, java.lang.Integer, java.lang.Integer, com.kotlin.eventcollector.EventPlacement, java.lang.Long, com.kotlin.home.data.model.enumeration.WidgetType, kotlin.Unit> ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setWidgetId(@Nullable java.lang.Long WidgetId) {
        this.widgetId = WidgetId;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(232);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; the branch bits added below live only in the local
        // dirtyFlags.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<java.lang.Integer> positions = this.positions;
        java.util.List<com.kotlin.model.Event> events = this.events;
        int positionsSize = 0;
        boolean positions0 = false;
        boolean positions1 = false;
        int eventsSize = 0;
        boolean events0 = false;
        boolean events1 = false;
        boolean events2 = false;
        int firstEventVisibility = 0;
        int secondEventVisibility = 0;
        int thirdEventVisibility = 0;
        java.lang.Integer positionsGet0 = null;
        java.lang.Integer positionsGet1 = null;
        java.lang.Integer positionsGet2 = null;
        java.lang.Integer secondRanking = null;
        com.kotlin.model.Event eventsGet0 = null;
        com.kotlin.model.Event eventsGet1 = null;
        com.kotlin.model.Event eventsGet2 = null;

            // 0x101 means positions changed or full invalidation. The size tests treat a null list
            // as empty. Example: positions [4] gives positionsSize 1, positions0 true and
            // positions1 false.
            if ((dirtyFlags & 0x101L) != 0) {

                    // read positions.size()
                    positionsSize = positions != null ? positions.size() : 0;
                    // read positions.size() > 1
                    positions1 = (positionsSize) > (1);
                    // read positions.size() > 0
                    positions0 = (positionsSize) > (0);
                // Records each size test as a branch bit, 0x4000000 or 0x2000000 for more than one
                // entry and 0x1000000 or 0x800000 for more than zero, so later reads check the bit
                // instead of testing again.
                if((dirtyFlags & 0x101L) != 0) {
                    if(positions1) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                if((dirtyFlags & 0x101L) != 0) {
                    if(positions0) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
            }
            // 0x109 also runs when only positions change, because the third ranking depends on
            // events.size() > 2 as well.
            if ((dirtyFlags & 0x109L) != 0) {

                    // read events.size()
                    eventsSize = events != null ? events.size() : 0;
                // Visibility and item values are needed only when events or everything changed,
                // hence the narrower 0x108 mask. Example: 2 events make the first and second views
                // VISIBLE and the third INVISIBLE; INVISIBLE keeps the view's space in the layout.
                if((dirtyFlags & 0x108L) != 0) {
                    // read events.size() > 1
                    events1 = (eventsSize) > (1);
                    // read events.size() > 0
                    events0 = (eventsSize) > (0);
                    // Branch bits for the item reads below: 0x1000 permits events.get(1) and
                    // 0x10000 permits events.get(0); the else bits record the opposite outcome.
                    if(events1) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x20000L;
                    }
                    if(events0) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                    secondEventVisibility = events1 ? View.VISIBLE : View.INVISIBLE;
                    firstEventVisibility = events0 ? View.VISIBLE : View.INVISIBLE;
                }
                    // read events.size() > 2
                    events2 = (eventsSize) > (2);
                if((dirtyFlags & 0x108L) != 0) {
                    // 0x400 permits events.get(2).
                    if(events2) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x80000L;
                    }
                }
                // Under the wider mask, 0x400000 is the bit that permits positions.get(2), so the
                // third ranking follows the event count, not the positions count.
                if((dirtyFlags & 0x109L) != 0) {
                    if(events2) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                if((dirtyFlags & 0x108L) != 0) {
                    thirdEventVisibility = events2 ? View.VISIBLE : View.INVISIBLE;
                }
            }
            // 0x5400000 joins the three bits that permit a positions read (0x4000000, 0x1000000,
            // 0x400000); each get still checks its own bit. Example: positions [4] with one event
            // sets only 0x1000000, so positionsGet0 is 4 and the other two stay null.
            if ((dirtyFlags & 0x5400000L) != 0) {
                // read positions.get(0), positions.get(1), positions.get(2)
                positionsGet0 = (((dirtyFlags & 0x1000000L) != 0) && (positions != null)) ? positions.get(0) : null;
                positionsGet1 = (((dirtyFlags & 0x4000000L) != 0) && (positions != null)) ? positions.get(1) : null;
                positionsGet2 = (((dirtyFlags & 0x400000L) != 0) && (positions != null)) ? positions.get(2) : null;
            }
            // read events.get(0), events.get(1), events.get(2)
            eventsGet0 = (((dirtyFlags & 0x10000L) != 0) && (events != null)) ? events.get(0) : null;
            eventsGet1 = (((dirtyFlags & 0x1000L) != 0) && (events != null)) ? events.get(1) : null;
            eventsGet2 = (((dirtyFlags & 0x400L) != 0) && (events != null)) ? events.get(2) : null;
            // Items are nulled again where the size test failed; when events are not dirty all
            // three become null, and they are not applied in that case.
            if((dirtyFlags & 0x108L) != 0) {
                if(!(events2)) {
                        eventsGet2 = null;
                }
                if(!(events1)) {
                        eventsGet1 = null;
                }
                if(!(events0)) {
                        eventsGet0 = null;
                }
            }
            else {
                eventsGet2 = null;
                eventsGet0 = null;
                eventsGet1 = null;
            }
            // The third ranking is kept only if this pass computed events2 and it is true.
            if(((dirtyFlags & 0x109L) == 0) || !(events2)) {
                    positionsGet2 = null;
            }
            // secondRanking is the second position only when positions has more than one entry,
            // otherwise null; positionsGet0 is likewise null when the list is empty or positions
            // did not change.
            if((dirtyFlags & 0x101L) != 0) {
                if(!(positions0)) {
                        positionsGet0 = null;
                }
                secondRanking = positions1 ? positionsGet1 : null;
            }
            else {
                secondRanking = null;
                positionsGet0 = null;
            }
        // setOnClick's third argument sets clickability, so a view with no event keeps its
        // listener but cannot be clicked. Example: with 1 event only the first view is VISIBLE,
        // bound to events.get(0) and clickable.
        if ((dirtyFlags & 0x108L) != 0) {

            this.firstEventView.setVisibility(firstEventVisibility);
            this.firstEventView.setData(eventsGet0);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.firstEventView, this.mCallback1, events0);
            this.secondEventView.setVisibility(secondEventVisibility);
            this.secondEventView.setData(eventsGet1);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.secondEventView, this.mCallback2, events1);
            this.thirdEventView.setVisibility(thirdEventVisibility);
            this.thirdEventView.setData(eventsGet2);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.thirdEventView, this.mCallback3, events2);
        }
        if ((dirtyFlags & 0x101L) != 0) {

            // Rankings for the first two views are written whenever positions or everything
            // changed.
            this.firstEventView.setRanking(positionsGet0);
            this.secondEventView.setRanking(secondRanking);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            // Also rewritten on an events change, since the third ranking is gated by the event
            // count.
            this.thirdEventView.setRanking(positionsGet2);
        }
    }
    // Listener Stub Implementations

    // index 1, 2 and 3 stand for the first, second and third event view
    @Override
    public final void onViewClick(int index, android.view.View view) {
        // Each case reads the current variables at click time, not values captured during binding.
        // The handler runs only when clickHandler and events are set and positions is not null.
        // Its fifth argument is the matching position minus one, or null when positions is too
        // short. Example: positions [4, 7] and a click on the second view pass 6.
        switch(index) {
            case 1: {
                java.lang.Integer position = this.position;
                java.util.List<java.lang.Integer> positions = this.positions;
                com.kotlin.eventcollector.EventPlacement collector = this.collector;
                com.kotlin.home.data.model.enumeration.WidgetType widgetType = this.widgetType;
                kotlin.jvm.functions.Function8<android.view.View, com.kotlin.model.Event, home.widget2.WidgetFavoriteTreatment, java.lang.Integer, java.lang.Integer, com.kotlin.eventcollector.EventPlacement, java.lang.Long, com.kotlin.home.data.model.enumeration.WidgetType, kotlin.Unit> clickHandler = this.clickHandler;
                home.widget2.WidgetFavoriteTreatment widgetInfo = this.widgetInfo;
                java.lang.Long widgetId = this.widgetId;
                java.util.List<com.kotlin.model.Event> events = this.events;
                if (clickHandler != null && events != null) {
                    com.kotlin.model.Event event = events.get(0);
                    if (positions != null) {
                        if (positions.size() > 0) {
                            clickHandler.invoke(view, event, widgetInfo, position, positions.get(0) - 1, collector, widgetId, widgetType);
                        } else {
                            clickHandler.invoke(view, event, widgetInfo, position, null, collector, widgetId, widgetType);
                        }
                    }
                }
                break;
            }
            // Same flow as case 1, using item 1 of events and the positions.size() > 1 test.
            case 2: {
                java.lang.Integer position = this.position;
                java.util.List<java.lang.Integer> positions = this.positions;
                com.kotlin.eventcollector.EventPlacement collector = this.collector;
                com.kotlin.home.data.model.enumeration.WidgetType widgetType = this.widgetType;
                kotlin.jvm.functions.Function8<android.view.View, com.kotlin.model.Event, home.widget2.WidgetFavoriteTreatment, java.lang.Integer, java.lang.Integer, com.kotlin.eventcollector.EventPlacement, java.lang.Long, com.kotlin.home.data.model.enumeration.WidgetType, kotlin.Unit> clickHandler = this.clickHandler;
                home.widget2.WidgetFavoriteTreatment widgetInfo = this.widgetInfo;
                java.lang.Long widgetId = this.widgetId;
                java.util.List<com.kotlin.model.Event> events = this.events;
                if (clickHandler != null && events != null) {
                    com.kotlin.model.Event event = events.get(1);
                    if (positions != null) {
                        if (positions.size() > 1) {
                            clickHandler.invoke(view, event, widgetInfo, position, positions.get(1) - 1, collector, widgetId, widgetType);
                        } else {
                            clickHandler.invoke(view, event, widgetInfo, position, null, collector, widgetId, widgetType);
                        }
                    }
                }
                break;
            }
            // Same flow as case 1, using item 2 of events and the positions.size() > 2 test.
            case 3: {
                java.lang.Integer position = this.position;
                java.util.List<java.lang.Integer> positions = this.positions;
                com.kotlin.eventcollector.EventPlacement collector = this.collector;
                com.kotlin.home.data.model.enumeration.WidgetType widgetType = this.widgetType;
                kotlin.jvm.functions.Function8<android.view.View, com.kotlin.model.Event, home.widget2.WidgetFavoriteTreatment, java.lang.Integer, java.lang.Integer, com.kotlin.eventcollector.EventPlacement, java.lang.Long, com.kotlin.home.data.model.enumeration.WidgetType, kotlin.Unit> clickHandler = this.clickHandler;
                home.widget2.WidgetFavoriteTreatment widgetInfo = this.widgetInfo;
                java.lang.Long widgetId = this.widgetId;
                java.util.List<com.kotlin.model.Event> events = this.events;
                if (clickHandler != null && events != null) {
                    com.kotlin.model.Event event = events.get(2);
                    if (positions != null) {
                        if (positions.size() > 2) {
                            clickHandler.invoke(view, event, widgetInfo, position, positions.get(2) - 1, collector, widgetId, widgetType);
                        } else {
                            clickHandler.invoke(view, event, widgetInfo, position, null, collector, widgetId, widgetType);
                        }
                    }
                }
                break;
            }
        }
    }
}
