/*
 * Exposes two text views, a divider, an icon, a root container and a list of an operation item,
 * and declares a HospitalDetailViewModel, a count, an Operation and a SeeMoreState as bindable
 * values, with setters left to a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.state2.SeeMoreState;

import com.kotlin.hospital.enter.model.Operation;
import com.kotlin.hospital.enter.viewmodel.HospitalDetailViewModel;

public abstract class OperationBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected HospitalDetailViewModel mEnterViewModel;

  @Bindable
  protected Integer mCount;

  @Bindable
  protected Operation mOperation;

  @Bindable
  protected SeeMoreState mBindingModel;

  /**
   * Field names do not follow argument names: title holds the description argument, subtitle holds
   * the title argument, and locationTextView and operationInfoView are not stored.
   */
  protected OperationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, TextView title, View divider, ImageView imageView,
      ConstraintLayout rootContainer, TextView locationTextView,
      ConstraintLayout operationInfoView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = description;
    this.subtitle = title;
    this.divider = divider;
    this.icon = imageView;
    this.container = rootContainer;
    this.recyclerView = recyclerView;
  }

  public abstract void setEnterViewModel(@Nullable HospitalDetailViewModel enterViewModel);

  public abstract void setOperation(@Nullable Operation operationModel);

  public abstract void setCount(@Nullable Integer count);

  public abstract void setBindingModel(@Nullable SeeMoreState bindingModel);
}
