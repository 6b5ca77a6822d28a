/*
 * Binds a hospital detail screen with a request button by observing two LiveData values from the
 * view model: one holds the hospital, the other a Boolean that enables the request button. A
 * hospital change sets the toolbar title, the toolbar image and whether the enter button shows.
 * LiveData updates arrive through onFieldChange, which sets dirty bits; executeBindings then
 * registers the observers again and updates only the affected views. A tap on the request button
 * reaches getItem, which submits an enter request for the current hospital's id.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.valravo.sister.R;
import com.kotlin.base.binding.ImageViewBindings;
import com.kotlin.hospital.enter.model.EnterRequestHospital;
import com.kotlin.hospital.enter.viewmodel.HospitalDetailViewModel;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public class HospitalEnterRequestBinding extends app.databinding.HospitalEnterBinding6 implements app.binding2.ItemProviderBinder.ItemProvider {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // These five views are found by id and fill slots 5 to 9 of the ten slots mapBindings
        // returns.
        sViewsWithIds.put(R.id.appBarLayout, 5);
        sViewsWithIds.put(R.id.collapsingToolbarLayout, 6);
        sViewsWithIds.put(R.id.tabLayout, 7);
        sViewsWithIds.put(R.id.viewPager, 8);
        sViewsWithIds.put(R.id.bottomButtonShadow, 9);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    /**
     * Source id 1 leads back to getItem; the request button gets this callback only on a full
     * rebind.
     */
    @Nullable
    private final Function0 requestCallback;

    /**
     * Dirty bits: 0x1 hospital LiveData, 0x2 Boolean LiveData, 0x4 viewModel, 0x8 full rebind.
     * Higher bits are set only on the local copy inside executeBindings.
     */
    private long dirtyFlags = -1L;

    public HospitalEnterRequestBinding(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private HospitalEnterRequestBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root,
                                        Object[] bindings) {
        // The 2 is the count of observed fields, matching local field ids 0 and 1 in
        // onFieldChange.
        super(bindingComponent, root, 2
                , (com.google.android.material.appbar.AppBarLayout) bindings[5]
                , (android.view.View) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[6]
                , (com.kotlin.view.hospital.HospitalEnterRequestView) bindings[4]
                , (com.kotlin.view.FontTabLayout) bindings[7]
                , (android.widget.ImageView) bindings[1]
                , (androidx.appcompat.widget.Toolbar) bindings[2]
                , (androidx.viewpager.widget.ViewPager) bindings[8]
        );
        this.enterButton.setTag(null);
        this.requestButton.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.toolbarImageView.setTag(null);
        this.toolbarTitle.setTag(null);
        setRootTag(root);
        // listeners
        this.requestCallback = new app.binding2.ItemProviderBinder(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (227 == variableId) {
            setViewModel((com.kotlin.hospital.enter.viewmodel.HospitalDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.kotlin.hospital.enter.viewmodel.HospitalDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the hospital LiveData and 1 the Boolean LiveData, as registered in
        // executeBindings; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onHospitalChanged((androidx.lifecycle.LiveData<EnterRequestHospital>) object, fieldId);
            case 1:
                return onEnabledChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onHospitalChanged(androidx.lifecycle.LiveData<EnterRequestHospital> LiveDataEnterRequestHospital, int fieldId) {
        // LiveData observers report fieldId 0 when the value changes; returning true makes the
        // base class schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onEnabledChanged(androidx.lifecycle.LiveData<java.lang.Boolean> LiveDataBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.kotlin.hospital.enter.viewmodel.HospitalDetailViewModel viewModel = this.viewModel;
        boolean imageUrlsNull = false;
        int enterButtonVisibility = 0;
        boolean requestEnabled = false;
        String hospitalName = null;
        List<String> imageUrls = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd means hospital, viewModel or a full rebind. A new view model must have its
            // LiveData registered again, so a viewModel change runs both branches.
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData<EnterRequestHospital> viewModelHospital = null;
                if (viewModel != null) {
                    viewModelHospital = viewModel.getHospital();
                }
                // Registering under id 0 replaces any LiveData observed before; a null view model
                // or LiveData leaves nothing observed for this id.
                updateLiveDataRegistration(0, viewModelHospital);
                EnterRequestHospital hospital = null;
                if (viewModelHospital != null) {
                    hospital = viewModelHospital.getValue();
                }
                if (hospital != null) {
                    hospitalName = hospital.getName();
                    imageUrls = hospital.getImageUrls();
                }
                boolean hospitalNotNull = hospital != null;
                // Example: before the LiveData holds a hospital, the name and image list stay
                // null, so the title is null, the enter button is GONE and the image falls back to
                // the placeholder string.
                if (hospitalNotNull) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
                imageUrlsNull = imageUrls == null;
                // The enter button is visible only once a hospital value exists, and GONE
                // otherwise.
                enterButtonVisibility = hospitalNotNull ? android.view.View.VISIBLE : android.view.View.GONE;
                // 0x10: the emptiness of the image list has to be checked
                if (imageUrlsNull) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData<Boolean> viewModelButtonEnabled = null;
                if (viewModel != null) {
                    // The button's enabled state follows the Boolean from getLoadingState; a null
                    // view model, LiveData or value unboxes to false, so the button is disabled.
                    viewModelButtonEnabled = viewModel.getLoadingState();
                }
                updateLiveDataRegistration(1, viewModelButtonEnabled);
                requestEnabled = ViewDataBinding.safeUnbox(viewModelButtonEnabled != null ? viewModelButtonEnabled.getValue() : null);
            }
        }
        // isEmpty is called only for a non-null list (bit 0x10); a null list is treated as empty
        // just below.
        boolean imageUrlsEmpty = (dirtyFlags & 0x10L) != 0 && imageUrls != null ? imageUrls.isEmpty() : false;
        if ((dirtyFlags & 0xdL) != 0) {
            if (imageUrlsNull) {
                imageUrlsEmpty = true;
            }
            // 0x40: the first image url is read
            if (imageUrlsEmpty) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }
        } else {
            imageUrlsEmpty = false;
        }
        // The first URL is read only when the list is known to be non-empty (bit 0x40), so get(0)
        // stays in range. Example: ["a", "b"] loads "a"; a null or empty list loads the
        // R.string.empty resource instead.
        String imageUrl = (dirtyFlags & 0x40L) != 0 && imageUrls != null ? imageUrls.get(0) : null;
        if ((dirtyFlags & 0xdL) != 0) {
            if (imageUrlsEmpty) {
                imageUrl = this.toolbarImageView.getResources().getString(R.string.empty);
            }
        } else {
            imageUrl = null;
        }

        if ((dirtyFlags & 0xdL) != 0) {
            this.enterButton.setVisibility(enterButtonVisibility);
            ImageViewBindings.loadImageWithPlaceholder(this.toolbarImageView, imageUrl, AppCompatResources.getDrawable(this.toolbarImageView.getContext(), 2131231200));
            this.toolbarTitle.setTitle(hospitalName);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.requestButton.setEnabled(requestEnabled);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached once per full rebind; the callback reads the view model again on every tap.
            this.requestButton.setOnRequestButtonClickListener(this.requestCallback);
        }
    }

    @Override
    public final Unit getItem(int callbackArg_0) {
        // The argument is not used. A request is submitted only when the view model, its hospital
        // LiveData and a current hospital value all exist; otherwise nothing happens. The method
        // always returns null for its Unit result.
        com.kotlin.hospital.enter.viewmodel.HospitalDetailViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            LiveData<EnterRequestHospital> viewModelHospital = viewModel.getHospital();
            if (viewModelHospital != null) {
                EnterRequestHospital hospital = viewModelHospital.getValue();
                if (hospital != null) {
                    viewModel.submitEnterRequest(hospital.getId());
                }
            }
        }
        return null;
    }
}
