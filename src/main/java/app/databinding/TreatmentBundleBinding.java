/*
 * Binds a treatment bundle row with title, subtitle, price and description texts, two dividers and
 * two CellButtons. Five bindable values drive it: a bundle item, two Callback listeners, a
 * VAT-included flag and a Kotlin function taking a TreatmentBundleModel. Setter names differ from
 * field names (setBundleItem, setChecked and setBundleCallback sit beside bundle, vatIncluded and
 * bundleClickListener), and because the setters are abstract, the subclass decides which field
 * each one writes.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import callback.Callback;
import com.valravo.sister.cell.element.button.CellButton;
import com.kotlin.hospital.treatmentmenu.data.model.response.TreatmentBundleModel;
import com.kotlin.hospital.treatmentproduct.ui.binding.TreatmentProductItem;

public abstract class TreatmentBundleBinding extends ViewDataBinding {
  @Bindable
  protected TreatmentProductItem.BundleItem bundle;

  /**
   * detailListener and selectListener share one Callback type. Swapping setBundleItems and
   * setSelectedBundleItems therefore still compiles, but wires the wrong handler.
   */
  @Bindable
  protected Callback<TreatmentProductItem.BundleItem> detailListener;

  @Bindable
  protected Callback<TreatmentProductItem.BundleItem> selectListener;

  /**
   * Boxed Boolean, so it may be null before a setter stores a value; unboxing it unchecked throws
   * NullPointerException.
   */
  @Bindable
  protected Boolean vatIncluded;

  /**
   * Kotlin Function1 from TreatmentBundleModel to Unit; its argument is the response model, not
   * the BundleItem wrapper used by bundle and the two Callback fields.
   */
  @Bindable
  protected kotlin.jvm.functions.Function1<TreatmentBundleModel, kotlin.Unit> bundleClickListener;

  @NonNull
  public final CellButton actionButton;

  @NonNull
  public final CellButton secondaryButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleTxt;

  /**
   * View arguments are positional and differ from field order: titleText is first, actionButton
   * fourth and secondaryButton ninth. titleText and titleTxt are separate TextViews, so a subclass
   * must keep their first and tenth slots.
   */
  protected TreatmentBundleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView priceText, TextView descText, CellButton actionButton,
      ConstraintLayout checkbox_layout, View firstDivider, View secondDivider, TextView subtitleText,
      CellButton secondaryButton, TextView titleTxt, TextView checkBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
    this.firstDivider = firstDivider;
    this.priceText = priceText;
    this.secondDivider = secondDivider;
    this.descText = descText;
    this.subtitleText = subtitleText;
    this.titleTxt = titleTxt;
  }

  public abstract void setBundleItem(@Nullable TreatmentProductItem.BundleItem bundleItem);

  public abstract void setBundleItems(
      @Nullable Callback<TreatmentProductItem.BundleItem> bundleItems);

  public abstract void setSelectedBundleItems(
      @Nullable Callback<TreatmentProductItem.BundleItem> selectedBundleItems);

  public abstract void setChecked(@Nullable Boolean checked);

  public abstract void setBundleCallback(
      @Nullable kotlin.jvm.functions.Function1<TreatmentBundleModel, kotlin.Unit> bundleCallback);
}
