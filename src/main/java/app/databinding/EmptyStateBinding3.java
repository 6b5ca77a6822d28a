/*
 * Keeps five views of an empty-state layout as public fields so callers can fill them in directly.
 * It declares no bound variables, so nothing here is set through data binding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class EmptyStateBinding3 extends ViewDataBinding {
  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView message;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView footer;

  protected EmptyStateBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView lottie, ConstraintLayout container, TextView emptyText, ImageView imageView,
      TextView message, TextView titleText, TextView array, Button button, ConstraintLayout root,
      Button glossary, TextView noteText, TextView footerText, TextView bottom) {
    super(_bindingComponent, _root, _localFieldCount);
    // Field names differ from parameter names: emptyTitle takes emptyText, icon takes imageView,
    // container takes root rather than the container argument, and footer takes bottom.
    this.emptyTitle = emptyText;
    this.icon = imageView;
    this.message = message;
    this.container = root;
    this.footer = bottom;
  }
}
