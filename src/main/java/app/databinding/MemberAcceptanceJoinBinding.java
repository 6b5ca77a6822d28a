/*
 * Binds a join-consent layout that has no variables. Its only work happens on a full invalidate,
 * flag 0x1: one of two acceptance views is shown according to LocaleUtils.isKorea(), and both are
 * set to MemberAcceptanceType.JOIN. setVariable stores nothing and no fields are observed, so
 * invalidateAll is the only path that sets a dirty bit.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valravo.sister.R;

public class MemberAcceptanceJoinBinding extends MemberAcceptanceViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These ids land at slots 3 to 7. Slots 1 and 2 hold the two acceptance views whose tags
        // the constructor clears, and slot 0 holds the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.exit, 3);
        sViewsWithIds.put(com.valravo.sister.R.id.title, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.acceptanceViewBarrier, 6);
        sViewsWithIds.put(R.id.consentBtn, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public MemberAcceptanceJoinBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root, the two acceptance views and the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MemberAcceptanceJoinBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, not the slots; for example, the barrier
        // at slot 6 comes first.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (com.kotlin.view.ForeignMemberAcceptanceView) bindings[2]
            , (com.valravo.sister.view.MemberAcceptanceView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.foreignAcceptanceViewSecond.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.acceptanceViewSecond.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start with 0x1, so the first executeBindings runs the locale
        // block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Accepts every id and value and returns true. Nothing is stored and no flag is set, so no
        // rebind follows.
        boolean variableSet = true;
        return variableSet;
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
            // Clearing the flags under the lock lets a later invalidateAll set 0x1 again for
            // another pass.
            mDirtyFlags = 0;
        }
        boolean localeUtilsINSTANCEIsKorea = false;
        boolean localeUtilsINSTANCEIsKoreaNot = false;
        int isKoreaViewGONEViewVISIBLE = 0;
        int isKoreaViewVISIBLEViewGONE = 0;

        // isKorea() is read only here. Its result is fixed into both visibilities until
        // invalidateAll is called again.
        if ((dirtyFlags & 0x1L) != 0) {


            // read com.kotlin.util.LocaleUtils.INSTANCE.isKorea()
            localeUtilsINSTANCEIsKorea = com.kotlin.util.LocaleUtils.INSTANCE.isKorea();
            if((dirtyFlags & 0x1L) != 0) {
                if(localeUtilsINSTANCEIsKorea) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read !isKorea()
            localeUtilsINSTANCEIsKoreaNot = !localeUtilsINSTANCEIsKorea;


            // read isKorea() ? View.VISIBLE : View.GONE
            isKoreaViewVISIBLEViewGONE = ((localeUtilsINSTANCEIsKorea) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0x1L) != 0) {
                if(localeUtilsINSTANCEIsKoreaNot) {
                        dirtyFlags |= 0x4L;
                }
                else {
                        dirtyFlags |= 0x2L;
                }
            }


            // read !isKorea() ? View.VISIBLE : View.GONE
            isKoreaViewGONEViewVISIBLE = ((localeUtilsINSTANCEIsKoreaNot) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // Exactly one of the two views is visible: acceptanceViewSecond for isKorea() true, and
            // foreignAcceptanceViewSecond otherwise.
            this.foreignAcceptanceViewSecond.setVisibility(isKoreaViewGONEViewVISIBLE);
            // The type is the constant JOIN rather than a variable, so both views receive it in
            // the same pass that sets their visibility.
            this.foreignAcceptanceViewSecond.setType(com.kotlin.enumeration.MemberAcceptanceType.JOIN);
            this.acceptanceViewSecond.setVisibility(isKoreaViewVISIBLEViewGONE);
            this.acceptanceViewSecond.setType(com.kotlin.enumeration.MemberAcceptanceType.JOIN);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag 1 (0x2L): !isKorea() is false
        flag 2 (0x4L): !isKorea() is true
        flag 3 (0x8L): isKorea() is false
        flag 4 (0x10L): isKorea() is true
    flag mapping end*/
}
