/*
 * Binds a filter row, made of a TorroDexStack and a count label, to three values: a default
 * SearchFilterData, a selected SearchFilterData and a Kotlin callback that receives a
 * SearchFilterData. Each value has its own setter. Instances come from
 * R.layout.search_concern_treatment_filter_view through the static inflate methods, the shorter of
 * which supplies the default binding component.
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

import com.valravo.sister.R;
import com.valravo.sister.cell.component.badge.TorroDexStack;
import com.kotlin.search.model.SearchFilterData;

public abstract class SearchConcernFilterBinding extends ViewDataBinding {
  @NonNull
  public final TorroDexStack badgeStack;

  @NonNull
  public final TextView countText;

  /**
   * A Kotlin Function1 returning Unit, so Java code that supplies it must return Unit.INSTANCE.
   */
  @Bindable
  protected kotlin.jvm.functions.Function1<SearchFilterData, kotlin.Unit> filterCallback;

  @Bindable
  protected SearchFilterData defaultFilter;

  @Bindable
  protected SearchFilterData selectedFilter;

  protected SearchConcernFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TorroDexStack badgeStack, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeStack = badgeStack;
    this.countText = countText;
  }

  public abstract void setFilterCallback(@Nullable kotlin.jvm.functions.Function1<SearchFilterData, kotlin.Unit> filterCallback);

  public abstract void setDefaultFilter(@Nullable SearchFilterData defaultFilter);

  public abstract void setSelectedFilter(@Nullable SearchFilterData selectedFilter);

  @NonNull
  public static SearchConcernFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so callers that do not use custom components
    // can use this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchConcernFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding inflated from search_concern_treatment_filter_view; attachToRoot behaves
    // as it does in LayoutInflater.
    return ViewDataBinding.<SearchConcernFilterBinding>inflateInternal(inflater, R.layout.search_concern_treatment_filter_view, root, attachToRoot, component);
  }
}
