/*
 * Binds a ConstraintLayout root so that tapping it calls onAction on the current ActionHandler
 * item. In mDirtyFlags, bit 0x1 marks an item change and bit 0x2 marks a full invalidation.
 * executeBindings attaches the click listener only when 0x2 is set. The ClickBinder listener hands
 * taps to onViewClick, which reads item at tap time, so a new item takes effect without touching
 * the view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.ClickBinder;
import app.ui.callbacks.ActionHandler;

public class ActionButtonBinding extends SimpleItemBinding implements ClickBinder.ClickHandler {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final ConstraintLayout rootLayout;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener clickListener;

  public ActionButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot is mapped, with the root at index 0; no included layouts or id-only views are
    // needed.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ActionButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0 means nothing observable is watched, so onFieldChange always returns
    // false.
    super(bindingComponent, root, 0
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // listeners
    clickListener = new ClickBinder(this, 1);
    // Replaces the all-ones initial flags with 0x2, so the first binding pass attaches the
    // listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so a pending 0x1 is dropped; executeBindings tests only 0x2.
        mDirtyFlags = 0x2L;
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
      // 3 is the id that setItem passes to notifyPropertyChanged; any other id returns false and
      // changes nothing.
      if (3 == variableId) {
          setItem((ActionHandler) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

    @Override
    public void setItem(@Nullable ActionHandler Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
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
      // Flags are taken and cleared inside the lock, so a bit a setter sets during this pass
      // survives for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        if ((dirtyFlags & 0x2L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
    }
    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not consulted because there is only one listener; a null item makes the tap
        // do nothing.
        ActionHandler item = this.item;
        if (item != null) {
            item.onAction();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
