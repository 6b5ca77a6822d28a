/*
 * Binds the nullable Boolean `enabled` variable to the visibility of the domestic and foreign
 * member-acceptance views. It chooses between the two views by whether MemberManager's current
 * user is Korean, and on the first pass it sets both views to the consultation type. setEnabled
 * marks bit 0x1 and invalidateAll marks bit 0x2, both under the object lock. executeBindings
 * snapshots and clears those bits, then applies the visibilities whenever either bit is set. The
 * constructor ends with invalidateAll, so a first pass is always scheduled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.R;
import com.valravo.sister.view.MemberAcceptanceView;
import com.kotlin.enumeration.MemberAcceptanceType;
import com.kotlin.model.MemberManager;
import com.kotlin.view.ForeignMemberAcceptanceView;
import com.kotlin.view.Toolbar;
import com.kotlin.view.VisitDateTimeInputView;

@SuppressWarnings("unchecked")
public class ConsultBindingImpl extends MemberAcceptanceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout id to its fixed slot in the nine-entry array built by mapBindings,
        // which the constructor then casts by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.userAuthLayout, 4);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.visitDateTimeInputView, 7);
        sViewsWithIds.put(R.id.consultBtn, 8);
    }
    // bit 0x1: enabled, 0x2: initial binding
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;

    public ConsultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ConsultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no fields are observed, which is why onFieldChange has
        // no cases. Slot 4 is an included layout and becomes null when it is absent from the
        // inflated tree.
        super(bindingComponent, root, 0
            , (TextView) bindings[8]
            , (ForeignMemberAcceptanceView) bindings[3]
            , (MemberAcceptanceView) bindings[2]
            , (Toolbar) bindings[6]
            , bindings[4] != null ? PhoneVerificationBinding.bind((View) bindings[4]) : null
            , (VisitDateTimeInputView) bindings[7]
            );
        this.foreignAcceptance.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // The included layout in slot 5 is bound only for its side effects, and its binding object
        // is not kept.
        if (bindings[5] != null) {
            SnsIdBinding.bind((View) bindings[5]);
        }
        this.memberAcceptance.setTag(null);
        setRootTag(root);
        // Schedules the first pass with only bit 0x2 set, which both applies the visibilities and
        // sets the consultation type.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags instead of OR-ing them drops any pending 0x1. That loses
                // nothing, because 0x2 alone already recomputes visibility from the current
                // enabled value.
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
        // 89 is the generated id for the enabled variable, and any other id returns false.
        if (89 == variableId) {
            setEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEnabled(@Nullable Boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setEnabled that races with this pass
            // re-marks the flags for a later pass. The bits above 0x3 set below exist only in this
            // local copy.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean enabled = this.enabled;
        long enabledChanged = dirtyFlags & 0x3L;
        if (enabledChanged != 0L) {
            if (enabledChanged != 0L) {
                // Bits 0x4/0x8 and 0x40/0x80 only record which branch was taken. Whenever 0x3 is
                // set, either 0x8 (Korean) or 0x80 (not Korean) is set, so the 0x88 test below
                // passes in that case.
                dirtyFlags |= MemberManager.getUser().isKorean() ? 0x8L : 0x4L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= !MemberManager.getUser().isKorean() ? 0x80L : 0x40L;
            }
        }
        int foreignVisibility = View.VISIBLE;
        boolean notEnabled;
        if ((dirtyFlags & 0x88L) != 0L) {
            // safeUnbox turns a null enabled into false, so a null variable counts as not enabled.
            notEnabled = !ViewDataBinding.safeUnbox(enabled);
        } else {
            notEnabled = false;
        }
        long visibilityChanged = dirtyFlags & 0x3L;
        int memberVisibility;
        if (visibilityChanged != 0L) {
            boolean showMember;
            // The member view is shown only for a Korean user with enabled false, and the foreign
            // view only for a non-Korean user with enabled false; enabled true hides both. For
            // example, a Korean user with enabled null gives member VISIBLE and foreign GONE.
            if (MemberManager.getUser().isKorean()) {
                showMember = notEnabled;
            } else {
                showMember = false;
            }
            // from here on notEnabled decides whether the foreign acceptance view is shown
            if (MemberManager.getUser().isKorean()) {
                notEnabled = false;
            }
            if (visibilityChanged != 0L) {
                dirtyFlags |= showMember ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= notEnabled ? 0x200L : 0x100L;
            }
            memberVisibility = showMember ? View.VISIBLE : View.GONE;
            if (!notEnabled) {
                foreignVisibility = View.GONE;
            }
        } else {
            // This placeholder is never applied, because the views are updated only under the same
            // 0x3 test.
            memberVisibility = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.foreignAcceptance.setVisibility(foreignVisibility);
            this.memberAcceptance.setVisibility(memberVisibility);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only on a full invalidation, so the type is set once per invalidateAll and not
            // on each enabled change.
            MemberAcceptanceType type = MemberAcceptanceType.CONSULTATION;
            this.foreignAcceptance.setType(type);
            this.memberAcceptance.setType(type);
        }
    }
}
