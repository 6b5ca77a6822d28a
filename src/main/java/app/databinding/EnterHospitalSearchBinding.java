/*
 * Binds a hospital search screen: a back button, a content layout, a custom search view, and a
 * result RecyclerView alongside a custom swipe-refresh view. Its single bindable value is a
 * HospitalListViewModel; setViewModel is abstract and is implemented by a subclass, while
 * getViewModel reads the field back.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valravo.sister.view.SwipeRefreshCustom;
import com.kotlin.hospital.enter.ui.EnterRequestHospitalSearchView;
import com.kotlin.hospital.enter.viewmodel.HospitalListViewModel;
import com.kotlin.view.Toolbar;

public abstract class EnterHospitalSearchBinding extends ViewDataBinding {
  @Bindable
  protected HospitalListViewModel mViewModel;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EnterRequestHospitalSearchView searchView;

  @NonNull
  public final RecyclerView searchedList;

  @NonNull
  public final SwipeRefreshCustom swipeRefresh;

  protected EnterHospitalSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ConstraintLayout contentLayout, TextView searchCount,
      EnterRequestHospitalSearchView searchView, RecyclerView searchedList,
      SwipeRefreshCustom swipeRefresh, TextView title, Toolbar toolbar) {
    // Passes the binding component, root view and local observable field count up to
    // ViewDataBinding before the view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.contentLayout = contentLayout;
    this.searchView = searchView;
    this.searchedList = searchedList;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setViewModel(@Nullable HospitalListViewModel viewModel);

  /**
   * Returns null until a subclass setter assigns mViewModel, since no code in this class writes
   * it.
   */
  @Nullable
  public HospitalListViewModel getViewModel() {
    return mViewModel;
  }
}
