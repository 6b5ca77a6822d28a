/*
 * Binds a tab layout and a ViewPager2 of events inside a nested-scroll host, and can inflate its
 * own layout. The three-argument inflate passes DataBindingUtil's default component to the
 * four-argument form, which calls ViewDataBinding.inflateInternal with the
 * search_all_tab_event_view layout resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.valravo.sister.R;
import com.google.android.material.tabs.TabLayout;
import com.kotlin.search.view.SearchAllTabViewPager2NestedScrollableHost;

public abstract class SearchAllTabEventBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 eventViewPager;

  @NonNull
  public final TabLayout tabLayout;

  protected SearchAllTabEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SearchAllTabViewPager2NestedScrollableHost viewPagerWrapper, ViewPager2 viewPager,
      TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // eventViewPager holds the argument named viewPager; the wrapper host comes first in the
    // argument order.
    this.eventViewPager = viewPager;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static SearchAllTabEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchAllTabEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot keep their LayoutInflater meaning here too.
    return ViewDataBinding.<SearchAllTabEventBinding>inflateInternal(inflater, R.layout.search_all_tab_event_view, root, attachToRoot, component);
  }
}
