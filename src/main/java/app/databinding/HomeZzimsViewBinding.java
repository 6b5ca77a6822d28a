/*
 * Binds a home list widget made of four parts. A title line is shown only for a non-empty label, a
 * subtitle comes from a TitleValue, a RecyclerView is filled through
 * HomeBindingAdapters.bindWidgetEvents, and a tap on the container calls
 * HomeViewModel.clickUserInterestedItem. Setters store a value, set a bit in mDirtyFlags under the
 * lock and request a rebind. executeBindings takes and clears the bits, works out the label's
 * visibility, and updates only the views whose mask matches. The title, subtitle and unit values
 * feed only the click call. Inside executeBindings, extra high bits are added to the local flag
 * copy to record which branch of each null or empty check applied.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding2.ClickBinder;
import home.binding.HomeBindingAdapters;

public class HomeZzimsViewBinding extends HomeWidgetListBinding implements ClickBinder.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The arrow view has no binding expression, so its id maps to slot 5, which the
        // constructor passes to the parent as a TextView.
        sViewsWithIds.put(com.valravo.sister.R.id.rightArrow, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * This is the only click source, so onViewClick never checks the id 1 given when it is
     * created.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback;
    /**
     * Starts at -1, so the binding counts as pending until invalidateAll sets the full-refresh bit
     * 0x2000.
     */
    private long mDirtyFlags = -1L;

    public HomeZzimsViewBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 to 4 are found by layout tags and slot 5 comes from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HomeZzimsViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find each view.
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickBinder(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2000 appears in every mask tested in executeBindings, so a full invalidate
                // refreshes all views and reattaches the container listener.
                mDirtyFlags = 0x2000L;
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
        // Maps each binding variable ID to its setter and returns false for any ID not listed.
        // This class has its own mapping, so for example 194 reaches setLabel here but setHint in
        // the event group binding.
        boolean variableSet = true;
        if (75 == variableId) {
            setEvents((java.util.ArrayList<com.kotlin.model.Event>) variable);
        }
        else if (233 == variableId) {
            setWidgetType((com.kotlin.home.data.model.enumeration.WidgetType) variable);
        }
        else if (227 == variableId) {
            setViewModel((com.kotlin.home.viewmodel.HomeViewModel) variable);
        }
        else if (194 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (147 == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else if (157 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (108 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (18 == variableId) {
            setUnit((java.lang.String) variable);
        }
        else if (201 == variableId) {
            setTitleValue((com.kotlin.model.TitleValue) variable);
        }
        else if (94 == variableId) {
            setTimestamp((java.lang.Long) variable);
        }
        else if (74 == variableId) {
            setId((java.lang.Long) variable);
        }
        else if (232 == variableId) {
            setUpdatedAt((java.lang.Long) variable);
        }
        else if (85 == variableId) {
            setVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEvents(@Nullable java.util.ArrayList<com.kotlin.model.Event> Events) {
        // Bit 0x1 here, and bits 0x2, 0x4, 0x10, 0x100, 0x200, 0x400 and 0x1000 below, all fall
        // inside the 0x3717 mask, so each of these setters makes bindWidgetEvents run again.
        this.mEvents = Events;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    @Override
    public void setWidgetType(@Nullable com.kotlin.home.data.model.enumeration.WidgetType WidgetType) {
        this.mWidgetType = WidgetType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(233);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.kotlin.home.viewmodel.HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }
    @Override
    public void setLabel(@Nullable java.lang.String Label) {
        // Bit 0x8 drives both the title view's text and its visibility.
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(194);
        super.requestRebind();
    }
    @Override
    public void setCount(@Nullable java.lang.Integer Count) {
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        // Bits 0x20, 0x40 and 0x80 match no mask in executeBindings. Title, subtitle and unit are
        // read only in onViewClick.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    @Override
    public void setUnit(@Nullable java.lang.String Unit) {
        this.mUnit = Unit;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setTitleValue(@Nullable com.kotlin.model.TitleValue TitleValue) {
        // Bit 0x100 is in two masks. It refreshes the list through getOriginalText and also sets
        // the subtitle view.
        this.mTitleValue = TitleValue;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }
    @Override
    public void setTimestamp(@Nullable java.lang.Long Timestamp) {
        this.mTimestamp = Timestamp;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    @Override
    public void setId(@Nullable java.lang.Long Id) {
        this.mId = Id;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    @Override
    public void setUpdatedAt(@Nullable java.lang.Long UpdatedAt) {
        // Only stores the value. No dirty bit, change notice or rebind follows.
        this.mUpdatedAt = UpdatedAt;
    }
    @Override
    public void setVisible(@Nullable java.lang.Boolean Visible) {
        this.mIsVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets setters called during this pass
            // queue bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied once, so the whole pass works on one set of values.
        java.util.ArrayList<com.kotlin.model.Event> events = mEvents;
        com.kotlin.home.data.model.enumeration.WidgetType widgetType = mWidgetType;
        com.kotlin.home.viewmodel.HomeViewModel viewModel = mViewModel;
        java.lang.String location = mLabel;
        java.lang.Integer count = mCount;
        com.kotlin.model.TitleValue title = mTitleValue;
        java.lang.Long timestamp = mTimestamp;
        java.lang.Long eventId = mId;
        java.lang.Boolean visible = mIsVisible;
        java.lang.String titleTitleValueZzimTitleTitle = null;

        // These are the defaults when the list block does not run. safeUnbox turns a null Integer
        // or Long into 0, so bindWidgetEvents always gets primitive values.
        int androidxDatabindingViewDataBindingSafeUnboxCount = 0;
        long androidxDatabindingViewDataBindingSafeUnboxEventId = 0;
        long androidxDatabindingViewDataBindingSafeUnboxTimestamp = 0;
        boolean locationGone = false;
        int locationVisibility = 0;
        boolean javaLangStringEmptyLocation = false;
        boolean locationJavaLangObjectNull = false;

        // 0x3717 is the union of the events, widget type, view model, count, title value,
        // timestamp, id, visible and full-refresh bits. Example: after only setCount, the flags
        // are 0x10. That matches, so the list is rebound, while the 0x2008 and 0x2100 blocks are
        // skipped.
        if ((dirtyFlags & 0x3717L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxCount = androidx.databinding.ViewDataBinding.safeUnbox(count);
            androidxDatabindingViewDataBindingSafeUnboxEventId = androidx.databinding.ViewDataBinding.safeUnbox(eventId);
            androidxDatabindingViewDataBindingSafeUnboxTimestamp = androidx.databinding.ViewDataBinding.safeUnbox(timestamp);
                // A null TitleValue leaves the original text null for the list adapter.
                if (title != null) {
                    titleTitleValueZzimTitleTitle = title.getOriginalText();
                }
        }
        // Runs on the label bit or a full refresh. The null test decides whether the emptiness
        // check may run, and the result is marked in the local copy as 0x8000 for null or 0x4000
        // for non-null.
        if ((dirtyFlags & 0x2008L) != 0) {
                if (location == null) {
                locationJavaLangObjectNull = true;
            }

            if((dirtyFlags & 0x2008L) != 0) {
                if(locationJavaLangObjectNull) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        // the emptiness check only runs when the location is known to be non-null
        if ((dirtyFlags & 0x4000L) != 0) {
            if (location != null) {
                javaLangStringEmptyLocation = location.isEmpty();
            }
        }
        if ((dirtyFlags & 0x2008L) != 0) {
                // A null or empty location counts as gone. For example, "" gives View.GONE
                // and "abc" gives View.VISIBLE.
                locationGone = ((locationJavaLangObjectNull) ? (true) : (javaLangStringEmptyLocation));
            // The gone-or-visible outcome is likewise recorded as 0x20000 or 0x10000 in the local
            // copy only. mDirtyFlags never holds these bits.
            if((dirtyFlags & 0x2008L) != 0) {
                if(locationGone) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }

                locationVisibility = ((locationGone) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x3717L) != 0) {
            // The argument order matters: unboxed timestamp, the title value's original text, the
            // boxed visible flag, unboxed id, the events list, unboxed count, view model and
            // widget type. visible is passed as a Boolean and may be null.
            HomeBindingAdapters.bindWidgetEvents(this.recyclerView, androidxDatabindingViewDataBindingSafeUnboxTimestamp, titleTitleValueZzimTitleTitle, visible, androidxDatabindingViewDataBindingSafeUnboxEventId, events, androidxDatabindingViewDataBindingSafeUnboxCount, viewModel, widgetType);
        }
        if ((dirtyFlags & 0x2008L) != 0) {
            // Text and visibility are set together, so a null or empty label both clears and hides
            // the title view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, location);
            this.titleView.setVisibility(locationVisibility);
        }
        if ((dirtyFlags & 0x2100L) != 0) {
            // Passes the TitleValue object itself as the text, not its original text, so the view
            // shows the object's own character content.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, title);
        }
        if ((dirtyFlags & 0x2000L) != 0) {
            // Set only on a full refresh. mCallback is final, so one attachment lasts.
            this.container.setOnClickListener(mCallback);
        }
    }

    /**
     * Ignores sourceId because the container is the only click source. Nothing happens unless both
     * a view model and a TitleValue are set, and the values come from the fields at tap time.
     * Example: with the view model set but mTitleValue null, the tap is dropped even if every
     * other field holds data.
     */
    @Override
    public final void onViewClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        java.lang.Integer count = mCount;
        java.lang.String note = mTitle;
        java.lang.String subtitle = mSubtitle;
        com.kotlin.home.viewmodel.HomeViewModel viewModel = mViewModel;
        java.lang.String displayText = mUnit;
        com.kotlin.model.TitleValue title = mTitleValue;
        java.lang.Long timestamp = mTimestamp;
        java.lang.Long eventId = mId;
        boolean titleJavaLangObjectNull = (title) != (null);
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);

        if ((viewModelJavaLangObjectNull) && (titleJavaLangObjectNull)) {
            java.lang.String titleGetOriginalText = title.getOriginalText();
            // Passes the title value's original text second, and the unit and title fields last.
            // Unlike the list binding, timestamp, id and count go boxed here and may be null.
            viewModel.clickUserInterestedItem(timestamp, titleGetOriginalText, subtitle, eventId, count, displayText, note);
        }
    }
}
