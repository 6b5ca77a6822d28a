/*
 * Abstract binding for the renewed doctor list item. It keeps final references to a badge stack, a
 * rounded avatar, a divider and five text views, and offers static inflate helpers. Both inflate
 * overloads end in ViewDataBinding.inflateInternal with R.layout.doctor_item_view_renew and cast
 * the result to this type; the short overload only fills in DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.R;
import com.valravo.sister.cell.component.badge.TorroDexStack;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class DoctorItemRenewBinding extends ViewDataBinding {
  protected DoctorItemRenewBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull TorroDexStack badgeDoctor, @NonNull TextView category,
      @NonNull View divider, @NonNull TextView doctorName, @NonNull TextView email,
      @NonNull TextView experiences, @NonNull RoundedImageView img,
      @NonNull TextView languages) {
    super(_bindingComponent, _root, _localFieldCount);
    // Fields take the constructor arguments by position, not by name: category goes to doctorMajorTxt,
    // doctorName to subtitleText, email to priceText, experiences to dateText, img to avatar and
    // languages to statusText.
    this.badgeStack = badgeDoctor;
    this.doctorMajorTxt = category;
    this.divider = divider;
    this.subtitleText = doctorName;
    this.priceText = email;
    this.dateText = experiences;
    this.avatar = img;
    this.statusText = languages;
  }

  @NonNull
  public final TorroDexStack badgeStack;

  @NonNull
  public final TextView doctorMajorTxt;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView statusText;

  /**
   * attachToRoot follows LayoutInflater: when true, the inflated root is added to root; when
   * false, root only supplies layout params and may be null.
   */
  @NonNull
  public static DoctorItemRenewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever was registered with
    // DataBindingUtil.setDefaultComponent, which can be null, and that matches the nullable
    // component parameter.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated; prefer the three-argument overload, which supplies the default component itself.
   */
  @Deprecated
  @NonNull
  public static DoctorItemRenewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if the binding registered for doctor_item_view_renew is this type or a
    // subclass of it; otherwise it throws ClassCastException.
    return (DoctorItemRenewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.doctor_item_view_renew, root, attachToRoot, component);
  }
}
