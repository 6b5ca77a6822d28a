/*
 * Holds the views of a treatment filter panel and the values its layout binds: the filter groups
 * as LiveData, a no-argument click callback, and callbacks for a chosen group and a chosen item.
 * The constructor stores five of its seven view arguments by position; the container layout and
 * the frame layout get no field. Each value is set through an abstract setter, and
 * setSearchKeyword has no matching field here.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.valravo.sister.cell.component.button.CellButtonStack;
import com.valravo.sister.cell.element.divider.CellDivider;
import com.kotlin.search.model.SearchTreatmentFilterGroup;
import com.kotlin.search.model.SearchTreatmentFilterGroupItem;
import com.kotlin.search.model.SearchTreatmentGroupFilterData;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public abstract class SearchTreatmentFilterBinding2 extends ViewDataBinding {
  @NonNull
  public final CellButtonStack buttonStack;

  @NonNull
  public final CellDivider dividerView;

  @NonNull
  public final View statusView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView countText;

  /**
   * Held as LiveData, so the list can change after binding. A binding follows its updates only
   * once a lifecycle owner has been set on it.
   */
  @Bindable
  protected LiveData<List<SearchTreatmentGroupFilterData>> filterGroups;

  /**
   * Function0<Unit> is how a Kotlin () -> Unit lambda appears in Java; invoking it takes no
   * arguments.
   */
  @Bindable
  protected Function0<Unit> clickListener;

  @Bindable
  protected Function1<SearchTreatmentFilterGroup, Unit> filterGroupListener;

  @Bindable
  protected Function1<SearchTreatmentFilterGroupItem, Unit> filterItemListener;

  protected SearchTreatmentFilterBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CellButtonStack buttonStack, CellDivider dividerView, View handleView, ConstraintLayout containerLayout,
      FrameLayout handleLayout, RecyclerView listView, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonStack = buttonStack;
    this.dividerView = dividerView;
    // The handleView argument is stored under the name statusView.
    this.statusView = handleView;
    this.listView = listView;
    this.countText = countText;
  }

  public abstract void setSearchKeyword(@Nullable String searchKeyword);

  public abstract void setFilterGroups(@Nullable
      LiveData<List<SearchTreatmentGroupFilterData>> filterGroups);

  public abstract void setClickListener(@Nullable Function0<Unit> clickListener);

  public abstract void setFilterGroupListener(@Nullable
      Function1<SearchTreatmentFilterGroup, Unit> filterGroupListener);

  public abstract void setFilterItemListener(@Nullable
      Function1<SearchTreatmentFilterGroupItem, Unit> filterItemListener);
}
