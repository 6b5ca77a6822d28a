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

/**
 * Binds one treatment bundle row with two CellButtons, a checked flag and callbacks for bundle
 * selection.
 */
public abstract class TreatmentBundleBinding extends ViewDataBinding {
  @Bindable
  protected TreatmentProductItem.BundleItem mBundleItem;

  /**
   * mBundleItems and mSelectedBundleItems share one Callback type. Swapping setBundleItems and
   * setSelectedBundleItems therefore still compiles, but wires the wrong handler.
   */
  @Bindable
  protected Callback<TreatmentProductItem.BundleItem> mBundleItems;

  @Bindable
  protected Callback<TreatmentProductItem.BundleItem> mSelectedBundleItems;

  /**
   * Boxed, so null means not set, which is distinct from false. setChecked accepts null too.
   */
  @Bindable
  protected Boolean mChecked;

  @Bindable
  protected kotlin.jvm.functions.Function1<TreatmentBundleModel, kotlin.Unit> mBundleCallback;

  @NonNull
  public final CellButton button1;

  @NonNull
  public final CellButton button2;

  @NonNull
  public final TextView charge;

  @NonNull
  public final View itemDivider;

  @NonNull
  public final TextView label;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView list;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView textView;

  /**
   * checkbox_layout and checkBox are taken by position but not stored, so the row's checkbox views
   * are not exposed as fields.
   */
  protected TreatmentBundleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView charge, TextView label, TextView list, CellButton button1,
      ConstraintLayout checkbox_layout, View itemDivider, View line2, TextView title,
      CellButton button2, TextView textView, TextView checkBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button1 = button1;
    this.button2 = button2;
    this.charge = charge;
    this.itemDivider = itemDivider;
    this.label = label;
    this.line2 = line2;
    this.list = list;
    this.title = title;
    this.textView = textView;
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
