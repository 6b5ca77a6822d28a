/*
 * Binds a tab title and a ViewPager, and takes a pager state object and a list view model as
 * bindable inputs set through abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.kotlin.community.viewmodel.CommunityListViewModel;

import community.ui.CommunityHeaderPager;

public abstract class CommunityPagerBinding extends ViewDataBinding {
  @NonNull
  public final TextView tabTitle;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected CommunityHeaderPager pagerState;

  @Bindable
  protected CommunityListViewModel communityPostViewModel;

  protected CommunityPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descriptionView, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    // The tabTitle field is filled from the argument passed as descriptionView, because fields are
    // matched to arguments by position, not by name.
    this.tabTitle = descriptionView;
    this.viewPager = viewPager;
  }

  public abstract void setPagerState(@Nullable CommunityHeaderPager pagerState);

  public abstract void setCommunityPostViewModel(@Nullable CommunityListViewModel communityPostViewModel);
}
