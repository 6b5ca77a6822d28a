/*
 * Base for the hospital info tab binding. It stores twenty-one views for code to fill directly,
 * plus one bindable photo list whose abstract setter a concrete subclass implements. The
 * constructor receives twenty-five views and assigns only those with fields, so the four title
 * views among its arguments cannot be reached through this type. No getter exists for photos, so
 * callers hand the list in through setPhotos and keep their own reference if they need it later.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.kotlin.model.Photo;
import com.kotlin.view.GangUnTVView;
import com.valravo.sister.cell.component.badge.TorroDexStack;
import com.valravo.sister.cell.element.button.CellButton;

import java.util.List;

/**
 * The hospital info tab: photo pager, office hours, address and map, video, badges, treatment and
 * language tags, and doctors. The fragment fills most views itself; the photos variable drives the
 * pager. The section titles passed in are not kept.
 */
public abstract class GangUnTvBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView introductionText;

  @NonNull
  public final RecyclerView badgeRecyclerView;

  @NonNull
  public final CellButton copyBtn;

  @NonNull
  public final LinearLayout doctorSection;

  @NonNull
  public final LinearLayout doctorContainer;

  @NonNull
  public final ConstraintLayout videoSection;

  @NonNull
  public final GangUnTVView videoView;

  @NonNull
  public final LinearLayout badgeSection;

  @NonNull
  public final ConstraintLayout imagesContainer;

  @NonNull
  public final ViewPager2 imagePager;

  @NonNull
  public final TorroDexStack languageBadgeView;

  @NonNull
  public final FrameLayout mapWrapper;

  @NonNull
  public final CellButton moreDoctorsButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout treatmentTagSection;

  @NonNull
  public final TextView officeHoursText;

  @NonNull
  public final TorroDexStack treatmentTagView;

  @NonNull
  public final TextView paginationView;

  @NonNull
  public final ImageView mapImage;

  @NonNull
  public final LinearLayout languageSection;

  /**
   * Protected with no getter, so photos can be read only by this class, its subclasses and classes
   * in the same package.
   */
  @Bindable
  protected List<Photo> photos;

  /**
   * Every view is passed by position, and several share a type (TextView, LinearLayout,
   * ConstraintLayout, TorroDexStack, CellButton). A subclass that swaps two same-typed arguments
   * still compiles but binds the wrong view to the field.
   */
  protected GangUnTvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressText, TextView announceTitle, TextView introductionText,
      RecyclerView badgeRecyclerView, CellButton copyBtn, LinearLayout doctorSection,
      LinearLayout doctorContainer, ConstraintLayout videoSection, TextView videoTitleText,
      GangUnTVView videoView, LinearLayout badgeSection, ConstraintLayout imagesContainer,
      ViewPager2 imagePager, TorroDexStack languageBadgeView, TextView mapTitle,
      FrameLayout mapWrapper, CellButton moreDoctorsButton, NestedScrollView scrollView,
      LinearLayout treatmentTagSection, TextView officeHoursText, TextView officeHoursTitle,
      TorroDexStack treatmentTagView, TextView paginationView, ImageView mapImage,
      LinearLayout languageSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressText = addressText;
    this.introductionText = introductionText;
    this.badgeRecyclerView = badgeRecyclerView;
    this.copyBtn = copyBtn;
    this.doctorSection = doctorSection;
    this.doctorContainer = doctorContainer;
    this.videoSection = videoSection;
    this.videoView = videoView;
    this.badgeSection = badgeSection;
    this.imagesContainer = imagesContainer;
    this.imagePager = imagePager;
    this.languageBadgeView = languageBadgeView;
    this.mapWrapper = mapWrapper;
    this.moreDoctorsButton = moreDoctorsButton;
    this.scrollView = scrollView;
    this.treatmentTagSection = treatmentTagSection;
    this.officeHoursText = officeHoursText;
    this.treatmentTagView = treatmentTagView;
    this.paginationView = paginationView;
    this.mapImage = mapImage;
    this.languageSection = languageSection;
  }

  /**
   * The only value this binding accepts; every other section is filled through the view fields
   * above, and what a new list does to imagePager is up to the implementing subclass.
   */
  public abstract void setPhotos(@Nullable List<Photo> photos);
}
