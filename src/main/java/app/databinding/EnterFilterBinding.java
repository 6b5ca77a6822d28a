/*
 * Binds a hospital filter panel: an area label with an arrow icon, a rating label, a score text, a
 * divider and a RecyclerView of checkable items placed in two ConstraintLayouts. Five bindable
 * values feed it: the filter items, a HospitalFilterViewModel, a selected index, a SearchAxis
 * listener and a parent item. The constructor stores the views, and the abstract setters,
 * implemented in a subclass, write the bindable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kotlin.hospital.enter.model.EnterRequestHospitalFilterItem;
import com.kotlin.hospital.enter.model.EnterRequestHospitalFilterParentItem;
import com.kotlin.hospital.enter.viewmodel.HospitalFilterViewModel;
import app.region.SearchAxis;

import java.util.List;

public abstract class EnterFilterBinding extends ViewDataBinding {
  @NonNull
  public final TextView area;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView iconArrowArea;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final ConstraintLayout listContainer;

  @NonNull
  public final RecyclerView checkRecycler;

  @NonNull
  public final TextView score;

  @Bindable
  protected List<EnterRequestHospitalFilterItem> mFilterItems;

  @Bindable
  protected HospitalFilterViewModel mViewModel;

  /**
   * Boxed Integer, so it may be null before setSelectedIndex runs; unboxing it without a check
   * throws NullPointerException.
   */
  @Bindable
  protected Integer mSelectedIndex;

  @Bindable
  protected SearchAxis mFilterListener;

  @Bindable
  protected EnterRequestHospitalFilterParentItem mParentItem;

  /**
   * Views arrive in positional order after the three ViewDataBinding arguments; two
   * ConstraintLayouts and several TextViews share types, so a subclass that swaps two of them
   * still compiles but binds the wrong view.
   */
  protected EnterFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView area, ConstraintLayout container, View divider, ImageView iconArrowArea,
      TextView ratingText, ConstraintLayout listContainer, RecyclerView checkRecycler,
      TextView score) {
    super(_bindingComponent, _root, _localFieldCount);
    this.area = area;
    this.container = container;
    this.divider = divider;
    this.iconArrowArea = iconArrowArea;
    this.ratingText = ratingText;
    this.listContainer = listContainer;
    this.checkRecycler = checkRecycler;
    this.score = score;
  }

  public abstract void setFilterItems(@Nullable List<EnterRequestHospitalFilterItem> filterItems);

  public abstract void setViewModel(@Nullable HospitalFilterViewModel viewModel);

  public abstract void setSelectedIndex(@Nullable Integer selectedIndex);

  public abstract void setFilterListener(@Nullable SearchAxis filterListener);

  public abstract void setParentItem(@Nullable EnterRequestHospitalFilterParentItem parentItem);
}
