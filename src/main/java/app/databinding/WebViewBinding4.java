/*
 * Binds a web-view screen. setDeveloperViewModel stores the view model and sets 0x2.
 * executeBindings then reads the view model's webViewParam LiveData, observes it as local field 0
 * and passes its current value to WebViewBindings.bindWebViewParam. On the full invalidate it also
 * attaches a click listener to the icon, plus editor-action and text-change callbacks to the
 * input. The callbacks arrive in onViewClick, onTextChanged and onInputChanged, which call
 * openWebView, loadUrl or setUrl on the view model only when one is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WebViewBinding4 extends DeveloperModeBinding7 implements app.binding2.TextBinder.TextHandler, app.binding2.InputBinder.InputHandler, app.binding2.ClickBinder.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only searchDivider, in slot 4, is looked up by id; slots 0 to 3 are the views the
        // bindings touch.
        sViewsWithIds.put(com.valravo.sister.R.id.searchDivider, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final app.ui.callbacks.EditorListener backHandler;
    @Nullable
    private final app.ui.callbacks.TextSubmitListener submitHandler;
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public WebViewBinding4(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WebViewBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed field, the webViewParam LiveData at local field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (com.kotlin.web.ui.widget.WebView) bindings[3]
            );
        this.iconImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.inputText.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        // listeners
        backHandler = new app.binding2.TextBinder(this, 2);
        submitHandler = new app.binding2.InputBinder(this, 3);
        clickListener = new app.binding2.ClickBinder(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit and is covered by both masks in executeBindings.
                mDirtyFlags = 0x4L;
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
        // Only this id is accepted; any other returns false.
        if (227 == variableId) {
            setDeveloperViewModel((com.kotlin.developermode.viewmodel.WebViewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeveloperViewModel(@Nullable com.kotlin.developermode.viewmodel.WebViewViewModel DeveloperViewModel) {
        this.developerViewModel = DeveloperViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the webViewParam LiveData, is observed.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeDeveloperViewModelWebViewParam((androidx.lifecycle.LiveData<com.kotlin.web.data.model.WebViewParam>) object, fieldId);
    }
    private boolean onChangeDeveloperViewModelWebViewParam(androidx.lifecycle.LiveData<com.kotlin.web.data.model.WebViewParam> DeveloperViewModelWebViewParam, int fieldId) {
        // A change with fieldId 0 sets 0x1, which falls in the 0x7 mask, and returning true makes
        // the base schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so changes made during the pass
        // are kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.kotlin.developermode.viewmodel.WebViewViewModel developerViewModel = this.developerViewModel;
        androidx.lifecycle.LiveData<com.kotlin.web.data.model.WebViewParam> developerViewModelGetWebViewParam = null;
        com.kotlin.web.data.model.WebViewParam developerViewModelGetWebViewParamGetValue = null;

        // 0x7 is 0x1 | 0x2 | 0x4: a new LiveData value, a new view model or a full invalidate.
        if ((dirtyFlags & 0x7L) != 0) {
                if (developerViewModel != null) {
                    // read developerViewModel.getWebViewParam()
                    developerViewModelGetWebViewParam = developerViewModel.getWebViewParam();
                }
                // Re-registering here moves the observer to the LiveData of the current view
                // model. With no view model it passes null, which drops the observation and leaves
                // the value null.
                updateLiveDataRegistration(0, developerViewModelGetWebViewParam);

                if (developerViewModelGetWebViewParam != null) {
                    // read developerViewModel.getWebViewParam().getValue()
                    developerViewModelGetWebViewParamGetValue = developerViewModelGetWebViewParam.getValue();
                }
        }
        // The listener objects never change, so they are attached only on the full invalidate.
        if ((dirtyFlags & 0x4L) != 0) {
            this.iconImage.setOnClickListener(clickListener);
            com.kotlin.base.binding.EditTextBindings.setOnEditorAction(this.inputText, backHandler);
            com.kotlin.base.binding.EditTextBindings.setOnTextChanged(this.inputText, submitHandler);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null value, from a missing view model or an empty LiveData, is still passed to
            // bindWebViewParam.
            webui.WebViewBindings.bindWebViewParam(this.webView, developerViewModelGetWebViewParamGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onViewClick(int i, android.view.View view) {
        com.kotlin.developermode.viewmodel.WebViewViewModel developerViewModel = this.developerViewModel;
        // The view model is read at click time, so clicks before it is set do nothing.
        if((developerViewModel) != (null)) {
            developerViewModel.openWebView();
        }
    }
    @Override
    public final void onInputChanged(int i, java.lang.String text) {
        com.kotlin.developermode.viewmodel.WebViewViewModel developerViewModel = this.developerViewModel;
        if((developerViewModel) != (null)) {
            // Each text change pushes the new text into the view model; loading happens separately
            // on the editor action.
            developerViewModel.setUrl(text);
        }
    }
    @Override
    public final void onTextChanged(int i, java.lang.String text) {
        com.kotlin.developermode.viewmodel.WebViewViewModel developerViewModel = this.developerViewModel;
        if((developerViewModel) != (null)) {
            developerViewModel.loadUrl();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): developerViewModel.webViewParam
        flag 1 (0x2L): developerViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
