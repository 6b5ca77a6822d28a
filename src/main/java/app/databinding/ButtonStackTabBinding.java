/*
 * Abstract data-binding base for a layout with a button stack, a divider, a separator view, a tab
 * strip and a ViewPager2 pager. A concrete subclass finds those views and passes them to the
 * constructor. The constructor hands the binding component, root view and local field count to
 * ViewDataBinding and keeps the views in public final fields for callers to read.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.valravo.sister.cell.component.button.CellButtonStack;
import com.valravo.sister.cell.element.divider.CellDivider;
import com.google.android.material.tabs.TabLayout;

public abstract class ButtonStackTabBinding extends ViewDataBinding {
    @NonNull
    public final CellButtonStack buttonStack;

    @NonNull
    public final CellDivider divider;

    @NonNull
    public final View separator;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 pager;

    protected ButtonStackTabBinding(Object bindingComponent, View root_, int localFieldCount
        , CellButtonStack buttonStack
        , CellDivider divider
        , View separator
        , ConstraintLayout root
        , TabLayout tabLayout
        , ViewPager2 pager
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.buttonStack = buttonStack;
        this.divider = divider;
        this.separator = separator;
        this.tabLayout = tabLayout;
        this.pager = pager;
    }

}
