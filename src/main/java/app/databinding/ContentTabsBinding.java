/*
 * Abstract binding for a tabbed content screen. It keeps a spacer, a content container, a bottom
 * divider, a list with its empty-state text, an indicator view and a ViewPager2, and binds a
 * JPLocationViewModel. The constructor assigns selected arguments to final fields, renaming two of
 * them on the way.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.kotlin.view.Toolbar;

import app.fenvevex.location.JPLocationViewModel;

public abstract class ContentTabsBinding extends ViewDataBinding {
  protected ContentTabsBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull View spacer, @NonNull LinearLayout accessLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull View bottomDivider,
      @NonNull RecyclerView list, @NonNull TextView emptyText, @NonNull TabLayout countryTab,
      @NonNull View divider, @NonNull Toolbar toolbar, @NonNull ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spacer = spacer;
    this.contentLayout = contentLayout;
    this.bottomDivider = bottomDivider;
    this.list = list;
    this.emptyText = emptyText;
    // The argument named divider is kept as indicator, and viewPager is kept as pager, so look
    // these views up by the field names rather than the parameter names.
    this.indicator = divider;
    this.pager = viewPager;
  }

  @Bindable
  protected JPLocationViewModel mTabViewModel;

  @NonNull
  public final View spacer;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final View indicator;

  @NonNull
  public final ViewPager2 pager;

  public abstract void setTabViewModel(@Nullable JPLocationViewModel tabViewModel);
}
