/*
 * Binds a hospital-detail screen to HospitalDetailViewModel. It observes the view model's hospital
 * LiveData and uses its info items, operations and doctors to fill three RecyclerViews through
 * EnterBindingAdapters and to show or hide two sections and two dividers. setEnterViewModel,
 * invalidateAll and LiveData changes (through onFieldChange) each set a bit in mDirtyFlags.
 * executeBindings takes the bits; if any of the low three is set, it reads the current LiveData
 * value and recomputes every visibility and list. During a pass, extra bits are ORed into the
 * local dirtyFlags copy to carry earlier decisions, such as whether a list is present, to later
 * blocks; they are never stored back.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valravo.sister.R;

import hospital.enter.binding.EnterBindingAdapters;

public class HospitalInfoBinding3 extends HospitalEnterBinding2 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    static {
        sIncludes = null;
        // Views with no binding expression are put by id at slots 8 to 10, after tagged slots 0 to
        // 7, for 11 slots in total.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.operationTitle, 8);
        sViewsWithIds.put(R.id.operationTitleDivider, 9);
        sViewsWithIds.put(R.id.doctorTitle, 10);
    }

    public HospitalInfoBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private HospitalInfoBinding3(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 tells the base class to track one observed field. Local field id 0 is the hospital
        // LiveData registered in executeBindings.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[9]
            );
        this.divider1.setTag(null);
        this.divider2.setTag(null);
        this.topLayout.setTag(null);
        this.menuList.setTag(null);
        this.bannerList.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.bottomLayout.setTag(null);
        this.departmentList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. Together with 0x1 (LiveData change) and 0x2 (new
                // view model) it forms the 0x7 mask that gates every view update.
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
        boolean variableSet = true;
        // 227 matches the id setEnterViewModel reports; any other id returns false.
        if (227 == variableId) {
            setEnterViewModel((com.kotlin.hospital.enter.viewmodel.HospitalDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEnterViewModel(@Nullable com.kotlin.hospital.enter.viewmodel.HospitalDetailViewModel EnterViewModel) {
        this.enterViewModel = EnterViewModel;
        synchronized(this) {
            // A new view model can hold a different LiveData; the next pass registers local field
            // 0 against whatever getHospital() returns.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the hospital LiveData, is handled; returning true makes the base
        // class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeHospitalData((androidx.lifecycle.LiveData<com.kotlin.hospital.enter.model.EnterRequestHospital>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHospitalData(androidx.lifecycle.LiveData<com.kotlin.hospital.enter.model.EnterRequestHospital> HospitalData, int fieldId) {
        // Only fieldId 0 sets bit 0x1; any other id returns false and triggers nothing.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.kotlin.hospital.enter.viewmodel.HospitalDetailViewModel enterViewModel = this.enterViewModel;
        java.util.List<kotlin.Pair<com.kotlin.enumeration.HospitalInfoType, java.lang.String>> hospitalDataValueInfoItems = null;
        androidx.lifecycle.LiveData<com.kotlin.hospital.enter.model.EnterRequestHospital> hospitalData = null;
        // Starts true, so when operations count as empty the later block leaves it true without
        // assigning it.
        boolean operationsOrDoctorsListIsEmpty = true;
        // 0 equals View.VISIBLE, so divider2 stays visible unless the later block sets GONE.
        int operationsOrDoctorsListIsEmptyViewGONEViewVISIBLE = 0;
        com.kotlin.hospital.enter.model.EnterRequestHospital hospitalDataValue = null;
        // True only when info items exist and are empty. A null info list leaves it false, so
        // bannerList stays visible.
        boolean infoItemsListIsEmpty = false;
        // true when the operations list is missing
        boolean operationsListIsEmpty1 = false;
        // true when the doctors list is missing
        boolean doctorsListIsEmpty1 = false;
        int infoItemsListIsEmptyViewGONEViewVISIBLEViewGONE1 = 0;
        java.util.List<com.kotlin.hospital.enter.model.Operation> hospitalDataValueOperations = null;
        java.util.List<com.kotlin.hospital.enter.model.Doctor> hospitalDataValueDoctors = null;

        long dirtyFlagsAndBindingsHospitalData = dirtyFlags & 0x7L;
        if (dirtyFlagsAndBindingsHospitalData != 0) {

            // With a null view model or a null LiveData value, every list comes out null. Trace:
            // bannerList is visible, bottomLayout and topLayout are hidden, and both dividers are
            // hidden.
            if (enterViewModel != null) {
                hospitalData = enterViewModel.getHospital();
            }
            // Registering under id 0 sends value changes to onFieldChange(0, ...). Doing it on
            // every pass keeps the observation on the current view model's LiveData; LiveData is
            // observed only while the binding has a lifecycle owner.
            updateLiveDataRegistration(0, hospitalData);

            if (hospitalData != null) {
                hospitalDataValue = hospitalData.getValue();
            }

            if (hospitalDataValue != null) {
                hospitalDataValueInfoItems = hospitalDataValue.getInfoItems();
                hospitalDataValueOperations = hospitalDataValue.getOperations();
                hospitalDataValueDoctors = hospitalDataValue.getDoctors();
            }

            if (hospitalDataValueInfoItems != null) {
                infoItemsListIsEmpty = hospitalDataValueInfoItems.isEmpty();
            }
        // Bits 0x2000, 0x4000, 0x8000 and 0x10000 record which way infoItemsListIsEmpty went, in
        // the local copy only.
        if((dirtyFlagsAndBindingsHospitalData) != 0) {
            if(infoItemsListIsEmpty) {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x8000L;
            }
        }
                // The flags ending in 1 mean the list is null; whether a present list is empty is
                // decided in the next block.
                if (hospitalDataValueOperations == null) {
                    operationsListIsEmpty1 = true;
                } else {
                    operationsListIsEmpty1 = false;
                }

                if (hospitalDataValueDoctors == null) {
                    doctorsListIsEmpty1 = true;
                } else {
                    doctorsListIsEmpty1 = false;
                }
        // Bit 0x8 marks operations as present and 0x80000 marks doctors as present. The block
        // guarded by 0x80008 calls isEmpty() only on lists that were present.
        if((dirtyFlags & 0x8007L) != 0) {
            if(operationsListIsEmpty1) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        if((dirtyFlags & 0x20007L) != 0) {
            if(doctorsListIsEmpty1) {
                    dirtyFlags |= 0x100000L;
            }
            else {
                    dirtyFlags |= 0x80000L;
            }
        }

                infoItemsListIsEmptyViewGONEViewVISIBLEViewGONE1 = ((infoItemsListIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        boolean operationsListIsEmpty = false;
        boolean doctorsListIsEmpty = false;
        // Calls getHospital(), registers it and reads its value again before taking the present
        // lists.
        if ((dirtyFlags & 0x80008L) != 0) {

            if (enterViewModel != null) {
                hospitalData = enterViewModel.getHospital();
            }
            updateLiveDataRegistration(0, hospitalData);

            if (hospitalData != null) {
                hospitalDataValue = hospitalData.getValue();
            }

            if ((dirtyFlags & 0x8L) != 0) {
                if (hospitalDataValue != null) {
                    hospitalDataValueOperations = hospitalDataValue.getOperations();
                }

                if (hospitalDataValueOperations != null) {
                    operationsListIsEmpty = hospitalDataValueOperations.isEmpty();
                }
            }

            if ((dirtyFlags & 0x80000L) != 0) {
                if (hospitalDataValue != null) {
                    hospitalDataValueDoctors = hospitalDataValue.getDoctors();
                }

                if (hospitalDataValueDoctors != null) {
                    doctorsListIsEmpty = hospitalDataValueDoctors.isEmpty();
                }
            }
        }

        int operationsListIsEmptyViewGONEViewVISIBLEViewGONE = 0;
        int infoItemsOrOperationsListIsEmptyViewGONEViewVISIBLE = 0;
        // From here on, operationsListIsEmpty is true when operations are null or empty: null sets
        // it through operationsListIsEmpty1, and [] sets it through the isEmpty() call above.
        if ((dirtyFlags & 0x8007L) != 0) {

            if (operationsListIsEmpty1) {
                    operationsListIsEmpty = true;
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(operationsListIsEmpty) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x20000L;
                }
            }

            long dirtyFlagsOperationsListIsEmpty = dirtyFlags & 0x7L;
            if (dirtyFlagsOperationsListIsEmpty != 0) {
                // bottomLayout holds departmentList and is hidden when operations are null or
                // empty.
                operationsListIsEmptyViewGONEViewVISIBLEViewGONE = ((operationsListIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                // divider1 is hidden when info items are present but empty, or when operations are
                // null or empty. For example, null info items with one operation keep it visible.
                boolean infoItemsOrOperationsListIsEmpty = infoItemsListIsEmpty ? true : operationsListIsEmpty;
                if((dirtyFlagsOperationsListIsEmpty) != 0) {
                    if(infoItemsOrOperationsListIsEmpty) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                infoItemsOrOperationsListIsEmptyViewGONEViewVISIBLE = ((infoItemsOrOperationsListIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        else {
            operationsListIsEmpty = false;
        }

        int doctorsListIsEmptyViewGONEViewVISIBLEViewGONE = 0;
        long dirtyFlagsDoctorsListIsEmpty = dirtyFlags & 0x7L;
        // As with operations, doctorsListIsEmpty ends true for a null list through
        // doctorsListIsEmpty1, or for an empty one through isEmpty().
        if (dirtyFlagsDoctorsListIsEmpty != 0) {

            if (doctorsListIsEmpty1) {
                    doctorsListIsEmpty = true;
            }
            if((dirtyFlagsDoctorsListIsEmpty) != 0) {
                if(doctorsListIsEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // topLayout holds the doctor list, and it is hidden when that list is null or
                // empty.
                doctorsListIsEmptyViewGONEViewVISIBLEViewGONE = ((doctorsListIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        else {
            doctorsListIsEmpty = false;
        }

        long dirtyFlagsOperationsOrDoctorsListIsEmpty = dirtyFlags & 0x7L;
        if (dirtyFlagsOperationsOrDoctorsListIsEmpty != 0) {

            // The result is true when operations are empty or, if they are not, when doctors are
            // empty, so divider2 shows only when both lists have items. For example, operations
            // [a] with doctors [] hides it.
            if (!operationsListIsEmpty) {
                    operationsOrDoctorsListIsEmpty = doctorsListIsEmpty;
            }
            if((dirtyFlagsOperationsOrDoctorsListIsEmpty) != 0) {
                if(operationsOrDoctorsListIsEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

            if (operationsOrDoctorsListIsEmpty) {
                    operationsOrDoctorsListIsEmptyViewGONEViewVISIBLE = android.view.View.GONE;
            }
        }
        // Any of the three source bits updates every view together. Lists are passed as read, so a
        // null list reaches its adapter as null. menuList gets the doctors, bannerList the info
        // items, and departmentList the operations together with the view model.
        if ((dirtyFlags & 0x7L) != 0) {
                this.divider1.setVisibility(infoItemsOrOperationsListIsEmptyViewGONEViewVISIBLE);
                this.divider2.setVisibility(operationsOrDoctorsListIsEmptyViewGONEViewVISIBLE);
                this.topLayout.setVisibility(doctorsListIsEmptyViewGONEViewVISIBLEViewGONE);
                EnterBindingAdapters.setDoctorList(this.menuList, hospitalDataValueDoctors);
                this.bannerList.setVisibility(infoItemsListIsEmptyViewGONEViewVISIBLEViewGONE1);
                EnterBindingAdapters.setHospitalMainInfoList(this.bannerList, hospitalDataValueInfoItems);
                this.bottomLayout.setVisibility(operationsListIsEmptyViewGONEViewVISIBLEViewGONE);
                EnterBindingAdapters.setOperations(this.departmentList, enterViewModel, hospitalDataValueOperations);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
