/*
 * Binds a login screen that routes four login buttons to a view model. The constructor wraps each
 * button in a ClickBinder with its own id. executeBindings attaches them through
 * setOnSingleClickListener, but only on a full rebind. onViewClick maps the id back to a
 * view-model call, reading the current loginViewModel at click time. So setLoginViewModel only
 * stores the model and never needs the buttons rebound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.binding2.ClickBinder;
import com.valravo.sister.R;

/**
 * login screen binder
 */
public class LoginBinding3 extends LoginBinding2 implements ClickBinder.ClickHandler{

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Indices 5 to 11 are slots the private constructor casts. Slots 1 to 4 are the four
        // clickable views and slot 0 is the root.
        viewIdMap.put(R.id.toolbar, 5);
        viewIdMap.put(R.id.welcome, 6);
        viewIdMap.put(R.id.viewPager, 7);
        viewIdMap.put(R.id.notice, 8);
        viewIdMap.put(R.id.facebookLoginReal, 9);
        viewIdMap.put(R.id.lineLoginReal, 10);
        viewIdMap.put(R.id.snsLoginLayout, 11);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener facebookClickListener;
    @Nullable
    private final View.OnClickListener lineClickListener;
    @Nullable
    private final View.OnClickListener primaryClickListener;
    @Nullable
    private final View.OnClickListener secondaryClickListener;
    // runtime
    private long dirtyFlags = -1;

    public LoginBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 12 slots, indices 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap));
    }

    private LoginBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent
                , root
                , 0
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (com.facebook.login.widget.LoginButton) bindings[9]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (com.linecorp.linesdk.widget.LoginButton) bindings[10]
                , (android.widget.TextView) bindings[8]
                , (android.widget.LinearLayout) bindings[11]
                , (com.kotlin.view.Toolbar) bindings[5]
                , (com.kotlin.banner.BannerViewPager) bindings[7]
                , (android.widget.TextView) bindings[6]
        );
        // Tags are cleared only on the four clickable views and the root.
        this.lineLoginTxt.setTag(null);
        this.secondaryLoginTxt.setTag(null);
        this.facebookLoginButton.setTag(null);
        this.primaryLoginTxt.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        facebookClickListener = new ClickBinder(this, 3);
        // The id given to each ClickBinder is the value onViewClick switches on when that view is
        // tapped.
        lineClickListener = new ClickBinder(this, 4);
        primaryClickListener = new ClickBinder(this, 1);
        secondaryClickListener = new ClickBinder(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit that executeBindings tests. 0x1 marks a new view model.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 227 is the only accepted variable id. Any other id returns false and is not stored.
        if (227 == variableId) {
            setLoginViewModel((com.kotlin.login.viewmodel.JpSnsLoginViewModel) variable);
        }else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void setLoginViewModel(@Nullable com.kotlin.login.viewmodel.JpSnsLoginViewModel loginViewModel) {
        this.loginViewModel = loginViewModel;
        synchronized(this) {
            // executeBindings does not test 0x1, so setting the view model never reattaches
            // listeners. Clicks still reach the new model because onViewClick reads the field each
            // time.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs only on a full rebind. The ClickBinder fields are final, so attaching them once is
        // enough.
        if ((dirtyFlags & 0x2L) != 0) {
            // click 바인딩
            com.kotlin.base.binding.ViewBindings2.setOnSingleClickListener(this.lineLoginTxt, this.lineClickListener);
            com.kotlin.base.binding.ViewBindings2.setOnSingleClickListener(this.secondaryLoginTxt, this.secondaryClickListener);
            com.kotlin.base.binding.ViewBindings2.setOnSingleClickListener(this.facebookLoginButton, this.facebookClickListener);
            com.kotlin.base.binding.ViewBindings2.setOnSingleClickListener(this.primaryLoginTxt, this.primaryClickListener);
        }
    }

    @Override
    public final void onViewClick(int viewId, android.view.View view) {
        // Each case acts only if a view model is set. An id outside 1 to 4 does nothing.
        switch (viewId) {
            case 1: {
                // Copying the field to a local means the null check and the call use the same
                // reference.
                final com.kotlin.login.viewmodel.JpSnsLoginViewModel viewModel = loginViewModel;
                if (viewModel != null) {
                    viewModel.goLineLogin();
                }
                break;
            }
            case 2: {
                final com.kotlin.login.viewmodel.JpSnsLoginViewModel viewModel = loginViewModel;
                if (viewModel != null) {
                    viewModel.goFacebookLogin();
                }
                break;
            }
            case 3: {
                final com.kotlin.login.viewmodel.JpSnsLoginViewModel viewModel = loginViewModel;
                if (viewModel != null) {
                    viewModel.goKakaoLogin();
                }
                break;
            }
            case 4: {
                final com.kotlin.login.viewmodel.JpSnsLoginViewModel viewModel = loginViewModel;
                if (viewModel != null) {
                    viewModel.goEmailLogin();
                }
                break;
            }
        }
    }
}
