/*
 * Binds a form layout that has no binding expressions. Its work is to map 28 views, including one
 * included layout, and hand them to the HospitalFormBinding superclass. The single dirty bit
 * serves only invalidateAll, and executeBindings just clears it, so no view is updated from a
 * variable.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.R;
import com.kotlin.view.Toolbar;

public class RestoreFormBinding extends HospitalFormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The id map assigns the 26 named views to slots 2 through 27. Slot 0 (the root
     * ConstraintLayout) and slot 1 (rootLayout) are found by tag, giving the 28 slots requested
     * from mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.userAuthLayout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.nestedScrollView, 4);
        sViewsWithIds.put(R.id.requesterNickname, 5);
        sViewsWithIds.put(R.id.nameInput, 6);
        sViewsWithIds.put(R.id.verticalGuideLine, 7);
        sViewsWithIds.put(R.id.residentRegiNumberFront, 8);
        sViewsWithIds.put(R.id.dash, 9);
        sViewsWithIds.put(R.id.residentRegiNumberRear, 10);
        sViewsWithIds.put(R.id.residentRegiNumberRearHide, 11);
        sViewsWithIds.put(R.id.emailInput, 12);
        sViewsWithIds.put(R.id.addressInput, 13);
        sViewsWithIds.put(R.id.middleDivider, 14);
        sViewsWithIds.put(R.id.restoreReasonTitle, 15);
        sViewsWithIds.put(R.id.restoreReasonSubTitle, 16);
        sViewsWithIds.put(R.id.reasonFact, 17);
        sViewsWithIds.put(R.id.reasonPublicProfit, 18);
        sViewsWithIds.put(R.id.reasonNoCopy, 19);
        sViewsWithIds.put(R.id.reasonNoDefame, 20);
        sViewsWithIds.put(R.id.reasonNoInsult, 21);
        sViewsWithIds.put(R.id.reasonDetail, 22);
        sViewsWithIds.put(R.id.reasonDetailLength, 23);
        sViewsWithIds.put(R.id.bottomDivider, 24);
        sViewsWithIds.put(R.id.privacyConsent, 25);
        sViewsWithIds.put(R.id.privacySeeDetailTxt, 26);
        sViewsWithIds.put(R.id.submitBtn, 27);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public RestoreFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private RestoreFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so each cast must match
        // that constructor; for example, slot 13 (addressInput) comes first and the toolbar from
        // slot 3 comes near the end. Slot 2, the included userAuthLayout, is wrapped by
        // PassCodeVerifyBinding.bind when present and passed as null otherwise.
        super(bindingComponent, root, 0
            , (EditText) bindings[13]
            , (View) bindings[24]
            , (TextView) bindings[9]
            , (EditText) bindings[12]
            , (View) bindings[14]
            , (EditText) bindings[6]
            , (NestedScrollView) bindings[4]
            , (AppCompatCheckBox) bindings[25]
            , (TextView) bindings[26]
            , (EditText) bindings[22]
            , (TextView) bindings[23]
            , (AppCompatCheckBox) bindings[17]
            , (AppCompatCheckBox) bindings[19]
            , (AppCompatCheckBox) bindings[20]
            , (AppCompatCheckBox) bindings[21]
            , (AppCompatCheckBox) bindings[18]
            , (TextView) bindings[5]
            , (EditText) bindings[8]
            , (EditText) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[16]
            , (TextView) bindings[15]
            , (TextView) bindings[27]
            , (Toolbar) bindings[3]
            , bindings[2] != null ? PassCodeVerifyBinding.bind((View) bindings[2]) : null
            , (ConstraintLayout) bindings[1]
            , (Guideline) bindings[7]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The all-ones starting value is narrowed to bit 0, so hasPendingBindings reports true
        // until the first executeBindings clears it.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        // With nothing to bind, the pass only clears the flag under the lock, which turns
        // hasPendingBindings false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag; bit 0: invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
