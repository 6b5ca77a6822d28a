/*
 * Holds final references to the row's seven views, filled once by the constructor, and offers two
 * inflate methods; the three-argument one uses the default binding component and forwards to the
 * four-argument one.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.valravo.sister.R;
import com.valravo.sister.cell.component.badge.TorroDexStack;

/**
 * Doctor row of the search "all" tab: profile image, major, name, hospital with its review count and badges.
 */
public abstract class SearchAllTabDoctorBinding extends ViewDataBinding {
  @NonNull
  public final TorroDexStack tagStack;

  @NonNull
  public final TextView doctorMajorTxt;

  @NonNull
  public final TextView hospitalNameTxt;

  /**
   * Typed as a plain View, so callers get only View methods on it, such as visibility.
   */
  @NonNull
  public final View hospitalLayout;

  @NonNull
  public final TextView doctorNameTxt;

  @NonNull
  public final RoundedImageView profileImg;

  @NonNull
  public final TextView reviewCountTxt;

  protected SearchAllTabDoctorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TorroDexStack tagStack, TextView doctorMajorTxt, TextView hospitalNameTxt, View hospitalLayout,
      TextView doctorNameTxt, RoundedImageView profileImg, TextView reviewCountTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagStack = tagStack;
    this.doctorMajorTxt = doctorMajorTxt;
    this.hospitalNameTxt = hospitalNameTxt;
    this.hospitalLayout = hospitalLayout;
    this.doctorNameTxt = doctorNameTxt;
    this.profileImg = profileImg;
    this.reviewCountTxt = reviewCountTxt;
  }

  @NonNull
  public static SearchAllTabDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchAllTabDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates search_all_tab_doctor_view as LayoutInflater does, adding it to
    // root only when attachToRoot is true, and returns the binding created for that layout, typed
    // by this method's return type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.search_all_tab_doctor_view, root, attachToRoot, component);
  }
}
