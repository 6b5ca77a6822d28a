/*
 * Shows exactly one of two acceptance views depending on the device locale, and sets both to
 * MemberAcceptanceType.JOIN. No variables or observed fields exist, so bit 1 of dirtyFlags, set by
 * invalidateAll, is the only trigger. The locale is read inside executeBindings each time that bit
 * is present. sViewsWithIds maps the unbound views to slots 3 to 7, while the two acceptance views
 * sit in slots 1 and 2 and have their tags cleared.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.R;
import com.kotlin.enumeration.MemberAcceptanceType;
import com.kotlin.util.LocaleUtils;

public class MemberAcceptanceBindingImpl extends MemberAcceptanceBinding8 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;


    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 are not listed because they hold the bound acceptance views, which are
        // located without this table.
        sViewsWithIds.put(R.id.exit, 3);
        sViewsWithIds.put(com.valravo.sister.R.id.title, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.acceptanceViewBarrier, 6);
        sViewsWithIds.put(R.id.consentBtn, 7);
    }

    private long dirtyFlags = -1;

    @NonNull
    private final ConstraintLayout rootLayout;

    public MemberAcceptanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root at 0, the two acceptance views at 1 and 2, and the five ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int foreignViewVisibility = 0;
        int acceptanceViewVisibility = 0;

        // Bit 1 is set only by invalidateAll, so a locale change after the last pass shows only
        // after another invalidate.
        long dirtyFlagsOrDataIsKoreaLibCoreUtilKotlinUtilKtLocaleUtilsGetLocale = dirtyFlags & 1;
        if (dirtyFlagsOrDataIsKoreaLibCoreUtilKotlinUtilKtLocaleUtilsGetLocale != 0) {

            // A Korean locale shows the domestic acceptance view, any other the foreign one
            boolean dataIsKorean = LocaleUtils.INSTANCE.isKorea();
            if (dirtyFlagsOrDataIsKoreaLibCoreUtilKotlinUtilKtLocaleUtilsGetLocale != 0) {
                // The bits 16 or 8 here, and 4 or 2 below, go into the local copy of the mask only
                // and record which branch was taken; nothing below reads them.
                dirtyFlags |= ((dataIsKorean) ? ((long) 16) : ((long) 8));
            }

            boolean dataIsForeign = !dataIsKorean;
            acceptanceViewVisibility = ((dataIsKorean) ? (View.VISIBLE) : (View.GONE));
            if ((dirtyFlags & 1) != 0) {
                dirtyFlags |= ((dataIsForeign) ? ((long) 4) : ((long) 2));
            }

            // dataIsForeign is the negation of dataIsKorean, so one view is VISIBLE and the other
            // GONE. For example, a non-Korean locale gives the acceptance view GONE and the
            // foreign view VISIBLE.
            foreignViewVisibility = ((dataIsForeign) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 1) != 0) {
            this.foreignAcceptanceView.setVisibility(foreignViewVisibility);
            // Both views get the JOIN type whatever the locale, so a locale change only switches
            // which one is seen.
            this.foreignAcceptanceView.setType(MemberAcceptanceType.JOIN);
            this.acceptanceView.setVisibility(acceptanceViewVisibility);
            this.acceptanceView.setType(MemberAcceptanceType.JOIN);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }

        requestRebind();
    }


    private MemberAcceptanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order; for example, the barrier from slot
        // 6 comes first and the title from slot 4 comes last.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (com.kotlin.view.ForeignMemberAcceptanceView) bindings[2]
            , (com.valravo.sister.view.MemberAcceptanceView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.foreignAcceptanceView.setTag(null);
        rootLayout = (ConstraintLayout)bindings[0];
        rootLayout.setTag(null);
        this.acceptanceView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because 0 observable fields were declared to the superclass.
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }
}
