/*
 * Holds the views of a home widget card and seven bindable values: two strings, a TitleValue, a
 * HomeViewModel, a target id, a count and a list of reviews. Once ViewDataBinding is set up, the
 * constructor stores five of its six view arguments by position. Values reach the layout through
 * nine abstract setters. Two of those, for widget type and widget id, have no field here, so what
 * they keep is up to the implementing subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kotlin.home.data.model.enumeration.WidgetType;
import com.kotlin.home.viewmodel.HomeViewModel;
import com.kotlin.model.Review;
import com.kotlin.model.TitleValue;

import java.util.ArrayList;

public abstract class HomeWidgetBinding5 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * Shares its name with a constructor parameter. Inside the constructor, titleText means that
   * TextView parameter, and this field is not set there.
   */
  @Bindable
  protected String titleText;

  @Bindable
  protected String descriptionText;

  @Bindable
  protected TitleValue titleValue;

  @Bindable
  protected HomeViewModel homeViewModel;

  @Bindable
  protected Long targetId;

  @Bindable
  protected Integer count;

  /**
   * Typed as ArrayList rather than List, so setReviews accepts only that class and its subclasses.
   */
  @Bindable
  protected ArrayList<Review> reviews;

  protected HomeWidgetBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, TextView labelText, TextView titleText, TextView contentText,
      TextView dateText, ConstraintLayout menuLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = contentLayout;
    this.nameText = titleText;
    this.priceText = contentText;
    this.dateText = dateText;
    this.footerLayout = menuLayout;
  }

  public abstract void setTitleText(@Nullable String titleText);

  public abstract void setDescriptionText(@Nullable String descriptionText);

  public abstract void setTitleValue(@Nullable TitleValue titleValue);

  public abstract void setHomeViewModel(@Nullable HomeViewModel homeViewModel);

  public abstract void setTargetId(@Nullable Long targetId);

  public abstract void setWidgetType(@Nullable WidgetType widgetType);

  public abstract void setWidgetId(@Nullable Long widgetId);

  public abstract void setCount(@Nullable Integer count);

  public abstract void setReviews(@Nullable ArrayList<Review> reviews);
}
