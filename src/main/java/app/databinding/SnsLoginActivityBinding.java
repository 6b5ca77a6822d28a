/*
 * Finds the views of a social login screen by id and passes them to the superclass, which exposes
 * them as fields. No data is bound. The constructor maps ten slots and requests one full pass.
 * executeBindings answers that pass by only clearing the flags, so callers work with the views
 * directly.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.R;

/**
 * Binding of sns_login_activity, with no variables: the Kakao, e-mail, LINE and Facebook buttons
 * fill kakaoLoginBtn, emailSign, lineLoginBtn and facebookLoginBtn (the fields whose clicks the
 * presenter binds to those logins), the reward tooltip rewardText and the button column
 * socialButtonContainer.
 */
public class SnsLoginActivityBinding extends LoginScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.loginContainer, 2);
        sViewsWithIds.put(R.id.emailSign, 3);
        sViewsWithIds.put(R.id.facebookLoginBtn, 4);
        sViewsWithIds.put(R.id.kakaoLoginBtn, 5);
        sViewsWithIds.put(R.id.lineLoginBtn, 6);
        sViewsWithIds.put(R.id.rewardText, 7);
        sViewsWithIds.put(R.id.facebookLoginButton, 8);
        // Both the text buttons and the provider login widgets are mapped: Facebook in slots 4 and
        // 8, LINE in slots 6 and 9.
        sViewsWithIds.put(R.id.lineLoginButton, 9);
    }
    private long mDirtyFlags = -1L;

    public SnsLoginActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root in 0 and the nine ids in 1 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SnsLoginActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is cast to ConstraintLayout, so the layout's root must be one. The final
        // superclass argument is always null here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.facebook.login.widget.LoginButton) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (com.linecorp.linesdk.widget.LoginButton) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (com.kotlin.view.Toolbar) bindings[1]
            , null
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, the single bit 0x1 only marks that a first pass is pending.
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
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, and hasPendingBindings turns false afterwards.
            mDirtyFlags = 0;
        }
    }
}
