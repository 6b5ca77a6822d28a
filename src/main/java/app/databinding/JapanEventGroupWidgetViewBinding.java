/*
 * Binds an event group widget made of a RecyclerView filled by
 * HomeBindingAdapters.bindEventGroupPager, a title text showing the region name, a subtitle
 * showing the title value, and a clickable container. Each setter stores its value, ORs its own
 * dirty bit under the lock, notifies property listeners and requests a rebind. executeBindings
 * then takes and clears the bits and refreshes only the views whose masks they hit. A container
 * click goes through a ClickBinder to onViewClick, which reads the current fields and forwards
 * them to the category listener. Category, searchKeyword, footerText and headerText feed only that
 * click path and no view.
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
import com.kotlin.event.japan.ui.widget.OnEventClickListener;
import com.kotlin.event.japan.ui.widget.OnEventTrackListener;
import com.kotlin.home.data.model.enumeration.WidgetType;
import com.kotlin.model.Event;
import com.kotlin.model.TitleValue;
import home.binding.HomeBindingAdapters;

import java.util.ArrayList;

public class JapanEventGroupWidgetViewBinding extends JapanEventListBinding implements ClickBinder.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the right arrow is found by view id, at slot 5; slots 0 to 4 come from binding
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rightArrow, 5);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public JapanEventGroupWidgetViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private JapanEventGroupWidgetViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The binding tags used to locate these views are cleared once the views are held in
        // fields.
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // The callback is built with source id 1 before invalidateAll, so the full bind that
        // invalidateAll schedules has a listener to attach. ClickBinder calls back into
        // onViewClick on this binding.
        mCallback8 = new ClickBinder(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2000 is the full-rebind bit, and every mask in executeBindings includes it, so all
            // views refresh. Assigning it also replaces the all-ones value from the field
            // initializer.
            mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each id routes to exactly one setter; id 202 goes to setCategory and id 105 to
        // setSortOption. An unknown id returns false, and a value of the wrong type throws
        // ClassCastException in its cast.
        if (75 == variableId) {
            setEvents((ArrayList<Event>) variable);
        } else if (233 == variableId) {
            setWidgetType((com.kotlin.home.data.model.enumeration.WidgetType) variable);
        } else if (202 == variableId) {
            setCategory((com.kotlin.event.japan.ui.widget.OnEventTrackListener) variable);
        } else if (194 == variableId) {
            setRegionName((java.lang.String) variable);
        } else if (147 == variableId) {
            setCount((java.lang.Integer) variable);
        } else if (157 == variableId) {
            setSearchKeyword((java.lang.String) variable);
        } else if (108 == variableId) {
            setFooterText((java.lang.String) variable);
        } else if (18 == variableId) {
            setHeaderText((java.lang.String) variable);
        } else if (201 == variableId) {
            setTitle((com.kotlin.model.TitleValue) variable);
        } else if (94 == variableId) {
            setPageId((java.lang.Long) variable);
        } else if (74 == variableId) {
            setEventId((java.lang.Long) variable);
        } else if (105 == variableId) {
            setSortOption((com.kotlin.event.japan.ui.widget.OnEventClickListener) variable);
        } else if (232 == variableId) {
            setTimestamp((java.lang.Long) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHeaderText(@Nullable java.lang.String headerText) {
        this.headerText = headerText;
        synchronized (this) {
            // Bit 0x80 is in none of the view masks, so this setter only makes the value current
            // for the next click, although it still schedules a rebind.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setSearchKeyword(@Nullable java.lang.String searchKeyword) {
        this.searchKeyword = searchKeyword;
        synchronized (this) {
            // Bit 0x20 is likewise read by no view, only by onViewClick.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable com.kotlin.model.TitleValue title) {
        this.title = title;
        synchronized (this) {
            // Bit 0x100 is in both the pager mask 0x2f13 and the subtitle mask 0x2100, so a new
            // title refreshes both.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }

    @Override
    public void setTimestamp(@Nullable java.lang.Long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public void setEventId(@Nullable java.lang.Long eventId) {
        this.eventId = eventId;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    public void setPageId(@Nullable java.lang.Long pageId) {
        this.pageId = pageId;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    public void setEvents(@Nullable ArrayList<Event> events) {
        this.events = events;
        synchronized (this) {
            // Bit 0x1 is only in the pager mask, so new events rebind the RecyclerView and nothing
            // else.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public void setSortOption(@Nullable com.kotlin.event.japan.ui.widget.OnEventClickListener sortOption) {
        this.sortOption = sortOption;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    @Override
    public void setCategory(@Nullable com.kotlin.event.japan.ui.widget.OnEventTrackListener category) {
        this.category = category;
        synchronized (this) {
            // Bit 0x4 is in no view mask, and a null category makes later clicks do nothing.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    @Override
    public void setWidgetType(@Nullable com.kotlin.home.data.model.enumeration.WidgetType widgetType) {
        this.widgetType = widgetType;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(233);
        super.requestRebind();
    }

    @Override
    public void setFooterText(@Nullable java.lang.String footerText) {
        this.footerText = footerText;
        synchronized (this) {
            // Bit 0x40 reaches only the click path, as the event label argument.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public void setCount(@Nullable java.lang.Integer count) {
        this.count = count;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override
    public void setRegionName(@Nullable java.lang.String regionName) {
        this.regionName = regionName;
        synchronized (this) {
            // Bit 0x8 is only in the 0x2008 mask, so it drives the title text and its visibility
            // but not the pager.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(194);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArrayList<Event> events = this.events;
        WidgetType widgetType = this.widgetType;
        java.lang.String regionName = this.regionName;
        java.lang.Integer count = this.count;
        TitleValue title = this.title;
        java.lang.Long pageId = this.pageId;
        java.lang.Long eventId = this.eventId;
        OnEventClickListener sortOption = this.sortOption;
        int regionNameVisibility = View.VISIBLE;
        // These defaults are never used as they stand, because the same 0x2f13 mask guards both
        // their computation and the pager call.
        int countUnbox = 0;
        long pageIdUnbox = 0L;
        long eventIdUnbox = 0L;
        java.lang.String titleOriginalText = null;
        // 0x2f13 is full rebind, sortOption, eventId, pageId, title, count, widgetType and events.
        // safeUnbox turns a null Integer or Long into 0, and a null title leaves the original text
        // null.
        if ((dirtyFlags & 0x2f13L) != 0) {
            countUnbox = ViewDataBinding.safeUnbox(count);
            pageIdUnbox = ViewDataBinding.safeUnbox(pageId);
            eventIdUnbox = ViewDataBinding.safeUnbox(eventId);
            if (title != null) {
                titleOriginalText = title.getOriginalText();
            }
        }
        boolean regionNameNull = false;
        // 0x2008 is full rebind or regionName. The 0x4000 and 0x8000 bits are set only in the
        // local copy, to record whether the name was null for the steps below.
        if ((dirtyFlags & 0x2008L) != 0) {
            regionNameNull = regionName == null;
            if (regionNameNull) {
                dirtyFlags |= 0x8000L;
            } else {
                dirtyFlags |= 0x4000L;
            }
        }
        boolean regionNameEmpty = false;
        // isEmpty runs only when the not-null bit was set, so a null name never reaches it.
        if ((dirtyFlags & 0x4000L) != 0 && regionName != null) {
            regionNameEmpty = regionName.isEmpty();
        }
        if ((dirtyFlags & 0x2008L) != 0) {
            // the region name is hidden when it is null or empty
            boolean regionNameHidden = regionNameNull || regionNameEmpty;
            // A null name sets regionNameNull, and an empty one takes the 0x4000 path and sets
            // regionNameEmpty; either gives GONE. A name such as "abc" leaves both false, and
            // visibility stays at its VISIBLE default.
            if (regionNameHidden) {
                dirtyFlags |= 0x20000L;
            } else {
                dirtyFlags |= 0x10000L;
            }
            if (regionNameHidden) {
                regionNameVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x2f13L) != 0) {
            HomeBindingAdapters.bindEventGroupPager(this.recyclerView, pageIdUnbox, titleOriginalText, eventIdUnbox, events, countUnbox, sortOption, widgetType);
        }
        if ((dirtyFlags & 0x2008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, regionName);
            // Visibility is written on every pass of this block, so a name that becomes non-empty
            // makes a hidden title visible again.
            this.titleText.setVisibility(regionNameVisibility);
        }
        if ((dirtyFlags & 0x2100L) != 0) {
            // 0x2100 is full rebind or title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, title);
        }
        if ((dirtyFlags & 0x2000L) != 0) {
            // The listener is attached only on a full rebind. It reads the fields at click time,
            // so later setter calls need no reattachment.
            this.container.setOnClickListener(mCallback8);
        }
    }

    @Override
    public final void onViewClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        java.lang.Integer eventActionCount = count;
        java.lang.String eventActionSearchKeyword = searchKeyword;
        OnEventTrackListener listenerCategory = category;
        java.lang.String eventLabelFooterText = footerText;
        java.lang.String eventActionHeaderText = headerText;
        java.lang.String titleTitleOriginalText = null;
        com.kotlin.model.TitleValue titleTitle = title;
        java.lang.Long pageIdTimestamp = pageId;
        java.lang.Long listenerEventId = eventId;

        boolean listenerCategoryNotNull = false;
        boolean listenerBoolean = false;
        boolean titleTitleNotNull = false;

        listenerCategoryNotNull = (listenerCategory) != (null);
        titleTitleNotNull = (titleTitle) != (null);
        // Tracking fires only when both category and title are non-null. Count, pageId, eventId
        // and the three strings may be null and are passed through unchanged. sourceId is not
        // checked because this binding creates just one callback.
        listenerBoolean = (listenerCategoryNotNull) && (titleTitleNotNull);
        if (listenerBoolean) {
            titleTitleOriginalText = titleTitle.getOriginalText();
            // Arguments go in this order: pageId, the title's original text, footerText, eventId,
            // count, headerText, then searchKeyword.
            listenerCategory.onEventTracked(pageIdTimestamp, titleTitleOriginalText, eventLabelFooterText, listenerEventId, eventActionCount, eventActionHeaderText, eventActionSearchKeyword);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): events
        flag 1 (0x2L): widgetType
        flag 2 (0x4L): category
        flag 3 (0x8L): regionName
        flag 4 (0x10L): count
        flag 5 (0x20L): searchKeyword
        flag 6 (0x40L): footerText
        flag 7 (0x80L): headerText
        flag 8 (0x100L): title
        flag 9 (0x200L): pageId
        flag 10 (0x400L): eventId
        flag 11 (0x800L): sortOption
        flag 13 (0x2000L): null
        flag 14 (0x4000L): regionName != null
        flag 15 (0x8000L): regionName == null
        flag 16 (0x10000L): regionName shown
        flag 17 (0x20000L): regionName hidden
    flag mapping end*/
}
