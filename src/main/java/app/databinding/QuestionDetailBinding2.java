/*
 * Keeps a question detail screen in step with its view model by turning setter calls and LiveData
 * changes into bits of one dirty mask. executeBindings later reads and clears that mask under the
 * object's lock. Each pass reads only the view model values behind set bits and re-registers
 * observers on the three LiveData sources: write ownership, answers and question detail. It then
 * pushes the results into the title text, list, refresh layout and toolbar. Refresh gestures and
 * title clicks return through onRefresh2 and onViewClick, which forward to the view model's paging
 * helper or product click function when those exist.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Binds the question detail screen to a QuestionDetailViewModel. Dirty bits are 0x1
 * isWrittenByCurrentUser, 0x2 answerList, 0x4 questionDetail, 0x8 menuListener, 0x10
 * treatmentViewModel and 0x20 full rebind.
 */
public class QuestionDetailBinding2 extends TreatmentProductBinding5 implements app.binding2.RefreshBinder.RefreshHandler, app.binding2.ClickBinder.ClickHandler {

    /**
     * With no included layouts and no id-only views, mapBindings collects only the views that
     * carry binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    
    public QuestionDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of five slots. Slot 0 is the root layout and slots 1 to 4 are
        // the views cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private QuestionDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable fields this binding tracks, matching local field ids 0
        // to 2 in onFieldChange. The casts must follow the superclass constructor's parameter
        // order, so bindings[4] is the title text and bindings[1] the toolbar.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.valravo.sister.view.SwipeRefreshCustom) bindings[2]
            , (com.kotlin.view.Toolbar) bindings[1]
            );
        // Tags are cleared once the views are captured, since mapBindings needed them only to
        // locate the views.
        this.titleText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.list.setTag(null);
        this.refresh.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new app.binding2.RefreshBinder(this, 1);
        mCallback1 = new app.binding2.ClickBinder(this, 2);
        // Starting with a full rebind makes the first executeBindings pass set every view, even
        // before any variable is assigned.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because every mask tested in executeBindings includes
                // the full-rebind bit 0x20, for example 0x30 and 0x28.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits set during a pass that is already
            // running after its snapshot was taken.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 137 and 227 route to the two setters. Any other id returns false, telling the caller
        // this layout has no such variable.
        boolean variableSet = true;
        if (137 == variableId) {
            setMenuListener((Toolbar.OnMenuItemClickListener) variable);
        }
        else if (227 == variableId) {
            setTreatmentViewModel((com.kotlin.hospital.treatmentproduct.viewmodel.QuestionDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMenuListener(@Nullable Toolbar.OnMenuItemClickListener MenuListener) {
        // The field is written before the bit is set, so a pass that sees 0x8 also sees the new
        // listener. notifyPropertyChanged then informs callbacks registered on this binding.
        this.menuListener = MenuListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }
    @Override
    public void setTreatmentViewModel(@Nullable com.kotlin.hospital.treatmentproduct.viewmodel.QuestionDetailViewModel TreatmentViewModel) {
        // Bit 0x10 is part of masks 0x31, 0x36, 0x34 and 0x30, so a new view model re-reads all
        // its LiveData and isOwner. Only the menu listener block, 0x28, is left out.
        this.treatmentViewModel = TreatmentViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is ownership, 1 answers,
        // 2 question detail. An unknown slot returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIsWrittenByCurrentUser((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeAnswers((androidx.lifecycle.LiveData<com.kotlin.model.Result<com.kotlin.model.ResponseListModel<com.kotlin.hospital.treatmentproduct.response.Answer>>>) object, fieldId);
            case 2 :
                return onChangeQuestionDetail((androidx.lifecycle.LiveData<com.kotlin.model.Result<com.kotlin.hospital.treatmentproduct.response.QuestionDetail>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsWrittenByCurrentUser(androidx.lifecycle.LiveData<java.lang.Boolean> IsWrittenByCurrentUser, int fieldId) {
        // Only fieldId 0 marks the bit; any other id returns false and leaves the mask unchanged.
        // The two handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAnswers(androidx.lifecycle.LiveData<com.kotlin.model.Result<com.kotlin.model.ResponseListModel<com.kotlin.hospital.treatmentproduct.response.Answer>>> Answers, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuestionDetail(androidx.lifecycle.LiveData<com.kotlin.model.Result<com.kotlin.hospital.treatmentproduct.response.QuestionDetail>> QuestionDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshotting and zeroing under the lock means a change that lands while views are being
        // updated sets fresh bits for its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so the whole pass works with one view model and one
        // listener.
        Toolbar.OnMenuItemClickListener menuListener = this.menuListener;
        com.kotlin.hospital.treatmentproduct.viewmodel.QuestionDetailViewModel treatmentViewModel = this.treatmentViewModel;
        java.lang.Boolean isWrittenByCurrentUserGetValue = null;
        com.kotlin.model.Result<com.kotlin.hospital.treatmentproduct.response.QuestionDetail> questionDetailGetValue = null;
        boolean isWrittenByCurrentUserGetValueBoolean = false;
        boolean isOwnerValue = false;
        com.kotlin.model.Now questionDetailGetValueNow = null;
        java.lang.String toolbarMenuVisibility = null;
        boolean questionDetailGetValueNowLoading = false;
        com.kotlin.model.Result<com.kotlin.model.ResponseListModel<com.kotlin.hospital.treatmentproduct.response.Answer>> answersGetValue = null;
        int titleTextVisibleVisibleGone = 0;
        int listPaddingBottomDeviceSize = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> isWrittenByCurrentUser = null;
        androidx.lifecycle.LiveData<com.kotlin.model.Result<com.kotlin.model.ResponseListModel<com.kotlin.hospital.treatmentproduct.response.Answer>>> answers = null;
        androidx.lifecycle.LiveData<com.kotlin.model.Result<com.kotlin.hospital.treatmentproduct.response.QuestionDetail>> questionDetail = null;

        // 0x37 is every bit except the menu listener's 0x8, so a pass caused only by
        // setMenuListener skips all view model reads. Example: when only the answers LiveData
        // fires (0x2), the 0x31 block is skipped and the 0x36 block re-reads answers and question
        // detail. Because 0x34 is false, only setQuestionDetail runs below.
        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (treatmentViewModel != null) {
                        // read treatmentViewModel.isWrittenByCurrentUser
                        isWrittenByCurrentUser = treatmentViewModel.isWrittenByCurrentUser();
                    }
                    // Registration runs even with no view model; passing null drops the observer
                    // left by an earlier view model in slot 0.
                    updateLiveDataRegistration(0, isWrittenByCurrentUser);


                    // A missing LiveData or value leaves isWrittenByCurrentUserGetValue null, and
                    // safeUnbox then yields false. That selects menu visibility "2" rather than "0,1".
                    if (isWrittenByCurrentUser != null) {
                        // read isWrittenByCurrentUser.getValue()
                        isWrittenByCurrentUserGetValue = isWrittenByCurrentUser.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(isWrittenByCurrentUser.getValue())
                    isWrittenByCurrentUserGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isWrittenByCurrentUserGetValue);
                if((dirtyFlags & 0x31L) != 0) {
                    if(isWrittenByCurrentUserGetValueBoolean) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(isWrittenByCurrentUser.getValue()) ? "0,1" : "2"
                    toolbarMenuVisibility = ((isWrittenByCurrentUserGetValueBoolean) ? ("0,1") : ("2"));
            }
            if ((dirtyFlags & 0x36L) != 0) {

                    if (treatmentViewModel != null) {
                        // read treatmentViewModel.answerList
                        answers = treatmentViewModel.getAnswerList();
                        // read treatmentViewModel.questionDetail
                        questionDetail = treatmentViewModel.getQuestionDetail();
                    }
                    // Both sources are registered and read together because the list binding below
                    // takes both current values, whichever one changed.
                    updateLiveDataRegistration(1, answers);
                    updateLiveDataRegistration(2, questionDetail);


                    if (answers != null) {
                        // read answers.getValue()
                        answersGetValue = answers.getValue();
                    }
                    if (questionDetail != null) {
                        // read questionDetail.getValue()
                        questionDetailGetValue = questionDetail.getValue();
                    }



                // Loading state depends only on question detail, so an answers change (0x2) leaves
                // the refresh spinner untouched.
                if ((dirtyFlags & 0x34L) != 0) {

                        // With no Result yet, questionDetailGetValueNow stays null, which is not
                        // Loading, so the refresh layout receives false.
                        if (questionDetailGetValue != null) {
                            // read questionDetail.getValue().getNow()
                            questionDetailGetValueNow = questionDetailGetValue.getNow();
                        }


                        // read questionDetail.getValue().getNow() == com.kotlin.model.Now.Loading
                        questionDetailGetValueNowLoading = (questionDetailGetValueNow) == (com.kotlin.model.Now.Loading);
                }
            }
            // isOwner is a plain call, not LiveData, so it is re-read only on a new view model or
            // a full rebind. Example: isOwner true gives a VISIBLE title text and a list bottom
            // padding of dpToPx(64); false gives GONE and 0.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (treatmentViewModel != null) {
                        // read treatmentViewModel.isOwner()
                        isOwnerValue = treatmentViewModel.isOwner();
                    }
                if((dirtyFlags & 0x30L) != 0) {
                    if(isOwnerValue) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read treatmentViewModel.isOwner() ? 64 (scaled) : 0
                    listPaddingBottomDeviceSize = ((isOwnerValue) ? (com.kotlin.util.ScreenUtil.dpToPx(64)) : (0));
                    // read treatmentViewModel.isOwner() ? View.VISIBLE : View.GONE
                    titleTextVisibleVisibleGone = ((isOwnerValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Each view is written only when its block's bits were set, using the values computed
        // above; views in other blocks keep their previous state.
        if ((dirtyFlags & 0x30L) != 0) {

                this.titleText.setVisibility(titleTextVisibleVisibleGone);
                androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.list, listPaddingBottomDeviceSize);
        }
        // The listeners are final fields, so attaching them on the full-rebind pass alone is
        // enough.
        if ((dirtyFlags & 0x20L) != 0) {

                com.kotlin.extension.ViewExtensionsKt.setOnClickThrottle(this.titleText, mCallback1);
                this.refresh.setOnRefreshListener(mCallback2);
        }
        // The view model is passed along with both values; any of the three may be null when the
        // view model or a LiveData value is missing.
        if ((dirtyFlags & 0x36L) != 0) {

                com.kotlin.hospital.treatmentproduct.ui.binding.TreatmentProductBindingAdapterKt.setQuestionDetail(this.list, treatmentViewModel, questionDetailGetValue, answersGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

                this.refresh.setRefreshing(questionDetailGetValueNowLoading);
        }
        // 0x31 covers ownership changes, a new view model and full rebind. The toolbar receives
        // the chosen string, "0,1" or "2", unchanged.
        if ((dirtyFlags & 0x31L) != 0) {

                this.toolbar.setAllMenuVisibility(toolbarMenuVisibility);
        }
        // 0x28 pairs the menu listener bit with full rebind, and a null listener is passed through
        // as is.
        if ((dirtyFlags & 0x28L) != 0) {

                this.toolbar.setOnMenuItemClickListener(menuListener);
        }
    }


    // Listener Stub Implementations
    @Override
    public final void onRefresh2(int sourceId) {
        // localize variables for thread safety
        // treatmentViewModel != null
        boolean treatmentViewModelJavaLangObjectNull = false;
        // treatmentViewModel
        com.kotlin.hospital.treatmentproduct.viewmodel.QuestionDetailViewModel treatmentViewModel = this.treatmentViewModel;
        // treatmentViewModel.getPagingHelper()
        com.kotlin.base.PaginationPresenter treatmentViewModelPagingHelper = null;
        // treatmentViewModel.getPagingHelper() != null
        boolean treatmentViewModelPagingHelperJavaLangObjectNull = false;



        // With no view model, or a view model whose paging helper is null, the refresh gesture
        // does nothing.
        treatmentViewModelJavaLangObjectNull = (treatmentViewModel) != (null);
        if (treatmentViewModelJavaLangObjectNull) {




            treatmentViewModelPagingHelper = treatmentViewModel.getPagingHelper();

            treatmentViewModelPagingHelperJavaLangObjectNull = (treatmentViewModelPagingHelper) != (null);
            if (treatmentViewModelPagingHelperJavaLangObjectNull) {



                treatmentViewModelPagingHelper.onRefresh();
            }
        }
    }
    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // treatmentViewModel.getProductClick()
        kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit> treatmentViewModelProductClick = null;
        // treatmentViewModel != null
        boolean treatmentViewModelJavaLangObjectNull = false;
        // treatmentViewModel.getProductClick() != null
        boolean treatmentViewModelProductClickJavaLangObjectNull = false;
        // treatmentViewModel
        com.kotlin.hospital.treatmentproduct.viewmodel.QuestionDetailViewModel treatmentViewModel = this.treatmentViewModel;



        // The clicked view goes to the view model's product click function. With no view model or
        // no function set, the click is dropped.
        treatmentViewModelJavaLangObjectNull = (treatmentViewModel) != (null);
        if (treatmentViewModelJavaLangObjectNull) {




            treatmentViewModelProductClick = treatmentViewModel.getProductClick();

            treatmentViewModelProductClickJavaLangObjectNull = (treatmentViewModelProductClick) != (null);
            if (treatmentViewModelProductClickJavaLangObjectNull) {




                treatmentViewModelProductClick.invoke(callbackArg_0);
            }
        }
    }
    /**
     * Held only so its tag can be cleared; no binding expression writes to it.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    // Listeners
    private final SwipeRefreshLayout.OnRefreshListener mCallback2;
    /**
     * The click listener goes to the title text through setOnClickThrottle, and the refresh
     * listener above goes to the refresh layout. Both are attached only on a full rebind.
     */
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
