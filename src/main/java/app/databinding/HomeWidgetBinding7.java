/*
 * Abstract data-binding base for a consultation home widget: it exposes the container, a
 * ViewPager2 and the title text, and declares a bindable view model, widget data, title value and
 * count. It also declares setters for an id and a widget type that have no backing field in this
 * class.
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

import com.kotlin.home.data.model.enumeration.WidgetType;
import com.kotlin.home.viewmodel.HomeViewModel;
import com.kotlin.model.TitleValue;

import home.widget2.ConsultationWidget;

public abstract class HomeWidgetBinding7 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected HomeViewModel viewModel;

  @Bindable
  protected ConsultationWidget widgetData;

  @Bindable
  protected TitleValue titleValue;

  /**
   * count is a boxed Integer, so null is a state separate from zero. Expressions reading it must
   * check for null before unboxing.
   */
  @Bindable
  protected Integer count;

  protected HomeWidgetBinding7(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, TextView titleText, ConstraintLayout container, ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.container = container;
    this.pager = pager;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  /**
   * Takes a boxed Long, so null is accepted as an id; no field for it is declared here.
   */
  public abstract void setId(@Nullable Long id);

  public abstract void setWidgetType(@Nullable WidgetType widgetType);

  public abstract void setWidgetData(@Nullable ConsultationWidget widgetData);

  public abstract void setTitleValue(@Nullable TitleValue titleValue);

  public abstract void setCount(@Nullable Integer count);
}
