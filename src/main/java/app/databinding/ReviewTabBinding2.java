/*
 * Binds a review/evaluation sub-tab layout that declares no variables. It locates the tab
 * containers, labels and divider and passes them to the superclass for callers to use. Its binding
 * work is only dirty-flag bookkeeping: invalidateAll sets bit 0x1 and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.valravo.sister.R;

/**
 * 평가/리뷰 서브 탭 바인딩 클래스
 */
public class ReviewTabBinding2 extends SearchReviewSubTabBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // The indices are bindings slots. The private constructor passes slots 3, 4, 2, 5 and 1 to
        // the superclass in that order, and slot 0 is the root.
        viewIdMap.put(R.id.subTabRoot, 1);
        viewIdMap.put(R.id.reviewTabTxt, 2);
        viewIdMap.put(R.id.evalTab, 3);
        viewIdMap.put(R.id.evalTabTxt, 4);
        viewIdMap.put(R.id.reviewTabbarDivider, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // runtime
    private long dirtyFlags = -1;

    public ReviewTabBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    private ReviewTabBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent
                , root
                , 0
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[5]
                , (android.widget.LinearLayout) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for every id without storing anything.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Nothing is written to the views; only the pending flag is reset.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
