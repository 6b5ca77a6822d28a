/*
 * Binds a home-screen action tile: an icon and a title come from a widget button, and a click
 * anywhere on the tile passes that button to the home view model's openNavi. Setters mark dirty
 * bits and request a rebind. executeBindings reads the listener's title and button id, resolves
 * the icon resource from the id, and attaches the click listener once on a full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding2.ClickBinder;
import com.kotlin.base.binding.ImageViewBindings;
import com.kotlin.home.data.model.enumeration.HomeButtonId;
import com.kotlin.home.viewmodel.HomeViewModel;
import home.widget2.WidgetButton;

public class HomeActionBindingImpl extends ImageTextBinding implements ClickBinder.ClickHandler {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final ConstraintLayout mboundView0;

  @Nullable
  private final View.OnClickListener mCallback2;

  /**
   * Dirty bits: 0x1 view model, 0x2 listener, 0x4 full refresh; the field starts all-set until the
   * constructor's invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public HomeActionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three bound slots: the root at index 0, the image at 1 and the title at 2; no views are
    // found by id alone.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private HomeActionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        );
    this.imageView.setTag(null);
    this.titleText.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new ClickBinder(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 alone is enough, since both masks used in executeBindings include it.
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
    // The ids match the notifyPropertyChanged calls in the setters; any other id returns false.
    if (227 == variableId) {
      setViewModel((HomeViewModel) variable);
    }
    else if (56 == variableId) {
      setListener((WidgetButton) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListener(@Nullable WidgetButton Listener) {
    this.listener = Listener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(56);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable HomeViewModel ViewModel) {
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
    int buttonImageResId = 0;
    // listener
    WidgetButton listener = this.listener;
    HomeButtonId listenerButton = null;
    String javaLangStringTitle = null;

    // 0x6 is the listener plus full refresh; a view model change alone (0x1) repaints nothing,
    // because the model is used only on click.
    if ((dirtyFlags & 0x6L) != 0) {
        if (listener != null) {
            // read listener.title
            javaLangStringTitle = listener.getTitle();
            // read listener.button
            listenerButton = listener.getButton();
        }
        // With no listener, or a listener whose button is null, the resource id stays 0 and the
        // title is whatever the listener supplied or null.
        if (listenerButton != null) {
            buttonImageResId = listenerButton.getButtonImageResId();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {
      ImageViewBindings.setImageResourceId(this.imageView, buttonImageResId);
      TextViewBindingAdapter.setText(this.titleText, javaLangStringTitle);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // The listener never changes, so it is set only on a full refresh.
      this.mboundView0.setOnClickListener(mCallback2);
    }
  }

  // Listener Stub Implementations
  @Override
  public final void onViewClick(int sourceId, View callbackArg_0) {
    // localize variables for thread safety
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // listener
    WidgetButton listener = this.listener;
    // viewModel
    HomeViewModel viewModel = this.viewModel;

    // Locals fix the fields for this click; a null view model makes the click a no-op, but a null
    // listener is still passed to openNavi.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModel.openNavi(listener);
    }
  }
}
