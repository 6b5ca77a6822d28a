/*
 * Binds an evaluation screen to one view model that exposes six LiveData values: an evaluations
 * list, a banners list, a submit flag, the next button text, a loading flag and the current page.
 * executeBindings reads each one, registers it in observed slots 0 to 5, and writes the recycler
 * list, the submit button text and selected state, the progress bar visibility and the toolbar
 * navigation icon. LiveData updates come back through onFieldChange as single bits, so only the
 * affected view is redrawn. Toolbar close and submit clicks call into the view model.
 */
package app.databinding;

import androidx.annotation.Nullable;

import com.valravo.sister.R;

/**
 * Implements EventHandler and ClickHandler so that EventBinder 1 (toolbar close) and ClickBinder 2
 * (submit) reach onEvent and onViewClick.
 */
public class NonSurgicalEvaluationBinding extends EvaluationListBinding implements app.binding2.EventBinder.EventHandler, app.binding2.ClickBinder.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * bottomLayout is found by id and placed in slot 5, which goes to the parent constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bottomLayout, 5);
    }
    // dirty flags
    private long mDirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Taken from slot 3; it receives the submit listener, the next button text and the selected
     * state.
     */
    @androidx.annotation.NonNull
    private final android.widget.Button submitButton;
    /**
     * Taken from slot 4; it is visible only while the loading value is true.
     */
    @androidx.annotation.NonNull
    private final androidx.core.widget.ContentLoadingProgressBar progressBar;
    // listeners
    @Nullable
    private final app.ui.callbacks.OnMenuClickListener closeListener;
    /**
     * closeListener is EventBinder 1, handled by onEvent; submitListener is ClickBinder 2, handled
     * by onViewClick.
     */
    @Nullable
    private final android.view.View.OnClickListener submitListener;

    public NonSurgicalEvaluationBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // The array has six slots, indexes 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NonSurgicalEvaluationBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 6 is the number of observed LiveData fields, matching the six cases in
        // onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.kotlin.view.Toolbar) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton = (android.widget.Button) bindings[3];
        this.submitButton.setTag(null);
        this.progressBar = (androidx.core.widget.ContentLoadingProgressBar) bindings[4];
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        closeListener = new app.binding2.EventBinder(this, 1);
        submitListener = new app.binding2.ClickBinder(this, 2);
        // Runs after every field is assigned, because it schedules the first executeBindings pass.
        invalidateAll();
    }

    /**
     * Dirty bits: 0x1 evaluations, 0x2 submit flag, 0x4 next button text, 0x8 loading, 0x10
     * banners, 0x20 current page, 0x40 view model, 0x80 full refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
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
        // 227 is the only variable id. A value of the wrong type throws ClassCastException, and
        // other ids return false.
        if (227 == variableId) {
            setEvaluationViewModel((com.kotlin.evaluation.viewmodel.EvaluateConsultationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEvaluationViewModel(@Nullable com.kotlin.evaluation.viewmodel.EvaluateConsultationViewModel EvaluationViewModel) {
        this.evaluationViewModel = EvaluationViewModel;
        synchronized(this) {
            // Bit 0x40 is part of every mask in executeBindings, so a new view model causes all
            // six LiveData to be read and registered again.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateLiveDataRegistration calls in executeBindings: 0 evaluations, 1
        // submitEnabled, 2 nextButtonText, 3 loading, 4 banners, 5 currentPage. Returning true
        // asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeEvaluationViewModelEvaluations((androidx.lifecycle.LiveData<java.util.ArrayList<com.kotlin.evaluation.data.model.response.NonSurgicalEvaluation>>) object, fieldId);
            case 1 :
                return onChangeEvaluationViewModelSubmitEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeEvaluationViewModelMessage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeEvaluationViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeEvaluationViewModelBanners((androidx.lifecycle.LiveData<java.util.ArrayList<app.evaluation.EvaluationItemGroup>>) object, fieldId);
            case 5 :
                return onChangeEvaluationViewModelEmpty((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEvaluationViewModelEvaluations(androidx.lifecycle.LiveData<java.util.ArrayList<com.kotlin.evaluation.data.model.response.NonSurgicalEvaluation>> EvaluationViewModelEvaluations, int fieldId) {
        // Only fieldId 0, a change of the whole value, sets the bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEvaluationViewModelSubmitEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> EvaluationViewModelSubmitEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEvaluationViewModelMessage(androidx.lifecycle.LiveData<java.lang.String> EvaluationViewModelMessage, int fieldId) {
        // Slot 2 holds the nextButtonText LiveData, so bit 0x4 redraws the submit button text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEvaluationViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> EvaluationViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEvaluationViewModelBanners(androidx.lifecycle.LiveData<java.util.ArrayList<app.evaluation.EvaluationItemGroup>> EvaluationViewModelBanners, int fieldId) {
        // Slot 4 holds the banners list; bit 0x10 falls under mask 0xd1, so the recycler list is
        // rebuilt.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEvaluationViewModelEmpty(androidx.lifecycle.LiveData<java.lang.Integer> EvaluationViewModelEmpty, int fieldId) {
        // Slot 5 holds the currentPage LiveData, so bit 0x20 redraws the toolbar navigation icon.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the pending bits under the lock; a later change waits for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Integer> evaluationViewModelCurrentPage = null;
        java.lang.Integer evaluationViewModelCurrentPageGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxEvaluationViewModelCurrentPageIntEqualsInt0 = false;
        boolean evaluationViewModelCurrentPageNotInt0 = false;
        androidx.lifecycle.LiveData<java.lang.String> evaluationViewModelNextButtonText = null;
        java.lang.String evaluationViewModelNextButtonTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> evaluationViewModelLoading = null;
        java.lang.Boolean evaluationViewModelLoadingGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxEvaluationViewModelLoading = false;
        int androidxDatabindingViewDataBindingSafeUnboxEvaluationViewModelLoadingViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> evaluationViewModelSubmitEnabled = null;
        java.lang.Boolean evaluationViewModelSubmitEnabledGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxEvaluationViewModelSubmitEnabled = false;
        com.kotlin.evaluation.viewmodel.EvaluateConsultationViewModel evaluationViewModel = this.evaluationViewModel;
        androidx.lifecycle.LiveData<java.util.ArrayList<app.evaluation.EvaluationItemGroup>> evaluationViewModelBanners = null;
        java.util.ArrayList<app.evaluation.EvaluationItemGroup> evaluationViewModelBannersGetValue = null;
        androidx.lifecycle.LiveData<java.util.ArrayList<com.kotlin.evaluation.data.model.response.NonSurgicalEvaluation>> evaluationViewModelEvaluations = null;
        java.util.ArrayList<com.kotlin.evaluation.data.model.response.NonSurgicalEvaluation> evaluationViewModelEvaluationsGetValue = null;

        // 0xff covers all eight bits; if none is set, no LiveData is read.
        if ((dirtyFlags & 0xffL) != 0) {


            // Both lists are read and registered together under 0xd1 because the recycler call
            // takes both, so a change in either one refreshes the pair.
            if ((dirtyFlags & 0xd1L) != 0) {

                    if (evaluationViewModel != null) {
                        // read evaluationViewModel.evaluations
                        evaluationViewModelEvaluations = evaluationViewModel.getEvaluations();
                        // read evaluationViewModel.banners
                        evaluationViewModelBanners = evaluationViewModel.getBanners();
                    }
                    updateLiveDataRegistration(0, evaluationViewModelEvaluations);
                    // Registers the evaluations list as slot 0 and the banners list as slot 4. A
                    // null LiveData leaves its slot with nothing observed.
                    updateLiveDataRegistration(4, evaluationViewModelBanners);


                    if (evaluationViewModelEvaluations != null) {
                        // read evaluationViewModel.evaluations.getValue()
                        evaluationViewModelEvaluationsGetValue = evaluationViewModelEvaluations.getValue();
                    }
                    if (evaluationViewModelBanners != null) {
                        // read evaluationViewModel.banners.getValue()
                        evaluationViewModelBannersGetValue = evaluationViewModelBanners.getValue();
                    }
            }
            // safeUnbox maps a missing submit flag to false.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (evaluationViewModel != null) {
                        // read evaluationViewModel.submitEnabled
                        evaluationViewModelSubmitEnabled = evaluationViewModel.getSubmitEnabled();
                    }
                    updateLiveDataRegistration(1, evaluationViewModelSubmitEnabled);


                    if (evaluationViewModelSubmitEnabled != null) {
                        // read evaluationViewModel.submitEnabled.getValue()
                        evaluationViewModelSubmitEnabledGetValue = evaluationViewModelSubmitEnabled.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(evaluationViewModel.submitEnabled.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxEvaluationViewModelSubmitEnabled = androidx.databinding.ViewDataBinding.safeUnbox(evaluationViewModelSubmitEnabledGetValue);
            }
            // The text stays null when there is no view model, no LiveData or no value yet.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (evaluationViewModel != null) {
                        // read evaluationViewModel.nextButtonText
                        evaluationViewModelNextButtonText = evaluationViewModel.getNextButtonText();
                    }
                    updateLiveDataRegistration(2, evaluationViewModelNextButtonText);


                    if (evaluationViewModelNextButtonText != null) {
                        // read evaluationViewModel.nextButtonText.getValue()
                        evaluationViewModelNextButtonTextGetValue = evaluationViewModelNextButtonText.getValue();
                    }
            }
            // A null or false loading value makes the progress bar GONE; true makes it VISIBLE.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (evaluationViewModel != null) {
                        // read evaluationViewModel.loading
                        evaluationViewModelLoading = evaluationViewModel.getLoading();
                    }
                    updateLiveDataRegistration(3, evaluationViewModelLoading);


                    if (evaluationViewModelLoading != null) {
                        // read evaluationViewModel.loading.getValue()
                        evaluationViewModelLoadingGetValue = evaluationViewModelLoading.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(evaluationViewModel.loading.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxEvaluationViewModelLoading = androidx.databinding.ViewDataBinding.safeUnbox(evaluationViewModelLoadingGetValue);

                    if((dirtyFlags & 0xc8L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxEvaluationViewModelLoading) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                    // read evaluationViewModel.loading.getValue() ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxEvaluationViewModelLoadingViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxEvaluationViewModelLoading ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // safeUnbox maps a missing page to 0. A page of 0 or null gives false for the toolbar
            // icon, and page 2 gives true.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (evaluationViewModel != null) {
                        // read evaluationViewModel.currentPage
                        evaluationViewModelCurrentPage = evaluationViewModel.getCurrentPage();
                    }
                    updateLiveDataRegistration(5, evaluationViewModelCurrentPage);


                    if (evaluationViewModelCurrentPage != null) {
                        // read evaluationViewModel.currentPage.getValue()
                        evaluationViewModelCurrentPageGetValue = evaluationViewModelCurrentPage.getValue();
                    }


                    // read evaluationViewModel.currentPage.getValue() == 0
                    androidxDatabindingViewDataBindingSafeUnboxEvaluationViewModelCurrentPageIntEqualsInt0 = (androidx.databinding.ViewDataBinding.safeUnbox(evaluationViewModelCurrentPageGetValue)) == (0);

                    if((dirtyFlags & 0xe0L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxEvaluationViewModelCurrentPageIntEqualsInt0) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                    // read !(evaluationViewModel.currentPage.getValue() == 0)
                    evaluationViewModelCurrentPageNotInt0 = !androidxDatabindingViewDataBindingSafeUnboxEvaluationViewModelCurrentPageIntEqualsInt0;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {
            // Runs on a full refresh only. The listeners read the view model when clicked, so a
            // new view model needs no re-attaching.
            this.submitButton.setOnClickListener(submitListener);
            this.toolbar.setOnCloseBtnClickListener(closeListener);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitButton, evaluationViewModelNextButtonTextGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // Passes the unboxed submit flag to ViewBindings2.setSelected for the submit button.
            com.kotlin.base.binding.ViewBindings2.setSelected(this.submitButton, androidxDatabindingViewDataBindingSafeUnboxEvaluationViewModelSubmitEnabled);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.progressBar.setVisibility(androidxDatabindingViewDataBindingSafeUnboxEvaluationViewModelLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xd1L) != 0) {
            // Gets the view model together with both lists; either list may be null when there is
            // no LiveData or no value.
            ui.binding2.EvaluationBindingAdapters.setEvaluationItemGroupList(this.recyclerView, evaluationViewModel, evaluationViewModelBannersGetValue, evaluationViewModelEvaluationsGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // The flag is true on every page except page 0.
            this.toolbar.updateNavigationIcon(evaluationViewModelCurrentPageNotInt0);
        }
    }
    // callbacks
    @Override
    public final void onEvent(int _internalCallbackNum) {
        // localize variables for thread safety
        // evaluationViewModel
        com.kotlin.evaluation.viewmodel.EvaluateConsultationViewModel evaluationViewModel = this.evaluationViewModel;
        // evaluationViewModel != null
        boolean evaluationViewModelJavaLangObjectNull = false;


        // Only one EventBinder exists, so the callback number is not checked. With no view model
        // the close click is dropped.
        evaluationViewModelJavaLangObjectNull = (evaluationViewModel) != (null);
        if (evaluationViewModelJavaLangObjectNull) {


            evaluationViewModel.checkBeforeRegister();
        }
    }
    @Override
    public final void onViewClick(int _internalCallbackNum, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // evaluationViewModel
        com.kotlin.evaluation.viewmodel.EvaluateConsultationViewModel evaluationViewModel = this.evaluationViewModel;
        // evaluationViewModel != null
        boolean evaluationViewModelJavaLangObjectNull = false;


        // Only ClickBinder 2 exists here, so there is no switch on the number; a submit click
        // calls moveToNextPage when a view model is set.
        evaluationViewModelJavaLangObjectNull = (evaluationViewModel) != (null);
        if (evaluationViewModelJavaLangObjectNull) {


            evaluationViewModel.moveToNextPage();
        }
    }
}
