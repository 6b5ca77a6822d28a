/*
 * Abstract data-binding base whose constructor takes a pager, a FontTabLayout and a button, but
 * passes only the binding component, root and local field count on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.kotlin.view.FontTabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {
    protected TabPagerBinding(Object bindingComponent, View root_, int localFieldCount
        , ViewPager pager
        , FontTabLayout tabLayout
        , Button inquiry
    ) {
        super(bindingComponent, root_, localFieldCount);
    }

}
