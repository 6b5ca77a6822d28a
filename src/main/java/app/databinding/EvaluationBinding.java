package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valravo.sister.cell.component.badge.TorroDexStack;
import com.kotlin.base.ui.widget.PhotoListView;
import com.kotlin.evaluation.viewmodel.EvaluationReviewViewModel;
import com.kotlin.model.Evaluation;
import com.kotlin.model.locale.Translate;

/**
 * Binds one evaluation card: badges, before/after images, prescription price, like row, reply
 * count and photo list. It is driven by an Evaluation, a Translate and an expanded flag.
 */
public abstract class EvaluationBinding extends ViewDataBinding {
  @NonNull
  public final TorroDexStack badgeStack;

  @NonNull
  public final LinearLayout beforeAfterWrap;

  @NonNull
  public final RecyclerView contentImages;

  /**
   * doctorPrescriptionPrice is a LinearLayout and doctorPrescriptionPrice2 a TextView. They are
   * separate views, so text goes on the second one.
   */
  @NonNull
  public final LinearLayout doctorPrescriptionPrice;

  @NonNull
  public final TextView doctorPrescriptionPrice2;

  @NonNull
  public final TextView editText;

  @NonNull
  public final TextView editedDate;

  @NonNull
  public final CardView evaluationRoot;

  @NonNull
  public final View horizontalLine1;

  @NonNull
  public final TextView like;

  @NonNull
  public final LinearLayout helpfulLayout;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final PhotoListView photoListView;

  @NonNull
  public final TextView replyCountText;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final LinearLayout uselessLayout;

  @Bindable
  protected EvaluationReviewViewModel mViewModel;

  @Bindable
  protected Evaluation mEvaluation;

  @Bindable
  protected Translate mTranslate;

  /**
   * Boxed Boolean, so null (not yet set) is a third state beside true and false.
   */
  @Bindable
  protected Boolean mExpanded;

  /**
   * All eighteen view arguments are stored. editedDate comes after ratingText in the argument list
   * even though its field is declared earlier, so the subclass call must match positional order,
   * not field order.
   */
  protected EvaluationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TorroDexStack badgeStack, LinearLayout beforeAfterWrap, RecyclerView contentImages,
      LinearLayout doctorPrescriptionPrice, TextView doctorPrescriptionPrice2, TextView editText,
      CardView evaluationRoot, View horizontalLine1, TextView like,
      LinearLayout helpfulLayout, TextView ratingText, TextView editedDate,
      PhotoListView photoListView, TextView replyCountText, TextView textView,
      TextView textView2, TextView textView3, LinearLayout uselessLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeStack = badgeStack;
    this.beforeAfterWrap = beforeAfterWrap;
    this.contentImages = contentImages;
    this.doctorPrescriptionPrice = doctorPrescriptionPrice;
    this.doctorPrescriptionPrice2 = doctorPrescriptionPrice2;
    this.editText = editText;
    this.editedDate = editedDate;
    this.evaluationRoot = evaluationRoot;
    this.horizontalLine1 = horizontalLine1;
    this.like = like;
    this.helpfulLayout = helpfulLayout;
    this.ratingText = ratingText;
    this.photoListView = photoListView;
    this.replyCountText = replyCountText;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.uselessLayout = uselessLayout;
  }

  public abstract void setViewModel(@Nullable EvaluationReviewViewModel viewModel);

  public abstract void setEvaluation(@Nullable Evaluation evaluation);

  /**
   * Nothing in this class writes mEvaluation, so this returns null until the subclass setter
   * stores an evaluation.
   */
  @Nullable
  public Evaluation getEvaluation() {
    return mEvaluation;
  }

  public abstract void setTranslate(@Nullable Translate translate);

  /**
   * Returns null until the subclass setter stores a view model. Nothing in this class assigns
   * mViewModel.
   */
  @Nullable
  public EvaluationReviewViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setExpanded(@Nullable Boolean expanded);
}
