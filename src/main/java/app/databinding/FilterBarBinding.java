/*
 * Binds the filter_bar_view_holder layout, keeping its current-sort text view and toggle, and
 * declares a LoadingState, a LiveData string and a click listener as bindable values. The
 * three-argument inflate passes the default binding component on to the four-argument form, which
 * hands the work to ViewDataBinding.inflateInternal with that layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.valravo.sister.R;
import com.valravo.sister.cell.element.toggle.CellToggle;
import com.kotlin.hospital.treatmentproduct.viewmodel.LoadingState;

public abstract class FilterBarBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @NonNull
  public final CellToggle toggle;

  @Bindable
  protected LoadingState mViewModel;

  @Bindable
  protected LiveData<String> mLiveText;

  @Bindable
  protected View.OnClickListener mClickListener;

  protected FilterBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView currentSort, CellToggle cellToggle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = currentSort;
    this.toggle = cellToggle;
  }

  public abstract void setViewModel(@Nullable LoadingState viewModel);

  public abstract void setLiveText(@Nullable LiveData<String> liveText);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  /**
   * Uses DataBindingUtil.getDefaultComponent(), so any component set globally on DataBindingUtil
   * applies to bindings made here.
   */
  @NonNull
  public static FilterBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The type argument makes inflateInternal return a FilterBarBinding; when attachToRoot is true
    // the inflated view is added to root.
    return ViewDataBinding.<FilterBarBinding>inflateInternal(inflater, R.layout.filter_bar_view_holder, root, attachToRoot, component);
  }
}
