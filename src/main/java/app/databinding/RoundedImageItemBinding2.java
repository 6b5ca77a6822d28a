/*
 * Concrete data binding for a rounded-image item showing a PurchaseState.Notice2. setItem stores
 * the notice, sets bit 0x1 and requests a rebind, and executeBindings writes the notice into the
 * two texts and the image. Bit 0x2 marks full invalidation, and both bits share the single mask
 * 0x3, so any change refreshes every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.kotlin.base.binding.ImageViewBindings;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valravo.sister.R;

import purchase.state.PurchaseState;

public class RoundedImageItemBinding2 extends RoundedImageItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray sparseIntArray;

  @NonNull
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1;

  static {
    includedLayouts = null;
    sparseIntArray = null;
  }

  public RoundedImageItemBinding2(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Maps four views with slot 0 as the root layout; no observable fields are tracked, so
    // onFieldChange returns false.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, sparseIntArray));
  }

  private RoundedImageItemBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (RoundedImageView) bindings[1]
        , (TextView) bindings[3]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    this.image.setTag(null);
    this.subtitleText.setTag(null);
    setRootTag(root);
    // invalidate target to trigger first binding
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Overwrites the -1 start value with 0x2, which the 0x3 mask covers, so the first pass
            // fills every view.
            dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 56 is the only variable id this layout accepts; other ids return false, and a value that is
    // not a Notice2 fails the cast.
    if (56 == variableId) {
      setItem((PurchaseState.Notice2) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable PurchaseState.Notice2 Item) {
    this.mItem = Item;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(56);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      // Taking and clearing the bits under the lock means a setItem call during the pass triggers
      // another pass.
      this.dirtyFlags = 0;
    }
    // localize variables for thread safety
    // item != null
    boolean itemJavaLangObjectNull = false;
    // item.actionLabel
    String itemActionLabel = null;
    // item
    PurchaseState.Notice2 item = mItem;
    // item.message
    String itemMessage = null;
    // item.title
    String itemTitle = null;
    // item.isDismissable()
    boolean itemIsDismissable = false;

    // A null item leaves every local at null or false, so both texts are cleared and the image is
    // not made oval.
    if ((dirtyFlags & 0x3L) != 0) {
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {
                // read item.actionLabel
                itemActionLabel = item.getActionLabel();
                // read item.isDismissable()
                itemIsDismissable = item.getDismissable();
                // read item.title
                itemTitle = item.getTitle();
                // read item.message
                itemMessage = item.getMessage();
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {

            // titleText shows the notice's message and subtitleText its title; the image is made
            // oval when getDismissable() is true and is loaded from actionLabel, with
            // ic_emoji_hospital as the placeholder.
            TextViewBindingAdapter.setText(this.titleText, itemMessage);
            ImageViewBindings.setOval(this.image, itemIsDismissable);
            ImageViewBindings.loadImageWithPlaceholder(this.image, itemActionLabel, AppCompatResources.getDrawable(this.image.getContext(), R.drawable.ic_emoji_hospital));
            TextViewBindingAdapter.setText(this.subtitleText, itemTitle);
        }
  }
}
