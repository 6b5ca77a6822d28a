/*
 * Abstract binding for one consultation list item. It holds final references to the item's badge,
 * process image, three CellButtons, thumbnail, text views, detail area and chat-room indicator,
 * plus two bindable values: the Consultation shown and a callback that takes it. The constructor
 * receives each view once, in parameter order, and stores it in a field that cannot be reassigned
 * afterwards. Subclass setters fill the two bindable fields; the handler is a Kotlin Function1, so
 * Kotlin callers can pass a lambda.
 */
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

public abstract class ConsultationItemBinding4 extends ViewDataBinding {
  /**
   * Arguments map to fields by position. The one named divider is stored as mainInfoArea, so code
   * that needs that view must use the mainInfoArea field.
   */
  protected ConsultationItemBinding4(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ConsultationBadgeView typeLabel,
      @NonNull ConsultationProcessImgView processView, @NonNull CellButton primaryButton,
      @NonNull CellButton secondaryButton, @NonNull ImageView thumbnailImage,
      @NonNull CardView thumbnailLayout, @NonNull View divider, @NonNull TextView titleText,
      @NonNull CellButton actionButton, @NonNull TextView reservationTimeText, @NonNull TextView processText,
      @NonNull TextView hospitalNameText, @NonNull TextView createTimeText,
      @NonNull LinearLayout detailInfoArea, @NonNull View chatRoomIndicator,
      @NonNull TextView infoTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.typeLabel = typeLabel;
    this.processView = processView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.thumbnailImage = thumbnailImage;
    this.thumbnailLayout = thumbnailLayout;
    this.mainInfoArea = divider;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.reservationTimeText = reservationTimeText;
    this.processText = processText;
    this.hospitalNameText = hospitalNameText;
    this.createTimeText = createTimeText;
    this.detailInfoArea = detailInfoArea;
    this.chatRoomIndicator = chatRoomIndicator;
    this.infoTitleText = infoTitleText;
  }

  @NonNull
  public final ConsultationBadgeView typeLabel;

  @NonNull
  public final ConsultationProcessImgView processView;

  @NonNull
  public final CellButton primaryButton;

  @NonNull
  public final CellButton secondaryButton;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final CardView thumbnailLayout;

  /**
   * Typed only as View, so cast it before calling any layout-specific method.
   */
  @NonNull
  public final View mainInfoArea;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CellButton actionButton;

  @NonNull
  public final TextView reservationTimeText;

  @NonNull
  public final TextView processText;

  @NonNull
  public final TextView hospitalNameText;

  @NonNull
  public final TextView createTimeText;

  @NonNull
  public final LinearLayout detailInfoArea;

  @NonNull
  public final View chatRoomIndicator;

  @NonNull
  public final TextView infoTitleText;

  @Bindable
  protected Consultation mConsultation;

  /**
   * Function1<Consultation, Unit> is the Java view of a Kotlin (Consultation) -> Unit function, so
   * a Java implementation must return Unit.INSTANCE from invoke.
   */
  @Bindable
  protected Function1<Consultation, Unit> mConsultationHandler;

  public abstract void setConsultationHandler(
      @Nullable Function1<Consultation, Unit> consultationHandler);

  public abstract void setConsultation(@Nullable Consultation consultation);
}
