/*
 * Abstract data-binding base for a purchase detail screen. It keeps a CellButton and a
 * RecyclerView of options, plus a bindable PurchaseDetailViewModel set through the abstract
 * setViewModel. No getter is declared for the view model.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valravo.sister.cell.element.button.CellButton;
import com.kotlin.purchase.viewmodel.PurchaseDetailViewModel;
import com.kotlin.view.Toolbar;

public abstract class PurchaseBinding2 extends ViewDataBinding {
  @NonNull
  public final CellButton actionButton;

  @NonNull
  public final RecyclerView optionList;

  @Bindable
  protected PurchaseDetailViewModel mViewModel;

  protected PurchaseBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CellButton actionButton, RecyclerView optionList, Toolbar view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.optionList = optionList;
  }

  /**
   * The parameter is nullable, so a subclass implementing this setter must cope with a null view
   * model.
   */
  public abstract void setViewModel(@Nullable PurchaseDetailViewModel viewModel);
}
