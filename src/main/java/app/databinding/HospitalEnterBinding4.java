/*
 * Keeps a hospital filter screen's root layout and list as final fields and declares a bindable
 * HospitalFilterViewModel. The constructor passes the binding component, root and local field
 * count to ViewDataBinding, then stores both views. The model is supplied only through the
 * abstract setter, and no getter is declared.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kotlin.hospital.enter.viewmodel.HospitalFilterViewModel;

public abstract class HospitalEnterBinding4 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView listView;

  @Bindable
  protected HospitalFilterViewModel enterViewModel;

  protected HospitalEnterBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.listView = listView;
  }

  public abstract void setEnterViewModel(@Nullable HospitalFilterViewModel enterViewModel);
}
