/*
 * Collects the views of an evaluation event item into public final fields: badges, name and
 * prices, rating, date and time, photos, address and phone, profile, a tag list, and several
 * summary and extra sections. It also declares two bindable values, an ItemHolder and an
 * EvaluationDetailViewModel. The constructor forwards the binding component, root and local field
 * count to ViewDataBinding first, then assigns the fields in the order of its parameter list. Both
 * bindable values reach the layout only through the abstract setters, which a concrete subclass
 * must supply.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valravo.sister.cell.component.badge.TorroDexStack;
import com.valravo.sister.view.StrikeTextView;
import com.kotlin.evaluation.viewmodel.EvaluationDetailViewModel;
import com.kotlin.eventcollector.ItemHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class EvaluationEventBinding extends ViewDataBinding {
  @NonNull
  public final TorroDexStack badgeStack;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView reviewCountText;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final TextView hashtagText;

  @NonNull
  public final ConstraintLayout photoLayout;

  @NonNull
  public final RoundedImageView photoImage;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final ConstraintLayout profileLayout;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final RecyclerView tagRecyclerView;

  /**
   * Typed as StrikeTextView rather than TextView, so code holding the binding can reach that
   * class's own members without a cast.
   */
  @NonNull
  public final StrikeTextView originalPriceText;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ConstraintLayout summaryLayout;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView summaryCountText;

  @NonNull
  public final LinearLayout optionLayout;

  @NonNull
  public final RoundedImageView bannerImage;

  @NonNull
  public final ConstraintLayout extraLayout;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final TextView extraDetailText;

  /**
   * Starts null. It is protected, so only subclasses and classes in app.databinding can read it,
   * and no getter is declared here.
   */
  @Bindable
  protected ItemHolder eventCollector;

  /**
   * Also null until assigned, and also readable only from subclasses or this package.
   */
  @Bindable
  protected EvaluationDetailViewModel evaluationViewModel;

  /**
   * Takes more views than it stores. No field is given to labelText, barrier, addressLabelText,
   * phoneLabelText, profileContainer or footerLabelText, so holders of this binding cannot reach
   * those views through it.
   */
  protected EvaluationEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TorroDexStack badgeStack, ConstraintLayout rootLayout, TextView nameText, TextView priceText,
      TextView ratingText, TextView reviewCountText, ConstraintLayout itemLayout, TextView dateText,
      TextView timeText, TextView labelText, ImageView thumbnailImage, TextView hashtagText,
      Barrier barrier, ConstraintLayout photoLayout, RoundedImageView photoImage,
      ConstraintLayout infoLayout, TextView addressText, TextView addressLabelText,
      TextView phoneLabelText, TextView phoneText, LinearLayout actionLayout, View dividerView,
      ConstraintLayout profileContainer, CircleImageView profileImage, ConstraintLayout profileLayout,
      TextView nicknameText, TextView levelText, RecyclerView tagRecyclerView,
      StrikeTextView originalPriceText, CircleImageView avatarImage, ImageView badgeImage,
      TextView statusText, ImageView arrowImage, ConstraintLayout bottomLayout,
      TextView footerLabelText, TextView footerText, ConstraintLayout summaryLayout,
      TextView summaryText, TextView summaryCountText, LinearLayout optionLayout,
      RoundedImageView bannerImage, ConstraintLayout extraLayout, TextView extraText,
      TextView extraDetailText) {
    // The local field count sizes the slots ViewDataBinding keeps for observed values the layout
    // reads, so it has to match what the layout declares.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies a reference. Every field is final, so a binding keeps these same
    // views for its whole life.
    this.badgeStack = badgeStack;
    this.rootLayout = rootLayout;
    this.nameText = nameText;
    this.priceText = priceText;
    this.ratingText = ratingText;
    this.reviewCountText = reviewCountText;
    this.itemLayout = itemLayout;
    this.dateText = dateText;
    this.timeText = timeText;
    this.thumbnailImage = thumbnailImage;
    this.hashtagText = hashtagText;
    this.photoLayout = photoLayout;
    this.photoImage = photoImage;
    this.infoLayout = infoLayout;
    this.addressText = addressText;
    this.phoneText = phoneText;
    this.actionLayout = actionLayout;
    this.dividerView = dividerView;
    this.profileImage = profileImage;
    this.profileLayout = profileLayout;
    this.nicknameText = nicknameText;
    this.levelText = levelText;
    this.tagRecyclerView = tagRecyclerView;
    this.originalPriceText = originalPriceText;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.statusText = statusText;
    this.arrowImage = arrowImage;
    this.bottomLayout = bottomLayout;
    this.footerText = footerText;
    this.summaryLayout = summaryLayout;
    this.summaryText = summaryText;
    this.summaryCountText = summaryCountText;
    this.optionLayout = optionLayout;
    this.bannerImage = bannerImage;
    this.extraLayout = extraLayout;
    this.extraText = extraText;
    this.extraDetailText = extraDetailText;
  }

  public abstract void setEventCollector(@Nullable ItemHolder eventCollector);

  /**
   * Same contract as setEventCollector, applied to the detail view model.
   */
  public abstract void setEvaluationViewModel(@Nullable EvaluationDetailViewModel evaluationViewModel);
}
