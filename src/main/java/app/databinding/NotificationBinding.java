/*
 * Holds the LazyViewPager and FontTabLayout of the activity_notification layout and inflates that
 * layout with no parent. There are no bindable variables, so the binding only gives typed access
 * to the two views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.R;
import com.valravo.sister.lazyviewpager.LazyViewPager;
import com.kotlin.view.FontTabLayout;

public abstract class NotificationBinding extends ViewDataBinding
{
    @NonNull
    public final LazyViewPager viewPager;
    @NonNull
    public final FontTabLayout tabLayout;
    
    /**
     * The view pager and the tab layout are stored as passed; how they are linked together is left
     * to the caller.
     */
    protected NotificationBinding(final Object o, final View view, final int n, final LazyViewPager viewPager, final FontTabLayout tabLayout) {
        super(o, view, n);
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }
    
    @NonNull
    public static NotificationBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        // Uses the default binding component so callers do not have to supply one.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static NotificationBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final Object o) {
        // A null parent with attachToParent false returns a root that is not attached to anything;
        // the caller adds it to a window or a parent.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_notification, null, false, o);
    }
}
