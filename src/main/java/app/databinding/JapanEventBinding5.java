/*
 * Abstract binding for a Japan event screen that keeps a ViewPager2 as a final field and binds a
 * JapanEventViewModel and a list of Equipment items.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.kotlin.event.japan.viewmodel.JapanEventViewModel;

import java.util.List;

import model.Equipment;

public abstract class JapanEventBinding5 extends ViewDataBinding {
  protected JapanEventBinding5(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull TextView checkInterestedText, @NonNull ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
  }

  @NonNull
  public final ViewPager2 pager;

  @Bindable
  protected JapanEventViewModel mJapanEventViewModel;

  /**
   * A nullable List<Equipment>, so code reading it must handle both null and an empty list as
   * separate cases.
   */
  @Bindable
  protected List<Equipment> mItems;

  public abstract void setItems(@Nullable List<Equipment> items);

  public abstract void setJapanEventViewModel(
      @Nullable JapanEventViewModel japanEventViewModel);
}
