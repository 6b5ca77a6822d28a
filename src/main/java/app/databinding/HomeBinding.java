/*
 * Binds a HomeViewModel, a WidgetEval item and a TitleValue to a layout with a title TextView and
 * a ViewPager2, both kept as public final fields. The abstract setters also cover an id and a
 * WidgetType, which have no field in this class, so the implementing subclass decides how those
 * values are kept.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.kotlin.home.data.model.enumeration.WidgetType;
import com.kotlin.home.viewmodel.HomeViewModel;
import com.kotlin.model.TitleValue;
import home.widget2.WidgetEval;

public abstract class HomeBinding extends ViewDataBinding {

    @Bindable
    protected HomeViewModel mViewModel;
    @Bindable
    protected WidgetEval mItem;
    @Bindable
    protected TitleValue mTitleValue;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ViewPager2 pager;

    protected HomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
        , ViewPager2 pager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.pager = pager;
    }
    /**
     * Null is allowed for every value, including the id.
     */
    public abstract void setId(@Nullable Long id);
    public abstract void setWidgetType(@Nullable WidgetType widgetType);
    public abstract void setItem(@Nullable WidgetEval Item);
    public abstract void setTitleValue(@Nullable TitleValue titleValue);
    public abstract void setViewModel(@Nullable HomeViewModel viewModel);

}
