/*
 * Feeds a profile dialog's list. Each of the three inputs is stored by its setter, which marks its
 * own dirty bit. executeBindings then makes one ProfileBindingAdapters call with all three inputs
 * whenever any bit is set. Three more views are looked up only by id and get no values here, so
 * the root and the list are the only tagged views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.profile.binding.ProfileBindingAdapters;

import com.valravo.sister.R;
import com.kotlin.profile.viewmodel.ProfileSettingViewModel;

import java.util.List;

/**
 * Hands a title, a tag list and a view model to ProfileBindingAdapters.bindBirthYearList for the
 * recyclerView RecyclerView. The bits are 0x1 for tags, 0x2 for the view model, 0x4 for the title and 0x8
 * for a full rebind.
 */
public class ProfileDialogBinding2 extends TagListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views carry ids but no bound values, so mapBindings places them by id in slots 2 to 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titleTxt, 2);
        sViewsWithIds.put(R.id.closeBtn, 3);
        sViewsWithIds.put(R.id.divider, 4);
    }
    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout mboundView0;

    public ProfileDialogBinding2(DataBindingComponent bindingComponent, View root) {
        // There are five slots: root at 0, recyclerView at 1 and the three id-only views at 2 to 4. The
        // count must exceed the highest slot used.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProfileDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageButton) bindings[3]
            , (View) bindings[4]
            , (RecyclerView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The title, close and divider views were found by id, so only the root and the list need
        // their tags cleared.
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Starting with the full-rebind bit means the adapter is called once even if no setter
        // ever runs, with all three inputs null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Ids other than these three return false and leave the state unchanged. The List cast
            // is unchecked, so the element types are not verified here.
            if (15 == variableId) {
                setTags((java.util.List<java.lang.String>) variable);
            }
            else if (227 == variableId) {
                setViewModel((com.kotlin.profile.viewmodel.ProfileSettingViewModel) variable);
            }
            else if (181 == variableId) {
                setTitle((java.lang.String) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setTags(@Nullable List<String> Tags) {
        // Each setter marks only its own bit, but every bit leads to the same single adapter call.
        this.tags = Tags;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ProfileSettingViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(181);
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
            // The flags are copied and cleared under the lock. A setter called during the pass
            // sets a bit again and schedules another pass.
            mDirtyFlags = 0;
        }
        java.util.List<java.lang.String> tags = this.tags;
        com.kotlin.profile.viewmodel.ProfileSettingViewModel viewModel = this.viewModel;
        java.lang.String title = this.title;

        // Mask 0xf covers all four bits. Example: setTitle alone leaves 0x4, so the adapter gets
        // the new title along with whatever tags and view model are currently stored, possibly
        // null.
        if ((dirtyFlags & 0xfL) != 0) {
            ProfileBindingAdapters.bindBirthYearList(this.recyclerView, viewModel, tags, title);
        }
    }
}
