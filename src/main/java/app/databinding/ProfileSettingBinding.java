/*
 * Binds a profile setting screen inside a NestedScrollView: custom input views for birth year,
 * gender, nationality and nickname, a button, a title, a privacy text and two ConstraintLayouts.
 * One bindable ProfileSettingViewModel backs the screen through the abstract setViewModel, which a
 * concrete subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kotlin.profile.ui.widget.JapanProfileSettingBirthYearInputView;
import com.kotlin.profile.ui.widget.JapanProfileSettingGenderInputView;
import com.kotlin.profile.ui.widget.JapanProfileSettingNationalityInputView;
import com.kotlin.profile.ui.widget.JapanProfileSettingNicknameInputView;
import com.kotlin.profile.viewmodel.ProfileSettingViewModel;

public abstract class ProfileSettingBinding extends ViewDataBinding {
  @NonNull
  public final JapanProfileSettingBirthYearInputView birthYearInput;

  @NonNull
  public final Button button;

  @NonNull
  public final JapanProfileSettingGenderInputView genderInput;

  @NonNull
  public final JapanProfileSettingNationalityInputView nationalityInput;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final JapanProfileSettingNicknameInputView nicknameInput;

  /**
   * Receives the parent2 argument, the eighth view argument, rather than the fourth argument named
   * parent.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView txtPrivacy;

  /**
   * Null until setViewModel runs; this class has no getter for it.
   */
  @Bindable
  protected ProfileSettingViewModel mViewModel;

  /**
   * Three ConstraintLayout arguments share a type: parent fourth, parent2 eighth and topLayout
   * tenth. A subclass that swaps them still compiles but fills the wrong fields, so it must follow
   * this exact positional order.
   */
  protected ProfileSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      JapanProfileSettingBirthYearInputView birthYearInput, Button button,
      JapanProfileSettingGenderInputView genderInput, ConstraintLayout parent,
      JapanProfileSettingNationalityInputView nationalityInput, NestedScrollView nestedScrollView,
      JapanProfileSettingNicknameInputView nicknameInput, ConstraintLayout parent2,
      TextView textTitle, ConstraintLayout topLayout, TextView txtPrivacy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.birthYearInput = birthYearInput;
    this.button = button;
    this.genderInput = genderInput;
    this.nationalityInput = nationalityInput;
    this.nestedScrollView = nestedScrollView;
    this.nicknameInput = nicknameInput;
    this.parent = parent2;
    this.textTitle = textTitle;
    this.topLayout = topLayout;
    this.txtPrivacy = txtPrivacy;
  }

  public abstract void setViewModel(@Nullable ProfileSettingViewModel viewModel);
}
