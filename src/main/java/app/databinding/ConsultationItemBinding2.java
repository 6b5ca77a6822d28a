/*
 * Fills one consultation list cell from a Consultation and an optional Purchase, and routes taps
 * on its three buttons to caller-supplied Kotlin callbacks. Each setter stores its value, sets its
 * own dirty bit and requests a rebind. executeBindings then refreshes only the groups whose inputs
 * changed: 0x21 (purchase or full invalidation) drives priceText, 0x28 (consultation or full
 * invalidation) drives every consultation view, and 0x20 alone attaches the listeners. Callbacks
 * are read in onViewClick at tap time, so setting one changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.adapter.CellButtonBindingsKt;
import app.binding2.ClickBinder;
import com.valravo.sister.R;
import com.valravo.sister.cell.element.button.CellButton;
import com.kotlin.base.binding.ImageViewBindings;
import com.kotlin.enumeration.ConsultationState;
import com.kotlin.enumeration.ConsultationType;
import com.kotlin.model.Image;
import com.kotlin.model.consultation.Consultation;
import com.kotlin.model.consultation.Purchase;
import com.kotlin.model.hospital.Hospital;
import com.kotlin.util.DateFormats;
import com.kotlin.view.ConsultationBadgeView;

import java.util.ArrayList;
import java.util.Locale;

public class ConsultationItemBinding2 extends ConsultationPurchaseBinding implements ClickBinder.ClickHandler {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * These are views with ids but no binding expressions; mapBindings places hospitalImg at slot 10
   * and mainInfoArea at slot 11, after slots 0 to 9.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.hospitalImg, 10);
    sViewsWithIds.put(R.id.mainInfoArea, 11);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;
  @NonNull
  private final android.widget.ImageView imageView;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener onPrimaryClick;
  @Nullable
  private final android.view.View.OnClickListener onThirdClick;
  @Nullable
  private final android.view.View.OnClickListener onSecondClick;

  public ConsultationItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 is the slot count: 0 is the root, 1 the image view, 2 to 9 the views handed to the
    // superclass, and 10 and 11 the id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ConsultationItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0 means no observable fields are watched, so only the setters and
    // invalidateAll trigger rebinds.
    super(bindingComponent, root, 0
        , (com.kotlin.view.ConsultationBadgeView) bindings[2]
        , (com.valravo.sister.cell.element.button.CellButton) bindings[7]
        , (com.valravo.sister.cell.element.button.CellButton) bindings[8]
        , (androidx.cardview.widget.CardView) bindings[10]
        , (android.view.View) bindings[11]
        , (android.widget.TextView) bindings[5]
        , (com.valravo.sister.cell.element.button.CellButton) bindings[9]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    this.badge.setTag(null);
    this.primaryButton.setTag(null);
    this.secondaryButton.setTag(null);
    this.titleText.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.imageView = (android.widget.ImageView) bindings[1];
    this.imageView.setTag(null);
    this.actionButton.setTag(null);
    this.priceText.setTag(null);
    this.dateText.setTag(null);
    this.statusText.setTag(null);
    setRootTag(root);
    // listeners
    onPrimaryClick = new ClickBinder(this, 1);
    // Source ids 1, 2 and 3 are the cases onViewClick switches on, matching primaryButton,
    // secondaryButton and actionButton in the order executeBindings attaches them.
    onThirdClick = new ClickBinder(this, 3);
    onSecondClick = new ClickBinder(this, 2);
    // Sets the full-invalidation bit so the first pass fills every view and attaches the
    // listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs; 0x20 alone passes the 0x21, 0x28 and 0x20 tests, so every block
        // runs and pending setter bits add nothing.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Each id matches the one its setter passes to notifyPropertyChanged, and an unknown id
      // returns false. A value of the wrong type for a known id throws ClassCastException at the
      // cast.
      if (153 == variableId) {
          setPurchase((com.kotlin.model.consultation.Purchase) variable);
      }
      else if (29 == variableId) {
          setOnPurchaseSelected((kotlin.jvm.functions.Function2<com.kotlin.model.consultation.Consultation, com.kotlin.model.consultation.Purchase, kotlin.Unit>) variable);
      }
      else if (30 == variableId) {
          setOnConsultationSelected((kotlin.jvm.functions.Function1<com.kotlin.model.consultation.Consultation, kotlin.Unit>) variable);
      }
      else if (49 == variableId) {
          setConsultation((com.kotlin.model.consultation.Consultation) variable);
      }
      else if (28 == variableId) {
          setOnIdSelected((kotlin.jvm.functions.Function1<java.lang.Long, kotlin.Unit>) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

    @Override
    public void setPurchase(@Nullable com.kotlin.model.consultation.Purchase Purchase) {
        this.purchase = Purchase;
        synchronized(this) {
            // Bit 0x1 alone reruns only the priceText block; the consultation views and listeners
            // stay as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }
    @Override
    public void setOnPurchaseSelected(@Nullable kotlin.jvm.functions.Function2<com.kotlin.model.consultation.Consultation, com.kotlin.model.consultation.Purchase, kotlin.Unit> OnPurchaseSelected) {
        this.onPurchaseSelected = OnPurchaseSelected;
        synchronized(this) {
            // Bits 0x2, 0x4 and 0x10 are not tested in executeBindings, because callbacks are read
            // when a button is tapped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setOnConsultationSelected(@Nullable kotlin.jvm.functions.Function1<com.kotlin.model.consultation.Consultation, kotlin.Unit> OnConsultationSelected) {
        this.onConsultationSelected = OnConsultationSelected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setConsultation(@Nullable com.kotlin.model.consultation.Consultation Consultation) {
        this.consultation = Consultation;
        synchronized(this) {
            // Bit 0x8, through the 0x28 mask, reruns every consultation-driven view but not
            // priceText.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public void setOnIdSelected(@Nullable kotlin.jvm.functions.Function1<java.lang.Long, kotlin.Unit> OnIdSelected) {
        this.onIdSelected = OnIdSelected;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so bits a setter sets while this pass runs are kept for
    // the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        // Each model is read once, so the whole pass works on the same objects even if a setter
        // replaces them meanwhile.
        com.kotlin.model.consultation.Purchase purchase = this.purchase;
        com.kotlin.model.consultation.Consultation consultation = this.consultation;
        int purchaseStatusTxtColor = 0;
        java.lang.String purchaseStatusTxt = null;
        int purchasePurchaseVisibilityValue = 0;
        if ((dirtyFlags & 0x21L) != 0) {
            java.lang.Boolean purchaseIsPurchaseCancelled = null;
            if (purchase != null) {
                purchaseStatusTxtColor = purchase.getPurchaseStatusTxtColor();
                purchaseStatusTxt = purchase.getPurchaseStatusTxt();
                purchaseIsPurchaseCancelled = purchase.isPurchaseCancelled();
            }
            // A null purchase leaves purchaseIsPurchaseCancelled null, so priceText is hidden with
            // null text and color 0.
            boolean hasPurchaseCancelled = purchaseIsPurchaseCancelled != null;
            if ((dirtyFlags & 0x21L) != 0) {
                if (hasPurchaseCancelled) {
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                }
            }
            // The price shows whenever isPurchaseCancelled returns a
            // value, true or false.
            purchasePurchaseVisibilityValue = hasPurchaseCancelled ? View.VISIBLE : View.GONE;
        }
        // These locals stay at their defaults when the consultation block is skipped; every later
        // block that reads them is gated by the same 0x28 bits or by bits set only inside that
        // block.
        Hospital hospitalInfo = null;
        java.lang.String secondaryButtonTextValue = null;
        java.lang.String stringDateFormatsByFormatDateConsultationCreateTime = null;
        java.lang.String evaluationButtonTextValue = null;
        CellButton.ButtonStyle buttonStyle = null;
        int consultationHasChatRoomAndroidViewViewVisibleAndroidViewViewGone = 0;
        boolean consultationTypeNotTender = false;
        int actionButtonVisibilityValue = 0;
        java.lang.String imageUrl = null;
        java.lang.String consultationTypeDisplay = null;
        if ((dirtyFlags & 0x28L) != 0) {
            // Locale.JAPAN.getCountry() is the ISO code "JP". A hospital's country must equal it
            // exactly, case included, to count as Japanese.
            java.lang.String countryJapan = Locale.JAPAN.getCountry();
            boolean consultationIsPurchase = false;
            ConsultationType consultationType = null;
            ArrayList<ConsultationState> hasEvalProcess = null;
            Image image = null;
            long createTime = 0;
            boolean consultationHasChatRoom = false;
            // With no consultation, every value keeps its default: not a purchase, no chat room,
            // create time 0, a null type and a null process list.
            if (consultation != null) {
                consultationIsPurchase = consultation.isPurchase();
                consultationType = consultation.getConsultationType();
                hasEvalProcess = consultation.getHasEvalProcess();
                hospitalInfo = consultation.getHospitalInfo();
                image = consultation.getImage();
                consultationTypeDisplay = consultation.getConsultationTypeDisplay();
                createTime = consultation.getCreateTime();
                consultationHasChatRoom = consultation.hasChatRoom();
            }
            if ((dirtyFlags & 0x28L) != 0) {
                if (consultationIsPurchase) {
                    dirtyFlags |= 0x80000L;
                }
                else {
                    dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x28L) != 0) {
                if (consultationHasChatRoom) {
                    dirtyFlags |= 0x200000L;
                }
                else {
                    dirtyFlags |= 0x100000L;
                }
            }
            // Shows purchase_info for purchases and consultation_info otherwise, using the
            // button's own resources.
            secondaryButtonTextValue = secondaryButton.getResources().getString(consultationIsPurchase ? R.string.purchase_info : R.string.consultation_info);
            // A null type compares unequal to TENDER, so a missing type takes the non-tender path.
            consultationTypeNotTender = consultationType != ConsultationType.TENDER;
            stringDateFormatsByFormatDateConsultationCreateTime = DateFormats.formatDate(createTime);
            consultationHasChatRoomAndroidViewViewVisibleAndroidViewViewGone = consultationHasChatRoom ? View.VISIBLE : View.GONE;
            // a non-tender consultation needs both the event title and the hospital name
            if ((dirtyFlags & 0x28L) != 0) {
                // These bits gate the reads below. A tender consultation sets 0x10000, which
                // passes the 0x10080 test, so only the hospital name is fetched; a non-tender one
                // sets 0x80 and 0x20000.
                if (consultationTypeNotTender) {
                    dirtyFlags |= 0x80L | 0x20000L;
                }
                else {
                    dirtyFlags |= 0x40L | 0x10000L;
                }
            }
            boolean evalProcessEmpty = false;
            // A null process list leaves evalProcessEmpty false, so it is handled like a non-empty
            // list: modify_evaluation text and ACTION style.
            if (hasEvalProcess != null) {
                evalProcessEmpty = hasEvalProcess.isEmpty();
            }
            if ((dirtyFlags & 0x28L) != 0) {
                if (evalProcessEmpty) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                }
            }
            java.lang.String hospitalInfoCountry = null;
            if (hospitalInfo != null) {
                hospitalInfoCountry = hospitalInfo.getCountry();
            }
            imageUrl = image != null ? image.getMiddleImgUrl() : null;
            evaluationButtonTextValue = actionButton.getResources().getString(evalProcessEmpty ? R.string.evaluation : R.string.modify_evaluation);
            buttonStyle = evalProcessEmpty ? CellButton.ButtonStyle.PRIMARY : CellButton.ButtonStyle.ACTION;
            boolean japaneseHospital = false;
            // No hospital, or no country, means not Japanese, so the action button stays visible.
            if (hospitalInfoCountry != null) {
                japaneseHospital = hospitalInfoCountry.equals(countryJapan);
            }
            if ((dirtyFlags & 0x28L) != 0) {
                if (japaneseHospital) {
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                }
            }
            // For example, country "JP" hides the action button, while "KR" or null shows it.
            actionButtonVisibilityValue = japaneseHospital ? View.GONE : View.VISIBLE;
        }
        java.lang.String hospitalName = null;
        // Passes whenever the consultation block ran, since each branch above sets 0x80 or
        // 0x10000; a null hospitalInfo still leaves the name null.
        if ((dirtyFlags & 0x10080L) != 0 && hospitalInfo != null) {
            hospitalName = hospitalInfo.getName();
        }
        java.lang.String eventTitle = null;
        // 0x20000 is set only for non-tender consultations, so a tender row never calls
        // getEventTitle.
        if ((dirtyFlags & 0x20000L) != 0 && consultation != null) {
            eventTitle = consultation.getEventTitle();
        }
        java.lang.String titleTextValue = null;
        java.lang.String dateTextValue = null;
        if ((dirtyFlags & 0x28L) != 0) {
            // For a tender consultation, titleText shows the hospital name and dateText is
            // cleared. For a non-tender one with event title E at hospital H, titleText shows E
            // and dateText shows H.
            titleTextValue = consultationTypeNotTender ? eventTitle : hospitalName;
            dateTextValue = consultationTypeNotTender ? hospitalName : null;
        }
        // All consultation views are written together, so any consultation change refreshes each
        // of them; statusText receives the formatted create time.
        if ((dirtyFlags & 0x28L) != 0) {
            badge.setData(consultationTypeDisplay);
            this.primaryButton.setVisibility(consultationHasChatRoomAndroidViewViewVisibleAndroidViewViewGone);
            TextViewBindingAdapter.setText(this.secondaryButton, secondaryButtonTextValue);
            TextViewBindingAdapter.setText(this.titleText, titleTextValue);
            ImageViewBindings.loadImage(this.imageView, imageUrl);
            TextViewBindingAdapter.setText(this.actionButton, evaluationButtonTextValue);
            this.actionButton.setVisibility(actionButtonVisibilityValue);
            CellButtonBindingsKt.setCellButtonStyle(this.actionButton, buttonStyle);
            TextViewBindingAdapter.setText(this.dateText, dateTextValue);
            TextViewBindingAdapter.setText(this.statusText, stringDateFormatsByFormatDateConsultationCreateTime);
        }
        // Listeners are attached only on full invalidation; because they read models and callbacks
        // at tap time, later setter calls need no reattachment.
        if ((dirtyFlags & 0x20L) != 0) {
            this.primaryButton.setOnClickListener(onPrimaryClick);
            this.secondaryButton.setOnClickListener(onSecondClick);
            this.actionButton.setOnClickListener(onThirdClick);
        }
        // Color and visibility are written even when the text is null, so setting purchase to null
        // hides priceText.
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.priceText, purchaseStatusTxt);
            this.priceText.setTextColor(purchaseStatusTxtColor);
            this.priceText.setVisibility(purchasePurchaseVisibilityValue);
        }
    }
    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies fields into locals, so the null check and the call see the same
        // reference.
        switch(sourceId) {
            // actionButton passes the consultation, possibly null, to onConsultationSelected.
            case 3: {
                com.kotlin.model.consultation.Consultation consultation = this.consultation;
                kotlin.jvm.functions.Function1<com.kotlin.model.consultation.Consultation, kotlin.Unit> callback = this.onConsultationSelected;
                if (callback != null) {
                    callback.invoke(consultation);
                }
                break;
            }
            // secondaryButton passes the consultation and the purchase, either of which may be
            // null.
            case 2: {
                com.kotlin.model.consultation.Purchase purchase = this.purchase;
                com.kotlin.model.consultation.Consultation consultation = this.consultation;
                kotlin.jvm.functions.Function2<com.kotlin.model.consultation.Consultation, com.kotlin.model.consultation.Purchase, kotlin.Unit> callback = this.onPurchaseSelected;
                if (callback != null) {
                    callback.invoke(consultation, purchase);
                }
                break;
            }
            // primaryButton fires only when a consultation exists, since its id must be read
            // before onIdSelected is invoked.
            case 1: {
                com.kotlin.model.consultation.Consultation consultation = this.consultation;
                kotlin.jvm.functions.Function1<java.lang.Long, kotlin.Unit> callback = this.onIdSelected;
                if (callback != null && consultation != null) {
                    callback.invoke(consultation.getId());
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
