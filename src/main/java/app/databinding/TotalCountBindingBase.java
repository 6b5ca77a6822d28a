/*
 * Declares an abstract binding built from the question_count_view_holder layout, with one bindable
 * value, a boxed Long count. The inflate overloads create it through inflateInternal, and a
 * subclass implements setCount, which may receive null.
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

public abstract class TotalCountBindingBase extends ViewDataBinding {
  /**
   * The count is a Long rather than a long, so it is null until setCount is called with a value.
   */
  @Bindable
  protected Long mCount;

  protected TotalCountBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static TotalCountBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This supplies DataBindingUtil's default component and forwards to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TotalCountBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The binding is returned typed as TotalCountBindingBase, and callers set the count through
    // setCount.
    return ViewDataBinding.<TotalCountBindingBase>inflateInternal(inflater, R.layout.question_count_view_holder, root, attachToRoot, component);
  }

  public abstract void setCount(@Nullable Long count);
}
