/*
 * Binds a developer screen of ten clickable views to a DeveloperModeViewModel. Setting the view
 * model, or a change in its impressionState LiveData, sets bits in dirtyFlags and requests a
 * rebind. executeBindings then writes the enabled or disabled text into status, and on a full
 * invalidation it wires each view to its ClickBinder. Each ClickBinder calls onViewClick with a
 * fixed id, and that id picks the view model action.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding2.ClickBinder;

import com.valravo.sister.R;

public class DeveloperModeBinding4 extends DeveloperModeBinding3 implements ClickBinder.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the toolbar and the scroll view are found by id, at slots 11 and 12; slots 1 to 10
        // hold the views that mapBindings finds by their binding tags, and slot 0 holds the root.
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.scrollView, 12);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener concernSurveyListener;
    @Nullable
    private final android.view.View.OnClickListener testListener;
    @Nullable
    private final android.view.View.OnClickListener nationalityListener;
    @Nullable
    private final android.view.View.OnClickListener remoteConfigListener;
    @Nullable
    private final android.view.View.OnClickListener resetListener;
    @Nullable
    private final android.view.View.OnClickListener cellTestListener;
    @Nullable
    private final android.view.View.OnClickListener webViewListener;
    @Nullable
    private final android.view.View.OnClickListener reloadListener;
    @Nullable
    private final android.view.View.OnClickListener deviceInfoListener;
    @Nullable
    private final android.view.View.OnClickListener impressionResetListener;
    /**
     * Bit 0x1 marks an impressionState change, 0x2 a new view model and 0x4 a full invalidation;
     * 0x8 and 0x10 record which branch the status text took. Starting at -1 keeps the binding
     * pending until the first pass.
     */
    private long dirtyFlags = -1;
    public DeveloperModeBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Reached through onFieldChange when the LiveData in slot 0 reports a change; only fieldId 0
     * counts, and it sets bit 0x1 and returns true so that a rebind follows.
     */
    private boolean onImpressionChanged(androidx.lifecycle.LiveData<java.lang.Boolean> viewModelImpressionState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        // Copies the flags and clears the field under the lock, so a change that lands during this
        // pass sets fresh bits and is handled by the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.kotlin.developermode.viewmodel.DeveloperModeViewModel viewModel = this.mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelImpressionState = null;
        boolean viewModelImpressionStateGetValue = false;
        java.lang.String viewModelImpressionStateGetValueImpressionTestENABLEDImpre1 = null;
        java.lang.Boolean viewModelImpressionStateGetValue1 = null;

        // Mask 0x7 covers all three change bits, so the LiveData is read and registered again
        // whenever the view model, its value or the whole binding is invalidated.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.impressionState
                    viewModelImpressionState = viewModel.getImpressionState();
                }
                // Registers the LiveData as observable slot 0, so later value changes reach
                // onImpressionChanged; when there is no view model, null is passed for that slot.
                updateLiveDataRegistration(0, viewModelImpressionState);


                if (viewModelImpressionState != null) {
                    // read viewModel.impressionState.getValue()
                    viewModelImpressionStateGetValue1 = viewModelImpressionState.getValue();
                }


                // read safeUnbox(viewModel.impressionState.getValue())
                viewModelImpressionStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelImpressionStateGetValue1);
            // safeUnbox turns a null LiveData or a null value into false, so status falls back to
            // the disabled text; a value of true, for example, sets 0x10 and gives IMPRESSION TEST
            // ENABLED.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelImpressionStateGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read safeUnbox(viewModel.impressionState.getValue()) ? "IMPRESSION TEST ENABLED" : "IMPRESSION TEST DISABLED"
                viewModelImpressionStateGetValueImpressionTestENABLEDImpre1 = ((viewModelImpressionStateGetValue) ? ("IMPRESSION TEST ENABLED") : ("IMPRESSION TEST DISABLED"));
        }
        // Listeners are wired only on bit 0x4, which invalidateAll sets, because the ClickBinder
        // fields are final and keep their values after the constructor.
        if ((dirtyFlags & 0x4L) != 0) {

            // Each view gets the listener whose id drives onViewClick: title's cellTestListener
            // carries id 8 and opens CELL_TEST, and region's impressionResetListener carries id 10
            // and calls fetchFcmToken.
            this.title.setOnClickListener(this.cellTestListener);
            this.subtitle.setOnClickListener(this.testListener);
            this.description.setOnClickListener(this.concernSurveyListener);
            this.version.setOnClickListener(this.reloadListener);
            this.deviceId.setOnClickListener(this.deviceInfoListener);
            this.status.setOnClickListener(this.resetListener);
            this.region.setOnClickListener(this.impressionResetListener);
            this.mode.setOnClickListener(this.nationalityListener);
            this.token.setOnClickListener(this.remoteConfigListener);
            this.footer.setOnClickListener(this.webViewListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on the same 0x7 mask as the read above, so status shows the text computed in
            // this pass.
            TextViewBindingAdapter.setText(this.status, viewModelImpressionStateGetValueImpressionTestENABLEDImpre1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        // The view model is read when the click happens, not when the views were bound.
        com.kotlin.developermode.viewmodel.DeveloperModeViewModel viewModel = this.mViewModel;


        // Checked once and reused by every case; with no view model, or a sourceId that matches no
        // case, the click has no effect.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The ClickBinder id, not the listener's field name, picks the action. For example,
        // reloadListener has id 4 and so calls clearWelveVik().
        switch(sourceId) {
            case 5: {

                if (viewModelJavaLangObjectNull) {
                    viewModel.checkActivityState();
                }
                break;
            }
            case 6: {

                if (viewModelJavaLangObjectNull) {
                    viewModel.navigateByMode(app.debug.DebugPage.WEB_VIEW);
                }
                break;
            }
            case 2: {

                if (viewModelJavaLangObjectNull) {
                    viewModel.navigateByMode(app.debug.DebugPage.DEVICE_INFO);
                }
                break;
            }
            case 10: {

                if (viewModelJavaLangObjectNull) {
                    viewModel.fetchFcmToken();
                }
                break;
            }
            case 9: {

                if (viewModelJavaLangObjectNull) {
                    viewModel.resetImpression();
                }
                break;
            }
            case 3: {

                if (viewModelJavaLangObjectNull) {
                    viewModel.navigateByMode(app.debug.DebugPage.NATIONALITY_SELECTION);
                }
                break;
            }
            case 4: {

                if (viewModelJavaLangObjectNull) {
                    viewModel.clearWelveVik();
                }
                break;
            }
            case 1: {

                if (viewModelJavaLangObjectNull) {
                    viewModel.navigateByMode(app.debug.DebugPage.REMOTE_CONFIG);
                }
                break;
            }
            case 7: {

                if (viewModelJavaLangObjectNull) {
                    viewModel.navigateByMode(app.debug.DebugPage.CONCERN_SURVEY_WEB_VIEW);
                }
                break;
            }
            case 8: {

                if (viewModelJavaLangObjectNull) {
                    viewModel.navigateByMode(app.debug.DebugPage.CELL_TEST);
                }
                break;
            }
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone passes both the 0x4 listener test and the 0x7 text test, so one
                // rebind redoes everything.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the impressionState LiveData registered in executeBindings; any other slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onImpressionChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 227 is accepted, the same id that setViewModel passes to notifyPropertyChanged;
        // any other id returns false and changes nothing.
        if (227 == variableId) {
            setViewModel((com.kotlin.developermode.viewmodel.DeveloperModeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.kotlin.developermode.viewmodel.DeveloperModeViewModel ViewModel) {
        // The field is set before bit 0x2, so the rebind that follows reads the new view model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }
    private DeveloperModeBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the number of observable slots: the single LiveData slot that
        // updateLiveDataRegistration uses.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ScrollView) bindings[12]
            , (com.kotlin.view.Toolbar) bindings[11]
            , (android.widget.TextView) bindings[6]
            );
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.description.setTag(null);
        this.version.setTag(null);
        this.deviceId.setTag(null);
        this.status.setTag(null);
        this.region.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mode.setTag(null);
        this.token.setTag(null);
        this.footer.setTag(null);
        setRootTag(root);
        // listeners
        concernSurveyListener = new ClickBinder(this, 7);
        testListener = new ClickBinder(this, 5);
        nationalityListener = new ClickBinder(this, 3);
        remoteConfigListener = new ClickBinder(this, 1);
        resetListener = new ClickBinder(this, 9);
        cellTestListener = new ClickBinder(this, 8);
        webViewListener = new ClickBinder(this, 6);
        reloadListener = new ClickBinder(this, 4);
        deviceInfoListener = new ClickBinder(this, 2);
        impressionResetListener = new ClickBinder(this, 10);
        invalidateAll();
    }
}
