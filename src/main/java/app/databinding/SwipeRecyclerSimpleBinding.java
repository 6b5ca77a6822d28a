/*
 * Declares an abstract binding for the swipe_recycler_simple layout that exposes a RecyclerView
 * and a SwipeRefreshCustom as public final fields. The three-argument inflate fills in
 * DataBindingUtil's default component and passes through to the four-argument form, which calls
 * inflateInternal with the layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valravo.sister.R;
import com.valravo.sister.view.SwipeRefreshCustom;

public abstract class SwipeRecyclerSimpleBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshCustom refreshLayout;

  protected SwipeRecyclerSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SwipeRefreshCustom refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static SwipeRecyclerSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent supplies the component, so this overload needs none from
    // the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SwipeRecyclerSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is cast to SwipeRecyclerSimpleBinding by the type argument on inflateInternal.
    return ViewDataBinding.<SwipeRecyclerSimpleBinding>inflateInternal(inflater, R.layout.swipe_recycler_simple, root, attachToRoot, component);
  }
}
