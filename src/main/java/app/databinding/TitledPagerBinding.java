/*
 * Binds a titled pager to a list of equipment items and an event view model, handing both to a
 * shared pager helper whenever either one changes. setItems and setJapanEventViewModel store their
 * values and mark separate dirty bits. executeBindings then passes the current pair to
 * BindingAdapters.bindPagerItems in a single call.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.R;
import com.kotlin.event.japan.viewmodel.JapanEventViewModel;

import java.util.List;

import binding2.BindingAdapters;
import model.Equipment;

public class TitledPagerBinding extends JapanEventBinding5 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Bit 0x1 comes from the view model, 0x2 from the items and 0x4 from invalidateAll. The
     * initial -1 makes the first pass bind.
     */
    private long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.titleTxt, 2);
    }

    public TitledPagerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // Three slots: 0 is the root layout, 1 the pager, and 2 the title view taken from the
        // static id table.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includes, viewIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        JapanEventViewModel japanViewModel = this.mJapanEventViewModel;
        List<Equipment> equipmentList = this.mItems;

        // One mask covers all three bits, so the helper always receives both current values even
        // when only one changed. Either value may be null.
        if ((dirtyFlags & 0x7L) != 0L) {
            BindingAdapters.bindPagerItems(this.pager, japanViewModel, equipmentList);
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
            // Bit 0x4 falls within the 0x7 mask, so a full invalidate rebinds the pager.
            dirtyFlags = 0x4L;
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
        // Id 227 goes to the view model and 62 to the items. The list cast checks only that the
        // value is a List; its element type is not checked at this point.
        if (227 == variableId) {
            setJapanEventViewModel((com.kotlin.event.japan.viewmodel.JapanEventViewModel) variable);
        } else if (62 == variableId) {
            setItems((java.util.List<model.Equipment>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItems(@Nullable List<Equipment> items) {
        this.mItems = items;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void setJapanEventViewModel(@Nullable JapanEventViewModel viewModel) {
        this.mJapanEventViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    private TitledPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The title view at slot 2 has no binding expression, so only the root layout and the
        // pager have their tags cleared below.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (androidx.viewpager2.widget.ViewPager2) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pager.setTag(null);
        setRootTag(root);

        invalidateAll();
    }
}
