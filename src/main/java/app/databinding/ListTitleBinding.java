package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import binding2.BindingAdapters;

import com.valravo.sister.R;
import com.kotlin.event.japan.viewmodel.JapanEventViewModel;

import java.util.List;

import model.QuestionAnswer;

import app.state2.SeeMoreState;

/**
 * Binds a title row with a list. All three variables feed one adapter call, so a change to any of
 * them rebinds the whole list.
 */
public class ListTitleBinding extends EventListBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // titleTxt has an id but no binding expression, so it is found through this map and lands
        // at index 2 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleTxt, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ListTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array: index 0 is the root layout, 1 the RecyclerView, 2
        // the title text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields are tracked, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. Bit 0x8 alone is enough because the 0xf mask in
                // executeBindings includes it, so the next pass rebinds everything.
                mDirtyFlags = 0x8L;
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
        // An unknown id returns false so the caller can tell this layout has no such variable. A
        // value of the wrong type throws ClassCastException at the cast.
        if (227 == variableId) {
            setViewModel((JapanEventViewModel) variable);
        }
        else if (155 == variableId) {
            setItems((List<QuestionAnswer>) variable);
        }
        else if (179 == variableId) {
            setSecondaryItems((List<SeeMoreState>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable JapanEventViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }
    @Override
    public void setItems(@Nullable List<QuestionAnswer> Items) {
        this.items = Items;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }
    @Override
    public void setSecondaryItems(@Nullable List<SeeMoreState> SecondaryItems) {
        this.secondaryItems = SecondaryItems;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(179);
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
            // Flags are read and cleared under the lock, so a setter that runs during this pass
            // sets its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        JapanEventViewModel viewModel = this.viewModel;
        List<QuestionAnswer> items = this.items;
        List<SeeMoreState> secondaryItems = this.secondaryItems;

        // 0xf = viewModel 0x1 | items 0x2 | secondaryItems 0x4 | invalidate 0x8. Null values are
        // passed to bindList as they are.
        if ((dirtyFlags & 0xfL) != 0) {
            BindingAdapters.bindList(this.recyclerView, viewModel, items, secondaryItems);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): items
        flag 2 (0x4L): secondaryItems
        flag 3 (0x8L): null
    flag mapping end*/
}
