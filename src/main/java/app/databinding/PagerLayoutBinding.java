/*
 * Abstract holder for a section with a content layout, a title text and a pager. Three bindable
 * fields hold the view model, the title string and the list of surgeon procedures. They are filled
 * through abstract setters and read back unchanged through getters. Of the five views passed in,
 * the constructor stores three.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.kotlin.event.japan.viewmodel.JapanEventViewModel;

import java.util.List;

import model.SurgeonProcedure;

/**
 * The operation flow section of a Japanese event: an optional duration title above a pager of
 * surgeon procedures. The two label texts passed in are not kept.
 */
public abstract class PagerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Each of these stays null until a subclass's setter stores a value.
   */
  @Bindable
  protected JapanEventViewModel mViewModel;

  @Bindable
  protected String mTitle;

  /**
   * Kept as the list reference passed in. The getter returns that same reference, so changes made
   * through it are visible to the binding.
   */
  @Bindable
  protected List<SurgeonProcedure> mItems;

  protected PagerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, TextView timeTitleTxt, TextView titleText, TextView titleTxt,
      ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.pager = pager;
  }

  @Nullable
  public JapanEventViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @Nullable
  public List<SurgeonProcedure> getItems() {
    return mItems;
  }

  /**
   * Subclasses decide how each value reaches the title and pager.
   */
  public abstract void setViewModel(@Nullable JapanEventViewModel viewModel);

  public abstract void setTitle(@Nullable String title);

  public abstract void setItems(@Nullable List<SurgeonProcedure> items);
}
