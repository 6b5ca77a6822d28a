/*
 * Keeps the action button and two text lines of a card widget as fields, and declares bindable
 * values for the widget's id, texts, count, unit, update time and HomeViewModel. Every setter is
 * abstract, so a concrete subclass decides which values reach which views.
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

public abstract class HomeWidgetBinding2 extends ViewDataBinding {
  @NonNull
  public final CellButton actionButton;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @Bindable
  protected Long mId;

  @Bindable
  protected String mFooter;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mLabel;

  @Bindable
  protected Long mUpdatedAt;

  @Bindable
  protected String mHint;

  @Bindable
  protected HomeViewModel mViewModel;

  @Bindable
  protected Integer mCount;

  @Bindable
  protected String mUnit;

  @Bindable
  protected String mDescription;

  @Bindable
  protected String mSubtitle;

  /**
   * The card view and container are received but not stored; primaryText holds itemDescriptionText
   * and secondaryText holds keywordsText.
   */
  protected HomeWidgetBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ConstraintLayout container, CellButton cellButton,
      TextView itemDescriptionText, TextView keywordsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = cellButton;
    this.primaryText = itemDescriptionText;
    this.secondaryText = keywordsText;
  }

  public abstract void setFooter(@Nullable String footer);

  public abstract void setUpdatedAt(@Nullable Long updatedAt);

  /**
   * setAccepted, setTimestamp, setWidgetType and setFooterText, unlike the other setters, have no
   * matching bindable field declared in this class.
   */
  public abstract void setAccepted(@Nullable Boolean accept);

  public abstract void setId(@Nullable Long id);

  public abstract void setLabel(@Nullable String label);

  public abstract void setCount(@Nullable Integer count);

  public abstract void setUnit(@Nullable String unit);

  public abstract void setHint(@Nullable String hint);

  public abstract void setDescription(@Nullable String description);

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  public abstract void setTimestamp(@Nullable Long timestamp);

  public abstract void setWidgetType(@Nullable WidgetType widgetType);

  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setFooterText(@Nullable String footerText);
}
