/*
 * Binds a member acceptance screen that shows either a domestic or a foreign acceptance view,
 * based on whether the current user is Korean and on the accepted flag. setAccepted marks bit 1
 * and invalidateAll marks bit 2. On any pass where either bit is set, executeBindings reads the
 * user from MemberManager and sets the visibility of both views. Bit 2 alone also sets both views
 * to the consultation type, and the higher bits are set only on a local copy to record which
 * branch was taken.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.R;
import com.valravo.sister.view.MemberAcceptanceView;
import com.kotlin.enumeration.MemberAcceptanceType;
import com.kotlin.model.MemberManager;
import com.kotlin.view.ForeignMemberAcceptanceView;
import com.kotlin.view.Toolbar;

public class MemberAcceptanceBinding4 extends MemberAcceptanceBinding3 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdsMap = new SparseIntArray();
    @NonNull
    private final ConstraintLayout constraintLayout;
    @NonNull
    private final LinearLayout linearLayout;
    private long dirtyFlags;

    static {
        // Each id maps a view to its index in the array that mapBindings fills, and the
        // constructor reads those same indexes, so a change here must match the casts there.
        viewIdsMap.put(R.id.userAuthLayout, 4);
        viewIdsMap.put(R.id.toolbar, 6);
        viewIdsMap.put(R.id.callTimeTitle, 7);
        viewIdsMap.put(R.id.anyTimeBtn, 8);
        viewIdsMap.put(R.id.tenToTwelveBtn, 9);
        viewIdsMap.put(R.id.tenToTwelveBtnText, 10);
        viewIdsMap.put(R.id.twelveToFifteenBtn, 11);
        viewIdsMap.put(R.id.twelveToFifteenBtnText, 12);
        viewIdsMap.put(R.id.fifteenToNineteenBtn, 13);
        viewIdsMap.put(R.id.fifteenToNineteenBtnText, 14);
        viewIdsMap.put(R.id.useSafeNumberLayout, 15);
        viewIdsMap.put(R.id.useSafeNumberTitle, 16);
        viewIdsMap.put(R.id.useSafeNumberInfoImg, 17);
        viewIdsMap.put(R.id.useSafeNumberSwitchBtn, 18);
        viewIdsMap.put(R.id.consultBtn, 19);
    }

    public MemberAcceptanceBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots are allocated, which covers the highest index, 19, in viewIdsMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, includedLayouts, viewIdsMap));
    }

    private MemberAcceptanceBinding4(DataBindingComponent bindingComponent, View root, Object[] objArray) {
        // Slot 4 is bound through PhoneVerificationBinding and is null when that view is absent.
        // There are 0 observable slots, so onFieldChange always returns false.
        super(bindingComponent, root, 0, (TextView) objArray[8], (TextView) objArray[7], (TextView) objArray[19], (LinearLayoutCompat) objArray[13], (AppCompatTextView) objArray[14], (ForeignMemberAcceptanceView) objArray[3], (MemberAcceptanceView) objArray[2], (LinearLayoutCompat) objArray[9], (AppCompatTextView) objArray[10], (Toolbar) objArray[6], (LinearLayoutCompat) objArray[11], (AppCompatTextView) objArray[12], (ImageView) objArray[17], (ConstraintLayout) objArray[15], (SwitchCompat) objArray[18], (TextView) objArray[16], objArray[4] != null ? PhoneVerificationBinding.bind((View) objArray[4]) : null);
        this.dirtyFlags = -1;
        this.foreignAcceptanceView.setTag(null);
        this.linearLayout = (LinearLayout) objArray[0];
        this.linearLayout.setTag(null);
        this.constraintLayout = (ConstraintLayout) objArray[1];
        this.constraintLayout.setTag(null);
        if (objArray[5] != null) {
            SnsIdBinding.bind((View) objArray[5]);
        }
        this.acceptanceView.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the -1 above with bit 2, so the first pass sets the consultation
        // type and works out visibility with accepted still null.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (89 != variableId) {
            return false;
        }
        // A non-Boolean value throws ClassCastException, while null is accepted and later unboxes
        // to false.
        setAccepted((Boolean) variable);
        return true;
    }

    @Override
    public void setAccepted(@Nullable Boolean accepted) {
        this.mIsAccepted = accepted;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        int foreignVisibility = 0;
        boolean showForeign;
        int acceptanceVisibility;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean bool2 = this.mIsAccepted;
        // Bits 4 and 8 record whether the user is Korean, and bits 64 and 128 its negation. They
        // live only in this local copy and steer the 136 check below.
        if ((3 & dirtyFlags2) != 0) {
            if ((3 & dirtyFlags2) != 0) {
                if (MemberManager.getUser().isKorean()) {
                    dirtyFlags2 |= 8;
                } else {
                    dirtyFlags2 |= 4;
                }
            }
            if ((3 & dirtyFlags2) != 0) {
                if (!MemberManager.getUser().isKorean()) {
                    dirtyFlags2 |= 128;
                } else {
                    dirtyFlags2 |= 64;
                }
            }
        }
        // 136 is bits 8 and 128. Korean users set 8 and others set 128, so this branch runs
        // whenever bit 1 or 2 is dirty. safeUnbox turns a null accepted into false, so showForeign
        // starts true unless accepted is true.
        if ((dirtyFlags2 & 136) != 0) {
            showForeign = !ViewDataBinding.safeUnbox(bool2);
        } else {
            showForeign = false;
        }
        if ((3 & dirtyFlags2) != 0) {
            // Korean members see the domestic acceptance view, others the foreign one
            boolean showAcceptance;
            // For a Korean user the pending value moves into showAcceptance and showForeign is
            // cleared. For other users showAcceptance is false and showForeign keeps its value.
            if (MemberManager.getUser().isKorean()) {
                showAcceptance = showForeign;
            } else {
                showAcceptance = false;
            }
            if (MemberManager.getUser().isKorean()) {
                showForeign = false;
            }
            // Bits 16/32 and 256/512 only record the chosen visibility and are not read again in
            // this method.
            if ((3 & dirtyFlags2) != 0) {
                if (showAcceptance) {
                    dirtyFlags2 |= 32;
                } else {
                    dirtyFlags2 |= 16;
                }
            }
            if ((3 & dirtyFlags2) != 0) {
                if (showForeign) {
                    dirtyFlags2 |= 512;
                } else {
                    dirtyFlags2 |= 256;
                }
            }
            // Korean member with accepted null: acceptance VISIBLE, foreign GONE.
            // Non-Korean with accepted false: acceptance GONE, foreign VISIBLE. Accepted true:
            // both GONE.
            acceptanceVisibility = showAcceptance ? View.VISIBLE : View.GONE;
            // foreignVisibility starts at 0, which is View.VISIBLE, so the foreign view stays
            // visible unless it is switched to GONE here.
            if (!showForeign) {
                foreignVisibility = View.GONE;
            }
        } else {
            acceptanceVisibility = 0;
        }
        if ((3 & dirtyFlags2) != 0) {
            this.foreignAcceptanceView.setVisibility(foreignVisibility);
            this.acceptanceView.setVisibility(acceptanceVisibility);
        }
        // Only invalidateAll sets bit 2, so the type is set on the first bind and after each later
        // invalidateAll, not when accepted changes.
        if ((2 & dirtyFlags2) != 0) {
            this.foreignAcceptanceView.setType(MemberAcceptanceType.CONSULTATION);
            this.acceptanceView.setType(MemberAcceptanceType.CONSULTATION);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any dirty bit is still set, that is, between a setter or
        // invalidateAll and the next executeBindings.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }
}
