package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.kotlin.view.ForeignMemberAcceptanceView;
import com.valravo.sister.view.MemberAcceptanceView;

/**
 * The call request dialog: a title, a subtitle, the close and request buttons and the two
 * acceptance views, of which a subclass shows one. The barrier, dividers, description and phone
 * icon passed in are not kept. There are no bindable variables.
 */
public abstract class MemberAcceptanceBinding10 extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ForeignMemberAcceptanceView foreignAcceptance;

  @NonNull
  public final MemberAcceptanceView memberAcceptance;

  @NonNull
  public final TextView requestButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  protected MemberAcceptanceBinding10(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier acceptanceViewBarrier, TextView descriptionTxt, ImageView exitBtn, View firstDivider,
      ForeignMemberAcceptanceView foreignAcceptance, MemberAcceptanceView memberAcceptance,
      TextView requestBtn, View secondDivider, TextView subtitleTxt, ImageView telephoneImg,
      TextView titleTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = exitBtn;
    this.foreignAcceptance = foreignAcceptance;
    this.memberAcceptance = memberAcceptance;
    this.requestButton = requestBtn;
    this.subtitleText = subtitleTxt;
    this.titleText = titleTxt;
  }
}
