/*
 * Binds a Hospital and a visible flag to the views of a detail layout: rating, review count,
 * location, name, main image, a certified badge and a primary button. setHospital and setVisible
 * each raise one dirty bit and request a rebind; executeBindings derives display values from a
 * snapshot of the bits, with extra local bits recording which branch each derived value took. A
 * hospital change also re-reads the abRatingBadge switch from RemoteConfigStore, which gates the
 * certified badge, while the visible flag alone controls the primary button and the info view's
 * end padding. A full invalidation also hides the count on both consultation button views.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valravo.sister.R;
import com.valravo.sister.cell.element.button.CellButton;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import app.analytics2.RemoteConfigStore;
import com.kotlin.base.binding.ImageViewBindings;
import com.kotlin.consultation.ui.ConsultationButtonsView;
import com.kotlin.consultation.ui.ForeignConsultationButtonsView;
import com.kotlin.enumeration.SpecialSymbolType;
import com.kotlin.model.hospital.Hospital;
import com.kotlin.util.ScreenUtil;
import com.kotlin.view.FontTabLayout;
import com.kotlin.view.hospital.HospitalEnterRequestView;
import com.makeramen.roundedimageview.RatioRoundedImageView;

import java.text.NumberFormat;

public class HospitalDetailBinding4 extends HospitalDetailBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 13 to 23 of the 24-slot bindings array are found by id, and the constructor passes
        // them to the superclass without clearing their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coordinatorLayout, 13);
        sViewsWithIds.put(R.id.appBarLayout, 14);
        sViewsWithIds.put(R.id.collapsingToolbarLayout, 15);
        sViewsWithIds.put(R.id.hospitalCertifiedIconImg, 16);
        sViewsWithIds.put(R.id.hospitalCertifiedTxt, 17);
        sViewsWithIds.put(R.id.bottomLayout, 18);
        sViewsWithIds.put(R.id.hospitalEnterRequestView, 19);
        sViewsWithIds.put(R.id.divider, 20);
        sViewsWithIds.put(R.id.hospitalCertifiedInfoTxt, 21);
        sViewsWithIds.put(R.id.tabLayout, 22);
        sViewsWithIds.put(R.id.viewPager, 23);
    }
    /**
     * Bit 0x1 is visible, 0x2 is hospital and 0x4 is a full invalidation; higher bits are set only
     * on the local copy in executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @Override
    public void setVisible(@Nullable Boolean visible) {
        // Stored in the inherited visible field; a null value unboxes to false later, which hides
        // the primary button.
        super.visible = visible;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(186);

        super.requestRebind();
    }
    @Override
    public void setHospital(@Nullable Hospital hospital) {
        // Stored in the inherited hospital field; a null hospital leaves name, location and image
        // null and formats the rating and count from zero.
        super.hospital = hospital;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(91);

        super.requestRebind();
    }

    public HospitalDetailBinding4(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings fills a 24-slot view array, with slots 13 to 23 coming through
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private HospitalDetailBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[14]
            , (ConstraintLayout) bindings[18]
            , (CellButton) bindings[5]
            , (CollapsingToolbarLayout) bindings[15]
            , (ConsultationButtonsView) bindings[10]
            , (CoordinatorLayout) bindings[13]
            , (TextView) bindings[6]
            , (View) bindings[20]
            , (ForeignConsultationButtonsView) bindings[11]
            , (ConstraintLayout) bindings[2]
            , (AppCompatImageView) bindings[16]
            , (TextView) bindings[21]
            , (ImageView) bindings[3]
            , (TextView) bindings[17]
            , (HospitalEnterRequestView) bindings[19]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (FontTabLayout) bindings[22]
            , (RatioRoundedImageView) bindings[1]
            , (TextView) bindings[4]
            , (Toolbar) bindings[12]
            , (ViewPager) bindings[23]
            );
        // These are superclass fields filled by the super call, plus rootLayout below, and each
        // tag is cleared once its view is captured.
        this.primaryButton.setTag(null);
        this.consultationButtons.setTag(null);
        this.titleView.setTag(null);
        this.foreignConsultationButtons.setTag(null);
        this.contentLayout.setTag(null);
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.container.setTag(null);
        this.nameView.setTag(null);
        this.addressView.setTag(null);
        this.hospitalImage.setTag(null);
        this.infoView.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is in every mask below, so a full pass recomputes everything and also runs the
            // consultation button setup.
            mDirtyFlags = 0x4L;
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
        // Id 91 goes to setHospital and 186 to setVisible, matching their notifyPropertyChanged
        // ids; any other id returns false.
        boolean variableSet = true;
        if (91 == variableId) {
            setHospital((Hospital) variable);
        }
        else if (186 == variableId) {
            setVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock keeps bits raised by setters during the
        // pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean visible = this.visible;
        com.kotlin.model.hospital.Hospital hospital = this.hospital;
        java.lang.Boolean ratingShow = null;
        boolean abRatingBadge = false;
        java.lang.String locationWithSubway = null;
        java.lang.String hospitalName = null;
        java.lang.String hospitalRatingString = null;
        java.lang.String hospitalMainImage = null;
        java.lang.String reviewCountText = null;
        boolean hospitalMainImageNonNull = false;
        boolean hospitalMainImageNotEmpty = false;
        boolean certifiedHospital = false;
        int ratingShowVisibility = 0;
        int visiblePaddingEnd = 0;
        int primaryButtonVisibility = 0;
        int certifiedVisibility = 0;
        int hospitalImageVisibility = 0;

        // Runs for bit 0x2 or 0x4, and the remote switch is read on each such pass, so a change in
        // it shows only after the hospital is set again or everything is invalidated.
        if ((dirtyFlags & 0x6L) != 0) {
                // read RemoteConfigStore.abRatingBadge
                abRatingBadge = RemoteConfigStore.INSTANCE.getAbRatingBadge();
                if(abRatingBadge) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }

            // These zero defaults mean a null hospital still yields a rating string and a zero
            // count.
            int hospitalRatingCount = 0;
            float hospitalRating = 0;
            if (hospital != null) {
                // read hospital.rating
                hospitalRating = ((hospital).getRating());
                // read hospital.name
                hospitalName = ((hospital).getName());
                // read hospital.ratingShow
                ratingShow = ((hospital).getRatingShow());
                // read hospital.ratingCount
                hospitalRatingCount = ((hospital).getRatingCount());
                // read hospital.mainImage
                hospitalMainImage = ((hospital).getMainImage());
                // read hospital.getLocationWithSubway(SpecialSymbolType.INTERPUNCT)
                locationWithSubway = hospital.getLocationWithSubway(SpecialSymbolType.INTERPUNCT);
            }

            // read String.format("%.1f", hospital.rating)
            hospitalRatingString = java.lang.String.format("%.1f", java.lang.Float.valueOf(hospitalRating));
            // read safeUnbox(ratingShow)
            boolean ratingShowSafeUnbox = ViewDataBinding.safeUnbox(ratingShow);
            // read NumberFormat.getInstance().format(hospital.ratingCount)
            java.lang.String countAsString = NumberFormat.getInstance().format(hospitalRatingCount);
            // read hospital.mainImage != null
            hospitalMainImageNonNull = hospitalMainImage != null;
            // Worked values: rating 4.67 formats as "4.7" with one decimal in the default locale,
            // a count of 1234 becomes "1,234" under a US-style NumberFormat, and a null ratingShow
            // unboxes to false, so container is hidden.
            if(ratingShowSafeUnbox) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
            if(hospitalMainImageNonNull) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }

            // read safeUnbox(ratingShow) ? View.VISIBLE : View.GONE
            ratingShowVisibility = ((ratingShowSafeUnbox) ? (View.VISIBLE) : (View.GONE));
            // read "(" + nameView.getResources().getString(R.string.eval_review_header_review_cnt_txt_string, count) + ")"
            Resources resources = this.nameView.getResources();
            // The count is grouped by NumberFormat before it is placed into the string resource,
            // and the parentheses wrap the whole resource text.
            reviewCountText = "(" + resources.getString(R.string.eval_review_header_review_cnt_txt_string, countAsString) + ")";
        }
        // Runs for bit 0x1 or 0x4, and a null visible unboxes to false.
        if ((dirtyFlags & 0x5L) != 0) {
                // read safeUnbox(visible)
                boolean visibleSafeUnbox = ViewDataBinding.safeUnbox(visible);
                if(visibleSafeUnbox) {
                        dirtyFlags |= 0x4000L | 0x10000L;
                }
                else {
                        dirtyFlags |= 0x2000L | 0x8000L;
                }

                // The end padding is 100 dp converted by ScreenUtil when visible is true and 0
                // otherwise, so the info view's padding and the primary button follow the same
                // flag.
                visiblePaddingEnd = ((visibleSafeUnbox) ? (ScreenUtil.dpToPx(100)) : (0));
                primaryButtonVisibility = ((visibleSafeUnbox) ? (View.VISIBLE) : (View.GONE));
        }
        // read hospital.mainImage.length() > 0
        hospitalMainImageNotEmpty = ((dirtyFlags & 0x100L) != 0) && ((hospitalMainImage != null ? hospitalMainImage.length() : 0) > 0);
        // Bit 0x10 is raised only when abRatingBadge was true in this pass, so isCertifiedHospital
        // is read only then and only for a non-null hospital.
        if (((dirtyFlags & 0x10L) != 0) && (hospital != null)) {
            // read hospital.certifiedHospital
            certifiedHospital = hospital.isCertifiedHospital();
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // the certified badge is only shown when abRatingBadge is on
            if (!abRatingBadge) {
                certifiedHospital = false;
            }
            // An empty main image counts as missing: "" sets 0x100 as non-null but has length 0,
            // and null sets 0x80, so both leave hospitalImage gone.
            if (!hospitalMainImageNonNull) {
                hospitalMainImageNotEmpty = false;
            }
            if(certifiedHospital) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
            if(hospitalMainImageNotEmpty) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }

            certifiedVisibility = ((certifiedHospital) ? (View.VISIBLE) : (View.GONE));
            hospitalImageVisibility = ((hospitalMainImageNotEmpty) ? (View.VISIBLE) : (View.GONE));
        }

        // Applied only for bit 0x1 or 0x4, so a hospital change alone leaves the button and
        // padding as they were.
        if ((dirtyFlags & 0x5L) != 0) {
            this.primaryButton.setVisibility(primaryButtonVisibility);
            ViewBindingAdapter.setPaddingEnd(this.infoView, visiblePaddingEnd);
        }
        // Only a full invalidation reaches this step, so the counts are hidden on each
        // invalidateAll but not on a hospital or visible change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.consultationButtons.setCountVisible(false);
            this.foreignConsultationButtons.setCountVisible(false);
        }
        // contentLayout and imageView share the certified visibility, and the hospital name goes
        // to both infoView and the toolbar title.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, locationWithSubway);
            this.contentLayout.setVisibility(certifiedVisibility);
            this.imageView.setVisibility(certifiedVisibility);
            this.container.setVisibility(ratingShowVisibility);
            TextViewBindingAdapter.setText(this.nameView, reviewCountText);
            TextViewBindingAdapter.setText(this.addressView, hospitalRatingString);
            this.hospitalImage.setVisibility(hospitalImageVisibility);
            // The image load runs even when hospitalImage was just set to gone, and in that case
            // the URL is null or empty.
            ImageViewBindings.loadImageWithError(this.hospitalImage, hospitalMainImage, AppCompatResources.getDrawable(this.hospitalImage.getContext(), R.drawable.ic_gu_hospital_info_bg));
            TextViewBindingAdapter.setText(this.infoView, hospitalName);
            this.toolbar.setTitle(hospitalName);
        }
    }
}
