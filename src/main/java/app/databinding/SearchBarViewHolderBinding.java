/*
 * Abstract data-binding base for the search_bar_view_holder layout. It keeps no view fields, only
 * a bindable TextEditor stored as mTreatmentProduct and set through the abstract
 * setTreatmentProduct. Its inflate overloads work like ReviewTabBinding's: the short form passes
 * the default component to the deprecated four-argument form, which inflates the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.R;
import com.kotlin.hospital.treatmentproduct.viewmodel.TextEditor;

public abstract class SearchBarViewHolderBinding extends ViewDataBinding {
  @Bindable
  protected TextEditor mTreatmentProduct;

  /**
   * Takes no view arguments, so callers reach the layout only through the root view that
   * ViewDataBinding holds.
   */
  protected SearchBarViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTreatmentProduct(@Nullable TextEditor treatmentProduct);

  @NonNull
  public static SearchBarViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchBarViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchBarViewHolderBinding>inflateInternal(inflater, R.layout.search_bar_view_holder, root, attachToRoot, component);
  }
}
