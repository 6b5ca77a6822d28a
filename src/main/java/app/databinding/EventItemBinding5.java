/*
 * Binds one event card layout whose only data-driven work is showing or hiding statusLabel from
 * the event's getShowVatBadge() value. setEvent and invalidateAll set bits in changedFlags and
 * request a rebind; executeBindings later copies and clears those bits, and updates the label only
 * when bit 0x1 (event set) or 0x2 (full invalidate) is present. Every other view is mapped once in
 * the constructor and handed to PageVerticalBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.R;
import com.valravo.sister.view.StrikeTextView;
import com.kotlin.model.Event;

public class EventItemBinding5 extends PageVerticalBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the array built by mapBindings; slots 0 and 1 have no entry
    // here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.eventImgLayout, 2);
    sViewsWithIds.put(R.id.eventImg, 3);
    sViewsWithIds.put(R.id.rankTxt, 4);
    sViewsWithIds.put(R.id.locationAndHospitalTxt, 5);
    sViewsWithIds.put(R.id.pageTitleTxt, 6);
    sViewsWithIds.put(R.id.eventInfoLayout, 7);
    sViewsWithIds.put(R.id.evalLayout, 8);
    sViewsWithIds.put(R.id.scoreTxt, 9);
    sViewsWithIds.put(R.id.newBadge, 10);
    sViewsWithIds.put(R.id.discountPercentTxt, 11);
    sViewsWithIds.put(R.id.discountPriceTxt, 12);
    sViewsWithIds.put(R.id.originPriceTxt, 13);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2, so the
   * first executeBindings always applies the badge visibility.
   */
  private long changedFlags = -1L;

  public EventItemBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 is the slot count, indices 0 to 13, matching the highest id slot 13 above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private EventItemBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[11]
        , (TextView) bindings[12]
        , (LinearLayout) bindings[8]
        , (ImageView) bindings[3]
        , (CardView) bindings[2]
        , (FrameLayout) bindings[7]
        , (TextView) bindings[5]
        , (TextView) bindings[10]
        , (StrikeTextView) bindings[13]
        , (TextView) bindings[6]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[4]
        , (TextView) bindings[9]
        , (TextView) bindings[1]
        );
    this.contentLayout.setTag(null);
    this.statusLabel.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (changedFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs: 0x2 alone already forces the binding because executeBindings
      // tests 0x3, so a pending 0x1 adds nothing.
      changedFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 72 is the same id setEvent passes to notifyPropertyChanged; any other id returns false, so
    // the caller knows this binding has no such variable.
    if (72 == variableId) {
      setEvent((com.kotlin.model.Event) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEvent(@Nullable Event event) {
    this.mEvent = event;
    synchronized (this) {
      changedFlags |= 0x1L;
    }
    notifyPropertyChanged(72);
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
      // Copy and clear under the lock, so a setEvent that arrives while views are updated sets a
      // fresh bit and schedules another pass instead of being lost.
      dirtyFlags = changedFlags;
      changedFlags = 0;
    }
    boolean eventShowVatBadge = false;
    int eventShowVatBadgeViewVISIBLEViewGONE = 0;
    com.kotlin.model.Event event = this.mEvent;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null event leaves eventShowVatBadge false, so the label is hidden rather than keeping
        // its previous state.
        if (event != null) {
          // read event.getShowVatBadge()
          eventShowVatBadge = event.getShowVatBadge();
        }
      if((dirtyFlags & 0x3L) != 0) {
        if(eventShowVatBadge) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }
        // Example: getShowVatBadge() true gives VISIBLE; false or a null event gives GONE, which
        // also removes the label from layout.
        eventShowVatBadgeViewVISIBLEViewGONE = ((eventShowVatBadge) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.statusLabel.setVisibility(eventShowVatBadgeViewVISIBLEViewGONE);
    }
  }
}
