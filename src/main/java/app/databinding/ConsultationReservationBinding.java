/*
 * Lays out a consultation reservation screen. On each full pass it shows one of two acceptance
 * views, depending on whether the current member is Korean, and sets the consultation type on
 * both. The binding stores no variables and observes nothing: setVariable accepts any id,
 * onFieldChange returns false, and the only bit that invalidateAll sets is 0x1. executeBindings
 * reads MemberManager.getUser() directly every time, so a pass shows whatever user is current at
 * that moment.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ConsultationReservationBinding extends MemberAcceptanceBinding5 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions are found through this table, which maps
        // each resource id to its slot in the bindings array, slots 3 to 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valravo.sister.R.id.toolbar, 3);
        sViewsWithIds.put(com.valravo.sister.R.id.infoMsgTxt, 4);
        sViewsWithIds.put(com.valravo.sister.R.id.divider, 5);
        sViewsWithIds.put(com.valravo.sister.R.id.visitingDateTitle, 6);
        sViewsWithIds.put(com.valravo.sister.R.id.visitingDateTxt, 7);
        sViewsWithIds.put(com.valravo.sister.R.id.visitingTimeTitle, 8);
        sViewsWithIds.put(com.valravo.sister.R.id.visitingTimeTxt, 9);
        sViewsWithIds.put(com.valravo.sister.R.id.reservationBtn, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ConsultationReservationBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: slot 0 is the root, slots 1 and 2 are the member and foreign acceptance views,
        // and slots 3 to 10 come from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ConsultationReservationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields. The superclass receives every view except the root LinearLayout.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (com.kotlin.view.ForeignMemberAcceptanceView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.valravo.sister.view.MemberAcceptanceView) bindings[1]
            , (com.phillipcalvin.iconbutton.IconButton) bindings[10]
            , (com.kotlin.view.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // Only the root and the two acceptance views carry binding tags. The views mapped by id
        // have no tag to clear.
        this.memberAcceptance.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.foreignAcceptance.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit that any code in executeBindings tests, so this bit alone
                // drives every pass.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // No variable is kept: every id returns true and the value is ignored.
            return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy is taken and cleared under the lock, so an invalidateAll during the pass
            // schedules a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {
                    // getUser() is called without a null check, so a user must be available
                    // whenever this binding executes.
                    if((dirtyFlags & 0x1L) != 0) {
                        // read MemberManager.getUser().isKorean()
                        if(com.kotlin.model.MemberManager.getUser().isKorean()) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }
                    // The branch bits go only into the local copy. For example, for a Korean user
                    // the local flags become 0x1 | 0x10 | 0x2 = 0x13, and mDirtyFlags stays 0.
                    if((dirtyFlags & 0x1L) != 0) {
                        // read !MemberManager.getUser().isKorean()
                        if(!com.kotlin.model.MemberManager.getUser().isKorean()) {
                                dirtyFlags |= 0x4L;
                        }
                        else {
                                dirtyFlags |= 0x2L;
                        }
                    }
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // memberAcceptance shows only when isKorean() is true and foreignAcceptance only when
            // it is false, so exactly one is visible. Changes to the user are not observed;
            // invalidateAll reapplies them.
            this.memberAcceptance.setVisibility(com.kotlin.model.MemberManager.getUser().isKorean() ? View.VISIBLE : View.GONE);
            // Both acceptance views receive CONSULTATION whether or not they are visible.
            this.memberAcceptance.setType(com.kotlin.enumeration.MemberAcceptanceType.CONSULTATION);
            this.foreignAcceptance.setVisibility(!com.kotlin.model.MemberManager.getUser().isKorean() ? View.VISIBLE : View.GONE);
            // isKorean() is called again for every line here, so all of them depend on getUser()
            // returning the same user throughout the pass.
            this.foreignAcceptance.setType(com.kotlin.enumeration.MemberAcceptanceType.CONSULTATION);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag 1 (0x2L): !MemberManager.getUser().isKorean() ? View.VISIBLE : View.GONE
        flag 2 (0x4L): !MemberManager.getUser().isKorean() ? View.VISIBLE : View.GONE
        flag 3 (0x8L): MemberManager.getUser().isKorean() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): MemberManager.getUser().isKorean() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
