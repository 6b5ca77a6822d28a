/*
 * Binds a hospital info screen whose only variable is a list of photos, which is handed to the
 * image pager through ViewPagerBindings.setRollingImages. The public constructor maps the inflated
 * views into a 25-slot array, and the private one casts them by index into the GangUnTvBinding
 * superclass. setPhotos records a dirty bit and schedules a rebind. executeBindings later takes
 * and clears the bits under the lock, and updates the pager only when the photos bit or the
 * full-rebind bit is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valravo.sister.R;
import com.kotlin.base.binding.ViewPagerBindings;

public class HospitalInfoRenewFragmentBinding extends GangUnTvBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each entry maps a view id to its slot in the bindings array. Slots 0 and 1 (the scroll
        // view root and the image pager) are absent because they are found by their binding tags
        // instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.operating_time_title, 2);
        sViewsWithIds.put(R.id.operate_time, 3);
        sViewsWithIds.put(R.id.map_title, 4);
        sViewsWithIds.put(R.id.address, 5);
        sViewsWithIds.put(R.id.copyBtn, 6);
        sViewsWithIds.put(R.id.map_wrapper, 7);
        sViewsWithIds.put(R.id.staticMap, 8);
        sViewsWithIds.put(R.id.gangUnTvLayout, 9);
        sViewsWithIds.put(R.id.gangUnTvTitleTxt, 10);
        sViewsWithIds.put(R.id.gangUnTvView, 11);
        sViewsWithIds.put(R.id.hospitalAdditionalInfoLayout, 12);
        sViewsWithIds.put(R.id.badgeRecycler, 13);
        sViewsWithIds.put(R.id.announceTitle, 14);
        sViewsWithIds.put(R.id.announcement, 15);
        sViewsWithIds.put(R.id.imagesContainer, 16);
        sViewsWithIds.put(R.id.paginationView, 17);
        sViewsWithIds.put(R.id.op_area, 18);
        sViewsWithIds.put(R.id.operationBadgeView, 19);
        sViewsWithIds.put(R.id.supportingLangLayout, 20);
        sViewsWithIds.put(R.id.languageBadgeView, 21);
        sViewsWithIds.put(R.id.doctor_area, 22);
        sViewsWithIds.put(R.id.doctor_parent, 23);
        sViewsWithIds.put(R.id.more_doctor, 24);
    }

    public HospitalInfoRenewFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots is one more than the highest index cast below (24), so every cast in the
        // private constructor is in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private HospitalInfoRenewFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (androidx.recyclerview.widget.RecyclerView) bindings[13]
                , (com.valravo.sister.cell.element.button.CellButton) bindings[6]
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.LinearLayout) bindings[23]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (com.kotlin.view.GangUnTVView) bindings[11]
                , (android.widget.LinearLayout) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (androidx.viewpager2.widget.ViewPager2) bindings[1]
                , (com.valravo.sister.cell.component.badge.TorroDexStack) bindings[21]
                , (android.widget.TextView) bindings[4]
                , (android.widget.FrameLayout) bindings[7]
                , (com.valravo.sister.cell.element.button.CellButton) bindings[24]
                , (androidx.core.widget.NestedScrollView) bindings[0]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (com.valravo.sister.cell.component.badge.TorroDexStack) bindings[19]
                , (android.widget.TextView) bindings[17]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.LinearLayout) bindings[20]
        );
        // These two views were located by their binding tags, and the tags are cleared now that
        // the views are held in fields.
        this.imagePager.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit. Assigning rather than ORing replaces the all-ones
            // initial value and any pending photos bit; that bit is not needed because the 0x3
            // mask in executeBindings covers both.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 151 belongs to this layout. Any other id returns false so the caller knows the
        // value was not taken, and a value that is not a List throws ClassCastException in the
        // cast.
        if (151 == variableId) {
            setPhotos((java.util.List<com.kotlin.model.Photo>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPhotos(@Nullable java.util.List<com.kotlin.model.Photo> Photos) {
        this.photos = Photos;
        synchronized (this) {
            // The bit is set under the same lock that executeBindings uses to take the bits, so a
            // change made during a bind is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the bits in one block means a setter running after this point sets
        // fresh bits and schedules its own rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.kotlin.model.Photo> photos = this.photos;
        // 0x3 covers photos (0x1) and full rebind (0x2). Right after construction the bits are
        // 0x2, and 0x2 & 0x3 is nonzero, so the pager is bound once even before any photos are
        // set, with a null list.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewPagerBindings.setRollingImages(this.imagePager, photos, 2.5220587f);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): photos
        flag 1 (0x2L): null
    flag mapping end*/
}
