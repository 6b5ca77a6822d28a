/*
 * Abstract binding for a home-screen widget card with an icon, three text views and a
 * ConstraintLayout container. It binds four values: the video widget data, the home view model, a
 * position and a title/value pair. Six abstract setters exist, but setWidgetId and setWidgetType
 * have no backing field in this class, so their storage belongs to the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kotlin.home.data.model.enumeration.WidgetType;
import com.kotlin.home.viewmodel.HomeViewModel;
import com.kotlin.model.TitleValue;

import home.widget2.VideoWidget;

public abstract class HomeWidgetBinding6 extends ViewDataBinding {
  protected HomeWidgetBinding6(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ImageView chartImg, @NonNull CardView container,
      @NonNull TextView graphTitle, @NonNull TextView leftPercent, @NonNull TextView rightPercent,
      @NonNull TextView summary, @NonNull ConstraintLayout watchAllLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // Fields take arguments by position under different names: chartImg becomes icon, graphTitle
    // becomes titleText, leftPercent becomes subtitleText, summary becomes valueText and
    // watchAllLayout becomes container.
    this.icon = chartImg;
    this.titleText = graphTitle;
    this.subtitleText = leftPercent;
    this.valueText = summary;
    this.container = watchAllLayout;
  }

  @Bindable
  protected VideoWidget mWidgetData;

  @Bindable
  protected HomeViewModel mWidgetViewModel;

  /**
   * Boxed Integer, so it may be null, and unboxing a null position into an int throws
   * NullPointerException.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected TitleValue mTitleValue;

  public abstract void setWidgetViewModel(@Nullable HomeViewModel widgetViewModel);

  public abstract void setWidgetId(@Nullable Long widgetId);

  public abstract void setWidgetType(@Nullable WidgetType widgetType);

  public abstract void setWidgetData(@Nullable VideoWidget widgetData);

  public abstract void setPosition(@Nullable Integer position);

  public abstract void setTitleValue(@Nullable TitleValue titleValue);

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  /**
   * Filled from the watchAllLayout argument, not from the CardView parameter named container,
   * which explains its ConstraintLayout type.
   */
  @NonNull
  public final ConstraintLayout container;
}
