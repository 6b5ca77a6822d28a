/*
 * Binds a JapanEventViewModel and a list of string pairs to a ViewPager2 by handing both to
 * BindingAdapters.setPagerItems. Neither input is observed, so the pager refreshes only when a
 * setter or setVariable is called or the whole binding is invalidated. Each of these sets a bit in
 * dirtyFlags and requests a rebind. executeBindings then clears the bits and makes the single
 * adapter call.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import binding2.BindingAdapters;
import com.valravo.sister.R;
import com.kotlin.event.japan.viewmodel.JapanEventViewModel;

import java.util.List;

import kotlin.Pair;

public class TitleViewPagerBinding extends JapanEventPagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps R.id.titleTxt to binding index 2, so mapBindings finds that TextView by its id.
        sViewsWithIds.put(R.id.titleTxt, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // runtime
    private long dirtyFlags = -1L;

    /**
     * Three views are collected: index 0 is the root layout, 1 the ViewPager2 and 2 the title
     * TextView.
     */
    public TitleViewPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TitleViewPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are registered, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
                , (TextView) bindings[2], (ViewPager2) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Dirty bits: 0x1 view model, 0x2 pairs, 0x4 full refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 227 maps to the view model and 150 to the pairs, and unknown ids return false. A value of
     * the wrong type fails its cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (227 == variableId) {
            setViewModel((JapanEventViewModel) variable);
        } else if (150 == variableId) {
            setPairs((List<Pair<String, String>>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only replacing the list reference marks the pager dirty; changing the same list in place
     * sets no bit, so the pager keeps its old items until a setter runs again.
     */
    public void setPairs(@Nullable List<Pair<String, String>> Pairs) {
        this.mPairs = Pairs;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(150);
        super.requestRebind();
    }

    public void setViewModel(@Nullable JapanEventViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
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
        // Snapshot and clear under the lock, so a setter called mid-bind sets a fresh bit for the
        // next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        JapanEventViewModel viewModel = this.mViewModel;
        java.util.List<kotlin.Pair<java.lang.String, java.lang.String>> pairs = this.mPairs;
        // Any of the three bits triggers one call with both current values. Example: dirtyFlags
        // 0x2 & 0x7 is 0x2, so a pairs-only change still passes the current view model; either
        // value may be null.
        if ((dirtyFlags & 0x7L) != 0) {

            BindingAdapters.setPagerItems(this.pager, viewModel, pairs);
        }
    }
}
