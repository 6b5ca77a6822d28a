/*
 * Binds an event section card: a title and optional subtitle, the first event of a list in a
 * single event card view, and the remaining events in a pager set up by a binding adapter that
 * also takes the member's country. Ten variable ids route to typed setters; most of them set a bit
 * in a shared dirty mask and request a rebind, and executeBindings clears the mask and redraws
 * only the views whose inputs changed. Two click sources reach onViewClick: the view-all text
 * opens a curation screen, and the card reports a click on the first event, both through the home
 * view model.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valravo.sister.R;
import com.kotlin.home.data.model.enumeration.WidgetType;
import com.kotlin.home.viewmodel.HomeViewModel;
import com.kotlin.model.Event;
import com.kotlin.model.MemberManager;
import com.kotlin.model.TitleValue;
import home.binding.HomeBindingAdapters;

import java.util.ArrayList;
import java.util.List;

public class EventCardBinding6 extends app.databinding.EventCardBinding4 implements app.binding2.ClickBinder.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // This table lets mapBindings find rightArrow by its id and store it in slot 6, the last
        // of the seven slots.
        sViewsWithIds.put(R.id.rightArrow, 6);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    @Nullable
    private final android.view.View.OnClickListener cardClickListener;

    @Nullable
    private final android.view.View.OnClickListener arrowClickListener;

    /**
     * Dirty bits: 0x1 events, 0x2 widgetType, 0x4 homeViewModel, 0x8 subtitle, 0x10 count, 0x20
     * eventCollectorViewModel, 0x40 description, 0x80 title, 0x100 eventId, 0x400 full rebind.
     * Bits above 0x400 only mark work on the local copy inside executeBindings.
     */
    private long dirtyFlags = -1L;

    public EventCardBinding6(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private EventCardBinding6(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root,
                              Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.kotlin.view.EventCardItemView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.viewpager2.widget.ViewPager2) bindings[5]
        );
        this.eventCard.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.viewAll.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // listeners
        this.cardClickListener = new app.binding2.ClickBinder(this, 2);
        this.arrowClickListener = new app.binding2.ClickBinder(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x400 is part of every view-update mask executeBindings tests, so this one bit
            // redraws every view.
            dirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (75 == variableId) {
            setEvents((java.util.ArrayList<com.kotlin.model.Event>) variable);
        } else if (233 == variableId) {
            setWidgetType((com.kotlin.home.data.model.enumeration.WidgetType) variable);
        } else if (227 == variableId) {
            setHomeViewModel((com.kotlin.home.viewmodel.HomeViewModel) variable);
        } else if (194 == variableId) {
            setSubtitle((java.lang.String) variable);
        } else if (147 == variableId) {
            setCount((java.lang.Integer) variable);
        } else if (31 == variableId) {
            setEventCollectorViewModel((com.kotlin.eventcollector.EventPlacement) variable);
        } else if (157 == variableId) {
            setDescription((java.lang.String) variable);
        } else if (201 == variableId) {
            setTitle((com.kotlin.model.TitleValue) variable);
        } else if (94 == variableId) {
            setEventId((java.lang.Long) variable);
        } else if (232 == variableId) {
            setTimestamp((java.lang.Long) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEvents(@Nullable java.util.ArrayList<com.kotlin.model.Event> Events) {
        // The pager and the first-event card both depend on this list, so replacing it updates
        // both on the next pass; changing the same list in place sets no bit.
        this.events = Events;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public void setWidgetType(@Nullable com.kotlin.home.data.model.enumeration.WidgetType WidgetType) {
        this.widgetType = WidgetType;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(233);
        super.requestRebind();
    }

    @Override
    public void setHomeViewModel(@Nullable com.kotlin.home.viewmodel.HomeViewModel HomeViewModel) {
        this.homeViewModel = HomeViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    @Override
    public void setDescription(@Nullable java.lang.String Description) {
        this.description = Description;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.subtitle = Subtitle;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(194);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable com.kotlin.model.TitleValue Title) {
        this.title = Title;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }

    @Override
    public void setEventId(@Nullable java.lang.Long EventId) {
        this.eventId = EventId;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    public void setTimestamp(@Nullable java.lang.Long Timestamp) {
        this.timestamp = Timestamp;
    }

    @Override
    public void setCount(@Nullable java.lang.Integer Count) {
        this.count = Count;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override
    public void setEventCollectorViewModel(@Nullable com.kotlin.eventcollector.EventPlacement EventCollectorViewModel) {
        // Bit 0x20 is in no view mask; this value is only read by the card click handler.
        this.eventCollectorViewModel = EventCollectorViewModel;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear happen under one lock, so a bit set by a setter during binding
            // survives to the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.util.ArrayList<com.kotlin.model.Event> events = this.events;
        com.kotlin.home.data.model.enumeration.WidgetType widgetType = this.widgetType;
        com.kotlin.home.viewmodel.HomeViewModel homeViewModel = this.homeViewModel;
        java.lang.String subtitle = this.subtitle;
        java.lang.Integer count = this.count;
        java.lang.String description = this.description;
        com.kotlin.model.TitleValue title = this.title;
        java.lang.Long eventId = this.eventId;
        boolean subtitleGone = true;
        int subtitleVisibility = 0;
        long eventIdValue = 0L;
        int countValue = 0;
        String titleOriginalText = null;
        List<Event> otherEvents = null;
        Event firstEvent = null;

        // 0x5d7 covers every input of the pager adapter: events, widgetType, homeViewModel, count,
        // description, title, eventId and a full rebind. A null count or eventId unboxes to 0.
        if ((dirtyFlags & 0x5d7L) != 0) {
            // Example: three events give subList(1, 3), the last two; one event gives subList(1,
            // 1) and zero events subList(0, 0), both empty; a null list gives a null pager list.
            int eventsSize = events != null ? events.size() : 0;
            countValue = ViewDataBinding.safeUnbox(count);
            eventIdValue = ViewDataBinding.safeUnbox(eventId);
            titleOriginalText = title != null ? title.getOriginalText() : null;
            // the pager shows every event after the first one
            otherEvents = events != null ? events.subList(Math.min(1, eventsSize), eventsSize) : null;
            if ((dirtyFlags & 0x401L) != 0 && events != null) {
                // The card shows only the first event and depends only on the list or a full
                // rebind; getFromList returns null for an empty list.
                firstEvent = ViewDataBinding.getFromList(events, 0);
            }
        }
        boolean subtitleNull = false;
        // Subtitle visibility is recomputed only when the subtitle changes or on a full rebind;
        // 0x1000 marks a null subtitle, which skips the emptiness check.
        if ((dirtyFlags & 0x408L) != 0) {
            subtitleNull = subtitle == null;
            // 0x800: the emptiness of the subtitle has to be checked
            if (subtitleNull) {
                dirtyFlags |= 0x1000L;
            } else {
                dirtyFlags |= 0x800L;
            }
        }
        // isEmpty runs only when the subtitle is known to be non-null; otherwise the value is
        // false.
        boolean subtitleEmpty = (dirtyFlags & 0x800L) != 0 && subtitle != null ? subtitle.isEmpty() : false;
        if ((dirtyFlags & 0x408L) != 0) {
            if (!subtitleNull) {
                // subtitleGone starts true, so a null subtitle stays hidden. Example: null or ""
                // gives GONE, while "New" gives VISIBLE.
                subtitleGone = subtitleEmpty;
            }
            if (subtitleGone) {
                dirtyFlags |= 0x4000L;
            } else {
                dirtyFlags |= 0x2000L;
            }
            if (subtitleGone) {
                // subtitleVisibility starts at 0, the value of View.VISIBLE, so a non-empty
                // subtitle needs no assignment.
                subtitleVisibility = View.GONE;
            }
        }

        if ((dirtyFlags & 0x400L) != 0) {
            this.eventCard.setOnClickListener(this.cardClickListener);
            this.viewAll.setOnClickListener(this.arrowClickListener);
        }
        if ((dirtyFlags & 0x401L) != 0) {
            // A null first event is passed to setData as it is.
            this.eventCard.setData(firstEvent);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            this.subtitleText.setVisibility(subtitleVisibility);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x5d7L) != 0) {
            // The member's country is read from MemberManager on each pass through this branch, so
            // a country change alone triggers no rebind; it is picked up when one of the listed
            // inputs next changes.
            HomeBindingAdapters.bindEventPagerByCountry(this.viewPager, eventIdValue, titleOriginalText, description, otherEvents, countValue, homeViewModel, MemberManager.getUser().getCountry(), widgetType);
        }
    }

    @Override
    public final void onViewClick(int sourceId, android.view.View callbackArg_0) {
        // Both cases read the fields at click time, not the values from the last bind.
        switch (sourceId) {
            case 1: {
                com.kotlin.home.viewmodel.HomeViewModel homeViewModel = this.homeViewModel;
                java.lang.Integer count = this.count;
                com.kotlin.model.TitleValue title = this.title;
                java.lang.Long eventId = this.eventId;
                java.lang.String description = this.description;
                // Without a view model or title the tap does nothing; eventId, count and
                // description may be null and are passed on as they are.
                if (homeViewModel != null && title != null) {
                    String titleGetOriginalText = title.getOriginalText();
                    homeViewModel.openEventCuration(eventId, titleGetOriginalText, count, description);
                }
                break;
            }
            case 2: {
                java.lang.Integer count = this.count;
                java.util.ArrayList<com.kotlin.model.Event> events = this.events;
                com.kotlin.eventcollector.EventPlacement eventCollectorViewModel = this.eventCollectorViewModel;
                com.kotlin.home.data.model.enumeration.WidgetType widgetType = this.widgetType;
                com.kotlin.home.viewmodel.HomeViewModel homeViewModel = this.homeViewModel;
                com.kotlin.model.TitleValue title = this.title;
                java.lang.Long eventId = this.eventId;
                // The card click also needs a non-null list; it reports position 0 with the first
                // event, which is null when the list is empty.
                if (homeViewModel != null && title != null) {
                    String titleGetOriginalText = title.getOriginalText();
                    if (events != null) {
                        Event eventValue = ViewDataBinding.getFromList(events, 0);
                        homeViewModel.clickEventItem(callbackArg_0, eventId, titleGetOriginalText, count, 0, eventValue, eventCollectorViewModel, widgetType);
                    }
                }
                break;
            }
        }
    }
}
