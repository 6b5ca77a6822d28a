/*
 * Holds five views of an event widget card and eleven bindable values. These include a click
 * listener, the Event, a hospital, two ids, the list position, a visibility callback, a title, the
 * widget type, an ItemHolder and a count. After ViewDataBinding is set up, the constructor stores
 * five of its six view arguments by position; the CardView container gets no field. Every value
 * has an abstract setter, and only count also has a getter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kotlin.event.japan.ui.widget.OnEventClickListener;
import com.kotlin.home.data.model.enumeration.WidgetType;
import com.kotlin.eventcollector.ItemHolder;
import com.kotlin.model.Event;
import com.kotlin.model.hospital.HospitalInterface;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public abstract class JapanEventWidgetBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView footerText;

  @Bindable
  protected OnEventClickListener widgetModel;

  @Bindable
  protected Event event;

  @Bindable
  protected Long itemId;

  @Bindable
  protected HospitalInterface hospital;

  @Bindable
  protected Long eventId;

  @Bindable
  protected Integer position;

  /**
   * A Kotlin (Boolean) -> Unit lambda is a Function1<Boolean, Unit> on the JVM, so Kotlin callers
   * can pass a lambda straight to the setter.
   */
  @Bindable
  protected Function1<Boolean, Unit> visibilityListener;

  @Bindable
  protected String title;

  @Bindable
  protected WidgetType widgetType;

  @Bindable
  protected ItemHolder eventCollector;

  @Bindable
  protected Integer count;

  protected JapanEventWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nearLabel, ImageView statusIcon, CardView container, TextView locationText,
      TextView name, TextView likeCount) {
    super(_bindingComponent, _root, _localFieldCount);
    // Matched by position: nearLabel becomes headerText, statusIcon becomes iconImage,
    // locationText becomes subtitleText, name becomes descriptionText, and likeCount becomes
    // footerText.
    this.headerText = nearLabel;
    this.iconImage = statusIcon;
    this.subtitleText = locationText;
    this.descriptionText = name;
    this.footerText = likeCount;
  }

  public abstract void setWidgetModel(@Nullable OnEventClickListener widgetModel);

  public abstract void setEvent(@Nullable Event event);

  public abstract void setItemId(@Nullable Long itemId);

  public abstract void setHospital(@Nullable HospitalInterface hospital);

  public abstract void setEventId(@Nullable Long eventId);

  public abstract void setPosition(@Nullable Integer position);

  public abstract void setVisibilityListener(@Nullable
      Function1<Boolean, Unit> visibilityListener);

  public abstract void setTitle(@Nullable String title);

  public abstract void setWidgetType(@Nullable WidgetType widgetType);

  public abstract void setEventCollector(@Nullable ItemHolder eventCollector);

  /**
   * Returns the field as it stands, which is null until count has been assigned.
   */
  @Nullable
  public Integer getCount() {
    return count;
  }

  public abstract void setCount(@Nullable Integer count);
}
