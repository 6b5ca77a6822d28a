/*
 * Shows a Doctor's name and history in two TextViews and sets up no listeners. setDoctor stores
 * the model and marks bit 0x1, while invalidateAll marks 0x2 for a full pass. executeBindings
 * clears the bits and rewrites both texts if either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.R;
import com.kotlin.hospital.enter.model.Doctor;

public class DoctorBinding2 extends DoctorBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * divider has an id but no bound value, so it is mapped into slot 3 by its id rather than by a
     * tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.divider, 3);
    }
    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout mboundView0;

    public DoctorBinding2(DataBindingComponent bindingComponent, View root) {
        // There are four slots: the root at 0, specialtyText at 1, nameText at 2 and divider at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DoctorBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // Only tagged views have their tags cleared; divider was found by id and keeps its tag.
        this.nameText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.specialtyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    		// Any id other than the doctor variable returns false and changes nothing.
    		if (60 == variableId) {
                setDoctor((com.kotlin.hospital.enter.model.Doctor) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    	}

    @Override
    public void setDoctor(@Nullable Doctor Doctor) {
        this.doctor = Doctor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared under the lock, so a setDoctor call during this pass
            // triggers another pass.
            mDirtyFlags = 0;
        }
        com.kotlin.hospital.enter.model.Doctor doctor = this.doctor;
        java.lang.String doctorHistory = null;
        java.lang.String doctorName = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null doctor both strings stay null, so both texts are cleared.
            if (doctor != null) {
                // read doctor.history
                doctorHistory = doctor.getHistory();
                // read doctor.name
                doctorName = doctor.getName();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // specialtyText receives the history string and nameText receives the name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, doctorName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.specialtyText, doctorHistory);
        }
    }
}
