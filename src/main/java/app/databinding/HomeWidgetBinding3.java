/*
 * Abstract data-binding base for a home-screen widget item. It keeps four final views (three
 * TextViews and a CellButton) and twelve bindable values: the HomeViewModel, a position, a widget
 * id, eight strings and a creation timestamp. Values enter only through abstract setters that a
 * concrete subclass implements, and none of the bindable fields has a getter.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.cell.element.button.CellButton;
import com.kotlin.home.data.model.enumeration.WidgetType;
import com.kotlin.home.viewmodel.HomeViewModel;

public abstract class HomeWidgetBinding3 extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  @NonNull
  public final CellButton actionButton;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView countText;

  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * This is a boxed Integer, so null can mean no position. Code that unboxes it to int throws
   * NullPointerException when it is null.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * Boxed Long for the same reason, so a null widget id stays distinct from 0L.
   */
  @Bindable
  protected Long mWidgetId;

  @Bindable
  protected String mName;

  @Bindable
  protected String mActionText;

  @Bindable
  protected String mTag;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mSubtitle;

  @Bindable
  protected String mLabel;

  @Bindable
  protected String mDescription;

  @Bindable
  protected String mLinkUrl;

  @Bindable
  protected Long mCreatedAt;

  /**
   * nameText, timeText and countText are all TextViews and bind by argument position only, so
   * swapping them compiles without error.
   */
  protected HomeWidgetBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, ConstraintLayout iconLayout, TextView nameText, CellButton actionButton,
      TextView timeText, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.actionButton = actionButton;
    this.timeText = timeText;
    this.countText = countText;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  public abstract void setPosition(@Nullable Integer position);

  public abstract void setWidgetId(@Nullable Long widgetId);

  public abstract void setWidgetType(@Nullable WidgetType widgetType);

  public abstract void setName(@Nullable String name);

  public abstract void setActionText(@Nullable String actionText);

  public abstract void setTag(@Nullable String tag);

  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setLabel(@Nullable String label);

  public abstract void setDescription(@Nullable String description);

  public abstract void setLinkUrl(@Nullable String linkUrl);

  public abstract void setIconUrl(@Nullable String iconUrl);

  /**
   * Boxed Boolean, so it has three states: true, false and null.
   */
  public abstract void setVisible(@Nullable Boolean visible);

  public abstract void setCreatedAt(@Nullable Long createdAt);

  public abstract void setUpdatedAt(@Nullable Long updatedAt);
}
