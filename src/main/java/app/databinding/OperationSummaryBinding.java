/*
 * Abstract data-binding base for an operation-summary row. It holds two final TextViews and three
 * bindable values: an OperationSummary, a boxed Integer count and a callback taking two Integers.
 * A concrete subclass assigns each value through an abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kotlin.model.search.OperationSummary;

public abstract class OperationSummaryBinding extends ViewDataBinding {
  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @Bindable
  protected OperationSummary mOperationSummary;

  @Bindable
  protected Integer mCount;

  /**
   * It is a Kotlin (Int, Int) -> Unit function type. Java implementations must return
   * Unit.INSTANCE, and both arguments arrive boxed, so Java callers can pass null.
   */
  @Bindable
  protected kotlin.jvm.functions.Function2<Integer, Integer, kotlin.Unit> mCountChangeListener;

  protected OperationSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textFirst, TextView textSecond, ConstraintLayout view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textFirst = textFirst;
    this.textSecond = textSecond;
  }

  public abstract void setOperationSummary(@Nullable OperationSummary operationSummary);

  public abstract void setCount(@Nullable Integer count);

  public abstract void setCountChangeListener(
      @Nullable kotlin.jvm.functions.Function2<Integer, Integer, kotlin.Unit> countChangeListener);
}
