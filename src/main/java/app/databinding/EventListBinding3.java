/*
 * Abstract data-binding base for an event list block. It keeps the list RecyclerView, the
 * placeholder, empty and title text views and the root ConstraintLayout as public final fields. It
 * also declares the bindable inputs, such as the events, the home view model, widget type, count,
 * date and time. The constructor only initializes ViewDataBinding and stores the five views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kotlin.home.data.model.enumeration.WidgetType;
import com.kotlin.home.viewmodel.HomeViewModel;
import com.kotlin.model.Event;
import com.kotlin.model.TitleValue;

import java.util.ArrayList;

public abstract class EventListBinding3 extends ViewDataBinding {
    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView placeholderView;
    @NonNull
    public final TextView emptyView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ConstraintLayout root;

    /**
     * None of these bindable fields has a setter or getter in this class. All are object types
     * written by subclass code, so any value that is never set reads as null.
     */
    @Bindable
    protected Long eventId;

    @Bindable
    protected TitleValue titleValue;

    @Bindable
    protected String subtitle;

    @Bindable
    protected Long hospitalId;

    @Bindable
    protected String hospitalName;

    @Bindable
    protected ArrayList<Event> events;

    @Bindable
    protected HomeViewModel viewModel;

    @Bindable
    protected Integer count;

    @Bindable
    protected String date;

    @Bindable
    protected String time;

    @Bindable
    protected Boolean enabled;

    @Bindable
    protected WidgetType widgetType;

    protected EventListBinding3(Object bindingComponent, View root_, int localFieldCount
        , RecyclerView list
        , TextView placeholderView
        , TextView emptyView
        , TextView titleView
        , ConstraintLayout root
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.list = list;
        this.placeholderView = placeholderView;
        this.emptyView = emptyView;
        this.titleView = titleView;
        this.root = root;
    }

}
