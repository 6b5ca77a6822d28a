/*
 * Binds the header of an equipment page. Of its four variables only the title reaches a view:
 * executeBindings writes it into headerText. Subtitle, description and the event view model are
 * stored without setting a dirty bit or notifying, so changing only those does not rebind.
 * headerText and the card come from the JapanEventBinding4 superclass, filled from the mapped
 * slots.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.kotlin.event.japan.viewmodel.JapanEventViewModel;

/**
 * One equipment page (layout japan_event_equipment_info_item_view): the title ("name description")
 * shows in headerText. Bits: 0x1 title, 0x2 full invalidation; the other variables are held only.
 */
public class JapanEventEquipmentInfoItemViewBinding extends JapanEventBinding4 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Every bit is set at the start, so the binding reports pending work until the first
     * executeBindings clears the mask.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private JapanEventViewModel eventViewModel;

    public JapanEventEquipmentInfoItemViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root (0), the text (1) and the card (2).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private JapanEventEquipmentInfoItemViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass stores slot 1 as the header TextView and slot 2 as the card.
        super(bindingComponent, root, 0, (TextView) bindings[1], (CardView) bindings[2]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.headerText.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 201, 197, 194 and 227 are the generated ids for title, subtitle, description and
        // eventViewModel. Any other id leaves variableSet false.
        if (201 == variableId) {
            setTitle((String) variable);
        } else if (197 == variableId) {
            setSubtitle((String) variable);
        } else if (194 == variableId) {
            setDescription((String) variable);
        } else if (227 == variableId) {
            setEventViewModel((JapanEventViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEventViewModel(@Nullable JapanEventViewModel EventViewModel) {
        // There is no dirty bit and no notifyPropertyChanged here, so storing the view model
        // schedules no rebind.
        this.eventViewModel = EventViewModel;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        // Sets bit 0x1 under the lock. notifyPropertyChanged(201) then tells observers of the
        // title property, and the rebind is requested last.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        // Stored only. A later title change or invalidateAll rebinds, but headerText still shows
        // only the title.
        this.subtitle = Subtitle;
    }

    @Override
    public void setDescription(@Nullable String Description) {
        this.description = Description;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never asks for a rebind.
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
        // Either the title bit or full invalidation rewrites the header. A null title clears the
        // text.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.headerText, title);
        }
    }
}
