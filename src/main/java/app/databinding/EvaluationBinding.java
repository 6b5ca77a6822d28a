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
 * Binds one evaluation card: writer, level, rating, receipt tag, doctor, photos, comments,
 * translation, and the helpful and useless rows. It is driven by an Evaluation, a Translate and an expanded flag.
 */
public abstract class EvaluationBinding extends ViewDataBinding {
  @NonNull
  public final TorroDexStack badgeStack;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RecyclerView imageList;

  /**
   * tagLayout is a LinearLayout and nameText a TextView. They are
   * separate views, so text goes on the second one.
   */
  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView likeText;

  @NonNull
  public final CardView card;

  @NonNull
  public final View horizontalLine1;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final LinearLayout helpfulLayout;

  @NonNull
  public final TextView replyCountText;

  @NonNull
  public final PhotoListView photoList;

  @NonNull
  public final TextView translateText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final LinearLayout uselessLayout;

  @Bindable
  protected EvaluationReviewViewModel viewModel;

  @Bindable
  protected Evaluation evaluation;

  @Bindable
  protected Translate translate;

  /**
   * Boxed Boolean, so null (not yet set) is a third state beside true and false.
   */
  @Bindable
  protected Boolean expanded;

  /**
   * All eighteen view arguments are stored. likeText comes after replyCountText in the argument list
   * even though its field is declared earlier, so the subclass call must match positional order,
   * not field order.
   */
  protected EvaluationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TorroDexStack badgeStack, LinearLayout headerLayout, RecyclerView imageList,
      LinearLayout tagLayout, TextView nameText, TextView dateText,
      CardView card, View horizontalLine1, TextView contentText,
      LinearLayout helpfulLayout, TextView replyCountText, TextView likeText,
      PhotoListView photoList, TextView translateText, TextView scoreText,
      TextView tagText, TextView moreText, LinearLayout uselessLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeStack = badgeStack;
    this.headerLayout = headerLayout;
    this.imageList = imageList;
    this.tagLayout = tagLayout;
    this.nameText = nameText;
    this.dateText = dateText;
    this.likeText = likeText;
    this.card = card;
    this.horizontalLine1 = horizontalLine1;
    this.contentText = contentText;
    this.helpfulLayout = helpfulLayout;
    this.replyCountText = replyCountText;
    this.photoList = photoList;
    this.translateText = translateText;
    this.scoreText = scoreText;
    this.tagText = tagText;
    this.moreText = moreText;
    this.uselessLayout = uselessLayout;
  }

  public abstract void setViewModel(@Nullable EvaluationReviewViewModel viewModel);

  public abstract void setEvaluation(@Nullable Evaluation evaluation);

  /**
   * Nothing in this class writes evaluation, so this returns null until the subclass setter
   * stores an evaluation.
   */
  @Nullable
  public Evaluation getEvaluation() {
    return evaluation;
  }

  public abstract void setTranslate(@Nullable Translate translate);

  /**
   * Returns null until the subclass setter stores a view model. Nothing in this class assigns
   * viewModel.
   */
  @Nullable
  public EvaluationReviewViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setExpanded(@Nullable Boolean expanded);
}
