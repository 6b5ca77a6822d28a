/*
 * Abstract data-binding base for a concern search filter row: it exposes the label and declares
 * three bindable variables, a body-part filter, a search filter and a callback over both, each
 * supplied through an abstract setter that a concrete subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kotlin.home.data.model.response.ConcernBodyPartSearchFilter;
import com.kotlin.home.data.model.response.ConcernSearchFilter;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public abstract class ConcernSearchBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView label;

  @Bindable
  protected ConcernBodyPartSearchFilter mBodyPartFilter;

  @Bindable
  protected ConcernSearchFilter mSearchFilter;

  /**
   * Kotlin two-argument function: from Java it is invoked with the body-part filter and the search
   * filter and returns Unit, so a Java lambda stored here must return Unit.INSTANCE.
   */
  @Bindable
  protected Function2<ConcernBodyPartSearchFilter, ConcernSearchFilter, Unit> mFilterCallback;

  protected ConcernSearchBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }

  public abstract void setSearchFilter(@Nullable ConcernSearchFilter searchFilter);

  public abstract void setBodyPartFilter(@Nullable ConcernBodyPartSearchFilter bodyPartFilter);

  public abstract void setFilterCallback(@Nullable Function2<ConcernBodyPartSearchFilter, ConcernSearchFilter, Unit> filterCallback);
}
