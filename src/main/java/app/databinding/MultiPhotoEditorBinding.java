/*
 * Abstract holder for the multi-photo editor's views. The constructor receives thirteen views by
 * position and keeps ten of them as public final fields that callers use directly. The view model
 * sits in a bindable field that a subclass fills through setViewModel, and getViewModel reads it
 * back.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.kotlin.photoeditor.viewmodel.MultiPhotoEditorViewModel;

/**
 * The multi-photo editor: a pager of the picked photos, a counter, four blur options, close, crop
 * and post buttons, and a view that takes all touches while the editor is busy. The top and bottom
 * controller layouts passed in are not kept.
 */
public abstract class MultiPhotoEditorBinding extends ViewDataBinding {
  /**
   * The fields follow the constructor's parameter order, which starts with the fourth option, so
   * callers must match views by name, not by position.
   */
  @NonNull
  public final TextView fourthOptionButton;

  @NonNull
  public final TextView firstOptionButton;

  @NonNull
  public final TextView thirdOptionButton;

  @NonNull
  public final TextView secondOptionButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView cropButton;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final FrameLayout touchView;

  @NonNull
  public final TextView postButton;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Null until a subclass's setViewModel stores a model; getViewModel returns whatever is stored,
   * with no copy or check.
   */
  @Bindable
  protected MultiPhotoEditorViewModel mViewModel;

  /**
   * Ten of these parameters are TextView, ImageView or FrameLayout, and several share a type. A
   * subclass that passes them in the wrong order still compiles but binds the wrong field.
   */
  protected MultiPhotoEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView fourthOptionButton, TextView firstOptionButton, TextView thirdOptionButton,
      TextView secondOptionButton, ConstraintLayout bottomController, ImageView closeButton,
      TextView cropButton, TextView counterText, FrameLayout touchView, TextView postButton,
      ConstraintLayout topController, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fourthOptionButton = fourthOptionButton;
    this.firstOptionButton = firstOptionButton;
    this.thirdOptionButton = thirdOptionButton;
    this.secondOptionButton = secondOptionButton;
    this.closeButton = closeButton;
    this.cropButton = cropButton;
    this.counterText = counterText;
    this.touchView = touchView;
    this.postButton = postButton;
    this.viewPager = viewPager;
  }

  @Nullable
  public MultiPhotoEditorViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Left to a subclass, which decides how the model reaches the views.
   */
  public abstract void setViewModel(@Nullable MultiPhotoEditorViewModel viewModel);
}
