/*
 * Binds a member acceptance screen and keeps references to a foreign-member acceptance view and a
 * member acceptance view, with a nullable Boolean enabled flag as its only bindable value.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.view.MemberAcceptanceView;
import com.kotlin.view.ForeignMemberAcceptanceView;
import com.kotlin.view.Toolbar;
import com.kotlin.view.VisitDateTimeInputView;

public abstract class MemberAcceptanceBinding extends ViewDataBinding {
  @NonNull
  public final ForeignMemberAcceptanceView foreignAcceptance;

  @NonNull
  public final MemberAcceptanceView memberAcceptance;

  /**
   * Boxed Boolean, so the flag has a third state, null, beside true and false.
   */
  @Bindable
  protected Boolean enabled;

  protected MemberAcceptanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descriptionView, ForeignMemberAcceptanceView foreignAcceptance,
      MemberAcceptanceView memberAcceptance, Toolbar toolbar, PhoneVerificationBinding inPhoneVerification,
      VisitDateTimeInputView visitDateTimeInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.foreignAcceptance = foreignAcceptance;
    this.memberAcceptance = memberAcceptance;
  }

  /**
   * Implemented by the concrete subclass, which decides how null is treated.
   */
  public abstract void setEnabled(@Nullable Boolean enabled);
}
