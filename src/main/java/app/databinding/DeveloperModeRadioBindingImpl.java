/*
 * Binds one radio button to a developer-mode option: a boxed flag drives its checked state, the
 * second string its label, and a click passes both option strings to the view model. Each setter
 * stores a value, ORs in a dirty bit and requests a rebind. executeBindings then takes and clears
 * the bits under the object lock and touches only the views whose bits are set. The view model and
 * the first string have no view of their own and are read only when the button is clicked.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding2.ClickBinder;
import com.kotlin.developermode.viewmodel.DeveloperModeViewModel2;

public class DeveloperModeRadioBindingImpl extends DeveloperModeBinding2 implements ClickBinder.ClickHandler {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final RadioButton mboundView0;

  @Nullable
  private final View.OnClickListener mCallback2;

  /**
   * Dirty bits: 0x1 view model, 0x2 second value, 0x4 enabled, 0x8 first value, 0x10 full refresh
   * set by invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public DeveloperModeRadioBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private DeveloperModeRadioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (RadioButton) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new ClickBinder(this, 1);
    // Marks everything dirty, so the first pass sets the checked state, the label and the click
    // listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only the full-refresh bit is needed, because every mask tested in executeBindings (0x14,
        // 0x10, 0x12) includes 0x10.
        mDirtyFlags = 16L;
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
    // Each id matches the one its setter passes to notifyPropertyChanged; an unknown id returns
    // false so the caller learns the variable does not belong to this layout.
    if (227 == variableId) {
      setViewModel((DeveloperModeViewModel2) variable);
    }
    else if (223 == variableId) {
      setSecondValue((String) variable);
    }
    else if (100 == variableId) {
      setEnabled((Boolean) variable);
    }
    else if (106 == variableId) {
      setFirstValue((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable DeveloperModeViewModel2 ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(227);
    super.requestRebind();
  }

  @Override
  public void setEnabled(@Nullable Boolean Enabled) {
    this.mEnabled = Enabled;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(100);
    super.requestRebind();
  }

  @Override
  public void setFirstValue(@Nullable String FirstValue) {
    this.mFirstValue = FirstValue;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(106);
    super.requestRebind();
  }

  @Override
  public void setSecondValue(@Nullable String SecondValue) {
    this.mSecondValue = SecondValue;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(223);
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
      // The flags are cleared while the lock is held, so a setter that runs during the view
      // updates marks a fresh pass instead of being lost.
      mDirtyFlags = 0;
    }
    String secondValue = mSecondValue;
    boolean enabledSafeUnbox = false;
    Boolean enabled = mEnabled;


    // 0x14 is the enabled bit plus full refresh; a null enabled value unboxes to false, which
    // leaves the button unchecked.
    if ((dirtyFlags & 0x14L) != 0) {
        // read ViewDataBinding.safeUnbox(enabled)
        enabledSafeUnbox = ViewDataBinding.safeUnbox(enabled);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      CompoundButtonBindingAdapter.setChecked(this.mboundView0, enabledSafeUnbox);
    }
    if ((dirtyFlags & 0x10L) != 0) {
      // The listener object is fixed for the binding's life, so it is attached only on a full
      // refresh.
      this.mboundView0.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      // 0x12 is the second value plus full refresh; the first value never reaches the view.
      TextViewBindingAdapter.setText(this.mboundView0, secondValue);
    }
  }

  // Listener Stub Implementations
  @Override
  public final void onViewClick(int sourceId  , View callbackArg_0) {
    // localize variables for thread safety
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // secondValue
    String secondValue = mSecondValue;
    // viewModel
    DeveloperModeViewModel2 viewModel = mViewModel;
    // firstValue
    String firstValue = mFirstValue;



    // The fields are copied to locals first. With no view model the click does nothing, while null
    // option strings are passed through unchanged.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {




        viewModel.selectOption(firstValue, secondValue);
    }
  }
}
