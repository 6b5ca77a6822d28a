/*
 * Exposes the image view of a layout with an image and a text view, and holds a
 * CommunityWriteViewModel that a concrete subclass sets through the abstract setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kotlin.community.viewmodel.CommunityWriteViewModel;

public abstract class CommunityImageBinding extends ViewDataBinding {
  @Bindable
  protected CommunityWriteViewModel mViewModel;

  @NonNull
  public final ImageView imageView;

  /**
   * The text view argument is accepted but not stored, so only the image is reachable through this
   * class.
   */
  protected CommunityImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  public abstract void setViewModel(@Nullable CommunityWriteViewModel viewModel);
}
