package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.kotlin.hospital.enter.viewmodel.HospitalDetailViewModel;
import com.kotlin.view.FontTabLayout;
import com.kotlin.view.hospital.HospitalEnterRequestView;

/**
 * The hospital detail screen of the enter request flow: a collapsing toolbar with the hospital
 * image and name over the info and menu tabs, and the enter request button at the bottom. The app
 * bar, tabs and pager are reached by id; only the views a subclass binds are kept.
 */
public abstract class HospitalEnterBinding6 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout enterButton;

  @NonNull
  public final HospitalEnterRequestView requestButton;

  @NonNull
  public final ImageView toolbarImageView;

  @NonNull
  public final Toolbar toolbarTitle;

  @Bindable
  protected HospitalDetailViewModel viewModel;

  protected HospitalEnterBinding6(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, View bottomButtonShadow, ConstraintLayout enterButton,
      CollapsingToolbarLayout collapsingToolbarLayout, HospitalEnterRequestView requestButton,
      FontTabLayout tabLayout, ImageView toolbarImageView, Toolbar toolbarTitle,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enterButton = enterButton;
    this.requestButton = requestButton;
    this.toolbarImageView = toolbarImageView;
    this.toolbarTitle = toolbarTitle;
  }

  @Nullable
  public HospitalDetailViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable HospitalDetailViewModel viewModel);
}
