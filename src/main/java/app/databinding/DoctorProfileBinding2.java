/*
 * Binds a profile row layout that has no variables and only hands the located child views to the
 * superclass, so callers fill them directly. The bindings array has eight slots: slot 0 is the
 * root and slots 1 to 7 are the ids in viewIdMap. executeBindings only clears the single dirty bit
 * set by invalidateAll, so the binding itself writes to no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.valravo.sister.R;

/**
 * 의료진 프로필 이미지, 진료과, 이름, 병원명, 리뷰 수, 배지 뷰 바인딩 클래스
 */
public class DoctorProfileBinding2 extends SearchAllTabDoctorBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Each index is a bindings slot that the private constructor casts and passes to the
        // superclass. For example, slot 1 becomes the rounded profile image and slot 7 the badge
        // stack.
        viewIdMap.put(R.id.profileImg, 1);
        viewIdMap.put(R.id.doctorMajorTxt, 2);
        viewIdMap.put(R.id.nameTxt, 3);
        viewIdMap.put(R.id.hospitalNameTxt, 4);
        viewIdMap.put(R.id.hospitalReviewDividerView, 5);
        viewIdMap.put(R.id.reviewCountTxt, 6);
        viewIdMap.put(R.id.badgeStackView, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // runtime
    private long dirtyFlags = -1;

    public DoctorProfileBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }

    private DoctorProfileBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent
                , root
                , 0
                , (com.valravo.sister.cell.component.badge.TorroDexStack) bindings[7]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.view.View) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
                , (android.widget.TextView) bindings[6]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the marker that mapBindings used to find the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only dirty bit and just means a rebind is pending. hasPendingBindings
            // reports true until executeBindings clears it.
            dirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for any id and stores nothing.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
