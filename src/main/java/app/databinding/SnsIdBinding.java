/*
 * View binding for an SNS id form: bind looks up each required child of a ConstraintLayout root by
 * id and, once all are found, wraps the root and keeps the info image, and getRoot returns that
 * root. If any child is missing, bind throws an exception that names it.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valravo.sister.R;

public final class SnsIdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView infoImage;

  private SnsIdBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout kakaoIdLayout,
      @NonNull TextView kakaoIdTxt, @NonNull LinearLayout lineIdLayout,
      @NonNull TextView lineIdTxt, @NonNull ImageView infoImage, @NonNull EditText snsIdInput,
      @NonNull TextView snsIdTitle, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.infoImage = infoImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnsIdBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, id is updated before each lookup, so a break leaves it holding the
    // first missing view's id for the message below.
    missingId: {
      id = R.id.kakaoIdLayout;
      LinearLayout kakaoIdLayout = ViewBindings.findChildViewById(rootView, R.id.kakaoIdLayout);
      if (kakaoIdLayout == null) {
        break missingId;
      }

      id = R.id.kakaoIdTxt;
      TextView kakaoIdTxt = ViewBindings.findChildViewById(rootView, R.id.kakaoIdTxt);
      if (kakaoIdTxt == null) {
        break missingId;
      }

      id = R.id.lineIdLayout;
      LinearLayout lineIdLayout = ViewBindings.findChildViewById(rootView, R.id.lineIdLayout);
      if (lineIdLayout == null) {
        break missingId;
      }

      id = R.id.lineIdTxt;
      TextView lineIdTxt = ViewBindings.findChildViewById(rootView, R.id.lineIdTxt);
      if (lineIdTxt == null) {
        break missingId;
      }

      id = R.id.snsIdInfoImg;
      // The infoImage field is looked up under R.id.snsIdInfoImg.
      ImageView infoImage = ViewBindings.findChildViewById(rootView, R.id.snsIdInfoImg);
      if (infoImage == null) {
        break missingId;
      }

      id = R.id.snsIdInput;
      EditText snsIdInput = ViewBindings.findChildViewById(rootView, R.id.snsIdInput);
      if (snsIdInput == null) {
        break missingId;
      }

      id = R.id.snsIdTitle;
      TextView snsIdTitle = ViewBindings.findChildViewById(rootView, R.id.snsIdTitle);
      if (snsIdTitle == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; any other type throws ClassCastException here.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new SnsIdBinding((ConstraintLayout) rootView, kakaoIdLayout, kakaoIdTxt, lineIdLayout,
          lineIdTxt, infoImage, snsIdInput, snsIdTitle, rootLayout);
    }
    // Example: with snsIdInput absent, id holds R.id.snsIdInput, and getResourceName gives its
    // full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
