/*
 * Binds a search screen made of a list, a title, a tab layout, a count label and a ViewPager2. It
 * takes body-part filters, the selected filter, a search keyword, a subtitle and two Kotlin
 * callbacks as bindable values. Callers pass these through the abstract setters, and the concrete
 * subclass decides how they reach the views. Both listeners are Kotlin function types, so Java
 * callers implement invoke and return Unit.INSTANCE.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.valravo.sister.cell.element.divider.CellDivider;
import com.google.android.material.tabs.TabLayout;
import com.kotlin.home.data.model.response.ConcernBodyPartSearchFilter;
import com.kotlin.home.data.model.response.ConcernSearchFilter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class ConcernSearchBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView countView;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Field names carry an m prefix that the setter names drop, so mKeyword pairs with setKeyword.
   */
  @Bindable
  protected List<ConcernBodyPartSearchFilter> mBodyPartFilters;

  @Bindable
  protected ConcernBodyPartSearchFilter mSelectedFilter;

  @Bindable
  protected Function1<ConcernBodyPartSearchFilter, Unit> mBodyPartSelectListener;

  /**
   * Receives a body-part filter and a concern filter together in one call.
   */
  @Bindable
  protected Function2<ConcernBodyPartSearchFilter, ConcernSearchFilter, Unit> mFilterSelectListener;

  @Bindable
  protected String mKeyword;

  @Bindable
  protected String mSubtitle;

  protected ConcernSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, CellDivider divider, TextView titleView, TabLayout tabLayout,
      TextView countView, ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.titleView = titleView;
    this.tabLayout = tabLayout;
    this.countView = countView;
    this.pager = pager;
  }

  /**
   * setSelectedFilter and setBodyPartFilters are independent calls, and nothing here checks that
   * the selected filter belongs to the list.
   */
  public abstract void setSelectedFilter(@Nullable ConcernBodyPartSearchFilter selectedFilter);

  public abstract void setKeyword(@Nullable String keyword);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setBodyPartSelectListener(
      @Nullable Function1<ConcernBodyPartSearchFilter, Unit> bodyPartSelectListener);

  public abstract void setBodyPartFilters(
      @Nullable List<ConcernBodyPartSearchFilter> bodyPartFilters);

  public abstract void setFilterSelectListener(
      @Nullable Function2<ConcernBodyPartSearchFilter, ConcernSearchFilter, Unit> filterSelectListener);
}
