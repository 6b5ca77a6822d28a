/*
 * Abstract binding for a hospital row that keeps three text views and a logo image as final fields
 * and binds a Hospital through an abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kotlin.model.hospital.Hospital;

public abstract class HospitalBinding extends ViewDataBinding {
  protected HospitalBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull TextView certStatusText, @NonNull TextView detailText,
      @NonNull TextView hospitalId, @NonNull TextView hospitalNameFull,
      @NonNull TextView extraText, @NonNull ImageView hospitalImg,
      @NonNull LinearLayout layout) {
    super(_bindingComponent, _root, _localFieldCount);
    // Argument names differ from field names: certStatusText becomes nameText, detailText becomes
    // addressText, hospitalNameFull becomes phoneText and hospitalImg becomes logo, so check
    // positions before reordering parameters.
    this.nameText = certStatusText;
    this.addressText = detailText;
    this.phoneText = hospitalNameFull;
    this.logo = hospitalImg;
  }

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final ImageView logo;

  @Bindable
  protected Hospital mHospital;

  public abstract void setHospital(@Nullable Hospital hospital);
}
