/*
 * Abstract data-binding base for a plain screen with a toolbar over a swipe-to-refresh list. It
 * has no bindable properties, only the three views kept in public final fields for the host to
 * configure.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valravo.sister.view.SwipeRefreshCustom;
import com.kotlin.view.Toolbar;

public abstract class RefreshListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final SwipeRefreshCustom refreshLayout;
    @NonNull
    public final Toolbar toolbar;

    protected RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView list, SwipeRefreshCustom refreshLayout, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }
}
