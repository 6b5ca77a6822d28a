/*
 * Declares an abstract binding for a doctor row that keeps a divider and two text views from the
 * layout. It also holds one bindable Doctor, which a subclass writes through setDoctor; that
 * setter accepts null.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kotlin.hospital.enter.model.Doctor;

public abstract class DoctorBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView specialtyText;

  /**
   * Callers change this value through setDoctor, not the field, so the subclass can trigger a
   * rebind.
   */
  @Bindable
  protected Doctor doctor;

  protected DoctorBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider,
      TextView nameText, TextView specialtyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.nameText = nameText;
    this.specialtyText = specialtyText;
  }

  public abstract void setDoctor(@Nullable Doctor doctor);
}
