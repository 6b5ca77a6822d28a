/*
 * Data-binding base for a tab of three event item views, with static factories that inflate its
 * layout. The three-argument inflate uses DataBindingUtil's default binding component and
 * delegates to the four-argument form. That form calls ViewDataBinding.inflateInternal with the
 * layout resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.R;
import com.kotlin.event.japan.ui.widget.JapanEventItemView;

public abstract class JapanSearchTabBinding extends ViewDataBinding {
    @NonNull
    public final JapanEventItemView firstItem;
    @NonNull
    public final JapanEventItemView secondItem;
    @NonNull
    public final JapanEventItemView thirdItem;

    protected JapanSearchTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
        JapanEventItemView firstItem, JapanEventItemView secondItem, JapanEventItemView thirdItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
    }

    /**
     * Passing a non-null root lets its layout params size the inflated view even when attachToRoot
     * is false.
     */
    @NonNull
    public static JapanSearchTabBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    // Inflates the layout with an explicitly given binding component.
    @NonNull
    @Deprecated
    public static JapanSearchTabBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // The result is cast to this type, so the layout resource must be the one whose binding
      // class is this.
      return ViewDataBinding.<JapanSearchTabBinding>inflateInternal(inflater, R.layout.jp_search_all_tab_event_page_view_a, root, attachToRoot, component);
    }
}
