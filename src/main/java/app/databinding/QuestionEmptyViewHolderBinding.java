/*
 * Abstract holder for the empty-state view of the question list, with static helpers that inflate
 * it. A caller inflates the layout, then passes a click listener through setClickListener, which a
 * subclass implements.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.R;

/**
 * Empty state of the question list: an image, a description and a button that calls clickListener.
 */
public abstract class QuestionEmptyViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final AppCompatImageView emptyImage;

  /**
   * No getter is declared, so only subclasses read this listener.
   */
  @Bindable
  protected View.OnClickListener clickListener;

  protected QuestionEmptyViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, AppCompatImageView emptyImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.emptyImage = emptyImage;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  /**
   * Uses the app's default binding component, so it gives the same result as the four-argument
   * form called with that component.
   */
  @NonNull
  public static QuestionEmptyViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static QuestionEmptyViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates question_empty_view_holder and returns its binding as this abstract type. As with
    // LayoutInflater, attachToRoot decides whether the view is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.question_empty_view_holder, root, attachToRoot, component);
  }
}
