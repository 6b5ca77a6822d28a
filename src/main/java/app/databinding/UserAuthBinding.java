/*
 * Shows one of two acceptance views during user authentication and hides both once Accepted is
 * true. The member view is shown to Korean users and the foreign view to all others.
 * executeBindings reads the current user's nationality from MemberManager and combines it with
 * Accepted to set each view's visibility. On a full refresh it also sets both views to the AUTH
 * type. The other child views and the included phone verification layout are only captured for the
 * base class and get no bound values here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.R;
import com.valravo.sister.view.MemberAcceptanceView;
import com.kotlin.enumeration.MemberAcceptanceType;
import com.kotlin.model.MemberManager;

public class UserAuthBinding extends MemberAcceptanceBinding2 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids get slots 4 to 8. Slot 4 holds the root of an included layout.
        sViewsWithIds.put(R.id.userAuthLayout, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.acceptanceViewBarrier, 6);
        sViewsWithIds.put(R.id.noticeTxt, 7);
        sViewsWithIds.put(R.id.userAuthBtn, 8);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    // state field ID
    private long dirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
            if (89 == variableId) {
                setAccepted((Boolean) value);
            } else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // state field ID
        long dirtyFlags = 0;
        synchronized (this) {
            // store state value and reset
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // model
        Boolean accepted = mAccepted;

        // extended state variables
        boolean isKorean = false;
        boolean isForeign = false;

        // extended state fields
        if ((dirtyFlags & 3) != 0) {
            if ((dirtyFlags & 3) != 0) {
                // Nationality is read at bind time and not observed. A change to it appears only
                // after the next setAccepted or invalidateAll.
                isKorean = MemberManager.getUser().isKorean();
                dirtyFlags |= isKorean ? 8L : 4L;
            }
            if ((dirtyFlags & 3) != 0) {
                isForeign = !isKorean;
                // isForeign is always the opposite of isKorean. So whenever a 0x3 bit was set,
                // exactly one of the bits 8 and 128 is added.
                dirtyFlags |= isForeign ? 128L : 64L;
            }
        }

        boolean notAccepted = false;
        // Because of that, this 0x88 check passes on every pass that got past the 0x3 check.
        // safeUnbox treats a null Accepted as false, which makes notAccepted true.
        if ((dirtyFlags & 0x88L) != 0) {
            notAccepted = !ViewDataBinding.safeUnbox(accepted);
        }

        // visible fields
        boolean koreanVisible = false;
        boolean foreignVisible = false;
        int koreanVisibility = 0;
        int foreignVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // Example: a Korean user with accepted null gives korean VISIBLE and foreign GONE.
            koreanVisible = isKorean ? notAccepted : false;
            foreignVisible = !isKorean ? notAccepted : false;
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= koreanVisible ? 32L : 16L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= foreignVisible ? 512L : 256L;
            }

            // Example: Accepted true gives notAccepted false, so both views become GONE whatever
            // the nationality.
            koreanVisibility = koreanVisible ? View.VISIBLE : View.GONE;
            foreignVisibility = foreignVisible ? View.VISIBLE : View.GONE;
        }

        // fields
        if ((dirtyFlags & 0x3L) != 0) {
            this.foreignAcceptanceView.setVisibility(foreignVisibility);
            this.memberAcceptanceView.setVisibility(koreanVisibility);
        }
        // The type is set only on a full refresh, such as the one from the constructor.
        // setAccepted alone does not set it again.
        if ((dirtyFlags & 0x2L) != 0) {
            this.foreignAcceptanceView.setType(MemberAcceptanceType.AUTH);
            this.memberAcceptanceView.setType(MemberAcceptanceType.AUTH);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }


    public UserAuthBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The view count is 9: the root, the content layout, the two acceptance views and the five
        // id-only slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9 , sIncludes, sViewsWithIds));
    }
    private UserAuthBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is the included layout's root. When present it is wrapped with
        // PhoneVerificationBinding.bind, otherwise null is passed.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (com.kotlin.view.ForeignMemberAcceptanceView) bindings[3]
            , (MemberAcceptanceView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (com.kotlin.view.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (bindings[4] != null) ? PhoneVerificationBinding.bind((android.view.View) bindings[4]) : null
            );
        this.foreignAcceptanceView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.memberAcceptanceView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setAccepted(@Nullable Boolean Accepted) {
        this.mAccepted = Accepted;
        synchronized(this) {
            // Bit 0x1 triggers recomputing the visibility but not the AUTH type, which needs bit
            // 0x2.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }


}
