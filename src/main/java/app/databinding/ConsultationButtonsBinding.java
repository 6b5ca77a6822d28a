/*
 * Abstract binding for a screen with a consultation button bar and a list. It exposes those two
 * views as final fields and a bindable doctor view model. The constructor captures the view
 * references once, so they cannot change for the binding's lifetime, and a subclass supplies the
 * model setter.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kotlin.consultation.ui.ConsultationButtonsView;
import com.kotlin.doctor.viewmodel.DoctorViewModel;
import com.kotlin.view.Toolbar;

public abstract class ConsultationButtonsBinding extends ViewDataBinding {
  protected ConsultationButtonsBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ConsultationButtonsView buttons,
      @NonNull RecyclerView list, @NonNull Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttons = buttons;
    this.list = list;
  }

  @NonNull
  public final ConsultationButtonsView buttons;

  @NonNull
  public final RecyclerView list;

  @Bindable
  protected DoctorViewModel mDoctorViewModel;

  public abstract void setDoctorViewModel(@Nullable DoctorViewModel doctorViewModel);
}
