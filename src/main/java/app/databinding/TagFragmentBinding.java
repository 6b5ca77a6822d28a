/*
 * Binds a TagViewModel to a tag list and a single button. executeBindings observes two LiveData
 * values: the selection flag under id 0 and the tag list under id 1, which set bits 0x1 and 0x2
 * when they change. Bit 0x4 marks a new view model and 0x8 a full refresh. The selection flag
 * drives the button's selected state, the tag list feeds the recycler view, and a click calls
 * registerMemberAreaOfConcern on the current view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.valravo.sister.R;
import com.kotlin.base.binding.ViewBindings2;
import com.kotlin.model.tag.OldTag;
import com.kotlin.tag.RecyclerViewBindingsKt;
import com.kotlin.tag.TagViewModel;

import app.binding2.ClickBinder;

import java.util.ArrayList;

public class TagFragmentBinding extends TagBinding3 implements ClickBinder.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @Nullable
    private final View.OnClickListener mCallback40;

    static {
        // The toolbar and info text are found by id; the list and button in slots 1 and 2 are
        // bound views located by tag.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.infoTxt, 4);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public TagFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TagFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 matches the LiveData registration ids 0 and 1 used in executeBindings.
        super(bindingComponent, root, 2
                , (android.widget.TextView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (android.widget.Button) bindings[2]
                , (com.kotlin.view.Toolbar) bindings[3]
                );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.list.setTag(null);
        this.button.setTag(null);
        setRootTag(root);
        // listeners
        mCallback40 = new ClickBinder(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 lies in both the 0xd and 0xe masks, so a full refresh sets the list, the
                // selected state and the click listener.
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
        // Only id 227 is handled; a value of another type for that id fails the cast.
        boolean variableSet = true;
        if (227 == variableId) {
            setTagViewModel((com.kotlin.tag.TagViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTagViewModel(@Nullable com.kotlin.tag.TagViewModel TagViewModel) {
        this.mTagViewModel = TagViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both data masks, so a new view model re-reads and re-registers both
            // LiveData values.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers are the registration ids: 0 selection flag, 1 tag list.
        switch (localFieldId) {
            case 0 :
                return onChangeTagViewModelButtonSelected((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeTagViewModelTags((androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.kotlin.model.tag.OldTag>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTagViewModelButtonSelected(androidx.lifecycle.MutableLiveData<java.lang.Boolean> TagViewModelButtonSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTagViewModelTags(androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.kotlin.model.tag.OldTag>> TagViewModelTags, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TagViewModel tagViewModel = mTagViewModel;
        boolean buttonSelected = false;
        ArrayList<OldTag> tags = null;

        // When part of this block is skipped, buttonSelected stays false and tags stays null; the
        // matching views are then not touched.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd covers the selection flag, the view model and a full refresh.
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData<Boolean> buttonSelectedData;
                if (tagViewModel != null) {
                    buttonSelectedData = tagViewModel.getHasSelection();
                } else {
                    buttonSelectedData = null;
                }
                updateLiveDataRegistration(0, buttonSelectedData);
                // A null view model or a null value unboxes to false, leaving the button
                // unselected.
                buttonSelected = ViewDataBinding.safeUnbox(buttonSelectedData != null ? buttonSelectedData.getValue() : null);
            }
            // 0xe covers the tag list, the view model and a full refresh.
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData<ArrayList<OldTag>> tagsData;
                if (tagViewModel != null) {
                    tagsData = tagViewModel.getListItems();
                } else {
                    tagsData = null;
                }
                updateLiveDataRegistration(1, tagsData);
                if (tagsData != null) {
                    tags = tagsData.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The view model is passed along with the tags; tags is null when the view model or
            // the list value is missing.
            RecyclerViewBindingsKt.setAreaOfConcernTags(this.list, tags, tagViewModel);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached once, because the handler reads the current view model at click time.
            this.button.setOnClickListener(mCallback40);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindings2.setSelected(this.button, buttonSelected);
        }
    }

    @Override
    public final void onViewClick(int sourceId , View view) {
        com.kotlin.tag.TagViewModel tagViewModel = mTagViewModel;
        if (tagViewModel != null) {
            // With no view model set, the click is ignored.
            tagViewModel.registerMemberAreaOfConcern();
        }
    }
}
