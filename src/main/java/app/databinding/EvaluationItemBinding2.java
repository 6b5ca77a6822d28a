/*
 * Binds one evaluation item made of a container, a title, a photo list, an image, a subtitle, a
 * line-limited content view, a label and an info text. Five bindable values drive it: the
 * Evaluation itself, a Translate object, a TranslationStatus, a TranslationHost and an Integer
 * index. Each is set through its own abstract setter, in any order. The host field is typed as
 * TranslationHost even though its name and setter refer to a treatment product view model, so any
 * TranslationHost can be bound.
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

import com.kotlin.base.ui.widget.PhotoListView;
import com.kotlin.enumeration.TranslationStatus;
import com.kotlin.hospital.treatmentproduct.viewmodel.TranslationHost;
import com.kotlin.model.Evaluation;
import com.kotlin.model.locale.Translate;
import com.kotlin.view.MaxLineTextView;

public abstract class EvaluationItemBinding2 extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final PhotoListView photoList;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final MaxLineTextView contentView;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView infoText;

  @Bindable
  protected TranslationHost mTreatmentProductViewModel;

  @Bindable
  protected Evaluation mEvaluation;

  @Bindable
  protected Translate mTranslate;

  /**
   * Boxed Integer, so the index can be null when it is not set.
   */
  @Bindable
  protected Integer mIndex;

  @Bindable
  protected TranslationStatus mTranslationStatus;

  protected EvaluationItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView titleView, PhotoListView photoList, ImageView imageView,
      TextView subtitle, MaxLineTextView contentView, TextView label,
      ConstraintLayout foreignLabelText, TextView infoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleView = titleView;
    this.photoList = photoList;
    this.imageView = imageView;
    this.subtitle = subtitle;
    this.contentView = contentView;
    this.label = label;
    this.infoText = infoText;
  }

  /**
   * Translate and TranslationStatus are set separately, and this class does not tie one to the
   * other.
   */
  public abstract void setTranslate(@Nullable Translate translate);

  public abstract void setTranslationStatus(@Nullable TranslationStatus translationStatus);

  public abstract void setEvaluation(@Nullable Evaluation evaluation);

  public abstract void setTreatmentProductViewModel(@Nullable TranslationHost treatmentProductViewModel);

  public abstract void setIndex(@Nullable Integer index);
}
