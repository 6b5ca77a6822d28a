/*
 * Binds a payment-method list: the list item's methods and the view model's selection callback are
 * handed together to one binding adapter that fills the recycler view. A change to either input,
 * or a full refresh, rebinds both values. A null item or a null model passes null for its part.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valravo.sister.R;
import com.kotlin.purchase.viewmodel.PurchaseDetailViewModel;
import app.purchase.binding.PurchaseBindingAdapters;
import purchase.state.PurchaseState;
import app.tags.Pair2;
import app.payment.SupportPayment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

public class PurchaseBindingImpl extends PurchaseListBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The title view has an id but no binding, so mapBindings places it at index 2 through this
    // table.
    sViewsWithIds.put(R.id.payMethodTitle, 2);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Dirty bits: 0x1 view model, 0x2 list item, 0x4 full refresh; the field starts all-set until
   * the constructor's invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public PurchaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root at 0, the list at 1 and the title at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private PurchaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means nothing here is observed, which is why onFieldChange only returns
    // false.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.itemList.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // The ids match the notifyPropertyChanged calls in the two setters; other ids return false.
    if (227 == variableId) {
      setViewModel((PurchaseDetailViewModel) variable);
    }
    else if (56 == variableId) {
      setListItem((PurchaseState.PaymentMethods) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListItem(@Nullable PurchaseState.PaymentMethods ListItem) {
    this.listItem = ListItem;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(56);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable PurchaseDetailViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(227);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PurchaseState.PaymentMethods listItem = this.listItem;
    List<Pair2<Boolean, SupportPayment>> listItemMethods = null;
    // localize variables for thread safety
    // viewModel.onPayMethodSelected
    Function1<Integer, Unit> viewModelOnPayMethodSelected = null;
    // viewModel
    PurchaseDetailViewModel viewModel = this.viewModel;

    // 0x7 means any input changed or a full refresh ran. For example, a call to setListItem alone
    // (0x2) still re-reads the callback, so the adapter always gets a current pair.
    if ((dirtyFlags & 0x7L) != 0) {


        if (viewModel != null) {
            // read viewModel.onPayMethodSelected
            viewModelOnPayMethodSelected = viewModel.getOnPayMethodSelected();
        }


        if (listItem != null) {
            // read listItem.methods
            listItemMethods = listItem.getMethods();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // If the list item is set before the view model, this call first gets a null callback; the
      // later setViewModel triggers another pass with the real one.
      PurchaseBindingAdapters.bindPurchasePayMethods(this.itemList, listItemMethods, viewModelOnPayMethodSelected);
    }
  }
}
