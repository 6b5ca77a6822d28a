/*
 * Locates the views of a doctor profile layout and passes them to the superclass; no variables or
 * observed fields exist to bind. sViewsWithIds maps each view id to its slot in the array from
 * mapBindings, and the constructor casts each slot to the type the superclass expects. Binding
 * passes only clear the dirtyFlags mask, so no expression here writes to any of these views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.R;

public class DoctorProfileBinding extends DoctorItemRenewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;


    static {
        sIncludes = null;
        // Slot 0 is reserved for the root layout, so the ids take slots 1 to 8. A new view needs
        // the next free slot and a matching increase in the array size passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profileImg, 1);
        sViewsWithIds.put(R.id.nameTxt, 2);
        sViewsWithIds.put(R.id.doctorMajorTxt, 3);
        sViewsWithIds.put(R.id.hospitalNameTxt, 4);
        sViewsWithIds.put(R.id.hospitalNameAndReviewCountDotTxt, 5);
        sViewsWithIds.put(R.id.reviewCountTxt, 6);
        sViewsWithIds.put(R.id.badgeStackView, 7);
        sViewsWithIds.put(R.id.footerDivider, 8);
    }

    private long dirtyFlags = -1;

    @NonNull
    private final ConstraintLayout rootLayout;

    public DoctorProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root at 0 plus the eight ids above. A slot number at or above this count
        // would not fit in the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {

        // Nothing is bound, so a pass only marks the binding clean.
        synchronized(this) {
            dirtyFlags = 0;
        }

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
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }

        requestRebind();
    }


    private DoctorProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's order, not the slot numbers. For
        // example, the badge stack from slot 7 comes first and the profile image from slot 1 is
        // seventh.
        super(bindingComponent, root, 0
            , (com.valravo.sister.cell.component.badge.TorroDexStack) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        rootLayout = (ConstraintLayout)bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }
}
