/*
 * Binds a treatment product screen inside a ScrollView: a toolbar, the treatment name, benefit and
 * description texts, a label, a link, a send text and three dot markers. One bindable
 * TreatmentProductViewModel backs the screen through the abstract setViewModel, which a subclass
 * implements.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kotlin.hospital.treatmentproduct.viewmodel.TreatmentProductViewModel;
import com.kotlin.view.Toolbar;

public abstract class TreatmentProductBinding extends ViewDataBinding {
  /**
   * Has no m prefix and no getter here, and stays null until a subclass setter writes it.
   */
  @Bindable
  protected TreatmentProductViewModel viewModel;

  @NonNull
  public final TextView benefitText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView desText;

  /**
   * dotNine is a TextView while dotOne and dotThree are plain Views, so text can be set only on
   * dotNine.
   */
  @NonNull
  public final TextView dotNine;

  @NonNull
  public final View dotOne;

  @NonNull
  public final View dotThree;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView link;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView sendText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView treatmentName;

  /**
   * Arguments are positional: treatmentName is the twelfth view argument and scrollView the
   * fourteenth, so a subclass must match this order rather than field order.
   */
  protected TreatmentProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView benefitText, TextView filterText, LinearLayout contentLayout, TextView desText,
      TextView dotNine, View dotOne, View dotThree, TextView dotTwo, TextView label1,
      TextView label2, TextView link, TextView treatmentName, TextView textView2,
      ScrollView scrollView, TextView sendText, TextView filterText2, Toolbar toolbar,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.benefitText = benefitText;
    this.contentLayout = contentLayout;
    this.desText = desText;
    this.dotNine = dotNine;
    this.dotOne = dotOne;
    this.dotThree = dotThree;
    this.label1 = label1;
    this.link = link;
    this.scrollView = scrollView;
    this.sendText = sendText;
    this.toolbar = toolbar;
    this.treatmentName = treatmentName;
  }

  public abstract void setViewModel(@Nullable TreatmentProductViewModel viewModel);
}
