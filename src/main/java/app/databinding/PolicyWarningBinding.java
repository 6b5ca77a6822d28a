/*
 * Binds a cancel-policy warning layout whose only live behaviour is a click on titleText. The
 * click callback is created once in the constructor and attached on the first full binding pass.
 * Each click then reads the current view model and asks it to show the cancel policy. Setting a
 * view model only marks a dirty bit and reports the change, so nothing is rebound for it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding2.ClickBinder;

public class PolicyWarningBinding extends PurchaseViewBinding implements ClickBinder.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valravo.sister.R.id.warningTitle, 2);
        sViewsWithIds.put(com.valravo.sister.R.id.dot1, 3);
        sViewsWithIds.put(com.valravo.sister.R.id.warning1Txt, 4);
        sViewsWithIds.put(com.valravo.sister.R.id.dot2, 5);
        sViewsWithIds.put(com.valravo.sister.R.id.warning2Txt, 6);
        sViewsWithIds.put(com.valravo.sister.R.id.dot3, 7);
        sViewsWithIds.put(com.valravo.sister.R.id.warning3Txt, 8);
        sViewsWithIds.put(com.valravo.sister.R.id.dot4, 9);
        sViewsWithIds.put(com.valravo.sister.R.id.warning4Txt, 10);
        sViewsWithIds.put(com.valravo.sister.R.id.policyInfoTxt, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Built in the constructor before invalidateAll, so it is non-null by the time executeBindings
     * attaches it.
     */
    @Nullable
    private final android.view.View.OnClickListener clickCallback;

    /**
     * No observable field is registered, so this never requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.kotlin.purchase.viewmodel.PurchaseDetailViewModel ViewModel) {
        // Bit 0x1 is in no mask in executeBindings. A click reads viewModel at click time, so a
        // new view model needs no rebind.
        this.viewModel = ViewModel;
        synchronized(this) {
            // set notify dirty flag
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // get notify dirty flag and reset
        synchronized (this) {
            // Bit 0x2 is set only by invalidateAll and is the only bit tested, so the listener is
            // attached on the first pass and again after each full invalidation.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.titleText.setOnClickListener(clickCallback);
        }
    }
    @Override
    public final void onViewClick(int action, android.view.View ClickListener) {
        // The view model is read at click time, and a click with none set does nothing; the action
        // id and the clicked view are ignored.
        com.kotlin.purchase.viewmodel.PurchaseDetailViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.showCancelPolicy();
        }
    }
    /**
     * 0x1 marks a new view model and 0x2 a full invalidation; the constructor replaces the
     * starting -1 with 0x2.
     */
    private  long mDirtyFlags = -1;
    public PolicyWarningBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PolicyWarningBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 1 and indexes 2 to 11 go to the parent in the order its constructor takes them,
        // and index 0 is the root ConstraintLayout kept here. Only titleText and the root have
        // their tags cleared.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            );
        this.titleText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new ClickBinder(this, 1);
        // invalidateAll comes last so that the first pass finds clickCallback already set.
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
        // Only the id that setViewModel reports is accepted; any other id returns false.
        if (227 == variableId) {
            setViewModel((com.kotlin.purchase.viewmodel.PurchaseDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
