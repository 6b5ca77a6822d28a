/*
 * Base binding for a body-part filter chip: it stores three views and declares three bindable
 * variables whose setters a concrete subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kotlin.home.data.model.response.ConcernBodyPartSearchFilter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One body-part chip of the concern filter: an icon, its line image and a title.
 */
public abstract class ConcernBodyPartFilterBinding extends ViewDataBinding {
  @NonNull
  public final View icon;

  @NonNull
  public final AppCompatImageView iconLine;

  @NonNull
  public final TextView titleText;

  /**
   * A boxed Boolean, so besides true and false it can be null, as the setter allows.
   */
  @Bindable
  protected Boolean enabled;

  @Bindable
  protected ConcernBodyPartSearchFilter filter;

  /**
   * Function1 is how a Kotlin function type from ConcernBodyPartSearchFilter to Unit appears in
   * Java, so a Kotlin lambda can be passed directly.
   */
  @Bindable
  protected Function1<ConcernBodyPartSearchFilter, Unit> onFilterChanged;

  /**
   * Views are stored in the order icon, iconLine, titleText, and callers must pass them in that
   * order.
   */
  protected ConcernBodyPartFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View icon, AppCompatImageView iconLine, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.iconLine = iconLine;
    this.titleText = titleText;
  }

  public abstract void setEnabled(@Nullable Boolean enabled);

  public abstract void setFilter(@Nullable ConcernBodyPartSearchFilter filter);

  public abstract void setOnFilterChanged(@Nullable Function1<ConcernBodyPartSearchFilter, Unit> onFilterChanged);
}
