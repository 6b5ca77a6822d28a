/*
 * Binds one concern search row: the label shows the name of the bound search filter, and a
 * single-click listener on the root layout passes the current body-part filter and search filter
 * to the bound two-argument callback. Each setter stores its value, sets its bit in mDirtyFlags
 * and requests a rebind. executeBindings later snapshots and clears those bits under the lock and
 * updates only the views whose masks match. Bit 0x8 stands for a full refresh and is the only bit
 * that attaches the click listener.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding2.ClickBinder;
import com.valravo.sister.R;

public class ConcernItemBinding extends ConcernSearchBinding2 implements ClickBinder.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 2 is fixed by this entry, and the private constructor casts the same index to
        // AppCompatImageView, so the two must stay in step.
        sViewsWithIds.put(R.id.arrowImg, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mboundView0;

    public ConcernItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                              @NonNull View root) {
        // mapBindings collects three views by index: the root at 0, and the two views handed to
        // the superclass at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ConcernItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags on the bound views are cleared after mapBindings has used them, and setRootTag then
        // tags the root with this binding.
        this.rootLayout.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // listeners
        mboundView0 = new ClickBinder(this, 1);
        // invalidateAll sets only bit 0x8 and requests a rebind, so the first executeBindings both
        // attaches the click listener and fills the label.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending work, including bits that no mask in executeBindings
            // tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are replaced rather than OR-ed, because 0x8 alone matches both masks
            // tested in executeBindings (0xa and 0x8).
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known id routes to its typed setter, and a value of another type makes the cast
        // throw ClassCastException. Unknown ids return false, so the caller can tell that the
        // variable is not part of this layout.
        if (39 == variableId) {
            setBodyPartFilter((com.kotlin.home.data.model.response.ConcernBodyPartSearchFilter) variable);
        }
        else if (38 == variableId) {
            setSearchFilter((com.kotlin.home.data.model.response.ConcernSearchFilter) variable);
        }
        else if (105 == variableId) {
            setFilterCallback((kotlin.jvm.functions.Function2<com.kotlin.home.data.model.response.ConcernBodyPartSearchFilter, com.kotlin.home.data.model.response.ConcernSearchFilter, kotlin.Unit>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchFilter(@Nullable com.kotlin.home.data.model.response.ConcernSearchFilter SearchFilter) {
        this.mSearchFilter = SearchFilter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setBodyPartFilter(@Nullable com.kotlin.home.data.model.response.ConcernBodyPartSearchFilter BodyPartFilter) {
        this.mBodyPartFilter = BodyPartFilter;
        synchronized(this) {
            // No mask in executeBindings tests bit 0x1, because onViewClick reads mBodyPartFilter
            // when it fires. The bit only keeps hasPendingBindings true until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setFilterCallback(@Nullable kotlin.jvm.functions.Function2<com.kotlin.home.data.model.response.ConcernBodyPartSearchFilter, com.kotlin.home.data.model.response.ConcernSearchFilter, kotlin.Unit> FilterCallback) {
        this.mFilterCallback = FilterCallback;
        synchronized(this) {
            // As with 0x1, no view depends on bit 0x4; the callback is looked up at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so a setter that runs during the
        // view updates sets its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // searchFilter
        com.kotlin.home.data.model.response.ConcernSearchFilter searchFilter = this.mSearchFilter;
        java.lang.String searchFilterName = null;



        // 0xa is 0x8 | 0x2, so a search filter change or a full refresh rereads the name. With a
        // null filter the name stays null, and the label is set from null.
        if ((dirtyFlags & 0xaL) != 0) {



                if (searchFilter != null) {
                    // read searchFilter.name
                    searchFilterName = searchFilter.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener object never changes after construction, so it is attached only on a
            // full refresh.
            com.kotlin.base.binding.ViewBindings2.setOnSingleClickListener(this.rootLayout, mboundView0);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, searchFilterName);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onViewClick(int __internalIndex, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // bodyPartFilter
        com.kotlin.home.data.model.response.ConcernBodyPartSearchFilter bodyPartFilter = this.mBodyPartFilter;
        // filterCallback != null
        boolean filterCallbackJavaLangObjectNull = false;
        // searchFilter
        com.kotlin.home.data.model.response.ConcernSearchFilter searchFilter = this.mSearchFilter;


        // filterCallback
        kotlin.jvm.functions.Function2<com.kotlin.home.data.model.response.ConcernBodyPartSearchFilter, com.kotlin.home.data.model.response.ConcernSearchFilter, kotlin.Unit> filterCallback = this.mFilterCallback;

        // Fields are read at click time, so a click sees the latest setter values even before a
        // rebind. Without a callback the click does nothing, and null filters are passed through
        // as null.
        filterCallbackJavaLangObjectNull = (filterCallback) != (null);
        if (filterCallbackJavaLangObjectNull) {



            filterCallback.invoke(bodyPartFilter, searchFilter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bodyPartFilter
        flag 1 (0x2L): searchFilter
        flag 2 (0x4L): filterCallback
        flag 3 (0x8L): null
    flag mapping end*/
}
