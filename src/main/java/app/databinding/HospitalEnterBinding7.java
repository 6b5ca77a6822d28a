/*
 * Binds the two bottom buttons of a hospital filter screen to its filter view model: the right
 * button navigates to the filter and the left button resets it. The toolbar, tab layout, pager and
 * bottom layouts are only located and handed to the superclass. The click listeners are attached
 * once, when invalidateAll sets bit 0x2, and each click dispatches on the handler id it was built
 * with.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding2.ClickBinder;
import com.valravo.sister.R;

public class HospitalEnterBinding7 extends EnterButtonsBinding implements ClickBinder.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These id entries place views found by id at indices 3 to 8 of the nine views mapped by
        // mapBindings.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.tabLayout, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
        sViewsWithIds.put(R.id.bottomLayout, 6);
        sViewsWithIds.put(R.id.bottomDivider, 7);
        sViewsWithIds.put(R.id.buttonLayout, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mboundView2;

    public HospitalEnterBinding7(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                 @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HospitalEnterBinding7(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // The 0 means no observed slots are used, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[2]
                , (android.view.View) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (android.widget.Button) bindings[1]
                , (com.kotlin.view.FontTabLayout) bindings[4]
                , (com.kotlin.view.Toolbar) bindings[3]
                , (androidx.viewpager.widget.ViewPager) bindings[5]
        );
        this.buttonLeft.setTag(null);
        this.buttonRight.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mboundView1 = new ClickBinder(this, 2);
        mboundView2 = new ClickBinder(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 replaces any pending bits; it is the only bit that executeBindings
            // tests.
            mDirtyFlags = 0x2L;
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
        // Any other id returns false, and a value of another type under 227 makes the cast throw
        // ClassCastException.
        if (227 == variableId) {
            setViewModel((com.kotlin.hospital.enter.viewmodel.HospitalFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.kotlin.hospital.enter.viewmodel.HospitalFilterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 gates no view update, because clicks read this.mViewModel at the moment they
            // fire.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // The listener objects never change after construction, so they are attached only on a
            // full refresh.
            this.buttonLeft.setOnClickListener(mboundView1);
            this.buttonRight.setOnClickListener(mboundView2);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onViewClick(int __internalIndex, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.kotlin.hospital.enter.viewmodel.HospitalFilterViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // With a null view model both cases do nothing, and an index other than 1 or 2 matches no
        // case and does nothing.
        switch(__internalIndex) {
            case 1 :
            // viewModel.navigateToFilter()
            {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.navigateToFilter();
                }
                break;
            }
            case 2 :
            // viewModel.resetFilter()
            {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.resetFilter();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
