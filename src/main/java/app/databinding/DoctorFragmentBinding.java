/*
 * Binds a DoctorViewModel to a doctor screen with a consultation button bar and a list.
 * executeBindings registers the view model's reviews, videos and doctor LiveData under ids 0 to 2.
 * When one of them changes, onFieldChange sets its bit (0x1, 0x2 or 0x4) and a rebind follows; 0x8
 * marks a new view model and 0x10 a full refresh. The list is rebound on any bit, while the
 * buttons are rebound only for the doctor, view-model or full-refresh bits. Button presses reach
 * onIndexChanged, which hands the action to the current view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.valravo.sister.R;
import com.kotlin.consultation.ConsultationBindingAdapters;
import com.kotlin.doctor.DoctorBindingsKt;
import com.kotlin.doctor.viewmodel.DoctorViewModel;
import com.kotlin.enumeration.OperationType;
import com.kotlin.model.Review;
import com.kotlin.model.VideoModel;
import com.kotlin.model.doctor.Doctor;

import app.binding2.IndexBinder;
import app.ui.item.ButtonItem;

import java.util.ArrayList;
import java.util.List;

public class DoctorFragmentBinding extends ConsultationButtonsBinding implements IndexBinder.IndexHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @Nullable
    private final ButtonItem mCallback37;

    static {
        // Only the toolbar is found by id; slots 1 and 2 (the list and the button bar) are bound
        // views located by tag.
        sViewsWithIds.put(R.id.toolbar, 3);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * All ones until the constructor's invalidateAll; every access holds the lock on this binding.
     */
    private long mDirtyFlags = -1L;

    public DoctorFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DoctorFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData slots observed, matching registration ids 0, 1 and 2 in
        // executeBindings.
        super(bindingComponent, root, 3
                , (com.kotlin.consultation.ui.ConsultationButtonsView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (com.kotlin.view.Toolbar) bindings[3]
                );
        this.buttons.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.list.setTag(null);
        setRootTag(root);
        // listeners
        mCallback37 = new IndexBinder(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Only id 227 is handled; a value of another type for that id fails the cast.
        if (227 == variableId) {
            setDoctorViewModel((com.kotlin.doctor.viewmodel.DoctorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDoctorViewModel(@Nullable com.kotlin.doctor.viewmodel.DoctorViewModel DoctorViewModel) {
        this.mDoctorViewModel = DoctorViewModel;
        synchronized(this) {
            // Bit 0x8 lies in both the 0x1c and 0x1f masks, so a new view model rebinds everything
            // and moves the LiveData registrations to the new model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers are the registration ids from executeBindings: 0 reviews, 1 videos, 2
        // doctor data.
        switch (localFieldId) {
            case 0 :
                return onChangeDoctorViewModelReviews((androidx.lifecycle.LiveData<java.util.List<com.kotlin.model.Review>>) object, fieldId);
            case 1 :
                return onChangeDoctorViewModelVideos((androidx.lifecycle.LiveData<java.util.List<com.kotlin.model.VideoModel>>) object, fieldId);
            case 2 :
                return onChangeDoctorViewModelDoctorData((androidx.lifecycle.LiveData<com.kotlin.model.doctor.Doctor>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDoctorViewModelDoctorData(androidx.lifecycle.LiveData<com.kotlin.model.doctor.Doctor> DoctorViewModelDoctorData, int fieldId) {
        // Only fieldId 0, a change of the LiveData value itself, marks the doctor bit; returning
        // true asks the base class for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDoctorViewModelReviews(androidx.lifecycle.LiveData<java.util.List<com.kotlin.model.Review>> DoctorViewModelReviews, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDoctorViewModelVideos(androidx.lifecycle.LiveData<java.util.List<com.kotlin.model.VideoModel>> DoctorViewModelVideos, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DoctorViewModel doctorViewModel = mDoctorViewModel;
        long viewModelDirty = dirtyFlags & 0x1fL;
        Doctor doctor = null;
        List<Review> reviewsValue;
        List<VideoModel> videosValue;
        ArrayList consultationBtnList;

        if (viewModelDirty != 0L) {
            LiveData<List<Review>> reviews;
            LiveData<List<VideoModel>> videos;
            LiveData<Doctor> doctorData;
            if (doctorViewModel != null) {
                reviews = doctorViewModel.getReviews();
                videos = doctorViewModel.getVideos();
                doctorData = doctorViewModel.getDoctor();
            } else {
                reviews = null;
                videos = null;
                doctorData = null;
            }
            // Re-registering on each pass keeps the observers on the current view model's
            // LiveData; a null view model registers null and drops the old observers.
            updateLiveDataRegistration(0, reviews);
            updateLiveDataRegistration(1, videos);
            updateLiveDataRegistration(2, doctorData);
            reviewsValue = reviews != null ? reviews.getValue() : null;
            videosValue = videos != null ? videos.getValue() : null;
            doctor = doctorData != null ? doctorData.getValue() : null;
            // The button list is read only when bit 0x4, 0x8 or 0x10 is set; a null doctor yields
            // a null list.
            consultationBtnList = (dirtyFlags & 0x1cL) != 0L && doctor != null ? doctor.getConsultationBtnList() : null;
        } else {
            reviewsValue = null;
            videosValue = null;
            consultationBtnList = null;
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.buttons.setOnButtonItemClickListener(mCallback37);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The other arguments are fixed, so only the doctor's button list varies between
            // calls.
            ConsultationBindingAdapters.setButtons(this.buttons, consultationBtnList, OperationType.UNKNOWN, 0L, 0, false);
        }
        if (viewModelDirty != 0) {
            // Runs on any dirty bit, so a change to the reviews alone still passes the current
            // doctor and videos along with the new reviews.
            DoctorBindingsKt.bindDoctorLists(this.list, doctorViewModel, doctor, reviewsValue, videosValue);
        }
    }

    @Override
    public final void onIndexChanged(int sourceId , int action) {
        com.kotlin.doctor.viewmodel.DoctorViewModel doctorViewModel = mDoctorViewModel;
        if (doctorViewModel != null) {
            // With no view model set, the press is ignored.
            doctorViewModel.onActionSelected(action);
        }
    }
}
