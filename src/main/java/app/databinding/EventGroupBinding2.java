/*
 * Keeps four views of an event group card and declares a bindable EventGroup field. The
 * constructor takes five view arguments after the shared ones and stores four of them by position;
 * the CardView gets no field. No setter or getter is declared, so eventGroup can be reached only
 * from subclasses or this package.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kotlin.event.normal.data.model.EventGroup;

public abstract class EventGroupBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView subtitleText;

  @Bindable
  protected EventGroup eventGroup;

  protected EventGroupBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView membershipEndDate, ImageView arrowImage, CardView cardView, View separatorView,
      TextView nextPaymentDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = membershipEndDate;
    this.iconImage = arrowImage;
    this.dividerView = separatorView;
    this.subtitleText = nextPaymentDate;
  }
}
