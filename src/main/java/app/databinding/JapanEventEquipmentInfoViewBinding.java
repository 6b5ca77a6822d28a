package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import binding2.BindingAdapters;
import com.kotlin.event.japan.viewmodel.JapanEventViewModel;
import java.util.List;
import model.Equipment;

/**
 * The equipment section of the Japanese event detail (layout japan_event_equipment_info_view): the
 * view model and items go to the pager through BindingAdapters.setEquipmentList once both are set.
 * Bits: 0x1 view model, 0x2 items, 0x4 full invalidation.
 */
public class JapanEventEquipmentInfoViewBinding extends JapanEventBinding5 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public JapanEventEquipmentInfoViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root (0), the title (1) and the pager (2).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private JapanEventEquipmentInfoViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (ViewPager2) bindings[2]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (227 == variableId) {
            setJapanEventViewModel((JapanEventViewModel) variable);
        } else if (155 == variableId) {
            setItems((List<Equipment>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setJapanEventViewModel(@Nullable JapanEventViewModel JapanEventViewModel) {
        this.mJapanEventViewModel = JapanEventViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    @Override
    public void setItems(@Nullable List<Equipment> Items) {
        this.mItems = Items;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        JapanEventViewModel viewModel = mJapanEventViewModel;
        // The adapter needs the view model, so nothing is bound before it is set.
        if ((dirtyFlags & 0x7L) != 0 && viewModel != null) {
            BindingAdapters.setEquipmentList(this.pager, viewModel, mItems);
        }
    }
}
