/*
 * Binds a layout whose root ConstraintLayout, when tapped, asks the view model to show a photo
 * selection dialog. The constructor collects the views into a three-slot array, hands the image
 * and text views to the parent type, and schedules a first bind. executeBindings attaches the
 * click listener only on a full rebind. The click handler reads the current view model at tap
 * time, so a later setViewModel changes which model gets the click without reattaching anything.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding2.ClickBinder;

import com.valravo.sister.R;

public class AddImageBinding extends CommunityImageBinding implements ClickBinder.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the two view ids to their slots in the bindings array; slot 0 holds the root, which
        // the constructor takes from bindings without an id entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.addImage, 1);
        sViewsWithIds.put(R.id.addTxt, 2);
    }

    /**
     * Bit 0x1 marks a view model change and bit 0x2 a full rebind. The constructor's invalidateAll
     * replaces the -1 start value, so hasPendingBindings is true from creation until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public AddImageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 3 covers the root at index 0 and the two mapped views at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AddImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base binding that this layout observes no fields, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new app.binding2.ClickBinder(this, 1);
        // Must run after mCallback1 is assigned, because the bind it schedules attaches that
        // listener to the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so a pending view model bit is dropped; the
                // full-rebind bit alone drives executeBindings.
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
        if (227 == variableId) {
            setViewModel((com.kotlin.community.viewmodel.CommunityWriteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.kotlin.community.viewmodel.CommunityWriteViewModel ViewModel) {
        mViewModel = ViewModel;
        synchronized(this) {
            // No check in executeBindings tests this bit; it only keeps hasPendingBindings true
            // until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(227);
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
            // Copying and clearing under the lock means a setter that runs while the views are
            // updated leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.mRootLayout.setOnClickListener(mCallback1);
        }
    }
    // callback 1
    @Override
    public final void onViewClick(int sourceId , android.view.View view) {
        // viewModel
        com.kotlin.community.viewmodel.CommunityWriteViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelNotNull = false;



        // With a null view model the tap does nothing.
        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {



            viewModel.showPhotoSelectDialog();
        }
    }
}
