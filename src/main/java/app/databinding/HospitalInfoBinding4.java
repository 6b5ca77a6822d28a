/*
 * Binds hospital details into a layout of text views, filling them with the display address and
 * office hours from a Hospital. Tapping the address text copies the hospital's address to the
 * clipboard. setHospital stores the model and marks a dirty bit, and executeBindings reads it
 * back. Clicks go through a ClickBinder into onViewClick, which reads the current model at tap
 * time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valravo.sister.R;
import com.kotlin.model.hospital.Hospital;

import app.binding2.ClickBinder;

public class HospitalInfoBinding4 extends HospitalBinding implements ClickBinder.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps layout ids that have no binding expressions to slots 4 to 7, so mapBindings also
     * returns those views for the superclass constructor.
     */
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    private final View.OnClickListener onTextClick;
    private final ConstraintLayout constraintLayout;
    /**
     * Bit 0x1 is set by setHospital and 0x2 by invalidateAll. The initial -1 makes the first pass
     * treat everything as changed.
     */
    private long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.textArea, 4);
        viewIds.put(R.id.operating_time_title, 5);
        viewIds.put(R.id.mapTitle, 6);
        viewIds.put(R.id.staticMap, 7);
    }

    public HospitalInfoBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root constraint layout, 1 to 3 are the bound text views, and 4 to
        // 7 come from the static id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Hospital hospital = this.mHospital;
        String officeHours = null;
        CharSequence address = null;

        // Either bit refreshes the texts. With a null hospital both values stay null, so the two
        // text views are set to null.
        if ((dirtyFlags & 0x3L) != 0L && hospital != null) {
            officeHours = hospital.getOfficeHoursStr();
            address = hospital.getAddressDisplay();
        }

        if ((dirtyFlags & 0x3L) != 0L) {
            TextViewBindingAdapter.setText(this.nameText, address);
            TextViewBindingAdapter.setText(this.phoneText, officeHours);
        }

        // The click listener is a fixed object, so it is attached only on a full invalidate (bit
        // 0x2), not when the hospital changes.
        if ((dirtyFlags & 0x2L) != 0L) {
            this.addressText.setOnClickListener(this.onTextClick);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x2 still matches the 0x3 mask, so a full pass rewrites both the texts
            // and the listener.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 56 is accepted. Any other id returns false, so the caller learns that
        // this layout lacks it.
        if (56 == variableId) {
            setHospital((com.kotlin.model.hospital.Hospital) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHospital(@Nullable com.kotlin.model.hospital.Hospital hospital) {
        // Stores first, then marks bit 0x1 and schedules a rebind, so executeBindings sees the new
        // hospital.
        this.mHospital = hospital;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    private HospitalInfoBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matters: slots 2, 3, 6, 1, 5, 7 and 4 feed the superclass in its parameter
        // order. The casts throw if the layout's views are of other types.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.LinearLayout) bindings[4]
        );
        this.nameText.setTag(null);
        this.addressText.setTag(null);
        // The root at slot 0 is not passed to the superclass, so this class keeps its own
        // reference to it.
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.phoneText.setTag(null);
        setRootTag(root);
        // Taps on addressText arrive at onViewClick with clickType 1.
        this.onTextClick = new ClickBinder(this, 1);
        invalidateAll();
    }

    // copies the hospital address as text
    @Override
    public final void onViewClick(int clickType, View view) {
        Hospital hospital = this.mHospital;
        // Copies only when both the hospital and the clipboard helper's instance exist. The raw
        // value from getAddress is copied, not the display form shown in the text view.
        boolean hasDependency = com.kotlin.util.ClipboardHelper.INSTANCE != null;
        boolean hasModel = hospital != null;
        boolean canCopy = hasModel && hasDependency;

        if (canCopy) {
            String addressText = hospital.getAddress();
            com.kotlin.util.ClipboardHelper.INSTANCE.copyToClipboard(com.kotlin.util.CopyType.TEXT_TO_CLIPBOARD, addressText);
        }
    }
}
