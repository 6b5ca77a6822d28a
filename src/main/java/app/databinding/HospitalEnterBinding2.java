/*
 * Abstract data-binding base for a hospital entry screen. It is made of top and bottom constraint
 * layouts, two dividers, menu, banner and department recycler lists, and a footer. The views are
 * kept in public final fields, and the detail view model is the single bindable property, set
 * through setEnterViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kotlin.hospital.enter.viewmodel.HospitalDetailViewModel;

public abstract class HospitalEnterBinding2 extends ViewDataBinding {
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @NonNull
    public final ConstraintLayout topLayout;
    @NonNull
    public final RecyclerView menuList;
    @NonNull
    public final RecyclerView bannerList;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final RecyclerView departmentList;
    @NonNull
    public final View footer;

    @Bindable
    protected HospitalDetailViewModel enterViewModel;

    /**
     * Many arguments share a type: three RecyclerViews, two ConstraintLayouts and plain Views.
     * Their order must match the layout or the lists would be bound to the wrong fields.
     */
    protected HospitalEnterBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        View divider1, View divider2, ConstraintLayout topLayout, RecyclerView menuList,
        TextView moreEvent, RecyclerView bannerList, ConstraintLayout bottomLayout,
        RecyclerView departmentList, TextView moreFn, View footer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.topLayout = topLayout;
        this.menuList = menuList;
        this.bannerList = bannerList;
        this.bottomLayout = bottomLayout;
        this.departmentList = departmentList;
        this.footer = footer;
    }

    public abstract void setEnterViewModel(@Nullable HospitalDetailViewModel enterViewModel);

}
