/*
 * Implements a view binding for a phone verification screen whose root is a ConstraintLayout. bind
 * checks, in a fixed order, that thirteen required child views exist, and on success wraps the
 * root. Only the root is kept, so getRoot is the sole accessor and the looked-up views serve just
 * to confirm the layout has them. A missing view aborts with a NullPointerException naming that
 * view's resource.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valravo.sister.R;
import com.hbb20.CountryCodePicker;

public final class PhoneVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Accepts every verified view but stores only the root.
   */
  private PhoneVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button certificationBtn, @NonNull TextView changePhoneNumBtn,
      @NonNull CountryCodePicker countryCodeInput, @NonNull AppCompatEditText nameInput,
      @NonNull TextView nameTitle, @NonNull AppCompatEditText passCodeInput,
      @NonNull TextView passCodeInputTimeTxt, @NonNull ConstraintLayout passCodeLayout,
      @NonNull TextView passCodeTitle, @NonNull AppCompatEditText phoneNumInput,
      @NonNull ConstraintLayout phoneNumLayout, @NonNull TextView phoneTitle,
      @NonNull TextView sendPhoneNumBtn) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneVerificationBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // missing.
    int id;
    // Each lookup leaves this labeled block on null, and reaching its end is the only way to
    // return a binding. For example, if nameInput is absent, the first three checks pass, id stays
    // R.id.nameInput, and no later view is looked up.
    missingId: {
      id = R.id.certificationBtn;
      Button certificationBtn = ViewBindings.findChildViewById(rootView, id);
      if (certificationBtn == null) {
        break missingId;
      }

      id = R.id.changePhoneNumBtn;
      TextView changePhoneNumBtn = ViewBindings.findChildViewById(rootView, id);
      if (changePhoneNumBtn == null) {
        break missingId;
      }

      id = R.id.countryCodeInput;
      CountryCodePicker countryCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeInput == null) {
        break missingId;
      }

      id = R.id.nameInput;
      AppCompatEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.nameTitle;
      TextView nameTitle = ViewBindings.findChildViewById(rootView, id);
      if (nameTitle == null) {
        break missingId;
      }

      id = R.id.passCodeInput;
      AppCompatEditText passCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (passCodeInput == null) {
        break missingId;
      }

      id = R.id.passCodeInputTimeTxt;
      TextView passCodeInputTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (passCodeInputTimeTxt == null) {
        break missingId;
      }

      id = R.id.passCodeLayout;
      ConstraintLayout passCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (passCodeLayout == null) {
        break missingId;
      }

      id = R.id.passCodeTitle;
      TextView passCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (passCodeTitle == null) {
        break missingId;
      }

      id = R.id.phoneNumInput;
      AppCompatEditText phoneNumInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumInput == null) {
        break missingId;
      }

      id = R.id.phoneNumLayout;
      ConstraintLayout phoneNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumLayout == null) {
        break missingId;
      }

      id = R.id.phoneTitle;
      TextView phoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneTitle == null) {
        break missingId;
      }

      id = R.id.sendPhoneNumBtn;
      TextView sendPhoneNumBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendPhoneNumBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new PhoneVerificationBinding((ConstraintLayout) rootView, certificationBtn,
          changePhoneNumBtn, countryCodeInput, nameInput, nameTitle, passCodeInput,
          passCodeInputTimeTxt, passCodeLayout, passCodeTitle, phoneNumInput, phoneNumLayout,
          phoneTitle, sendPhoneNumBtn);
    }
    // getResourceName turns the missing id into its full resource name, in the form
    // package:type/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
