/*
 * Declares an event list layout's RecyclerView and three bindable values: a JapanEventViewModel
 * and two lists. Subclasses implement the setters and bind them into their views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kotlin.event.japan.viewmodel.JapanEventViewModel;
import model.QuestionAnswer;
import app.state2.SeeMoreState;

import java.util.List;

public abstract class EventListBinding2 extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;
  @Bindable
  protected JapanEventViewModel viewModel;
  @Bindable
  protected List<QuestionAnswer> items;
  /**
   * The two lists have separate setters, so QuestionAnswer items and SeeMoreState items can each
   * be replaced on their own.
   */
  @Bindable
  protected List<SeeMoreState> secondaryItems;

  protected EventListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView bannerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setItems(@Nullable List<QuestionAnswer> items);

  public abstract void setSecondaryItems(@Nullable List<SeeMoreState> secondaryItems);

  public abstract void setViewModel(@Nullable JapanEventViewModel viewModel);
}
