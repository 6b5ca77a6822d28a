/*
 * Abstract data-binding base for a hospital filter screen: of the views handed to its constructor
 * it keeps the two buttons and the divider between them. It declares a bindable
 * HospitalFilterViewModel, whose setter a concrete subclass implements and whose current value
 * getViewModel reads back.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.kotlin.hospital.enter.viewmodel.HospitalFilterViewModel;
import com.kotlin.view.FontTabLayout;
import com.kotlin.view.Toolbar;

public abstract class EnterButtonsBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonLeft;

  @NonNull
  public final View divider;

  @NonNull
  public final Button buttonRight;

  @Bindable
  protected HospitalFilterViewModel mViewModel;

  protected EnterButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonLeft, View divider, ConstraintLayout bottomLayout,
      ConstraintLayout contentLayout, Button buttonRight, FontTabLayout tabLayout,
      Toolbar toolbar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLeft = buttonLeft;
    this.divider = divider;
    this.buttonRight = buttonRight;
  }

  public abstract void setViewModel(@Nullable HospitalFilterViewModel viewModel);

  /**
   * Returns the field as it stands; it stays null until a view model is assigned, so callers must
   * check before use.
   */
  @Nullable
  public HospitalFilterViewModel getViewModel() {
    return mViewModel;
  }
}
