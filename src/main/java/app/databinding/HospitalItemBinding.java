/*
 * Declares the view handles and bindable variables for a hospital list item. Concrete subclasses
 * implement the three setters, keep the values in mViewModel, mIndex and mHospital, and push them
 * into the views held here. The constructor only forwards the binding component, root and local
 * field count to ViewDataBinding and stores each view in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.cell.element.badge.TorroDex;
import com.kotlin.hospital.v2.data.model.response.Hospital;
import com.kotlin.hospital.v2.viewmodel.JPHospitalTabViewModel;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class HospitalItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final RoundedImageView bannerImage;

  @NonNull
  public final TextView reviewCountText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TorroDex badge;

  @Bindable
  protected JPHospitalTabViewModel mViewModel;

  @Bindable
  protected Integer mIndex;

  @Bindable
  protected Hospital mHospital;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks; the
   * views are kept in final fields, so they cannot be swapped after construction.
   */
  protected HospitalItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, TextView addressText, LinearLayout infoLayout, TextView phoneText,
      ImageView logoImage, TextView distanceText, RoundedImageView bannerImage,
      TextView reviewCountText, TextView ratingText, TorroDex badge, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.addressText = addressText;
    this.infoLayout = infoLayout;
    this.phoneText = phoneText;
    this.logoImage = logoImage;
    this.distanceText = distanceText;
    this.bannerImage = bannerImage;
    this.reviewCountText = reviewCountText;
    this.ratingText = ratingText;
    this.badge = badge;
  }

  public abstract void setViewModel(@Nullable JPHospitalTabViewModel viewModel);

  public abstract void setIndex(@Nullable Integer index);

  public abstract void setHospital(@Nullable Hospital hospital);
}
