/*
 * Binds a treatment product list screen with a title, a button, a count, a root layout, a
 * swipe-refreshed RecyclerView and a toolbar. One bindable TreatmentProductDetailViewModel drives
 * it, though its field and setter names say list view model.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valravo.sister.cell.element.button.CellButton;
import com.valravo.sister.view.SwipeRefreshCustom;
import com.kotlin.hospital.treatmentproduct.viewmodel.TreatmentProductDetailViewModel;
import com.kotlin.view.Toolbar;

public abstract class TreatmentProductBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final CellButton button;

  @NonNull
  public final TextView countView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshCustom refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Nullable, as the setter allows; its type is the detail view model class.
   */
  @Bindable
  protected TreatmentProductDetailViewModel treatmentProductListViewModel;

  protected TreatmentProductBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView infoText, CellButton button, TextView titleView, ConstraintLayout rootLayout,
      RecyclerView recyclerView, SwipeRefreshCustom refreshLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    // titleView holds the argument named infoText, and countView, below, holds the argument named
    // titleView, so the field name, not the argument name, tells which view is used.
    this.titleView = infoText;
    this.button = button;
    this.countView = titleView;
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  public abstract void setTreatmentProductListViewModel(@Nullable TreatmentProductDetailViewModel treatmentProductListViewModel);
}
