/*
 * Binds the my-page screen's rolling card banner and header view, and holds a MyPageViewModel as
 * its bindable value, reached through an abstract setter and a concrete getter.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.cell.element.divider.CellDivider;
import com.kotlin.banner.RollingCardBannerView;
import com.kotlin.mypage.ui.widget.MyPageHeaderView;
import com.kotlin.mypage.viewmodel.MyPageViewModel;
import com.kotlin.view.Toolbar;

public abstract class MyPageBinding extends ViewDataBinding {
  @NonNull
  public final RollingCardBannerView bannerView;

  @NonNull
  public final MyPageHeaderView headerView;

  /**
   * Protected, so the implementing subclass can assign it; getMyPageViewModel reads it.
   */
  @Bindable
  protected MyPageViewModel myPageViewModel;

  protected MyPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RollingCardBannerView banner, CellDivider divider, MyPageHeaderView headerView,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = banner;
    this.headerView = headerView;
  }

  public abstract void setMyPageViewModel(@Nullable MyPageViewModel myPageViewModel);

  /**
   * Returns the protected field as it is, so the result stays null until a subclass setter assigns
   * a value.
   */
  @Nullable
  public MyPageViewModel getMyPageViewModel() {
    return myPageViewModel;
  }
}
