/*
 * Decides which of two acceptance views is shown on the request screen. The choice uses a nullable
 * Boolean accept state and the current member's isKorean flag. setAcceptState stores the state and
 * sets bit 0x1; invalidateAll sets 0x2. executeBindings shows at most one of memberAcceptanceView
 * and foreignAcceptanceView, and only while the state is not true. The fixed acceptance types of
 * both views are applied only on a full invalidate.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.R;
import com.kotlin.enumeration.MemberAcceptanceType;
import com.kotlin.model.MemberManager;

public class RealModelRequestBinding2 extends RealModelRequestBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray sparseViewIds = new android.util.SparseIntArray();

    static {
        // The seven views without expressions are found by resource id into slots 3 to 9; slots 0
        // to 2 are found by tag.
        sparseViewIds.put(R.id.toolbar, 3);
        sparseViewIds.put(R.id.userView, 4);
        sparseViewIds.put(R.id.foreignUserView, 5);
        sparseViewIds.put(R.id.operationView, 6);
        sparseViewIds.put(R.id.photoView, 7);
        sparseViewIds.put(R.id.contentView, 8);
        sparseViewIds.put(R.id.realModelRequestBtn, 9);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public RealModelRequestBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, sparseViewIds));
    }
    private RealModelRequestBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes its views in its own parameter order, so slot numbers are passed as
        // 8, 2, 5, 6, 7, 1, 9, 3, 4.
        super(bindingComponent, root, 0
            , (com.kotlin.view.realmodel.RealModelRequestContentView) bindings[8]
            , (com.kotlin.view.ForeignMemberAcceptanceView) bindings[2]
            , (com.kotlin.view.realmodel.RealModelRequestForeignUserView) bindings[5]
            , (com.kotlin.view.realmodel.RealModelRequestOperationMainCategoryView) bindings[6]
            , (com.kotlin.view.realmodel.RealModelRequestPhotoView) bindings[7]
            , (com.valravo.sister.view.MemberAcceptanceView) bindings[1]
            , (com.phillipcalvin.iconbutton.IconButton) bindings[9]
            , (com.kotlin.view.Toolbar) bindings[3]
            , (com.kotlin.view.realmodel.RealModelRequestUserView) bindings[4]
            );
        this.foreignAcceptanceView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.memberAcceptanceView.setTag(null);
        setRootTag(root);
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
        // Only variable id 89 is accepted; a value that is not a Boolean fails the cast with
        // ClassCastException.
        if (89 == variableId) {
            setAcceptState((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAcceptState(@Nullable java.lang.Boolean AcceptState) {
        this.mAcceptState = AcceptState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(89);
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
            mDirtyFlags = 0;
        }
        java.lang.Boolean acceptState = mAcceptState;
        int roleVisibleJava0 = 0;
        int roleVisibleEnums1 = 0;
        boolean acceptStateInv = false;
        boolean acceptStateRole1 = false;
        boolean acceptStateRole2 = false;

        if ((dirtyFlags & 0x3L) != 0) {
                if ((dirtyFlags & 0x3L) != 0) {
                        // The member's nationality is checked anew on every pass where 0x1 or 0x2
                        // is set; the two lines together always set one of 0x8 or 0x80, depending
                        // on the result.
                        dirtyFlags |= MemberManager.getUser().isKorean() ? (0x8L) : (0x4L);
                }
                if ((dirtyFlags & 0x3L) != 0) {
                        dirtyFlags |= !MemberManager.getUser().isKorean() ? (0x80L) : (0x40L);
                }
        }
        // Because one of 0x8 or 0x80 was just set whenever 0x3 matched, the inverse is computed on
        // every pass that goes on to set visibilities.
        if ((dirtyFlags & 0x88L) != 0) {
                // safeUnbox turns null into false, so an unset state counts as not accepted and
                // the inverse is true.
                acceptStateInv = !ViewDataBinding.safeUnbox(acceptState);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // Korean members see the regular acceptance view, all others the foreign one
                acceptStateRole1 = MemberManager.getUser().isKorean() ? acceptStateInv : false;
                acceptStateRole2 = MemberManager.getUser().isKorean() ? false : acceptStateInv;
                if ((dirtyFlags & 0x3L) != 0) {
                        dirtyFlags |= acceptStateRole1 ? (0x20L) : (0x10L);
                }
                if ((dirtyFlags & 0x3L) != 0) {
                        dirtyFlags |= acceptStateRole2 ? (0x200L) : (0x100L);
                }

                // Example: a Korean member with state false gives inverse true, so role1 is true
                // and role2 false: the member view is VISIBLE and the foreign view GONE; with
                // state true both roles are false and both views are GONE.
                roleVisibleJava0 = acceptStateRole1 ? View.VISIBLE : View.GONE;
                roleVisibleEnums1 = acceptStateRole2 ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // Visibilities are written whenever the state changes or on a full invalidate,
                // both falling in mask 0x3.
                this.foreignAcceptanceView.setVisibility(roleVisibleEnums1);
        this.memberAcceptanceView.setVisibility(roleVisibleJava0);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The types are constants, so they are applied only under the full-invalidate bit 0x2
            // and not on each state change.
            this.foreignAcceptanceView.setType(MemberAcceptanceType.CONSULTATION);
            this.memberAcceptanceView.setType(MemberAcceptanceType.REALMODEL);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

}
