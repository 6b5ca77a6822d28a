/*
 * Configures a member acceptance screen inside a NestedScrollView. It shows either the
 * memberAcceptance view or the foreignAcceptance view, depending on whether the current user is
 * Korean, and sets both views to the CONSULTATION type. There are no variables: setVariable
 * accepts any id, and the only bit acted on is 1, which invalidateAll sets. The views are
 * therefore set up on the first bind after construction, or after any later invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.R;
import com.kotlin.enumeration.MemberAcceptanceType;
import com.kotlin.model.MemberManager;

public class MemberAcceptanceBinding11 extends MemberAcceptanceBinding10 {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Slots 0 to 2, the root and the two acceptance views, have no entry here; the other nine
        // views are found by id and placed in slots 3 to 11.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.telephoneImg, 3);
        viewIdMap.put(R.id.exitBtn, 4);
        viewIdMap.put(R.id.titleTxt, 5);
        viewIdMap.put(R.id.subtitleTxt, 6);
        viewIdMap.put(R.id.firstDivider, 7);
        viewIdMap.put(R.id.descriptionTxt, 8);
        viewIdMap.put(R.id.secondDivider, 9);
        viewIdMap.put(R.id.acceptanceViewBarrier, 10);
        viewIdMap.put(R.id.requestBtn, 11);
    }

    private long dirtyFlags = -1L;
    private final NestedScrollView rootLayout;

    public MemberAcceptanceBinding11(DataBindingComponent bindingComponent, View view) {
        // Twelve slots, one more than the highest index 11 in viewIdMap.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 12, includedLayouts, viewIdMap));
    }

    private MemberAcceptanceBinding11(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Views are passed in the superclass's parameter order, not slot order; for example, slot
        // 10, the barrier, comes first.
        super(bindingComponent, view, 0, (androidx.constraintlayout.widget.Barrier) objects[10], (android.widget.TextView) objects[8], (android.widget.ImageView) objects[4], (android.view.View) objects[7], (com.kotlin.view.ForeignMemberAcceptanceView) objects[2], (com.valravo.sister.view.MemberAcceptanceView) objects[1], (android.widget.TextView) objects[11], (android.view.View) objects[9], (android.widget.TextView) objects[6], (android.widget.ImageView) objects[3], (android.widget.TextView) objects[5]);
        this.foreignAcceptance.setTag(null);
        this.rootLayout = (androidx.core.widget.NestedScrollView) objects[0];
        this.rootLayout.setTag(null);
        this.memberAcceptance.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int languageCode = 0;

        long flags = dirtyFlags & 1;
        if (flags != 0) {
            if (flags != 0) {
                languageCode = MemberManager.getUser().isKorean() ? 16 : 8;
                dirtyFlags |= languageCode;
            }
            if ((dirtyFlags & 1) != 0) {
                languageCode = MemberManager.getUser().isKorean() ? 2 : 4;
                dirtyFlags |= languageCode;
            }
        }

        // MemberManager.getUser() is dereferenced without a null check each time, so a user must
        // be available whenever a bind runs.
        if ((dirtyFlags & 1) != 0) {
            // Exactly one acceptance view is shown. For a Korean user memberAcceptance is VISIBLE
            // and foreignAcceptance is GONE; otherwise it is the reverse.
            this.foreignAcceptance.setVisibility(MemberManager.getUser().isKorean() ? View.GONE : View.VISIBLE);
            // The same CONSULTATION type goes to both views, including the one that is hidden.
            MemberAcceptanceType type = MemberAcceptanceType.CONSULTATION;
            this.foreignAcceptance.setType(type);

            this.memberAcceptance.setVisibility(MemberManager.getUser().isKorean() ? View.VISIBLE : View.GONE);
            this.memberAcceptance.setType(type);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit that executeBindings acts on.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Reports every id as handled but stores nothing, so no variable affects this binding.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
