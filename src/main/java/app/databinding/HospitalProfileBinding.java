/*
 * Binds a hospital item view: the hospital's location text, name and profile image, a description
 * text whose content and visibility come from the EventStat view model, and a click on addressView
 * that hands the hospital to a Callback. Each setter stores its value, sets one bit in dirtyFlags
 * and requests a rebind. executeBindings then takes and clears those bits and updates only the
 * views whose inputs changed. Bit 0x8 stands for a full rebind and is set by invalidateAll, which
 * the constructor calls. The listener is bound to no view; onViewClick reads it and the hospital
 * at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valravo.sister.R;
import app.binding2.ClickBinder;
import com.kotlin.base.binding.ImageViewBindings;
import com.kotlin.base.binding.TextHighlightBindings;
import com.kotlin.enumeration.SpecialSymbolType;
import com.kotlin.model.Image;
import com.kotlin.model.hospital.HospitalInterface;
import model.event.EventStat;
import callback.Callback;

public class HospitalProfileBinding extends HospitalItemBinding2 implements ClickBinder.ClickHandler {

    /**
     * Null tables tell mapBindings that there are no included layouts and no views looked up by
     * id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewIds = null;
    // views
    @NonNull
    private final android.widget.TextView nameText;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    /**
     * Holds -1 (all bits set) until the constructor's invalidateAll narrows it to 0x8. The bits
     * are 0x1 view model, 0x2 hospital, 0x4 listener and 0x8 full rebind, while 0x10 to 0x80
     * record which null branch executeBindings took.
     */
    private long dirtyFlags = -1L;

    public HospitalProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array with the layout's views, and the private constructor
        // casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludedLayouts, sViewIds));
    }
    private HospitalProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            );
        // Tags are cleared once each view has been taken from the bindings array, and setRootTag
        // then links the root to this binding.
        this.nameView.setTag(null);
        this.container.setTag(null);
        this.addressView.setTag(null);
        this.nameText = (android.widget.TextView) bindings[4];
        this.nameText.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new app.binding2.ClickBinder(this, 1);
        // Runs last so that the first pass binds every view, including the click listener, which
        // only the 0x8 bit attaches.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags rather than OR-ing is enough because 0x8 is part of every
                // mask executeBindings tests (0x9, 0xa, 0x8), so it alone forces all views to
                // bind.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            setViewModel((EventStat) variable);
        }
        else if (56 == variableId) {
            setHospital((com.kotlin.model.hospital.HospitalInterface) variable);
        }
        else if (82 == variableId) {
            setListener((Callback<com.kotlin.model.hospital.HospitalInterface>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is nothing to
        // react to.
        return false;
    }






    /**
     * Only the 0x9 mask checks bit 0x1, so a new view model refreshes the description text and its
     * visibility but not the hospital views.
     */
    @Override
    public void setViewModel(@Nullable EventStat ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setHospital(@Nullable com.kotlin.model.hospital.HospitalInterface Hospital) {
        this.hospital = Hospital;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is in no mask in executeBindings. The listener is read only when addressView is
     * clicked, so setting it redraws nothing.
     */
    @Override
    public void setListener(@Nullable Callback<com.kotlin.model.hospital.HospitalInterface> Listener) {
        this.listener = Listener;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setter that runs during
            // binding sets its bit for the next pass instead of having it lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EventStat viewModel = this.viewModel;
        HospitalInterface hospital = this.hospital;
        boolean viewModelNull = false;
        int nameTextVisibility = 0;
        String locationWithSubway = null;
        String name = null;
        String middleImgUrl = null;
        String highlightText = null;

        if ((dirtyFlags & 0x9L) != 0) {
            viewModelNull = viewModel == null;
            if (viewModelNull) {
                // Bits 0x20 and 0x80 mark the null branch and 0x10 and 0x40 the non-null branch;
                // only 0x10 is tested later, to decide whether to build the description.
                dirtyFlags |= 0x20L | 0x80L;
            } else {
                dirtyFlags |= 0x10L | 0x40L;
            }
            if (viewModelNull) {
                nameTextVisibility = View.GONE;
            }
        }
        // 0xa covers the hospital bit 0x2 and the full-rebind bit 0x8. A null hospital, or one
        // without a profile image, leaves the texts or the url null, and those nulls are passed on
        // to the views and the image loader.
        long hospitalChanged = dirtyFlags & 0xaL;
        if (hospitalChanged != 0) {
            Image profileImage = null;
            if (hospital != null) {
                profileImage = hospital.getProfileImg();
                locationWithSubway = hospital.getLocationWithSubway(SpecialSymbolType.INTERPUNCT);
                name = hospital.getName();
            }
            if (profileImage != null) {
                middleImgUrl = profileImage.getMiddleImgUrl();
            }
        }
        if ((dirtyFlags & 0x10L) != 0 && viewModel != null) {
            highlightText = viewModel.buildDescription();
        }
        // Example: with dirtyFlags 0x9 and a null view model, nameTextVisibility is GONE and
        // highlightText is the empty string. With a view model, the text comes from
        // buildDescription and visibility stays 0 (VISIBLE). When neither bit is set highlightText
        // is null, but then the block that uses it is skipped.
        if ((dirtyFlags & 0x9L) != 0) {
            if (viewModelNull) {
                highlightText = "";
            }
        } else {
            highlightText = null;
        }
        if (hospitalChanged != 0) {
            TextViewBindingAdapter.setText(this.nameView, locationWithSubway);
            TextViewBindingAdapter.setText(this.addressView, name);
            ImageView profileImageView = this.imageView;
            // The default drawable is passed as the placeholder together with the url, which may be
            // null.
            ImageViewBindings.loadImageWithPlaceholder(profileImageView, middleImgUrl,
                    AppCompatResources.getDrawable(profileImageView.getContext(), R.drawable.ic_gu_hospital_default_img));
        }
        // The click listener only needs attaching once, so it is tied to the full-rebind bit.
        if ((dirtyFlags & 0x8L) != 0) {
            this.addressView.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.nameText.setVisibility(nameTextVisibility);
            TextHighlightBindings.bindHtml(this.nameText, highlightText);
        }
    }

    @Override
    public final void onViewClick(int clickSource, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // hospital
        com.kotlin.model.hospital.HospitalInterface hospital = this.hospital;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        Callback<com.kotlin.model.hospital.HospitalInterface> listener = this.listener;



        // A null listener makes the click a no-op, while the hospital is passed on even when it is
        // null.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onResult(hospital);
        }
    }
}
