/*
 * Takes the views of a terms and privacy acceptance layout, made of text views, term layouts, a
 * switch, a toolbar and an included PhoneVerificationBinding. Of the seventeen arguments after the
 * base ones, it keeps only the title, the foreign and regular acceptance views and an image view,
 * and it holds a bindable accepted flag set through the abstract setAccepted.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.view.MemberAcceptanceView;
import com.kotlin.view.ForeignMemberAcceptanceView;
import com.kotlin.view.Toolbar;

public abstract class MemberAcceptanceBinding3 extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final ForeignMemberAcceptanceView foreignAcceptanceView;

  @NonNull
  public final MemberAcceptanceView acceptanceView;

  @NonNull
  public final ImageView icon;

  @Bindable
  protected Boolean mIsAccepted;

  /**
   * foreignAcceptanceView holds linearMemberTerms and acceptanceView holds linearPrivacyAgree; the
   * switch, toolbar and included binding are not stored, so they cannot be reached through this
   * class.
   */
  protected MemberAcceptanceBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, TextView layoutTitle, TextView termsTextView,
      LinearLayoutCompat layoutTerms, AppCompatTextView memberTermsText, ForeignMemberAcceptanceView linearMemberTerms,
      MemberAcceptanceView linearPrivacyAgree, LinearLayoutCompat linearPrivacy,
      AppCompatTextView privacyInfoText, Toolbar toolbar, LinearLayoutCompat layoutPrivacy,
      AppCompatTextView privacyText, ImageView imageView, ConstraintLayout container, SwitchCompat rootAcceptSwitch,
      TextView switchText, PhoneVerificationBinding phoneVerificationLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = title;
    this.foreignAcceptanceView = linearMemberTerms;
    this.acceptanceView = linearPrivacyAgree;
    this.icon = imageView;
  }

  public abstract void setAccepted(@Nullable Boolean accept);
}
