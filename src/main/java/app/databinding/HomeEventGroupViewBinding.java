/*
 * Binds a home widget that shows a group of events: a horizontal event list, a title, a
 * description and a footer that opens the whole group. Values come only from plain setters, and
 * nothing is observed, so onFieldChange always returns false. Each setter sets its own dirtyFlags
 * bit, and 0x2000 marks a full rebind. executeBindings adds scratch bits 0x4000 and above only
 * inside its local copy, to choose which description checks to evaluate. The footer click reads
 * the current field values when it happens, which is why some setters have no effect on the
 * displayed list.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.ClickBinder;

import com.valravo.sister.R;
import com.kotlin.home.data.model.enumeration.WidgetType;
import com.kotlin.home.viewmodel.HomeViewModel;
import com.kotlin.model.Event;
import com.kotlin.model.TitleValue;

import home.binding.HomeBindingAdapters;

import java.util.ArrayList;

/**
 * Registers the footer as a click source; ClickBinder id 1 sends taps to onViewClick.
 */
public class HomeEventGroupViewBinding extends WidgetEventBinding implements ClickBinder.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // Slot 5 of the six-slot bindings array is filled by id lookup rather than by a layout
        // tag.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.rightArrow, 5);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView descriptionView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    // runtime
    private long dirtyFlags = -1L;

    /**
     * mapBindings fills a 6-element array: slots 0 to 4 from layout tags and slot 5 from the id
     * map.
     */
    public HomeEventGroupViewBinding(@Nullable DataBindingComponent bindingComponent,
                                     @NonNull View root) {
        this(bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    private HomeEventGroupViewBinding(DataBindingComponent bindingComponent,
                                      View root,
                                      Object[] bindings) {
        // Passing 0 as the observed-field count matches onFieldChange never handling any field.
        super(bindingComponent,
                root,
                0,
                (RecyclerView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[3],
                (TextView) bindings[2],
                (ConstraintLayout) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.eventList.setTag(null);
        this.descriptionView = (TextView) bindings[5];
        this.descriptionView.setTag(null);
        this.titleView.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickBinder(this, 1);
        // Replaces the initial all-ones mask with only the full-rebind bit 0x2000, which every
        // section mask below contains.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2000 appears in masks 0x3737, 0x2008, 0x2100 and 0x2000, so a full rebind reaches
            // every view.
            dirtyFlags = 0x2000L;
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
        // Ids are matched one by one, and anything unmatched returns false. The casts assume the
        // caller passes the matching type for each id.
        if (75 == variableId) {
            setEvents((ArrayList<Event>) variable);
        }
        else if (233 == variableId) {
            setWidgetType((WidgetType) variable);
        }
        else if (227 == variableId) {
            setHomeViewModel((HomeViewModel) variable);
        }
        else if (194 == variableId) {
            setDescription((String) variable);
        }
        else if (147 == variableId) {
            setCount((Integer) variable);
        }
        else if (157 == variableId) {
            setLabel((String) variable);
        }
        else if (108 == variableId) {
            setTitleText((String) variable);
        }
        else if (18 == variableId) {
            setSubtitle((String) variable);
        }
        else if (201 == variableId) {
            setTitle((TitleValue) variable);
        }
        else if (94 == variableId) {
            setEventId((Long) variable);
        }
        else if (74 == variableId) {
            setFooterId((Long) variable);
        }
        else if (232 == variableId) {
            setTimestamp((Long) variable);
        }
        else if (85 == variableId) {
            setFlag((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable TitleValue Title) {
        this.mTitle = Title;
        synchronized (this) {
            // Bit 0x100 is in 0x3737, which covers the list, and in 0x2100, which covers the title
            // text.
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }
    @Override
    public void setFooterId(@Nullable Long FooterId) {
        this.mFooterId = FooterId;
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    @Override
    public void setWidgetType(@Nullable WidgetType WidgetType) {
        this.mWidgetType = WidgetType;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(233);
        super.requestRebind();
    }
    @Override
    public void setTimestamp(@Nullable Long Timestamp) {
        // Only stores the value; it sets no bit, sends no notification and requests no rebind, and
        // neither executeBindings nor onViewClick reads it.
        this.mTimestamp = Timestamp;
    }
    @Override
    public void setDescription(@Nullable String Description) {
        this.mDescription = Description;
        synchronized (this) {
            // Bit 0x8 drives only the description branch (mask 0x2008), not the event list.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(194);
        super.requestRebind();
    }
    @Override
    public void setCount(@Nullable Integer Count) {
        this.mCount = Count;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    @Override
    public void setLabel(@Nullable String Label) {
        this.mLabel = Label;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }
    @Override
    public void setEvents(@Nullable ArrayList<Event> Events) {
        this.mEvents = Events;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    @Override
    public void setTitleText(@Nullable String TitleText) {
        // Bit 0x40 is not in any mask executeBindings tests. titleText matters only when the
        // footer is clicked, where it is read straight from the field.
        this.mTitleText = TitleText;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    @Override
    public void setEventId(@Nullable Long EventId) {
        this.mEventId = EventId;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    @Override
    public void setFlag(@Nullable Boolean Flag) {
        this.mFlag = Flag;
        synchronized (this) {
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized (this) {
            // Like titleText, subtitle is outside every view mask and is used only by onViewClick.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setHomeViewModel(@Nullable HomeViewModel HomeViewModel) {
        this.mHomeViewModel = HomeViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable fields are registered, so no change callback ever marks this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are snapshotted and cleared under the lock, so setters called during
            // binding schedule a new pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ArrayList<Event> events = this.mEvents;
        WidgetType widgetType = this.mWidgetType;
        HomeViewModel homeViewModel = this.mHomeViewModel;
        TitleValue title = this.mTitle;
        java.lang.String title_toStringDescription = null;
        int safeUnboxCount = 0;
        String description = this.mDescription;
        Boolean flag = this.mFlag;
        Integer count = this.mCount;
        String label = this.mLabel;
        Long eventId = this.mEventId;
        long safeUnboxEventId = 0;
        Long footerId = this.mFooterId;
        long safeUnboxFooterId = 0;
        int descriptionVisibility = 0;
        // description == null
        boolean descriptionJavaLangObjectNull = false;

        // 0x3737 covers events, widget type, view model, count, label, title, event id, footer id,
        // flag and full rebind. It excludes description, title text and subtitle because the list
        // does not take them. safeUnbox maps nulls to 0, so a missing count, event id or footer id
        // reaches the list as 0.
        if ((dirtyFlags & 0x3737L) != 0L) {
            safeUnboxCount = ViewDataBinding.safeUnbox(count);
            safeUnboxEventId = ViewDataBinding.safeUnbox(eventId);
            safeUnboxFooterId = ViewDataBinding.safeUnbox(footerId);
            if (title != null) {
                title_toStringDescription = title.getOriginalText();
            }
        }
        // The local mask records which branch of the null-or-empty check applies: 0x8000 means
        // null and 0x4000 means not null. Only 0x4000 evaluates isEmpty.
        if ((dirtyFlags & 0x2008L) != 0L) {
            descriptionJavaLangObjectNull = (description) == null;
            if (descriptionJavaLangObjectNull) {
                dirtyFlags |= 0x8000L;
            }
            else {
                dirtyFlags |= 0x4000L;
            }
        }

        // read descriptionJavaLangObjectNull ? true : description.empty
        boolean descriptionJavaLangObjectNullDescriptionEmpty = false;
        // read description.empty
        boolean descriptionEmpty = false;

        if ((dirtyFlags & 0x4000L) != 0L) {
            if (description != null) {
                descriptionEmpty = description.isEmpty();
            }
            descriptionJavaLangObjectNullDescriptionEmpty = descriptionEmpty;
        }
        if ((dirtyFlags & 0x2008L) != 0L) {
            // Worked cases: null gives GONE, "" gives GONE because it is not null but empty, and
            // "Hi" gives VISIBLE.
            boolean hideDescription = descriptionJavaLangObjectNull ? true : descriptionJavaLangObjectNullDescriptionEmpty;
            if (hideDescription) {
                dirtyFlags |= 0x20000L;
            }
            else {
                dirtyFlags |= 0x10000L;
            }

            // read hideDescription ? View.GONE : View.VISIBLE
            descriptionVisibility = hideDescription ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3737L) != 0L) {
            // The ids and count go to the list already unboxed, while the flag stays a
            // possibly-null Boolean.
            HomeBindingAdapters.bindRankingEventPager(this.eventList, safeUnboxEventId, title_toStringDescription, label, flag, safeUnboxFooterId, events, safeUnboxCount, homeViewModel, widgetType);
        }
        if ((dirtyFlags & 0x2008L) != 0L) {
            // The text is set even when the view is hidden, so it is current if the description
            // later becomes non-empty.
            TextViewBindingAdapter.setText(this.descriptionView, description);
            this.descriptionView.setVisibility(descriptionVisibility);
        }
        if ((dirtyFlags & 0x2100L) != 0L) {
            // The TitleValue is passed as the CharSequence shown in titleView, whereas the list
            // and the click handler use getOriginalText().
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x2000L) != 0L) {
            // The footer listener is attached only on a full rebind, since it is final.
            this.footerView.setOnClickListener(clickListener);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onViewClick(int viewId, android.view.View callbackArg_0) {
        // Every value is read at click time, so setters that skip the rebind still affect what the
        // group opens with.
        Integer count = this.mCount;
        String label = this.mLabel;
        String titleText = this.mTitleText;
        HomeViewModel homeViewModel = this.mHomeViewModel;
        String subtitle = this.mSubtitle;
        TitleValue title = this.mTitle;
        Long eventId = this.mEventId;
        Long footerId = this.mFooterId;
        // homeViewModel != null
        boolean homeViewModelJavaLangObjectNull = false;
        // title != null
        boolean titleJavaLangObjectNull = false;
        // homeViewModel != null & title != null
        boolean homeViewModelJavaLangObjectNullTitleJavaLangObjectNull = false;
        // title.getOriginalText()
        java.lang.String title_toStringDescription = null;

        homeViewModelJavaLangObjectNull = (homeViewModel) != (null);
        titleJavaLangObjectNull = (title) != (null);
        homeViewModelJavaLangObjectNullTitleJavaLangObjectNull = (homeViewModelJavaLangObjectNull) && (titleJavaLangObjectNull);
        // The group opens only when both the model and the title are non-null; otherwise the tap
        // is ignored. eventId, footerId and count are passed still boxed and may be null.
        if (homeViewModelJavaLangObjectNullTitleJavaLangObjectNull) {
            title_toStringDescription = title.getOriginalText();

            homeViewModel.openEventGroup(eventId, title_toStringDescription, titleText, footerId, count, subtitle, label);
        }
    }
}
