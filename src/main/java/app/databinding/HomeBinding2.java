/*
 * Abstract binding for a home widget with a title, a tab strip, a count, a list and a pager. Nine
 * bindable values feed it, among them the view model, texts, tabs, widget data, count, timestamp
 * and widget type. Each value has an abstract setter, and four of them can also be read back
 * through getters.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class HomeBinding2 extends androidx.databinding.ViewDataBinding {
    @Bindable
    protected com.kotlin.home.viewmodel.HomeViewModel mViewModel;
    @Bindable
    protected com.kotlin.model.TitleValue mTitleValue;
    /**
     * The CharSequence type lets styled text such as a Spanned be passed, not just a plain String.
     */
    @Bindable
    protected CharSequence mTitle;
    @Bindable
    protected CharSequence mSubtitle;
    @Bindable
    protected java.util.List<home.widget2.TreatmentPageRelation> mTabs;
    @Bindable
    protected home.widget2.WidgetFavoriteTreatment mWidgetData;
    /**
     * These values are boxed, so null stands apart from 0. getCount and getTimestamp can return
     * null, and callers that unbox them must check for it.
     */
    @Bindable
    protected Integer mCount;
    @Bindable
    protected Long mTimestamp;
    /**
     * getWidgetType reads this field and returns null until setWidgetType runs.
     */
    @Bindable
    protected com.kotlin.home.data.model.enumeration.WidgetType mWidgetType;
    // views
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final android.widget.TextView countText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    /**
     * The five views are stored in the order given. Their types all differ, so a reordered call
     * fails to compile instead of binding the wrong view.
     */
    protected HomeBinding2(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView titleView
        , com.google.android.material.tabs.TabLayout tabLayout
        , android.widget.TextView countText
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.viewpager2.widget.ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.tabLayout = tabLayout;
        this.countText = countText;
        this.recyclerView = recyclerView;
        this.viewPager = viewPager;
    }

    /**
     * Each setter is abstract and accepts null; a subclass decides how the value reaches the
     * views.
     */
    public abstract void setTitle(@Nullable CharSequence title);
    public abstract void setCount(@Nullable Integer count);
    public abstract void setSubtitle(@Nullable CharSequence subtitle);
    public abstract void setTitleValue(@Nullable com.kotlin.model.TitleValue titleValue);
    public abstract void setTabs(@Nullable java.util.List<home.widget2.TreatmentPageRelation> tabs);
    public abstract void setViewModel(@Nullable com.kotlin.home.viewmodel.HomeViewModel viewModel);
    public abstract void setWidgetData(@Nullable home.widget2.WidgetFavoriteTreatment widgetData);
    public abstract void setTimestamp(@Nullable Long timestamp);
    public abstract void setWidgetType(@Nullable com.kotlin.home.data.model.enumeration.WidgetType widgetType);
    /**
     * Only widget type, count, view model and timestamp have getters; the other five values can be
     * read only by a subclass.
     */
    @Nullable
    public com.kotlin.home.data.model.enumeration.WidgetType getWidgetType() { return mWidgetType; }
    @Nullable
    public Integer getCount() { return mCount; }
    @Nullable
    public com.kotlin.home.viewmodel.HomeViewModel getViewModel() { return mViewModel; }
    @Nullable
    public Long getTimestamp() { return mTimestamp; }
}
