/*
 * Binds a hospital detail screen to a HospitalViewModel. It observes the view model's hospital
 * LiveData and its see-more state LiveData, and combines them with the signed-in member and remote
 * config switches. From these it sets the texts, photos, tags and visibility of the header,
 * rating, address and several button stacks. A bit mask of dirty flags records what changed
 * (hospital, state, view model or everything), and executeBindings takes a snapshot of it, derives
 * values only for the dirty parts and writes them to the views. Clicks come back through small
 * binder objects that call onViewClick, onIndexChanged or onCountChanged with a fixed source id,
 * and those forward to view model actions with the current hospital.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.valravo.sister.R;
import com.kotlin.base.binding.BadgeStackBindings;
import com.kotlin.base.binding.ViewBindings2;
import com.kotlin.base.binding.ImageViewBindings;
import com.kotlin.base.binding.ShimmerBindings;
import com.kotlin.base.binding.TextHighlightBindings;
import com.kotlin.enumeration.SpecialSymbolType;
import com.kotlin.extension.cell.CellButtonBindingKt;
import com.kotlin.hospital.v2.DetailBindingAdapters;
import com.kotlin.hospital.v2.data.model.response.AddressInfo;
import com.kotlin.hospital.v2.data.model.response.Hospital;
import com.kotlin.hospital.v2.viewmodel.HospitalViewModel;
import com.kotlin.model.Member;
import com.kotlin.model.MemberManager;
import com.kotlin.model.Photo;
import com.kotlin.model.treatment.Tag;

import app.analytics2.RemoteConfigStore;
import app.remoteconfig.JpReservationButtonNudge;
import app.remoteconfig.JpReservationWord;
import app.state2.SeeMoreState;

import java.util.ArrayList;

/**
 * Implements the three handler interfaces so each listener binder can call back into this one
 * object; the source id passed back tells which view fired.
 */
@SuppressWarnings({"unchecked","deprecation"})
public class HospitalDetailBindingImpl extends HospitalMainBinding implements app.binding2.CountBinder.CountHandler, app.binding2.ClickBinder.ClickHandler, app.binding2.IndexBinder.IndexHandler  {

