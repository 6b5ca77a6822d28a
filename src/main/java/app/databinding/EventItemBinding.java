/*
 * Binds one event item card: title, subtitle, image, a current price beside a struck-through
 * original price, a count, a time and a few extra labels. Thirteen bindable values describe the
 * event and its context, among them the Event, its id and title, a hospital, a timestamp, a count
 * with its maximum, a selected flag, a widget type, a home view model and two callbacks. The
 * setters are abstract, so a concrete subclass implements them; getMaxCount is the one getter in
 * this class.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.view.StrikeTextView;
import com.kotlin.eventcollector.EventPlacement;
import com.kotlin.eventcollector.ItemHolder;
import com.kotlin.home.data.model.enumeration.WidgetType;
import com.kotlin.home.viewmodel.HomeViewModel;
import com.kotlin.model.Event;
import com.kotlin.model.hospital.HospitalInterface;

public abstract class EventItemBinding extends ViewDataBinding {
  @Bindable
  protected ItemHolder eventCallback;

  @Bindable
  protected EventPlacement eventItem;

  @Bindable
  protected Event event;

  @Bindable
  protected HomeViewModel homeViewModel;

  /**
   * eventId and timestamp are boxed Longs, so either may be null before its setter runs.
   */
  @Bindable
  protected Long eventId;

  @Bindable
  protected Boolean selected;

  @Bindable
  protected String eventTitle;

  @Bindable
  protected HospitalInterface hospital;

  @Bindable
  protected Long timestamp;

  @Bindable
  protected Integer count;

  @Bindable
  protected Integer maxCount;

  /**
   * Kotlin Function1 from Boolean to Unit; a Java caller invokes it with a Boolean argument and
   * gets Unit back.
   */
  @Bindable
  protected kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> clickCallback;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView txtCnt;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final StrikeTextView txtStrike;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtWant;

  @NonNull
  public final TextView txtContainer;

  @NonNull
  public final TextView textView;

  @Bindable
  protected WidgetType widgetType;

  /**
   * View arguments come in this positional order, which differs from field order (txtTitle and
   * txtSubtitle come first, for example); several TextViews sit next to each other, so a swapped
   * pair still compiles but binds text to the wrong view.
   */
  protected EventItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtTitle, TextView txtSubtitle, LinearLayout layoutRoot, ImageView imageView,
      CardView root, FrameLayout mask, TextView originalPrice, TextView time,
      StrikeTextView txtStrike, TextView txtCnt, TextView txtPrice, TextView txtWant,
      TextView txtContainer, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.layoutRoot = layoutRoot;
    this.originalPrice = originalPrice;
    this.time = time;
    this.txtCnt = txtCnt;
    this.txtPrice = txtPrice;
    this.txtStrike = txtStrike;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
    this.txtWant = txtWant;
    this.txtContainer = txtContainer;
    this.textView = textView;
  }

  public abstract void setEvent(@Nullable Event event);

  public abstract void setEventId(@Nullable Long eventId);

  /**
   * Sets the bindable selected. ViewDataBinding is not a View, so this has nothing to do with
   * View.setSelected.
   */
  public abstract void setSelected(@Nullable Boolean selected);

  public abstract void setHospital(@Nullable HospitalInterface hospital);

  public abstract void setTimestamp(@Nullable Long timestamp);

  public abstract void setCount(@Nullable Integer count);

  public abstract void setClickCallback(@Nullable kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> clickCallback);

  public abstract void setEventTitle(@Nullable String eventTitle);

  /**
   * Returns the boxed maxCount, which is null until a subclass setter stores a value; callers
   * comparing count with it should null-check both before unboxing.
   */
  @Nullable
  public Integer getMaxCount() {
    return maxCount;
  }

  public abstract void setMaxCount(@Nullable Integer maxCount);

  public abstract void setEventItem(@Nullable EventPlacement eventItem);

  public abstract void setEventCallback(@Nullable ItemHolder eventCallback);

  public abstract void setWidgetType(@Nullable WidgetType widgetType);

  public abstract void setHomeViewModel(@Nullable HomeViewModel homeViewModel);
}
