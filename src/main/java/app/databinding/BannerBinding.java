/*
 * Holds the banner and list views of a layout together with one bindable consultation model. The
 * setter that stores the model and refreshes the views is left to a concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kotlin.banner.RollingCardBannerView;
import com.kotlin.consultation.ConsultationViewModel;
import com.kotlin.view.Toolbar;

public abstract class BannerBinding extends ViewDataBinding {
  @NonNull
  public final RollingCardBannerView bannerView;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected ConsultationViewModel mConsultation;

  protected BannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RollingCardBannerView bannerView, RecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.recyclerView = recyclerView;
  }

  public abstract void setConsultation(@Nullable ConsultationViewModel consultation);
}
