/*
 * Binds a home widget card made of a first-event card view, a description line, a subtitle from a
 * title value, and a pager of the remaining events that is also given the current user's country.
 * Ten variables arrive through setVariable. Nine of their setters OR a bit into dirtyFlags and
 * request a rebind, and executeBindings redoes only the views whose masks overlap those bits. Two
 * ClickBinder listeners send clicks back into onViewClick with source ids 1 and 2, which call the
 * home view model with the values held at click time. No LiveData is observed, so onFieldChange
 * always returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.ClickBinder;
import com.valravo.sister.R;
import com.kotlin.eventcollector.EventPlacement;
import com.kotlin.home.viewmodel.HomeViewModel;
import com.kotlin.model.MemberManager;
import com.kotlin.view.EventCardItemView;

import home.binding.HomeBindingAdapters;

public class EventCardBinding3 extends HomeWidgetBinding4 implements ClickBinder.ClickHandler {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // rightArrow has no binding expression, so it is found by id into slot 6 and handed to the
        // base class.
        sViewsWithIds.put(R.id.rightArrow, 6);
    }


    /**
     * Bits are 0x1 events, 0x2 widget type, 0x4 view model, 0x8 description, 0x10 count, 0x20
     * event collector, 0x40 label, 0x80 title, 0x100 timestamp, and 0x400 for a full rebind. Bits
     * 0x800 to 0x4000 are set only in the local copy during a bind.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    @Nullable
    private final android.view.View.OnClickListener firstClickListener;
    @Nullable
    private final android.view.View.OnClickListener secondClickListener;

    public EventCardBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private EventCardBinding3(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // 0 observable slots are passed, which matches onFieldChange never handling anything.
        super(bindingComponent, root, 0
                , (EventCardItemView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.viewpager2.widget.ViewPager2) bindings[5]
        );
        this.eventCard.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.container.setTag(null);
        this.pager.setTag(null);
        setRootTag(root);
        // listeners
        firstClickListener = new ClickBinder(this, 1);
        secondClickListener = new ClickBinder(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x400 is in every mask that executeBindings tests, so this forces each view update
            // to run.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (75 == variableId) {
            setEvents((java.util.ArrayList<com.kotlin.model.Event>) variable);
        } else if (233 == variableId) {
            setWidgetType((com.kotlin.home.data.model.enumeration.WidgetType) variable);
        } else if (227 == variableId) {
            setHomeViewModel((HomeViewModel) variable);
        } else if (194 == variableId) {
            setDescription((java.lang.String) variable);
        } else if (147 == variableId) {
            setCount((java.lang.Integer) variable);
        } else if (31 == variableId) {
            setEventCollector((EventPlacement) variable);
        } else if (157 == variableId) {
            setLabel((java.lang.String) variable);
        } else if (201 == variableId) {
            setTitle((com.kotlin.model.TitleValue) variable);
        } else if (94 == variableId) {
            setTimestamp((java.lang.Long) variable);
        } else if (232 == variableId) {
            setUpdatedAt((java.lang.Long) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEvents(@Nullable java.util.ArrayList<com.kotlin.model.Event> Events) {
        // The events bit 0x1 reaches both the first-card update (0x401) and the pager update
        // (0x5d7).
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
    public void setHomeViewModel(@Nullable HomeViewModel home_viewModel) {
        this.homeViewModel = home_viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    @Override
    public void setDescription(@Nullable java.lang.String description) {
        this.description = description;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(194);
        super.requestRebind();
    }

    @Override
    public void setCount(@Nullable java.lang.Integer count) {
        this.count = count;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override
    public void setEventCollector(@Nullable EventPlacement event_collector) {
        // 0x20 is in no executeBindings mask, so the collector matters only when the event card is
        // clicked.
        this.eventCollector = event_collector;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setLabel(@Nullable java.lang.String label) {
        this.label = label;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable com.kotlin.model.TitleValue title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }

    @Override
    public void setTimestamp(@Nullable java.lang.Long timestamp) {
        this.timestamp = timestamp;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    public void setUpdatedAt(@Nullable java.lang.Long updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Fields are snapshotted into locals so the bind and the values it pushes stay consistent.
        java.util.ArrayList<com.kotlin.model.Event> events = this.events;
        com.kotlin.home.data.model.enumeration.WidgetType widgetType = this.widgetType;
        int eventsSize = 0;
        HomeViewModel viewModel = this.homeViewModel;
        java.lang.String description = this.description;
        java.lang.Integer count = this.count;
        java.lang.String label = this.label;
        com.kotlin.model.TitleValue title = this.title;
        java.lang.Long timestamp = this.timestamp;


        int safeUnbox$count = 0;
        long safeUnbox$timestamp = 0;
        java.lang.String titleOriginalText = null;
        java.util.List<com.kotlin.model.Event> eventEventsCollectionsSubListInt1IntEventssize = null;
        com.kotlin.model.Event eventCollectionsGetFromListEventsInt0 = null;
        // 0x5d7 covers every pager input, that is events, widget type, view model, count, label,
        // title and timestamp, plus 0x400. Description and event collector are left out.
        if ((dirtyFlags & 0x5d7L) != 0) {


            // Null events leave the size at 0 and the sublist null. safeUnbox below turns a null
            // count or timestamp into 0.
            if (events != null) {
                // read events.size()
                eventsSize = events.size();
            }
            // read safeUnbox(count)
            safeUnbox$count = ViewDataBinding.safeUnbox(count);
            // read safeUnbox(timestamp)
            safeUnbox$timestamp = ViewDataBinding.safeUnbox(timestamp);
            // read title.getOriginalText()
            titleOriginalText = title != null ? title.getOriginalText() : null;
            // getFromList returns null for an empty list, so zero events hand the card a null
            // item.
            if ((dirtyFlags & 0x401L) != 0) {

                if (events != null) {
                    // read events.get(0)
                    eventCollectionsGetFromListEventsInt0 = ViewDataBinding.getFromList(events, 0);
                }
            }
            // Three events give the pager items 1 and 2, and one or zero events give it an empty
            // view. The result is a view backed by events, not a copy.
            if (events != null) {
                // read events.subList(1, events.size())
                eventEventsCollectionsSubListInt1IntEventssize = events.subList(Math.min(1, eventsSize), eventsSize);
            }
        }

        boolean TEXTdescriptionDescriptionsizeInt0 = false;
        int TEXTdescriptionDescriptionnullViewGONEViewVISIBLE = 0;

        boolean TEXTdescriptionDescriptionnull = false;
        // the description is hidden when it is null or empty
        boolean descriptionHidden = true;
        // A null description sets local bit 0x1000 and a non-null one sets 0x800. Only 0x800 gates
        // the isEmpty call, so isEmpty is never invoked on null.
        if ((dirtyFlags & 0x408L) != 0) {


            TEXTdescriptionDescriptionnull = (description) == (null);
            if ((dirtyFlags & 0x408L) != 0) {
                if (TEXTdescriptionDescriptionnull) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        }

        if ((dirtyFlags & 0x800L) != 0) {

            if (description != null) {
                // read description.isEmpty()
                TEXTdescriptionDescriptionsizeInt0 = description.isEmpty();
            }
        }

        // For example, null keeps descriptionHidden true and gives GONE. An empty string makes
        // isEmpty true and also gives GONE. Any other text leaves visibility at 0, which is
        // View.VISIBLE.
        if ((dirtyFlags & 0x408L) != 0) {


            if (!TEXTdescriptionDescriptionnull) {
                descriptionHidden = TEXTdescriptionDescriptionsizeInt0;
            }

            if ((dirtyFlags & 0x408L) != 0) {
                if (descriptionHidden) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if (descriptionHidden) {
                TEXTdescriptionDescriptionnullViewGONEViewVISIBLE = View.GONE;
            }
        }

        // Click listeners are attached only on a full rebind.
        if ((dirtyFlags & 0x400L) != 0) {

            this.eventCard.setOnClickListener(this.secondClickListener);
            this.container.setOnClickListener(this.firstClickListener);
        }
        if ((dirtyFlags & 0x401L) != 0) {

            this.eventCard.setData(eventCollectionsGetFromListEventsInt0);
        }
        if ((dirtyFlags & 0x408L) != 0) {

            // The description text feeds titleText and drives its visibility.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, description);
            this.titleText.setVisibility(TEXTdescriptionDescriptionnullViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x480L) != 0) {

            // subtitleText is bound from the title value and refreshed only for bit 0x80 or a full
            // rebind.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, title);
        }
        if ((dirtyFlags & 0x5d7L) != 0) {

            // The country is read from MemberManager on each pager bind. A country change sets no
            // bit, so the pager sees it only when another pager input triggers a rebind.
            HomeBindingAdapters.bindEventPagerByCountry(this.pager, safeUnbox$timestamp, titleOriginalText, label, eventEventsCollectionsSubListInt1IntEventssize, safeUnbox$count, viewModel, MemberManager.getUser().getCountry(), widgetType);

        }
    }

    // callback impls
    @Override
    public final void onViewClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        java.util.ArrayList<com.kotlin.model.Event> liveDataEvents = this.events;
        // title != null
        boolean titleNotNull = false;
        com.kotlin.home.data.model.enumeration.WidgetType liveDataWidgetType = this.widgetType;
        HomeViewModel liveDataViewModel = this.homeViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        EventPlacement liveDataEventCollector = this.eventCollector;
        java.lang.Integer liveDataCount = this.count;
        java.lang.String liveDataLabel = this.label;
        com.kotlin.model.TitleValue liveDataTitle = this.title;
        java.lang.Long liveDataTimestamp = this.timestamp;
        // events == null
        boolean isEventsNull = false;

        // Case 1 is the container and case 2 is the event card. Each case quietly does nothing
        // when the view model or title is null. Count, label and timestamp are passed as boxed
        // values and may be null.
        switch (sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (liveDataViewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    titleNotNull = (liveDataTitle) != (null);
                    if (titleNotNull) {
                        // read viewModel.openEventCuration(timestamp,title.getOriginalText(),count,label)
                        liveDataViewModel.openEventCuration(liveDataTimestamp, liveDataTitle.getOriginalText(), liveDataCount, liveDataLabel);
                    }
                }
                break;
            }
            case 2: {
                titleNotNull = (liveDataTitle) != (null);
                viewModelJavaLangObjectNull = (liveDataViewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    if (titleNotNull) {
                        // read title.getOriginalText()
                        java.lang.String titleOriginalText = liveDataTitle.getOriginalText();

                        // The card click needs non-null events. An empty list still calls
                        // clickEventItem, with a null first event from getFromList and position 0.
                        isEventsNull = (liveDataEvents) == (null);
                        if (!isEventsNull) {
                            // read events.get(0)
                            com.kotlin.model.Event firstEvent = ViewDataBinding.getFromList(liveDataEvents, 0);
                            liveDataViewModel.clickEventItem(callbackArg_0, liveDataTimestamp, titleOriginalText, liveDataCount, 0, firstEvent
                                    , liveDataEventCollector, liveDataWidgetType);
                        }
                    }
                }
                break;
            }
        }
    }
}
