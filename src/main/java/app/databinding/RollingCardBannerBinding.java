/*
 * Abstract binding for a home widget that shows a rolling card banner view and binds the home view
 * model, the notice banner data and a position. Five abstract setters exist, but setWidgetId and
 * setWidgetType have no field here, so the subclass decides how to hold those values.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kotlin.banner.RollingCardBannerView;
import com.kotlin.home.data.model.enumeration.WidgetType;
import com.kotlin.home.viewmodel.HomeViewModel;

import home.widget2.NoticeBannerWidget;

public abstract class RollingCardBannerBinding extends ViewDataBinding {
  protected RollingCardBannerBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull RollingCardBannerView banner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
  }

  @NonNull
  public final RollingCardBannerView banner;

  @Bindable
  protected HomeViewModel widgetViewModel;

  @Bindable
  protected NoticeBannerWidget widgetData;

  /**
   * Boxed Integer, so null is possible; unbox it only after a null check.
   */
  @Bindable
  protected Integer position;

  public abstract void setWidgetId(@Nullable Long widgetId);

  public abstract void setWidgetType(@Nullable WidgetType widgetType);

  public abstract void setWidgetData(@Nullable NoticeBannerWidget widgetData);

  public abstract void setPosition(@Nullable Integer position);

  public abstract void setWidgetViewModel(@Nullable HomeViewModel widgetViewModel);
}
