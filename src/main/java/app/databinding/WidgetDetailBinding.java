/*
 * Binds a home widget section. It feeds a RecyclerView pager of events from many inputs at once,
 * shows a text in placeholderView that hides when empty, shows a TitleValue text, and handles a
 * click on titleView that opens an event group through the HomeViewModel. Each setter stores its
 * value, sets one bit in dirtyFlags and requests a rebind, and executeBindings reads the bits to
 * decide which of its four view groups to refresh. Some stored values, such as subtitle and date,
 * feed only the click handler and never trigger a refresh. Bit 0x2000 is the full rebind set by
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valravo.sister.R;
import app.binding2.ClickBinder;
import home.binding.HomeBindingAdapters;
import com.kotlin.home.data.model.enumeration.WidgetType;
import com.kotlin.home.viewmodel.HomeViewModel;
import com.kotlin.model.Event;
import com.kotlin.model.TitleValue;

import java.util.ArrayList;

public class WidgetDetailBinding extends EventListBinding3 implements ClickBinder.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        // The arrow is found by id into slot 5, which is passed to the parent constructor as its
        // second view.
        sViewIds.put(R.id.rightArrow, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    // the one variable EventListBinding3 has no field for
    @Nullable
    private Boolean arrowVisible;

    /**
     * Bits 0x1 to 0x400 follow the setters in order (events, widget type, view model, description,
     * count, title, subtitle, detail, title value, item id, created-at). 0x1000 is arrow
     * visibility and 0x2000 the full rebind, while 0x4000 to 0x20000 record the branches taken for
     * hospitalName.
     */
    private long dirtyFlags = -1L;

    public WidgetDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are six slots: 0 is the root layout, 1 to 4 are views handed to the parent and 5
        // is the arrow.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludedLayouts, sViewIds));
    }
    private WidgetDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.list.setTag(null);
        this.placeholderView.setTag(null);
        this.emptyView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new app.binding2.ClickBinder(this, 1);
        // Runs last so that the first pass binds every view group and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps each known id to its setter with a cast; unknown ids return false and leave the
        // state as it was.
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
            setDescription((java.lang.String) variable);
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
            setDetail((java.lang.String) variable);
        }
        else if (201 == variableId) {
            setTitleValue((com.kotlin.model.TitleValue) variable);
        }
        else if (94 == variableId) {
            setItemId((java.lang.Long) variable);
        }
        else if (74 == variableId) {
            setCreatedAt((java.lang.Long) variable);
        }
        else if (232 == variableId) {
            setExtra((java.lang.Long) variable);
        }
        else if (85 == variableId) {
            setArrowVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }






    public void setEvents(@Nullable java.util.ArrayList<com.kotlin.model.Event> Events) {
        this.events = Events;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    public void setWidgetType(@Nullable com.kotlin.home.data.model.enumeration.WidgetType WidgetType) {
        this.widgetType = WidgetType;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(233);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.kotlin.home.viewmodel.HomeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }
    /**
     * The description is stored as hospitalName, which executeBindings shows in placeholderView
     * and uses to choose that view's visibility.
     */
    public void setDescription(@Nullable java.lang.String Description) {
        this.hospitalName = Description;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(194);
        super.requestRebind();
    }
    public void setCount(@Nullable java.lang.Integer Count) {
        this.count = Count;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    /**
     * Stored as time, which feeds both the pager and the click call.
     */
    public void setTitle(@Nullable java.lang.String Title) {
        this.time = Title;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }
    /**
     * Bit 0x40 is in no executeBindings mask, so the subtitle is only read by onViewClick.
     */
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    /**
     * Stored as date; bit 0x80 is in no mask, so the value is only read by onViewClick.
     */
    public void setDetail(@Nullable java.lang.String Detail) {
        this.date = Detail;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setTitleValue(@Nullable com.kotlin.model.TitleValue TitleValue) {
        this.titleValue = TitleValue;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }
    /**
     * Stored as eventId, which is unboxed to 0 when null for the pager and passed as it is to the
     * click call.
     */
    public void setItemId(@Nullable java.lang.Long ItemId) {
        this.eventId = ItemId;
        synchronized(this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    /**
     * Stored as hospitalId, with the same null handling as eventId.
     */
    public void setCreatedAt(@Nullable java.lang.Long CreatedAt) {
        this.hospitalId = CreatedAt;
        synchronized(this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    public void setExtra(@Nullable java.lang.Long Extra) {
    }
    /**
     * Passed to the pager still boxed, so a null value reaches it as null.
     */
    public void setArrowVisible(@Nullable java.lang.Boolean ArrowVisible) {
        this.arrowVisible = ArrowVisible;
        synchronized(this) {
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock keeps a setter call made during
            // binding for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ArrayList<Event> events = this.events;
        WidgetType widgetType = this.widgetType;
        HomeViewModel viewModel = this.viewModel;
        String hospitalName = this.hospitalName;
        Integer count = this.count;
        String time = this.time;
        TitleValue titleValue = this.titleValue;
        Long eventId = this.eventId;
        Long hospitalId = this.hospitalId;
        Boolean arrowVisible = this.arrowVisible;
        int countUnboxed = 0;
        long eventIdUnboxed = 0L;
        long hospitalIdUnboxed = 0L;
        String originalText = null;
        boolean hospitalNameNull = false;
        boolean hospitalNameEmpty = false;
        boolean hideHospitalName = true;
        int hospitalNameVisibility = 0;

        // 0x3737 covers every input of the pager: events, widget type, view model, count, title,
        // title value, item id, created-at, arrow visibility and the full rebind. safeUnbox turns
        // a null Integer or Long into 0, so a missing count or id reaches the pager as 0.
        if ((dirtyFlags & 0x3737L) != 0) {
            countUnboxed = ViewDataBinding.safeUnbox(count);
            eventIdUnboxed = ViewDataBinding.safeUnbox(eventId);
            hospitalIdUnboxed = ViewDataBinding.safeUnbox(hospitalId);
            if (titleValue != null) {
                originalText = titleValue.getOriginalText();
            }
        }
        // 0x2008 is the description bit plus the full rebind. Bit 0x4000 marks a non-null
        // hospitalName and 0x8000 a null one, and only 0x4000 is tested, to guard the isEmpty
        // call.
        if ((dirtyFlags & 0x2008L) != 0) {
            hospitalNameNull = hospitalName == null;
            if (hospitalNameNull) {
                dirtyFlags |= 0x8000L;
            } else {
                dirtyFlags |= 0x4000L;
            }
        }
        if ((dirtyFlags & 0x4000L) != 0 && hospitalName != null) {
            hospitalNameEmpty = hospitalName.isEmpty();
        }
        if ((dirtyFlags & 0x2008L) != 0) {
            // hidden when the text is null or empty
            if (!hospitalNameNull) {
                hideHospitalName = hospitalNameEmpty;
            }
            // Example: an empty hospitalName gives hideHospitalName true and visibility GONE,
            // while "abc" gives false and visibility 0 (VISIBLE). A null value keeps the default
            // true. Bits 0x20000 and 0x10000 record which case held.
            dirtyFlags |= hideHospitalName ? 0x20000L : 0x10000L;
            if (hideHospitalName) {
                hospitalNameVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x3737L) != 0) {
            // The pager receives the unboxed ids and count, the title value's original text (null
            // when there is no title value) and the other inputs as stored.
            HomeBindingAdapters.bindRankingEventPager(this.list, eventIdUnboxed, originalText, time, arrowVisible,
                    hospitalIdUnboxed, events, countUnboxed, viewModel, widgetType);
        }
        if ((dirtyFlags & 0x2008L) != 0) {
            TextViewBindingAdapter.setText(this.placeholderView, hospitalName);
            this.placeholderView.setVisibility(hospitalNameVisibility);
        }
        // 0x2100 is the title value bit plus the full rebind; the TitleValue itself is handed to
        // setText as the text.
        if ((dirtyFlags & 0x2100L) != 0) {
            TextViewBindingAdapter.setText(this.emptyView, titleValue);
        }
        // The click listener is attached once, on the full rebind.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.titleView.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void onViewClick(int clickSource, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.kotlin.home.viewmodel.HomeViewModel viewModel = this.viewModel;
        // titleValue
        com.kotlin.model.TitleValue titleValue = this.titleValue;
        // subtitle
        java.lang.String subtitle = this.subtitle;
        // eventId
        java.lang.Long eventId = this.eventId;
        // hospitalId
        java.lang.Long hospitalId = this.hospitalId;
        // count
        java.lang.Integer countVal = this.count;
        // date
        java.lang.String date = this.date;
        // time
        java.lang.String time = this.time;
        // viewModel.onWidgetClick(eventId, title, subtitle, hospitalId, count, date, time)
        boolean viewModelJavaLangObjectNull = false;
        boolean titleValueJavaLangObjectNull = false;
        boolean titleValueOriginalTextAvailable = false;
        java.lang.String titleValueGetOriginalText1 = null;



        // The click needs both a view model and a title value; if either is null it does nothing.
        // The other values, including null ones, go to openEventGroup unchanged, with the title
        // value's original text in the second position.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            titleValueJavaLangObjectNull = (titleValue) != (null);
            if (titleValueJavaLangObjectNull) {




                titleValueOriginalTextAvailable = (titleValue != null);
                if (titleValueOriginalTextAvailable) {
                    titleValueGetOriginalText1 = titleValue.getOriginalText();
                }


                viewModel.openEventGroup(eventId, titleValueGetOriginalText1, subtitle, hospitalId, countVal, date, time);
            }
        }
    }
}
