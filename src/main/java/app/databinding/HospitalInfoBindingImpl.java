/*
 * Binds a HospitalViewModel to a hospital detail screen by observing the view model's hospital
 * LiveData and its dialog-visible LiveData. Fields of the current Hospital are copied into text
 * views, and each section is shown or hidden by whether its data is present. Bits 0x1 and 0x2 come
 * from the two LiveData observers, 0x4 from setHospitalViewModel and 0x8 from invalidateAll.
 * executeBindings recomputes the hospital section for 0xd and the intro expansion for 0xe, and
 * attaches listeners only for 0x8. Clicks return through onViewClick and the intro's see-more
 * action through getItem, each reading the view model again at that moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.valravo.sister.R;
import com.valravo.sister.cell.component.badge.TorroDexStack;
import com.valravo.sister.cell.element.divider.CellDivider;
import com.kotlin.base.binding.ViewBindings2;
import com.kotlin.hospital.v2.DetailBindingAdapters;
import com.kotlin.hospital.v2.data.model.response.AddressInfo;
import com.kotlin.hospital.v2.data.model.response.CreditCardInfo;
import com.kotlin.hospital.v2.data.model.response.Hospital;
import com.kotlin.hospital.v2.data.model.response.MedicalLoan;
import com.kotlin.hospital.v2.data.model.response.OfficeTime;
import com.kotlin.hospital.v2.viewmodel.HospitalViewModel;
import com.kotlin.model.doctor.Doctor;
import com.kotlin.view.MaxLineTextView;
import app.binding2.ClickBinder;
import app.binding2.ItemProviderBinder;
import kotlin.Unit;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

@SuppressWarnings("unchecked")
public class HospitalInfoBindingImpl extends HospitalDetailBinding2 implements ClickBinder.ClickHandler, ItemProviderBinder.ItemProvider {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id to its fixed slot in the 27-entry array that mapBindings builds; these
        // views are handed to the base class but get no expressions here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.introTitleTxt, 21);
        sViewsWithIds.put(com.valravo.sister.R.id.barrier, 22);
        sViewsWithIds.put(R.id.creditCardBarrier, 23);
        sViewsWithIds.put(R.id.loanBarrier, 24);
        sViewsWithIds.put(R.id.extraServiceBarrier, 25);
        sViewsWithIds.put(R.id.addressInfoDivider, 26);
    }
    // bit 0x1: hospital data, 0x2: dialog visibility, 0x4: view model, 0x8: initial binding
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final NestedScrollView mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mOnClickListener4;
    @Nullable
    private final Function0 mSeeMoreListener;
    @Nullable
    private final View.OnClickListener mOnClickListener2;
    @Nullable
    private final View.OnClickListener mOnClickListener3;

    public HospitalInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private HospitalInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields: slot 0 is the hospital LiveData and slot 1 the
        // dialog-visible LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (Button) bindings[12]
            , (CellDivider) bindings[26]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (Barrier) bindings[22]
            , (Barrier) bindings[23]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (CellDivider) bindings[16]
            , (CellDivider) bindings[20]
            , (RecyclerView) bindings[19]
            , (Button) bindings[18]
            , (TextView) bindings[17]
            , (TorroDexStack) bindings[9]
            , (Barrier) bindings[25]
            , (TextView) bindings[8]
            , (TextView) bindings[21]
            , (MaxLineTextView) bindings[1]
            , (Barrier) bindings[24]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (ImageView) bindings[13]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.nameView.setTag(null);
        this.addressView.setTag(null);
        this.callButton.setTag(null);
        this.headerView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.priceView.setTag(null);
        this.topDivider.setTag(null);
        this.bottomDivider.setTag(null);
        this.reviewList.setTag(null);
        this.reserveButton.setTag(null);
        this.countView.setTag(null);
        this.badgeStack.setTag(null);
        this.descriptionView.setTag(null);
        this.contentView.setTag(null);
        this.ratingView.setTag(null);
        this.reviewCountView.setTag(null);
        this.thumbnailView.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.statusView.setTag(null);
        this.tagView.setTag(null);
        setRootTag(root);
        // listeners
        mOnClickListener4 = new ClickBinder(this, 4);
        mSeeMoreListener = new ItemProviderBinder(this, 1);
        mOnClickListener2 = new ClickBinder(this, 2);
        mOnClickListener3 = new ClickBinder(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is kept, but 0xd and 0xe both include it, so a full pass still re-reads
                // and re-registers both LiveData values.
                mDirtyFlags = 0x8L;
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
        // 227 is the generated id for the view model variable, and other ids return false.
        if (227 == variableId) {
            setHospitalViewModel((HospitalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHospitalViewModel(@Nullable HospitalViewModel HospitalViewModel) {
        this.hospitalViewModel = HospitalViewModel;
        synchronized(this) {
            // Bit 0x4 falls in both 0xd and 0xe, so a new view model re-registers both observers
            // and recomputes every section.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // A change in slot 0 marks only 0x1, so the next pass redoes the hospital section
                // without touching the intro expansion.
                return onChangeHospitalData((LiveData<Hospital>) object, fieldId);
            case 1 :
                return onChangeLoadingState((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHospitalData(LiveData<Hospital> HospitalData, int fieldId) {
        // Only field id 0, the whole-value change a LiveData reports, marks the flag; any other id
        // returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingState(LiveData<Boolean> LoadingState, int fieldId) {
        // Slot 1 holds the LiveData from getDialogVisible. Marking 0x2 leads only to re-applying
        // contentView's expanded state.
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
        synchronized (this) {
            // Snapshot and clear under the lock, so changes that arrive during the pass mark a
            // later pass. Every bit above 0xf set below lives only in this local copy and records
            // which branch a value took.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        HospitalViewModel hospitalViewModel = this.hospitalViewModel;
        boolean badgeCodesNull;
        boolean addressInfoNull;
        boolean doctorsNull;
        boolean creditCardSummaryNull;
        ArrayList<Doctor> doctors;
        String introduction;
        String officeTimeText;
        String addressLine;
        String loanDesc;
        String creditCardSummary;
        String address;
        ArrayList<String> badgeCodes;
        boolean introExpanded;
        Float latitude;
        Float longitude;
        int loanVisibility;
        int officeTimeVisibility;
        // 0xf means any of the four bits is set. When none is set, everything falls to the
        // placeholder branch and no view is written.
        if ((dirtyFlags & 0xfL) != 0L) {
            // 0xd covers hospital data, view model and initial binding but not the dialog bit, so
            // a dialog change alone skips this block and leaves the hospital views untouched.
            long hospitalChanged = dirtyFlags & 0xdL;
            if (hospitalChanged != 0L) {
                LiveData<Hospital> hospitalData;
                if (hospitalViewModel != null) {
                    hospitalData = hospitalViewModel.getHospital();
                } else {
                    hospitalData = null;
                }
                // Registering on every pass keeps the observer on whatever LiveData the current
                // view model returns, so replacing the view model moves observation to its
                // LiveData.
                updateLiveDataRegistration(0, hospitalData);
                Hospital hospital;
                if (hospitalData != null) {
                    hospital = hospitalData.getValue();
                } else {
                    hospital = null;
                }
                OfficeTime officeTime;
                AddressInfo addressInfo;
                MedicalLoan medicalLoan;
                CreditCardInfo creditCardInfo;
                if (hospital != null) {
                    introduction = hospital.getIntroduction();
                    badgeCodes = hospital.getBadgeCodeList();
                    officeTime = hospital.getOfficeTime();
                    officeTimeText = hospital.getOfficeTimeText();
                    addressInfo = hospital.getAddressInfos();
                    medicalLoan = hospital.getMedicalLoan();
                    creditCardInfo = hospital.getCreditCardInfo();
                    doctors = hospital.getDoctors();
                } else {
                    doctors = null;
                    introduction = null;
                    badgeCodes = null;
                    officeTime = null;
                    officeTimeText = null;
                    addressInfo = null;
                    medicalLoan = null;
                    creditCardInfo = null;
                }
                // These null checks feed the rule applied below: a section is hidden when its
                // source object or value is null, and otherwise only when it is empty.
                badgeCodesNull = badgeCodes == null;
                addressInfoNull = addressInfo == null;
                doctorsNull = doctors == null;
                if (hospitalChanged != 0L) {
                    if (badgeCodesNull) {
                        // Each pair of bits marks the non-null and the null branch. Later steps
                        // test the non-null bit before calling isEmpty or size, so those calls
                        // never see null.
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
                if ((dirtyFlags & 0xdL) != 0L) {
                    if (addressInfoNull) {
                        // Three pairs are set at once because address info gates three later
                        // checks: latitude, full address and street address.
                        dirtyFlags = dirtyFlags | 0x80000L | 0x2000000L | 0x80000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x40000L | 0x1000000L | 0x40000000L;
                    }
                }
                if ((dirtyFlags & 0xdL) != 0L) {
                    if (doctorsNull) {
                        dirtyFlags = dirtyFlags | 0x8000000L | 0x8000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x4000000L | 0x4000000000L;
                    }
                }
                // The office-time rows' visibility follows whether getOfficeHours is non-null,
                // while the text in tagView comes from getOfficeTimeText.
                String officeTimeSummary = officeTime != null ? officeTime.getOfficeHours() : null;
                if (addressInfo != null) {
                    address = addressInfo.getAddress();
                    latitude = addressInfo.getLat();
                    longitude = addressInfo.getLng();
                    addressLine = addressInfo.getFullAddress();
                } else {
                    address = null;
                    addressLine = null;
                    latitude = null;
                    longitude = null;
                }
                if (medicalLoan != null) {
                    loanDesc = medicalLoan.getDescription();
                } else {
                    loanDesc = null;
                }
                if (creditCardInfo != null) {
                    creditCardSummary = creditCardInfo.getCreditCardSummary();
                } else {
                    creditCardSummary = null;
                }
                boolean officeTimeSummaryNull = officeTimeSummary == null;
                creditCardSummaryNull = creditCardSummary == null;
                if ((dirtyFlags & 0xdL) != 0L) {
                    dirtyFlags |= officeTimeSummaryNull ? 0x20000L : 0x10000L;
                }
                if ((dirtyFlags & 0xdL) != 0L) {
                    if (creditCardSummaryNull) {
                        dirtyFlags |= 0x800000000L;
                    } else {
                        dirtyFlags |= 0x400000000L;
                    }
                }
                boolean loanDescEmpty;
                if (loanDesc != null) {
                    loanDescEmpty = loanDesc.isEmpty();
                } else {
                    // A null description leaves loanDescEmpty false, so the loan rows are hidden
                    // only for an empty string and stay VISIBLE for null.
                    loanDescEmpty = false;
                }
                if ((dirtyFlags & 0xdL) != 0L) {
                    dirtyFlags |= loanDescEmpty ? 0x20L : 0x10L;
                }
                // For example, a null officeTime gives a null summary, so statusView and tagView
                // go GONE.
                officeTimeVisibility = officeTimeSummaryNull ? View.GONE : View.VISIBLE;
                loanVisibility = loanDescEmpty ? View.GONE : View.VISIBLE;
            } else {
                // These zeros and nulls are never applied, because the views are written only
                // under the same 0xd test.
                officeTimeVisibility = 0;
                badgeCodesNull = false;
                addressInfoNull = false;
                doctorsNull = false;
                creditCardSummaryNull = false;
                loanVisibility = 0;
                doctors = null;
                introduction = null;
                badgeCodes = null;
                address = null;
                officeTimeText = null;
                addressLine = null;
                loanDesc = null;
                creditCardSummary = null;
                latitude = null;
                longitude = null;
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                LiveData<Boolean> dialogVisible;
                if (hospitalViewModel != null) {
                    dialogVisible = hospitalViewModel.getDialogVisible();
                } else {
                    dialogVisible = null;
                }
                updateLiveDataRegistration(1, dialogVisible);
                // safeUnbox maps a null LiveData or a null value to false, so the intro stays
                // collapsed until the dialog value is true.
                introExpanded = ViewDataBinding.safeUnbox(dialogVisible != null ? dialogVisible.getValue() : null);
            } else {
                introExpanded = false;
            }
        } else {
            doctors = null;
            creditCardSummary = null;
            latitude = null;
            addressLine = null;
            address = null;
            badgeCodes = null;
            introduction = null;
            longitude = null;
            officeTimeText = null;
            loanDesc = null;
            officeTimeVisibility = 0;
            introExpanded = false;
            badgeCodesNull = false;
            addressInfoNull = false;
            doctorsNull = false;
            creditCardSummaryNull = false;
            loanVisibility = 0;
        }
        // conditions that are only evaluated when their branch was selected above
        boolean creditCardSummaryEmpty;
        if ((dirtyFlags & 0x400000000L) != 0L && creditCardSummary != null) {
            creditCardSummaryEmpty = creditCardSummary.isEmpty();
        } else {
            creditCardSummaryEmpty = false;
        }
        boolean latitudeNull = (dirtyFlags & 0x40000L) != 0L && latitude == null;
        boolean doctorsEmpty;
        if ((dirtyFlags & 0x4000000000L) != 0L && doctors != null) {
            doctorsEmpty = doctors.isEmpty();
        } else {
            doctorsEmpty = false;
        }
        boolean addressLineEmpty;
        if ((dirtyFlags & 0x1000000L) != 0L && addressLine != null) {
            addressLineEmpty = addressLine.isEmpty();
        } else {
            addressLineEmpty = false;
        }
        // For example, 4 doctors gives true and hides reserveButton, while 5 or more shows it; a
        // null list is forced to true below.
        boolean fewDoctors = (dirtyFlags & 0x4000000L) != 0L && (doctors != null ? doctors.size() : 0) < 5;
        boolean addressNull = (dirtyFlags & 0x40000000L) != 0L && address == null;
        boolean badgeCodesEmpty;
        if ((dirtyFlags & 0x10000000L) != 0L && badgeCodes != null) {
            badgeCodesEmpty = badgeCodes.isEmpty();
        } else {
            badgeCodesEmpty = false;
        }
        long visibilityChanged = dirtyFlags & 0xdL;
        int addressLineVisibility;
        int showAllDoctorsVisibility;
        int badgesVisibility;
        int doctorsVisibility;
        int creditCardVisibility;
        if (visibilityChanged != 0L) {
            // When the source object is null, the guarded checks above were skipped and gave
            // false, and these overrides turn them into hidden. For instance, null addressInfo
            // forces the map, street-address and full-address rows GONE.
            if (addressInfoNull) {
                latitudeNull = true;
            }
            if (addressInfoNull) {
                addressLineEmpty = true;
            }
            if (doctorsNull) {
                fewDoctors = true;
            }
            if (badgeCodesNull) {
                badgeCodesEmpty = true;
            }
            if (addressInfoNull) {
                addressNull = true;
            }
            if (creditCardSummaryNull) {
                creditCardSummaryEmpty = true;
            }
            if (doctorsNull) {
                doctorsEmpty = true;
            }
            if (visibilityChanged != 0L) {
                if (latitudeNull) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0xdL) != 0L) {
                dirtyFlags |= addressLineEmpty ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0xdL) != 0L) {
                dirtyFlags |= fewDoctors ? 0x200000000L : 0x100000000L;
            }
            if ((dirtyFlags & 0xdL) != 0L) {
                dirtyFlags |= badgeCodesEmpty ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0xdL) != 0L) {
                if (addressNull) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            if ((dirtyFlags & 0xdL) != 0L) {
                dirtyFlags |= creditCardSummaryEmpty ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0xdL) != 0L) {
                dirtyFlags |= doctorsEmpty ? 0x8000L : 0x4000L;
            }
            // Each visibility is GONE exactly when its flag is true. doctorsVisibility drives the
            // list, both dividers and countView together.
            addressLineVisibility = addressLineEmpty ? View.GONE : View.VISIBLE;
            showAllDoctorsVisibility = fewDoctors ? View.GONE : View.VISIBLE;
            badgesVisibility = badgeCodesEmpty ? View.GONE : View.VISIBLE;
            doctorsVisibility = doctorsEmpty ? View.GONE : View.VISIBLE;
            creditCardVisibility = creditCardSummaryEmpty ? View.GONE : View.VISIBLE;
        } else {
            showAllDoctorsVisibility = 0;
            doctorsVisibility = 0;
            creditCardVisibility = 0;
            addressNull = false;
            addressLineVisibility = 0;
            badgesVisibility = 0;
            latitudeNull = false;
        }
        boolean addressEmpty;
        if ((dirtyFlags & 0x400000L) != 0L && address != null) {
            addressEmpty = address.isEmpty();
        } else {
            addressEmpty = false;
        }
        // Longitude is checked only when latitude was non-null, and a null latitude forces
        // longitudeNull. The map therefore shows only when address info, latitude and longitude
        // are all present.
        boolean longitudeNull = (dirtyFlags & 0x100000L) != 0L && longitude == null;
        long mapChanged = dirtyFlags & 0xdL;
        int mapVisibility;
        int addressVisibility;
        if (mapChanged != 0L) {
            if (latitudeNull) {
                longitudeNull = true;
            }
            // The street address follows the same two steps: null info or a null address hides it
            // first, and an empty string hides it after, affecting both nameView and addressView.
            if (addressNull) {
                addressEmpty = true;
            }
            if (mapChanged != 0L) {
                dirtyFlags |= longitudeNull ? 0x2000000000L : 0x1000000000L;
            }
            if ((dirtyFlags & 0xdL) != 0L) {
                dirtyFlags |= addressEmpty ? 0x2000L : 0x1000L;
            }
            mapVisibility = longitudeNull ? View.GONE : View.VISIBLE;
            addressVisibility = addressEmpty ? View.GONE : View.VISIBLE;
        } else {
            addressVisibility = 0;
            mapVisibility = 0;
        }
        // All hospital views are written in one block under 0xd, so visibility and text always
        // come from the same Hospital snapshot.
        if ((dirtyFlags & 0xdL) != 0L) {
            this.nameView.setVisibility(addressVisibility);
            TextViewBindingAdapter.setText(this.addressView, address);
            this.addressView.setVisibility(addressVisibility);
            this.callButton.setVisibility(addressLineVisibility);
            this.headerView.setVisibility(addressLineVisibility);
            TextViewBindingAdapter.setText(this.titleView, addressLine);
            this.titleView.setVisibility(addressLineVisibility);
            this.subtitleView.setVisibility(creditCardVisibility);
            TextViewBindingAdapter.setText(this.priceView, creditCardSummary);
            this.priceView.setVisibility(creditCardVisibility);
            this.topDivider.setVisibility(doctorsVisibility);
            this.bottomDivider.setVisibility(doctorsVisibility);
            this.reviewList.setVisibility(doctorsVisibility);
            // bindDoctorList receives the view model along with the list. doctors is null here
            // when the hospital or its list is missing.
            DetailBindingAdapters.bindDoctorList(this.reviewList, hospitalViewModel, doctors);
            this.reserveButton.setVisibility(showAllDoctorsVisibility);
            this.countView.setVisibility(doctorsVisibility);
            this.badgeStack.setVisibility(badgesVisibility);
            DetailBindingAdapters.bindAdditionalServices(this.badgeStack, badgeCodes);
            this.descriptionView.setVisibility(badgesVisibility);
            this.contentView.setTextForMaxLine(introduction);
            this.ratingView.setVisibility(loanVisibility);
            TextViewBindingAdapter.setText(this.reviewCountView, loanDesc);
            this.reviewCountView.setVisibility(loanVisibility);
            this.thumbnailView.setVisibility(mapVisibility);
            // loadMapImage is called even when the map is hidden, and in that case it gets null
            // coordinates.
            DetailBindingAdapters.loadMapImage(this.thumbnailView, latitude, longitude);
            this.statusView.setVisibility(officeTimeVisibility);
            TextViewBindingAdapter.setText(this.tagView, officeTimeText);
            this.tagView.setVisibility(officeTimeVisibility);
        }
        // Listeners and the three-line limit are attached only on a full invalidation. The
        // listeners read the view model when clicked, so a later setHospitalViewModel needs no
        // rewiring.
        if ((dirtyFlags & 0x8L) != 0) {
            ViewBindings2.setOnSingleClickListener(this.callButton, mOnClickListener2);
            ViewBindings2.setOnSingleClickListener(this.reserveButton, mOnClickListener4);
            this.contentView.setMaxLineCount(3);
            this.contentView.setSeeMoreClickListener(mSeeMoreListener);
            ViewBindings2.setOnSingleClickListener(this.thumbnailView, mOnClickListener3);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Runs for dialog, view model or initial changes. When only the dialog bit is set,
            // this is the only view touched.
            this.contentView.setExpanded(introExpanded);
        }
    }
    // callbacks
    @Override
    public final void onViewClick(int sourceId, View view) {
        // Each case re-reads the view model and the hospital's current value when clicked, so in
        // cases 2 and 4 a click before data arrives does nothing.
        switch(sourceId) {
            case 2: {
                HospitalViewModel hospitalViewModel = this.hospitalViewModel;
                if (hospitalViewModel != null) {
                    LiveData<Hospital> hospitalData = hospitalViewModel.getHospital();
                    if (hospitalData != null) {
                        Hospital hospital = hospitalData.getValue();
                        if (hospital != null) {
                            AddressInfo addressInfo = hospital.getAddressInfos();
                            if (addressInfo != null) {
                                // Copies the full address, the same string that titleView shows.
                                hospitalViewModel.copyAddress(addressInfo.getFullAddress());
                            }
                        }
                    }
                }
                return;
            }
            case 3: {
                HospitalViewModel hospitalViewModel = this.hospitalViewModel;
                if (hospitalViewModel != null) {
                    LiveData<Hospital> hospitalData = hospitalViewModel.getHospital();
                    if (hospitalData != null) {
                        // Unlike the other cases, a null hospital value is still passed on.
                        hospitalViewModel.onMapClick(hospitalData.getValue());
                    }
                }
                return;
            }
            case 4: {
                HospitalViewModel hospitalViewModel = this.hospitalViewModel;
                if (hospitalViewModel != null) {
                    LiveData<Hospital> hospitalData = hospitalViewModel.getHospital();
                    if (hospitalData != null) {
                        Hospital hospital = hospitalData.getValue();
                        if (hospital != null) {
                            // Only the hospital id is passed, not the Hospital object.
                            hospitalViewModel.onDoctorListClick(hospital.getId());
                        }
                    }
                }
                return;
            }
        }
    }
    /**
     * Reached from the see-more listener, the only item provider here with source id 1, so
     * sourceId is not checked. showDialog runs only when a view model is set, and the Unit result
     * is always null.
     */
    @Override
    public final Unit getItem(int sourceId) {
        // localize variables for thread safety
        HospitalViewModel hospitalViewModel = this.hospitalViewModel;
        // hospitalViewModel != null
        boolean hospitalViewModelJavaLangObjectNull = false;


        hospitalViewModelJavaLangObjectNull = (hospitalViewModel) != (null);
        if (hospitalViewModelJavaLangObjectNull) {




            hospitalViewModel.showDialog();
        }
        return null;
    }
}
