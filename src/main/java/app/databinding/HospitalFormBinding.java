/*
 * Binds a hospital registration form layout whose view arguments include a nested
 * PassCodeVerifyBinding. The class has no bindable variables and no setters, so it serves only to
 * expose views. It keeps three views as fields: a bottom divider, a top line and the root
 * ConstraintLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.kotlin.view.Toolbar;

public abstract class HospitalFormBinding extends ViewDataBinding {
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View topLine;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Arguments are positional: the field bottomDivider receives the second view argument, and
   * topLine receives bottomDivider2, the fifth. A subclass must therefore pass the two dividers in
   * those slots.
   */
  protected HospitalFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText addressEdit, View bottomDivider, TextView addressText, EditText bankAccountEdit,
      View bottomDivider2, EditText bottomEdit, NestedScrollView contentLayout,
      AppCompatCheckBox dentalType, TextView dentalTypeText, EditText emailEdit,
      TextView hospitalInfoText, AppCompatCheckBox specialtyDentistryCheckBox,
      AppCompatCheckBox specialtyFaceCheckBox, AppCompatCheckBox specialtyPlasticCheckBox,
      AppCompatCheckBox specialtySkinCheckBox, AppCompatCheckBox specialtySurgeryCheckBox,
      TextView specialtyText, EditText telEdit, EditText topEdit, TextView txtBottomGuide,
      TextView txtExisting, TextView txtMiddleGuide, TextView txtRegulation, Toolbar mapToolbar,
      PassCodeVerifyBinding passCodeVerifyBinding, ConstraintLayout rootLayout,
      Guideline guideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider = bottomDivider;
    this.topLine = bottomDivider2;
    this.rootLayout = rootLayout;
  }
}
