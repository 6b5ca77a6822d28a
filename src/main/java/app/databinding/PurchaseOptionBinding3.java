/*
 * Binds an option-list row of the purchase detail screen: the item's option list and the view
 * model's option-toggle callback go together to PurchaseBindingAdapters.bindPurchaseOptions for
 * the RecyclerView. setViewModel and setItem each set a dirty bit and request a rebind.
 * executeBindings copies and clears the bits and, when any is set, reads both values again and
 * rebinds the list. No observable fields are tracked, so onFieldChange always reports no change.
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
import com.kotlin.purchase.data.model.response.PurchaseOption;
import com.kotlin.purchase.viewmodel.PurchaseDetailViewModel;
import app.purchase.binding.PurchaseBindingAdapters;
import purchase.state.PurchaseState;

import java.util.List;

public class PurchaseOptionBinding3 extends PurchaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 2 to 4 are looked up by id; slot 0 is the root layout and slot 1 the RecyclerView,
    // giving the five slots passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.optionTitle, 2);
    sViewsWithIds.put(R.id.optionSelect, 3);
    sViewsWithIds.put(R.id.multiSelectDesc, 4);
  }

  /**
   * Bits: 0x1 view model, 0x2 item, 0x4 full invalidate; the initial -1 is replaced by 0x4 in the
   * constructor.
   */
  private long mDirtyFlags = -1L;

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public PurchaseOptionBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private PurchaseOptionBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[4]
        , (RecyclerView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 227 and 56 match the ids notified by setViewModel and setItem; any other id returns false.
    if (227 == variableId) {
      setViewModel((com.kotlin.purchase.viewmodel.PurchaseDetailViewModel) variable);
    }
    else if (56 == variableId) {
      setItem((PurchaseState.OptionList) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable PurchaseState.OptionList item) {
    this.mItem = item;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(56);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable PurchaseDetailViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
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
      // Clearing under the lock means a setter called during this pass sets a fresh bit and
      // schedules another rebind.
      mDirtyFlags = 0;
    }
    kotlin.jvm.functions.Function1 viewModelGetOnOptionToggled = null;
    PurchaseDetailViewModel viewModel = mViewModel;
    List<PurchaseOption> itemGetOptions = null;
    PurchaseState.OptionList item = mItem;

    // All three bits share mask 0x7, so changing only the item still re-reads the callback from
    // the view model, and the other way round.
    if ((dirtyFlags & 0x7L) != 0) {



        if (viewModel != null) {
          // read viewModel.getOnOptionToggled()
          viewModelGetOnOptionToggled = viewModel.getOnOptionToggled();
        }


        if (item != null) {
          // read item.getOptions()
          itemGetOptions = item.getOptions();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // Either argument may be null: no view model gives a null callback, no item gives a null
      // option list.
      PurchaseBindingAdapters.bindPurchaseOptions(this.recyclerView, itemGetOptions, viewModelGetOnOptionToggled);
    }
  }
}
