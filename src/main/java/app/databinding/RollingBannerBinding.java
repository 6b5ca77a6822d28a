/*
 * Binds a RollingCardBannerView to two bindable values: a community notice banner item and a
 * community list view model. Both setters are abstract, and a concrete subclass implements them to
 * write mBannerItem and mViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import community.ui.CommunityNoticeBanner;
import com.kotlin.banner.RollingCardBannerView;
import com.kotlin.community.viewmodel.CommunityListViewModel;

public abstract class RollingBannerBinding extends ViewDataBinding {
  @NonNull
  public final RollingCardBannerView bannerView;

  @Bindable
  protected CommunityNoticeBanner mBannerItem;

  @Bindable
  protected CommunityListViewModel mViewModel;

  /**
   * The single view argument after the three base arguments becomes bannerView.
   */
  protected RollingBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RollingCardBannerView bannerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
  }

  public abstract void setBannerItem(@Nullable CommunityNoticeBanner bannerItem);

  public abstract void setViewModel(@Nullable CommunityListViewModel viewModel);
}
