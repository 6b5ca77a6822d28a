/*
 * Binds a pass code verification layout by looking up seven child views by id under the given
 * root, in a fixed order: certification button, country code picker, pass code input, timer text,
 * pass code layout, phone number input and send text. The first lookup that returns null leaves
 * the labeled block and throws with that view's resource name. Only when all seven are found is
 * the binding built, and it keeps the root for getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valravo.sister.R;
import com.hbb20.CountryCodePicker;
import com.phillipcalvin.iconbutton.IconButton;

public final class PassCodeVerifyBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootLayout;

  private PassCodeVerifyBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull IconButton certificationButton, @NonNull CountryCodePicker countryCodePicker,
      @NonNull EditText passCodeInput, @NonNull TextView passCodeTimeText,
      @NonNull ConstraintLayout passCodeLayout, @NonNull EditText phoneNumInput,
      @NonNull TextView sendPhoneNumText) {
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static PassCodeVerifyBinding bind(@NonNull View view) {
    int id;
    // Each step stores its id before searching, so after a break the variable holds exactly the id
    // that failed. For example, a missing pass code input reports that id's name.
    missingId:
    {
      id = R.id.certificationBtn;
      IconButton certificationButton = ViewBindings.findChildViewById(view, id);
      if (certificationButton == null) {
        break missingId;
      }

      id = R.id.countryCodeInput;
      CountryCodePicker countryCodePicker = ViewBindings.findChildViewById(view, id);
      if (countryCodePicker == null) {
        break missingId;
      }

      id = R.id.passCodeInput;
      EditText passCodeInput = ViewBindings.findChildViewById(view, id);
      if (passCodeInput == null) {
        break missingId;
      }

      id = R.id.passCodeInputTimeTxt;
      TextView passCodeTimeText = ViewBindings.findChildViewById(view, id);
      if (passCodeTimeText == null) {
        break missingId;
      }

      id = R.id.passCodeLayout;
      ConstraintLayout passCodeLayout = ViewBindings.findChildViewById(view, id);
      if (passCodeLayout == null) {
        break missingId;
      }

      id = R.id.phoneNumInput;
      EditText phoneNumInput = ViewBindings.findChildViewById(view, id);
      if (phoneNumInput == null) {
        break missingId;
      }

      id = R.id.sendPhoneNumBtn;
      TextView sendPhoneNumText = ViewBindings.findChildViewById(view, id);
      if (sendPhoneNumText == null) {
        break missingId;
      }

      // The given view is cast to ConstraintLayout, so a root of another type throws
      // ClassCastException here.
      return new PassCodeVerifyBinding((ConstraintLayout) view, certificationButton,
          countryCodePicker, passCodeInput, passCodeTimeText, passCodeLayout, phoneNumInput,
          sendPhoneNumText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
