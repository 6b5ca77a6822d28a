package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.cell.element.button.CellButton;
import com.kotlin.model.consultation.Consultation;
import com.kotlin.view.ConsultationBadgeView;
import com.kotlin.view.ConsultationProcessImgView;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Binding for one consultation item. It is abstract, so only a concrete subclass can be created,
 * and its two setters supply the values that layout expressions read.
 */
public abstract class ConsultationItemBinding4 extends ViewDataBinding {
  protected ConsultationItemBinding4(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ConsultationBadgeView badge,
      @NonNull ConsultationProcessImgView processImage, @NonNull CellButton primaryButton,
      @NonNull CellButton secondaryButton, @NonNull ImageView statusImage,
      @NonNull CardView cardView, @NonNull View divider, @NonNull TextView titleText,
      @NonNull CellButton actionButton, @NonNull TextView dateText, @NonNull TextView infoText,
      @NonNull TextView subtitleText, @NonNull TextView priceText,
      @NonNull LinearLayout container) {
    // The superclass is constructed first; the view fields are assigned only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    // Each view argument is stored unchanged in the field of the same name.
    this.badge = badge;
    this.processImage = processImage;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.statusImage = statusImage;
    this.cardView = cardView;
    this.mainInfoArea = divider;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.dateText = dateText;
    this.infoText = infoText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.container = container;
  }

  @NonNull
  public final ConsultationBadgeView badge;

  @NonNull
  public final ConsultationProcessImgView processImage;

  @NonNull
  public final CellButton primaryButton;

  @NonNull
  public final CellButton secondaryButton;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final View mainInfoArea;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CellButton actionButton;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final LinearLayout container;

  /**
   * Both bindable values may be null and are set independently, so either can be present without
   * the other.
   */
  @Bindable
  protected Consultation mConsultation;

  @Bindable
  protected Function1<Consultation, Unit> mConsultationHandler;

  public abstract void setConsultationHandler(
      @Nullable Function1<Consultation, Unit> consultationHandler);

  public abstract void setConsultation(@Nullable Consultation consultation);
}