    // Null, as no included layouts are mapped for this binding.
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids that carry no bound expressions to slots 22 to 36 of the bindings array,
        // so mapBindings can place them by id; slots 0 to 21 hold the views that do carry
        // bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 22);
        sViewsWithIds.put(R.id.collapsingToolbarLayout, 23);
        sViewsWithIds.put(R.id.headerLayout, 24);
        sViewsWithIds.put(R.id.guideline, 25);
        sViewsWithIds.put(R.id.headerInfoLayout, 26);
        sViewsWithIds.put(R.id.headerDivider, 27);
        sViewsWithIds.put(R.id.toolbar, 28);
        sViewsWithIds.put(R.id.tabLayout, 29);
        sViewsWithIds.put(R.id.viewPager, 30);
        sViewsWithIds.put(R.id.imagePlaceHolder, 31);
        sViewsWithIds.put(R.id.districtPlaceHolder, 32);
        sViewsWithIds.put(R.id.titlePlaceHolder, 33);
        sViewsWithIds.put(R.id.ratingPlaceHolder, 34);
        sViewsWithIds.put(R.id.reviewCntPlaceHolder, 35);
        sViewsWithIds.put(R.id.operationTagPlaceHolder, 36);
    }
    // Dirty bits: 0x1 means the hospital LiveData changed, 0x2 the see-more state LiveData
    // changed, 0x4 the view model was replaced and 0x8 a full rebind. Higher bits are set inside
    // executeBindings to record which branch each derived boolean took. Starting at -1 marks
    // everything dirty until the constructor's invalidateAll sets exactly 0x8.
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    @NonNull
    private final android.widget.ImageView imageView;
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    @NonNull
    private final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;
    // Listener forwarders with fixed source ids. Id 1 (badge items) goes to onCountChanged; 6
    // (secondary button), 4 (back button), 5 (action button) and 2 (count text) go to onViewClick;
    // 3 (footer stack) and 7 (bottom stack) go to onIndexChanged. They are attached to views only
    // on a full rebind.
    @Nullable
    private final ui.listener.BeforeAfterClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final app.ui.item.ButtonItem mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final app.ui.item.ButtonItem mCallback7;

    // Walks the inflated root and fills an array of 37 view slots, using layout tags for slots 0
    // to 21 and sViewsWithIds for the rest, then hands the array to the private constructor.
    public HospitalDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private HospitalDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed LiveData slots: 0 for the hospital and 1 for the
        // see-more state, the same ids that onFieldChange and updateLiveDataRegistration use.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[22]
            , (android.view.View) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.valravo.sister.cell.component.button.CellButtonStack) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (com.valravo.sister.cell.element.button.CellButton) bindings[17]
            , (android.widget.ImageButton) bindings[16]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[23]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[32]
            , (android.widget.TextView) bindings[2]
            , (com.valravo.sister.cell.component.button.CellButtonStack) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (com.valravo.sister.cell.element.divider.CellDivider) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.view.View) bindings[31]
            , (com.valravo.sister.cell.component.badge.TorroDexStack) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[34]
            , (android.widget.TextView) bindings[4]
            , (com.valravo.sister.cell.element.button.CellButton) bindings[18]
            , (android.widget.LinearLayout) bindings[11]
            , (android.view.View) bindings[35]
            , (android.widget.TextView) bindings[5]
            , (com.kotlin.view.FontTabLayout) bindings[29]
            , (com.kotlin.view.RollingImageView) bindings[1]
            , (android.view.View) bindings[33]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[28]
            , (android.widget.TextView) bindings[8]
            , (androidx.viewpager.widget.ViewPager) bindings[30]
            );
        // Clears the marker tags that mapBindings used to find these views, now that each view is
        // held in a field.
        this.buttonStack.setTag(null);
        this.containerLayout.setTag(null);
        this.footerButtonStack.setTag(null);
        this.contentLayout.setTag(null);
        this.actionButton.setTag(null);
        this.backButton.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.bottomButtonStack.setTag(null);
        // The root and three views that have no field in the base class are kept here, from slots
        // 0, 12, 20 and 21.
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[12];
        this.imageView.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[20];
        this.frameLayout.setTag(null);
        this.shimmerLayout = (com.facebook.shimmer.ShimmerFrameLayout) bindings[21];
        this.shimmerLayout.setTag(null);
        this.badgeStack.setTag(null);
        this.countText.setTag(null);
        this.priceText.setTag(null);
        this.secondaryButton.setTag(null);
        this.tabContainer.setTag(null);
        this.dateText.setTag(null);
        this.rollingImage.setTag(null);
        this.noticeText.setTag(null);
        this.infoText.setTag(null);
        // Ties the root view to this binding so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new app.binding2.CountBinder(this, 1);
        mCallback2 = new app.binding2.ClickBinder(this, 6);
        mCallback3 = new app.binding2.IndexBinder(this, 7);
        mCallback4 = new app.binding2.ClickBinder(this, 4);
        mCallback5 = new app.binding2.ClickBinder(this, 5);
        mCallback6 = new app.binding2.ClickBinder(this, 2);
        mCallback7 = new app.binding2.IndexBinder(this, 3);
        // Schedules the first full bind; nothing is written to the views before it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so earlier partial bits are replaced by the single
                // full-rebind bit, which the 0xf, 0xd, 0xe and 8 masks in executeBindings all
                // include.
                mDirtyFlags = 0x8L;
        }
        // Posts the rebind instead of binding at once, so several changes in a row are merged into
        // one executeBindings pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including the initial -1, means executeBindings has not yet
            // consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an unknown id, so the caller can tell that the variable does not
        // belong to this layout.
        boolean variableSet = true;
        // 227 is the binding id of the viewModel variable
        if (227 == variableId) {
            // A value of another type makes this cast throw ClassCastException; null is accepted
            // and clears the view model.
            setViewModel((com.kotlin.hospital.v2.viewmodel.HospitalViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.kotlin.hospital.v2.viewmodel.HospitalViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Sets only the view model bit; executeBindings then reads both LiveData fields again
            // from the new model and registers their observers anew.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding that variable 227 changed, before the rebind is
        // queued.
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a LiveData change by its observer slot: 0 is the hospital and 1 the see-more
        // state; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeHospitalLiveData((androidx.lifecycle.LiveData<com.kotlin.hospital.v2.data.model.response.Hospital>) object, fieldId);
            case 1 :
                return onChangeStateLiveData((androidx.lifecycle.LiveData<app.state2.SeeMoreState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHospitalLiveData(androidx.lifecycle.LiveData<com.kotlin.hospital.v2.data.model.response.Hospital> HospitalLiveData, int fieldId) {
        // Only a fieldId of 0, which stands for a change of the whole value, sets the hospital
        // bit. Returning true makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateLiveData(androidx.lifecycle.LiveData<app.state2.SeeMoreState> StateLiveData, int fieldId) {
        // Same rule as for the hospital: a fieldId of 0 sets the state bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change that arrives while the views
            // are being written sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so the whole pass uses one view model even if setViewModel runs
        // meanwhile.
        HospitalViewModel viewModel = this.viewModel;
        LiveData<Hospital> hospitalLiveData;
        Hospital hospital;
        long eventId;
        boolean reservationEnabled;
        boolean phoneEnabled;
        boolean japanReservation;
        String ratingText;
        int iconVisibility;
        boolean hasEvent;
        boolean hasAddress;
        String reviewCountText;
        int loadingVisibility;
        boolean ratingIsZero;
        boolean hasExpandedState;
        boolean hospitalLoaded;
        String introduction;
        String introductionHighlight;
        int introductionVisibility;
        ArrayList<Photo> photos;
        int consultationVisibility;
        ArrayList<Tag> tags;
        AddressInfo addressInfo;
        SeeMoreState expandedState;
        int phoneVisibility;
        int bottomBarVisibility;
        String name;
        // Any of the four low bits means the LiveData sources must be fetched again; with none
        // set, each derived value falls back to its default below.
        if ((dirtyFlags & 0xfL) != 0L) {
            LiveData<SeeMoreState> expandedStateLiveData;
            // With no view model both sources are null, which drops any earlier observer
            // registration and leaves the hospital and the state null.
            if (viewModel != null) {
                hospitalLiveData = viewModel.getHospital();
                expandedStateLiveData = viewModel.getExpandedState();
            } else {
                hospitalLiveData = null;
                expandedStateLiveData = null;
            }
            // Registers observers on the current LiveData objects for slots 0 and 1; a new object
            // in the same slot replaces the previous registration.
            updateLiveDataRegistration(0, hospitalLiveData);
            updateLiveDataRegistration(1, expandedStateLiveData);
            if (hospitalLiveData != null) {
                hospital = hospitalLiveData.getValue();
            } else {
                hospital = null;
            }
            if (expandedStateLiveData != null) {
                expandedState = expandedStateLiveData.getValue();
            } else {
                expandedState = null;
            }
            // Mask 0xd covers a hospital change, a new view model and a full rebind, so a change
            // of the see-more state alone skips all hospital-derived work.
            long hospitalDirtyFlags = dirtyFlags & 0xdL;
            if (hospitalDirtyFlags != 0L) {
                Float rating;
                boolean iconVisible;
                boolean bottomBarVisible;
                String reviewCount;
                // Reads every hospital field the views use in one place. The else branch gives
                // each field a neutral value, so a missing hospital yields false flags, a zero
                // event id and null texts, address and photos.
                if (hospital != null) {
                    introduction = hospital.getIntroduction();
                    rating = hospital.getRating();
                    iconVisible = hospital.hasReachedTarget();
                    eventId = hospital.getMyLastConsultationId();
                    reservationEnabled = hospital.getCanNormalConsultation();
                    introductionHighlight = hospital.getFeeText();
                    phoneEnabled = hospital.hasConsultationPhoneNumber();
                    bottomBarVisible = hospital.getHasConsultation();
                    name = hospital.getName();
                    addressInfo = hospital.getAddressInfos();
                    reviewCount = hospital.getReviewCountText();
                    photos = hospital.getPhotos();
                    japanReservation = hospital.isRegistered();
                } else {
                    eventId = 0L;
                    iconVisible = false;
                    reservationEnabled = false;
                    phoneEnabled = false;
                    bottomBarVisible = false;
                    japanReservation = false;
                    introduction = null;
                    rating = null;
                    introductionHighlight = null;
                    name = null;
                    addressInfo = null;
                    reviewCount = null;
                    photos = null;
                }
                if (hospitalDirtyFlags != 0L) {
                    // Records which branch iconVisible took, in bit 2048 or 1024. Each later
                    // boolean follows the same pattern, and later steps test some of these bits to
                    // decide whether a dependent value must be computed.
                    dirtyFlags |= iconVisible ? 2048L : 1024L;
                }
                if ((dirtyFlags & 0x100dL) != 0L) {
                    if (reservationEnabled) {
                        dirtyFlags |= 0x2000000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000000L;
                    }
                }
                if ((dirtyFlags & 0xdL) != 0L) {
                    if (phoneEnabled) {
                        dirtyFlags = dirtyFlags | 0x80L | 0x2000L | 8796093022208L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x40L | 0x1000L | 4398046511104L;
                    }
                }
                if ((dirtyFlags & 0xdL) != 0L) {
                    dirtyFlags |= bottomBarVisible ? 131072L : 65536L;
                }
                if ((dirtyFlags & 0xdL) != 0L) {
                    if (japanReservation) {
                        dirtyFlags = dirtyFlags | 0x2000000000L | 0x8000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x1000000000L | 0x4000000000L;
                    }
                }
                // hospitalLoaded drives the shimmer and hospitalMissing drives frameLayout, so
                // after each hospital pass exactly one of the two is true.
                hospitalLoaded = hospital != null;
                boolean hospitalMissing = hospital == null;
                if ((dirtyFlags & 0xdL) != 0L) {
                    dirtyFlags |= hospitalMissing ? 140737488355328L : 70368744177664L;
                }
                boolean introductionEmpty;
                // A null introduction counts as not empty, so tabContainer stays visible; only an
                // empty string hides it. For example, "" gives GONE and null gives VISIBLE.
                if (introduction != null) {
                    introductionEmpty = introduction.isEmpty();
                } else {
                    introductionEmpty = false;
                }
                if ((dirtyFlags & 0xdL) != 0L) {
                    dirtyFlags |= introductionEmpty ? 524288L : 262144L;
                }
                ratingText = String.format(this.priceText.getResources().getString(R.string.rating_format), rating);
                // A null rating unboxes to 0f here, so a hospital without a rating is treated like
                // one rated zero and has its rating hidden further down.
                float ratingValue = ViewDataBinding.safeUnbox(rating);
                iconVisibility = iconVisible ? View.VISIBLE : View.GONE;
                // A non-zero last consultation id shows bottomButtonStack; further down it also
                // keeps the reservation footer hidden and hides contentLayout.
                hasEvent = eventId != 0L;
                phoneVisibility = phoneEnabled ? View.VISIBLE : View.GONE;
                bottomBarVisibility = bottomBarVisible ? View.VISIBLE : View.GONE;
                hasAddress = addressInfo != null;
                reviewCountText = String.format(this.dateText.getResources().getString(R.string.review_count_format3), reviewCount);
                loadingVisibility = hospitalMissing ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 0xdL) != 0L) {
                    dirtyFlags |= hasEvent ? 2251799813685248L : 1125899906842624L;
                }
                if ((dirtyFlags & 0xdL) != 0L) {
                    if (hasAddress) {
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
                introductionVisibility = introductionEmpty ? View.GONE : View.VISIBLE;
                // Exact float comparison: only a rating of exactly 0, or a null one, selects bit
                // 0x8000. Any other value selects 0x4000, which later lets the remote switch
                // decide.
                ratingIsZero = ratingValue == 0.0F;
                consultationVisibility = hasEvent ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 0xdL) != 0L) {
                    if (ratingIsZero) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            } else {
                // Reached when only the see-more state changed. The hospital values get defaults,
                // but the view writes guarded by 0xd are skipped in this case, so these defaults
                // never reach those views.
                eventId = 0L;
                ratingIsZero = false;
                loadingVisibility = 0;
                iconVisibility = 0;
                hasEvent = false;
                hospitalLoaded = false;
                phoneVisibility = 0;
                bottomBarVisibility = 0;
                reservationEnabled = false;
                phoneEnabled = false;
                hasAddress = false;
                introductionVisibility = 0;
                japanReservation = false;
                consultationVisibility = 0;
                ratingText = null;
                reviewCountText = null;
                introduction = null;
                introductionHighlight = null;
                name = null;
                addressInfo = null;
                photos = null;
            }
            // Read from whatever hospital was fetched, even on a change of the state alone,
            // because the tag list is rebound together with the see-more state.
            tags = hospital != null ? hospital.getTreatmentCategoryTagList() : null;
            long stateDirtyFlags = dirtyFlags & 0xeL;
            if (stateDirtyFlags != 0L) {
                hasExpandedState = expandedState != null;
                if (stateDirtyFlags != 0L) {
                    if (hasExpandedState) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
            } else {
                hasExpandedState = false;
            }
        } else {
            // No LiveData or view model change: everything derived from them is defaulted, and the
            // matching view writes below are skipped.
            eventId = 0L;
            ratingIsZero = false;
            loadingVisibility = 0;
            iconVisibility = 0;
            hasEvent = false;
            reservationEnabled = false;
            phoneEnabled = false;
            hasAddress = false;
            japanReservation = false;
            hasExpandedState = false;
            hospitalLoaded = false;
            phoneVisibility = 0;
            bottomBarVisibility = 0;
            introductionVisibility = 0;
            consultationVisibility = 0;
            hospitalLiveData = null;
            ratingText = null;
            reviewCountText = null;
            expandedState = null;
            hospital = null;
            introduction = null;
            introductionHighlight = null;
            name = null;
            addressInfo = null;
            photos = null;
            tags = null;
        }
        // Bit 8 alone is the full-rebind bit. The member name and the nudge icon are read only
        // then, so a later change of the signed-in member shows up only after invalidateAll.
        long userDirtyFlags = dirtyFlags & 8L;
        boolean userNameEmpty;
        String nudgeIconUrl;
        if (userDirtyFlags != 0L) {
            // Reads the current member and the remote nudge config. Either may be null, which
            // gives a null name or a null icon URL.
            Member user = MemberManager.getUser();
            JpReservationButtonNudge nudge = RemoteConfigStore.INSTANCE.getHospitalReservationBottomNudgeText();
            String userName = user != null ? user.getName() : null;
            nudgeIconUrl = nudge != null ? nudge.getIconURL() : null;
            // TextUtils.isEmpty treats null and "" alike, so a missing member also selects the
            // button text without a user name.
            userNameEmpty = TextUtils.isEmpty(userName);
            if (userDirtyFlags != 0L) {
                if (userNameEmpty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        } else {
            userNameEmpty = false;
            nudgeIconUrl = null;
        }
        long configDirtyFlags = dirtyFlags & 0xdL;
        boolean reservationButtonEnabled;
        if (configDirtyFlags != 0L) {
            // The remote A/B switch is read again on each hospital-related pass; when it is on, it
            // allows the reservation footer and hides contentLayout.
            reservationButtonEnabled = RemoteConfigStore.INSTANCE.isAbReservationBtn();
            if (configDirtyFlags != 0L) {
                if (reservationButtonEnabled) {
                    dirtyFlags = dirtyFlags | 0x200000000L | 35184372088832L;
                } else {
                    dirtyFlags = dirtyFlags | 0x100000000L | 17592186044416L;
                }
            }
        } else {
            reservationButtonEnabled = false;
        }
        // Taken when reservationEnabled was false: fetches the hospital from the view model again,
        // reads its registered flag again and records that flag's branch bits.
        if ((dirtyFlags & 0x1000000000000L) != 0L) {
            if (viewModel != null) {
                hospitalLiveData = viewModel.getHospital();
            }
            updateLiveDataRegistration(0, hospitalLiveData);
            if (hospitalLiveData != null) {
                hospital = hospitalLiveData.getValue();
            }
            if (hospital != null) {
                japanReservation = hospital.isRegistered();
            }
            if ((dirtyFlags & 0xdL) != 0L) {
                if (japanReservation) {
                    dirtyFlags = dirtyFlags | 0x2000000000L | 549755813888L;
                } else {
                    dirtyFlags = dirtyFlags | 0x1000000000L | 274877906944L;
                }
            }
        }
        // hideRating starts from the remote show-evaluation switch only for a non-zero rating (bit
        // 0x4000); a zero or missing rating is forced hidden further down.
        boolean hideRating = (dirtyFlags & 0x4000L) != 0L ? !RemoteConfigStore.INSTANCE.getShowEvaluation() : false;
        // The footer can show only when the A/B switch is on (bit 0x200000000) and the member has
        // no last consultation id.
        boolean showReservationButton = (dirtyFlags & 0x200000000L) != 0L && eventId == 0L;
        String consultationButtonText;
        if ((dirtyFlags & 0x10L) != 0L) {
            // Only when the member has a name (bit 0x10) is that name formatted into the
            // consultation button text.
            String userName = MemberManager.safeGetUser().getName();
            consultationButtonText = String.format(this.bottomButtonStack.getResources().getString(R.string.event_detail_go_consultation_btn), userName);
        } else {
            consultationButtonText = null;
        }
        long buttonDirtyFlags = dirtyFlags & 0xdL;
        int callButtonVisibility;
        int containerVisibility;
        if (buttonDirtyFlags != 0L) {
            boolean callButtonVisible;
            // The call button needs both a consultation phone number and normal consultation.
            if (phoneEnabled) {
                callButtonVisible = reservationEnabled;
            } else {
                callButtonVisible = false;
            }
            // the container is also hidden while the reservation button is enabled
            if (reservationButtonEnabled) {
                hasEvent = true;
            }
            if (buttonDirtyFlags != 0L) {
                dirtyFlags |= callButtonVisible ? 2199023255552L : 1099511627776L;
            }
            if ((dirtyFlags & 0xdL) != 0L) {
                dirtyFlags |= hasEvent ? 33554432L : 16777216L;
            }
            // Example: a phone number with normal consultation allowed gives backButton VISIBLE.
            // An event id of 0 with the A/B switch off gives contentLayout VISIBLE, while a last
            // consultation or a switch that is on gives GONE.
            callButtonVisibility = callButtonVisible ? View.VISIBLE : View.GONE;
            containerVisibility = hasEvent ? View.GONE : View.VISIBLE;
        } else {
            callButtonVisibility = 0;
            containerVisibility = 0;
        }
        boolean showMoreButton;
        // See more needs a non-null state that reports itself visible.
        if ((dirtyFlags & 0x200000L) != 0L && expandedState != null) {
            showMoreButton = expandedState.isVisible();
        } else {
            showMoreButton = false;
        }
        String addressText;
        // The address text is built only when a non-null address selected bit 0x20000000;
        // otherwise it stays null until it is replaced below.
        if ((dirtyFlags & 0x20000000L) != 0L && addressInfo != null) {
            addressText = addressInfo.getLocationWithSubway(SpecialSymbolType.INTERPUNCT);
        } else {
            addressText = null;
        }
        // On a full rebind, a member without a name gets the fixed text. Outside a full rebind the
        // text is set to null, and it is not written to the view in that case.
        if ((dirtyFlags & 8L) != 0L) {
            if (userNameEmpty) {
                consultationButtonText = this.bottomButtonStack.getResources().getString(R.string.event_detail_go_consultation_btn_without_user_name);
            }
        } else {
            consultationButtonText = null;
        }
        long visibilityDirtyFlags = dirtyFlags & 0xdL;
        int ratingVisibility;
        int reservationButtonVisibility;
        if (visibilityDirtyFlags != 0L) {
            // A zero or missing rating hides priceText whatever the remote switch says.
            if (ratingIsZero) {
                hideRating = true;
            }
            // Without an address, the subtitle shows the R.string.empty resource instead of null.
            if (!hasAddress) {
                addressText = this.subtitleText.getResources().getString(R.string.empty);
            }
            // Applies the A/B switch as read in this pass, so a switch that is off hides the
            // footer even when the event id is 0.
            if (!reservationButtonEnabled) {
                showReservationButton = false;
            }
            if (visibilityDirtyFlags != 0L) {
                dirtyFlags |= showReservationButton ? 8388608L : 4194304L;
            }
            // Example: a rating of 4.5 with show-evaluation on gives priceText VISIBLE; a rating
            // of 4.5 with it off, or a rating of 0, gives GONE.
            boolean showRating = !hideRating;
            reservationButtonVisibility = showReservationButton ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 0xdL) != 0L) {
                dirtyFlags |= showRating ? 2147483648L : 1073741824L;
            }
            ratingVisibility = showRating ? View.VISIBLE : View.GONE;
        } else {
            ratingVisibility = 0;
            addressText = null;
            reservationButtonVisibility = 0;
        }
        long stateDirtyFlags = dirtyFlags & 0xeL;
        if (stateDirtyFlags != 0L) {
            // With no state object there is no see-more control at all.
            if (!hasExpandedState) {
                showMoreButton = false;
            }
            if (stateDirtyFlags != 0L) {
                if (showMoreButton) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }
        } else {
            showMoreButton = false;
        }
        int firstButtonVisibility;
        int actionButtonVisibility;
        if ((dirtyFlags & 0x100dL) != 0L) {
            // The first footer button shows when normal consultation is allowed or the hospital is
            // registered. For example, reservationEnabled false with registered true gives
            // VISIBLE, and both false gives GONE.
            boolean hideFirstButton = !(reservationEnabled ? true : japanReservation);
            if ((dirtyFlags & 0xdL) != 0L) {
                dirtyFlags |= hideFirstButton ? 34359738368L : 17179869184L;
            }
            long actionDirtyFlags = dirtyFlags & 0xdL;
            if (actionDirtyFlags != 0L) {
                boolean hideActionButton;
                // The action button is hidden whenever a phone number exists; otherwise it follows
                // the first footer button. For example, no phone with reservation allowed gives
                // actionButton VISIBLE.
                if (phoneEnabled) {
                    hideActionButton = true;
                } else {
                    hideActionButton = hideFirstButton;
                }
                firstButtonVisibility = hideFirstButton ? View.GONE : View.VISIBLE;
                if (actionDirtyFlags != 0L) {
                    dirtyFlags |= hideActionButton ? 512L : 256L;
                }
                if (hideActionButton) {
                    actionButtonVisibility = View.GONE;
                } else {
                    actionButtonVisibility = View.VISIBLE;
                }
            } else {
                firstButtonVisibility = 0;
                actionButtonVisibility = 0;
            }
        } else {
            firstButtonVisibility = 0;
            actionButtonVisibility = 0;
        }
        JpReservationWord reservationWord;
        String reservationWordText;
        // The remote reservation word is fetched only when the hospital is not registered (bit
        // 0x1000000000 or 0x4000000000). Registered hospitals use R.string.jp_reservation instead,
        // and a null config leaves the text null.
        if ((dirtyFlags & 0x5000000000L) != 0L && (reservationWord = RemoteConfigStore.INSTANCE.getHospitalReservationWord()) != null) {
            reservationWordText = reservationWord.getLocalized();
        } else {
            reservationWordText = null;
        }
        boolean showSeeMore;
        if ((dirtyFlags & 0x8000000L) != 0L) {
            // See more is offered only while the state is not expanded; a null state counts as not
            // expanded here.
            showSeeMore = !(expandedState != null ? expandedState.isExpanded() : false);
        } else {
            showSeeMore = false;
        }
        long seeMoreDirtyFlags = dirtyFlags & 0xeL;
        int seeMoreVisibility;
        if (seeMoreDirtyFlags != 0L) {
            // Example: a state that is visible and not expanded gives countText VISIBLE; one that
            // is expanded or not visible, or no state at all, gives GONE.
            if (!showMoreButton) {
                showSeeMore = false;
            }
            if (seeMoreDirtyFlags != 0L) {
                dirtyFlags |= showSeeMore ? 9007199254740992L : 4503599627370496L;
            }
            seeMoreVisibility = showSeeMore ? View.VISIBLE : View.GONE;
        } else {
            seeMoreVisibility = 0;
        }
        long textDirtyFlags = dirtyFlags & 0xdL;
        String firstButtonText;
        String actionButtonText;
        if (textDirtyFlags != 0L) {
            // Both labels follow the same rule, each reading the string from its own view's
            // resources.
            firstButtonText = japanReservation ? this.footerButtonStack.getResources().getString(R.string.jp_reservation) : reservationWordText;
            actionButtonText = japanReservation ? this.actionButton.getResources().getString(R.string.jp_reservation) : reservationWordText;
        } else {
            firstButtonText = null;
            actionButtonText = null;
        }
        // All hospital-dependent writes happen together under 0xd, so a see-more change alone
        // leaves these views untouched.
        if (textDirtyFlags != 0L) {
            this.buttonStack.setVisibility(bottomBarVisibility);
            this.containerLayout.setVisibility(bottomBarVisibility);
            this.footerButtonStack.setVisibility(reservationButtonVisibility);
            this.footerButtonStack.setFirstButtonText(firstButtonText);
            this.footerButtonStack.setFirstButtonVisibility(firstButtonVisibility);
            this.footerButtonStack.setSecondButtonVisibility(phoneVisibility);
            this.contentLayout.setVisibility(containerVisibility);
            TextViewBindingAdapter.setText(this.actionButton, actionButtonText);
            this.actionButton.setVisibility(actionButtonVisibility);
            this.backButton.setVisibility(callButtonVisibility);
            TextView titleText = this.titleText;
            // Binds the introduction with the fee text and the confident_orange color as the
            // highlight arguments.
            TextHighlightBindings.bindHighlightText(titleText, introduction, introductionHighlight, ViewDataBinding.getColorFromResource(titleText, R.color.confident_orange));
            TextViewBindingAdapter.setText(this.subtitleText, addressText);
            this.bottomButtonStack.setVisibility(consultationVisibility);
            this.imageView.setVisibility(iconVisibility);
            this.frameLayout.setVisibility(loadingVisibility);
            // The shimmer is marked ready once a hospital exists, while frameLayout is visible
            // only while the hospital is null.
            ShimmerBindings.setReady(this.shimmerLayout, hospitalLoaded);
            this.priceText.setVisibility(ratingVisibility);
            TextView priceText = this.priceText;
            // Binds the formatted rating with the rating_format_without_value string and the ash
            // color as the highlight arguments.
            TextHighlightBindings.bindHighlightText(priceText, ratingText, priceText.getResources().getString(R.string.rating_format_without_value),
                    ViewDataBinding.getColorFromResource(this.priceText, R.color.ash));
            this.secondaryButton.setVisibility(phoneVisibility);
            this.tabContainer.setVisibility(introductionVisibility);
            TextViewBindingAdapter.setText(this.dateText, reviewCountText);
            this.rollingImage.setPhotos(photos);
            // noticeText and infoText both show the hospital name.
            TextViewBindingAdapter.setText(this.noticeText, name);
            TextViewBindingAdapter.setText(this.infoText, name);
        }
        // Listeners, the consultation button text and the nudge icon are set only on a full
        // rebind; they do not change with hospital or state updates.
        if ((dirtyFlags & 8L) != 0L) {
            CellButtonBindingKt.bindButtonSingleClick(this.footerButtonStack, mCallback7);
            ViewBindings2.setOnSingleClickListener(this.actionButton, mCallback5);
            ViewBindings2.setOnSingleClickListener(this.backButton, mCallback4);
            this.bottomButtonStack.setFirstButtonText(consultationButtonText);
            CellButtonBindingKt.bindButtonSingleClick(this.bottomButtonStack, mCallback3);
            ImageViewBindings.loadImage(this.imageView, nudgeIconUrl);
            BadgeStackBindings.setOnItemClick(this.badgeStack, mCallback1);
            ViewBindings2.setOnSingleClickListener(this.countText, mCallback6);
            ViewBindings2.setOnSingleClickListener(this.secondaryButton, mCallback2);
        }
        if ((dirtyFlags & 0xfL) != 0L) {
            // The tag list is rebound on any change, including a change of the state alone, since
            // the state is passed along with the tags.
            DetailBindingAdapters.bindTagList(this.badgeStack, tags, expandedState);
        }
        // countText is the see-more control and depends only on the state bits in 0xe.
        if ((dirtyFlags & 0xeL) != 0L) {
            this.countText.setVisibility(seeMoreVisibility);
        }
    }

    @Override
    public final void onViewClick(int sourceId, View callbackArg) {
        switch (sourceId) {
            case 2: {
                HospitalViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.expandHospitalInfo();
                }
                break;
            }
            // The back and action buttons both call onContactClick with 0 and the secondary button
            // with 1; the current hospital value is passed even when it is null.
            case 4:
            case 5: {
                HospitalViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    LiveData<Hospital> hospitalLiveData = viewModel.getHospital();
                    if (hospitalLiveData != null) {
                        viewModel.onContactClick(0, hospitalLiveData.getValue());
                    }
                }
                break;
            }
            case 6: {
                HospitalViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    LiveData<Hospital> hospitalLiveData = viewModel.getHospital();
                    if (hospitalLiveData != null) {
                        viewModel.onContactClick(1, hospitalLiveData.getValue());
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void onCountChanged(int sourceId, int position) {
        // Uses the hospital at tap time. The position indexes its treatment tag list, so it must
        // be in range, or ArrayList.get throws IndexOutOfBoundsException.
        HospitalViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            LiveData<Hospital> hospitalLiveData = viewModel.getHospital();
            if (hospitalLiveData != null) {
                Hospital hospital = hospitalLiveData.getValue();
                if (hospital != null) {
                    ArrayList<Tag> tags = hospital.getTreatmentCategoryTagList();
                    if (tags != null) {
                        viewModel.searchByTag(tags.get(position));
                    }
                }
            }
        }
    }

    @Override
    public final void onIndexChanged(int sourceId, int index) {
        // 3 comes from footerButtonStack and passes through the tapped button's index. 7 comes from
        // bottomButtonStack, and any index there opens consultation.
        if (sourceId == 3) {
            HospitalViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                LiveData<Hospital> hospitalLiveData = viewModel.getHospital();
                if (hospitalLiveData != null) {
                    viewModel.onContactClick(index, hospitalLiveData.getValue());
                }
            }
        } else if (sourceId == 7) {
            HospitalViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.onConsultationStatusClick();
            }
        }
    }
}
