/*
 * Holds the RecyclerView of a concern filter layout and three bindable values: a body-part filter,
 * a list of concern filters and a callback that takes a body-part filter together with a concern
 * filter. The setters are abstract, so a concrete subclass implements them and writes the
 * m-prefixed fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kotlin.home.data.model.response.ConcernBodyPartSearchFilter;
import com.kotlin.home.data.model.response.ConcernSearchFilter;

import java.util.List;

public abstract class ConcernFilterBinding extends ViewDataBinding {
  @Bindable
  protected ConcernBodyPartSearchFilter mBodyPartFilter;

  @Bindable
  protected List<ConcernSearchFilter> mFilters;

  /**
   * Kotlin Function2 returning Unit; a Java caller invokes it with both filters and gets Unit
   * back.
   */
  @Bindable
  protected kotlin.jvm.functions.Function2<ConcernBodyPartSearchFilter, ConcernSearchFilter, kotlin.Unit> mFilterCallback;

  @NonNull
  public final RecyclerView list;

  protected ConcernFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  public abstract void setBodyPartFilter(@Nullable ConcernBodyPartSearchFilter bodyPartFilter);

  public abstract void setFilters(@Nullable List<ConcernSearchFilter> filters);

  public abstract void setFilterCallback(
      @Nullable kotlin.jvm.functions.Function2<ConcernBodyPartSearchFilter, ConcernSearchFilter, kotlin.Unit> filterCallback);
}
