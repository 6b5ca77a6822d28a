/*
 * Binds a HomeViewModel and a RecommendOperationGroupWidget item to a widget layout. The layout is
 * made of a badge stack, title and count labels, an action Button and a status label. The
 * constructor hands the root and the observed-field count to ViewDataBinding and then stores all
 * five views as public final fields. Four abstract setters accept nullable values. The widget type
 * and the id have no field in this class, so a subclass decides where they go.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.cell.component.badge.TorroDexStack;
import com.kotlin.home.data.model.enumeration.WidgetType;
import com.kotlin.home.viewmodel.HomeViewModel;
import home.widget2.RecommendOperationGroupWidget;

public abstract class HomeWidgetBinding extends ViewDataBinding {

    @Bindable
    protected HomeViewModel mViewModel;
    @Bindable
    protected RecommendOperationGroupWidget mItem;
    @NonNull
    public final TorroDexStack badges;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView countView;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView statusView;

    protected HomeWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TorroDexStack badges
        , TextView titleView
        , TextView countView
        , Button actionButton
        , TextView statusView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badges = badges;
        this.titleView = titleView;
        this.countView = countView;
        this.actionButton = actionButton;
        this.statusView = statusView;
    }
    public abstract void setWidgetType(@Nullable WidgetType widgetType);
    public abstract void setItem(@Nullable RecommendOperationGroupWidget Item);
    public abstract void setViewModel(@Nullable HomeViewModel viewModel);
    public abstract void setId(@Nullable Long id);

}
