/*
 * Keeps one header TextView and three bindable strings for title, subtitle and description, each
 * set through an abstract setter. The constructor stores only its TextView argument; the CardView
 * argument gets no field. setEventViewModel has no matching field here, so how the
 * JapanEventViewModel is kept is left to the implementing subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kotlin.event.japan.viewmodel.JapanEventViewModel;

public abstract class JapanEventBinding4 extends ViewDataBinding {
  @NonNull
  public final TextView headerText;

  @Bindable
  protected String title;

  @Bindable
  protected String subtitle;

  @Bindable
  protected String description;

  protected JapanEventBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentLayout, CardView titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = contentLayout;
  }

  public abstract void setEventViewModel(@Nullable JapanEventViewModel eventViewModel);

  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setDescription(@Nullable String description);
}
