/*
 * Binds a hospital treatment row holding a title, a subtitle and a root ConstraintLayout, with
 * three bindable values: a HospitalInterface, an EventStat used as the callback, and a
 * StringCallback used as the treatment view model. The setters are abstract, so a concrete
 * subclass implements them and writes the m-prefixed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kotlin.hospital.treatmentproduct.viewmodel.StringCallback;
import com.kotlin.model.hospital.HospitalInterface;
import model.event.EventStat;

public abstract class HospitalTreatmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final ConstraintLayout layoutHospitalTreatmentRoot;

  @Bindable
  protected HospitalInterface mHospital;

  @Bindable
  protected EventStat mCallback;

  @Bindable
  protected StringCallback mTreatmentViewModel;

  /**
   * Arguments run title, root layout, then the desc TextView, which becomes textSubtitle; a
   * subclass must pass the subtitle view last.
   */
  protected HospitalTreatmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textTitle, ConstraintLayout layoutHospitalTreatmentRoot, TextView desc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textTitle = textTitle;
    this.textSubtitle = desc;
    this.layoutHospitalTreatmentRoot = layoutHospitalTreatmentRoot;
  }

  public abstract void setHospital(@Nullable HospitalInterface hospital);

  public abstract void setCallback(@Nullable EventStat callback);

  public abstract void setTreatmentViewModel(@Nullable StringCallback treatmentViewModel);
}
