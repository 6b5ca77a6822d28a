/*
 * Binds a question-writing screen to a WriteQuestionViewModel. The text input is two-way bound to
 * the view model's content, and a counter shows the content length against a limit of 100. The
 * toolbar title depends on whether the view model holds a question, and further LiveData values
 * drive the submit views and an option container. Six LiveData values are observed in slots 0 to
 * 5: a change reaches onFieldChange, which sets that slot's bit, and setSearchViewModel sets 0x40,
 * each followed by a rebind. executeBindings then takes and clears the bits, recomputes only the
 * values whose mask matches, and updates the views afterwards.
 */
package app.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.adapter.CellButtonBindingsKt;
import callback.Callback;
import app.binding2.ClickBinder;
import com.valravo.sister.R;
import com.valravo.sister.cell.element.button.CellButton;
import com.kotlin.extension.ViewExtensionsKt;
import com.kotlin.hospital.treatmentmenu.data.model.response.TreatmentBundleModel;
import com.kotlin.hospital.treatmentproduct.response.Bundle;
import com.kotlin.hospital.treatmentproduct.response.TreatmentProductDetailModel;
import com.kotlin.hospital.treatmentproduct.ui.binding.TreatmentProductBindingAdapterKt;
import com.kotlin.hospital.treatmentproduct.viewmodel.WriteQuestionViewModel;
import com.kotlin.model.Result;
import com.kotlin.view.Toolbar;

public class QnaWriteBinding extends SearchInputBinding implements ClickBinder.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the two title views are located by id, at slots 7 and 8 of the 9-slot array. Slot 0
        // is the root.
        sViewsWithIds.put(R.id.optionTitle, 7);
        sViewsWithIds.put(R.id.contentTitle, 8);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView contentCounter;
    @NonNull
    private final CellButton submitButton;
    @NonNull
    private final FrameLayout optionContainer;
    // listeners
    @Nullable
    private final View.OnClickListener optionClickListener;
    @Nullable
    private final View.OnClickListener submitClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener titleInverseListener = new InverseBindingListener() {
        // Runs when the input text changes, since it is installed with the text watcher during a
        // full pass, and copies the text into the view model's content LiveData. That setValue
        // reaches onChangeTitleText, which sets bit 0x4 and triggers a rebind that updates the
        // counter and passes the same text back to bindText. With no view model or no content
        // LiveData, the typed text is not stored.
        @Override
        public void onChange() {
            // Inverse of searchViewModel.content.getValue()
            //         is searchViewModel.content.setValue((CharSequence) text)
            Editable text = TreatmentProductBindingAdapterKt.reverseBindText(input);
            // localize variables for thread safety
            // searchViewModel
            WriteQuestionViewModel searchViewModel = mSearchViewModel;
            // searchViewModel != null
            boolean searchViewModelJavaLangObjectNull = false;
            // searchViewModel.content != null
            boolean searchViewModelContentJavaLangObjectNull = false;
            // searchViewModel.content
            MutableLiveData<CharSequence> searchViewModelContent = null;

            searchViewModelJavaLangObjectNull = (searchViewModel) != (null);
            if (searchViewModelJavaLangObjectNull) {

                searchViewModelContent = searchViewModel.getContent();

                searchViewModelContentJavaLangObjectNull = (searchViewModelContent) != (null);
                if (searchViewModelContentJavaLangObjectNull) {

                    searchViewModelContent.setValue(text);
                }
            }
        }
    };
    /**
     * Bits 0x1 to 0x20 mark a change in LiveData slots 0 to 5, 0x40 a new view model and 0x80 a
     * full invalidation. The all-ones start is replaced by the invalidateAll call in the
     * constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public QnaWriteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private QnaWriteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 reserves the observer slots 0 to 5 that updateLiveDataRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 6
                , (AppCompatEditText) bindings[4]
                , (TextView) bindings[8]
                , (TextView) bindings[2]
                , (TextView) bindings[7]
                , (Toolbar) bindings[1]
        );
        this.input.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentCounter = (TextView) bindings[3];
        this.contentCounter.setTag(null);
        this.submitButton = (CellButton) bindings[5];
        this.submitButton.setTag(null);
        this.optionContainer = (FrameLayout) bindings[6];
        this.optionContainer.setTag(null);
        this.submitText.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        optionClickListener = new ClickBinder(this, 2);
        // Source ids 2 and 1 select the option case and the submit case in onViewClick.
        submitClickListener = new ClickBinder(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every update mask in executeBindings includes 0x80, so a full pass recomputes all
            // values. It also installs the text watcher and the click listeners, which only this
            // bit does.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 227 is the id setSearchViewModel also notifies. Other ids return false.
        if (227 == variableId) {
            setSearchViewModel((WriteQuestionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSearchViewModel(@Nullable WriteQuestionViewModel SearchViewModel) {
        this.mSearchViewModel = SearchViewModel;
        synchronized (this) {
            // 0x40 is in every mask except the 0x80-only listener block. A new view model
            // therefore re-reads and re-registers all six LiveData values and the question,
            // without reinstalling listeners.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateLiveDataRegistration. Each case sets
        // that slot's bit, and returning true asks the binding to rebind. Example: a new value in
        // the content LiveData (slot 2) sets 0x4, which matches only the 0xc4 mask, so only the
        // input and the counter are refreshed.
        switch (localFieldId) {
            case 0 :
                return onChangeProductDetail((LiveData<Result<TreatmentProductDetailModel>>) object, fieldId);
            case 1 :
                return onChangeValid((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeTitleText((MutableLiveData<CharSequence>) object, fieldId);
            case 3 :
                return onChangeBundle((MutableLiveData<Bundle>) object, fieldId);
            case 4 :
                return onChangeSubmitEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeLoading((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProductDetail(LiveData<Result<TreatmentProductDetailModel>> SearchViewModelProductDetail, int fieldId) {
        // LiveData changes arrive with field id 0. Any other id is ignored and returns false, so
        // no rebind follows. The five handlers below apply the same rule to their own bits.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValid(LiveData<Boolean> SearchViewModelValid, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleText(MutableLiveData<CharSequence> SearchViewModelContent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBundle(MutableLiveData<Bundle> SearchViewModelSelectedBundle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubmitEnabled(MutableLiveData<Boolean> SearchViewModelSubmitEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(LiveData<Boolean> SearchViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onViewClick(int sourceId, View view) {
        // Both cases read mSearchViewModel at click time, so a view model set later is used
        // without rebinding the listeners. With none set, the click is dropped.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // searchViewModel != null
                boolean searchViewModelJavaLangObjectNull = false;
                // searchViewModel
                WriteQuestionViewModel searchViewModel = mSearchViewModel;

                searchViewModelJavaLangObjectNull = (searchViewModel) != (null);
                if (searchViewModelJavaLangObjectNull) {

                    searchViewModel.onSubmitClick(view);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // searchViewModel != null
                boolean searchViewModelJavaLangObjectNull = false;
                // searchViewModel
                WriteQuestionViewModel searchViewModel = mSearchViewModel;

                searchViewModelJavaLangObjectNull = (searchViewModel) != (null);
                if (searchViewModelJavaLangObjectNull) {

                    searchViewModel.doNothing();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so a LiveData change arriving during this
        // pass sets new bits and leads to another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field bindings

        WriteQuestionViewModel searchViewModel = mSearchViewModel;
        // These locals hold every value read below. Values whose branch does not run keep their
        // defaults, but they are not applied either, because each view update uses the same mask
        // as its read.
        String toolbarTitle = null;
        String contentCounterText = null;
        int optionContainerVisibility = 0;
        LiveData<Result<TreatmentProductDetailModel>> SearchViewModelProductDetail = null;
        LiveData<Boolean> SearchViewModelValid = null;
        MutableLiveData<CharSequence> SearchViewModelContent = null;
        MutableLiveData<Bundle> SearchViewModelSelectedBundle = null;
        Callback<TreatmentBundleModel> bundleListener = null;
        CharSequence contentValue = null;
        MutableLiveData<Boolean> SearchViewModelSubmitEnabled = null;
        LiveData<Boolean> SearchViewModelLoading = null;
        boolean loadingValue = false;
        Result<TreatmentProductDetailModel> productDetailValue = null;
        boolean validValue = false;
        Bundle selectedBundleValue = null;
        boolean submitButtonEnabledValue = false;
        boolean questionNull = false;
        int contentValueLength = 0;
        Object question = null;

        // 0xc9 covers slots 0 and 3 plus the view-model and full bits, because setProductDetail
        // below needs the product detail, the selected bundle and the bundle listener together.
        // Registering a null LiveData when there is no view model drops any earlier observer in
        // that slot.
        if ((dirtyFlags & 0xc9L) != 0) {

                if (searchViewModel != null) {
                    // read searchViewModel.productDetail
                    SearchViewModelProductDetail = searchViewModel.getProductDetail();
                    // read searchViewModel.selectedBundle
                    SearchViewModelSelectedBundle = searchViewModel.getSelectedBundle();
                    // read searchViewModel.bundleListener
                    bundleListener = searchViewModel.getBundleListener();
                }
                updateLiveDataRegistration(0, SearchViewModelProductDetail);
                updateLiveDataRegistration(3, SearchViewModelSelectedBundle);

                if (SearchViewModelProductDetail != null) {
                    // read searchViewModel.productDetail.value
                    productDetailValue = SearchViewModelProductDetail.getValue();
                }
                if (SearchViewModelSelectedBundle != null) {
                    // read searchViewModel.selectedBundle.value
                    selectedBundleValue = SearchViewModelSelectedBundle.getValue();
                }
        }
        // Slot 1 holds the LiveData from isNewQuestion. A null LiveData or a null value passes
        // false to submitText.setEnabled.
        if ((dirtyFlags & 0xc2L) != 0) {

                if (searchViewModel != null) {
                    // read searchViewModel.valid
                    SearchViewModelValid = searchViewModel.isNewQuestion();
                }
                updateLiveDataRegistration(1, SearchViewModelValid);

            // read searchViewModel.valid.value
            validValue = ViewDataBinding.safeUnbox(SearchViewModelValid != null ? SearchViewModelValid.getValue() : null);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

                if (searchViewModel != null) {
                    // read searchViewModel.content
                    SearchViewModelContent = searchViewModel.getContent();
                }
                updateLiveDataRegistration(2, SearchViewModelContent);

                if (SearchViewModelContent != null) {
                    // read searchViewModel.content.getValue()
                    contentValue = SearchViewModelContent.getValue();
                }

                // Example: content "hello" gives a length of 5, and the format receives 5 and 100.
                // Null content, or a null value, gives 0.
                if (contentValue != null) {
                    // read searchViewModel.content.getValue().length()
                    contentValueLength = contentValue.length();
                }

                // read @string/input_length_range_format with the content length and a limit of 100
                contentCounterText = this.contentCounter.getResources().getString(R.string.input_length_range_format, Integer.valueOf(contentValueLength), Integer.valueOf(100));
        }
        // The question is not LiveData, so the toolbar title changes only when the view model is
        // replaced or all bindings are invalidated, not when the question itself changes.
        if ((dirtyFlags & 0xc0L) != 0) {

                if (searchViewModel != null) {
                    // read searchViewModel.question
                    question = searchViewModel.getQuestion();
                }

                // read searchViewModel.question == null
                questionNull = (question) == (null);
            if((dirtyFlags & 0xc0L) != 0) {
                if(questionNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

            // A null question picks qna_write_title; any other value picks edit_question_title.
            if (questionNull) {
                // read @string/qna_write_title
                toolbarTitle = this.toolbar.getResources().getString(R.string.qna_write_title);
            }
            else {
                // read @string/edit_question_title
                toolbarTitle = this.toolbar.getResources().getString(R.string.edit_question_title);
            }
        }
        // Slot 4 feeds setCellButtonEnabled on the submit button. A null LiveData or a null value
        // passes false.
        if ((dirtyFlags & 0xd0L) != 0) {

                if (searchViewModel != null) {
                    // read searchViewModel.submitEnabled
                    SearchViewModelSubmitEnabled = searchViewModel.getLoading();
                }
                updateLiveDataRegistration(4, SearchViewModelSubmitEnabled);

            // read searchViewModel.submitEnabled.value
            submitButtonEnabledValue = ViewDataBinding.safeUnbox(SearchViewModelSubmitEnabled != null ? SearchViewModelSubmitEnabled.getValue() : null);
        }
        // Slot 5 sets the option container's visibility. A true value shows it, and false or null
        // hides it with GONE, so it takes no layout space.
        if ((dirtyFlags & 0xe0L) != 0) {

                if (searchViewModel != null) {
                    // read searchViewModel.loading
                    SearchViewModelLoading = searchViewModel.getLoading();
                }
                updateLiveDataRegistration(5, SearchViewModelLoading);

            // read searchViewModel.loading.value
            loadingValue = ViewDataBinding.safeUnbox(SearchViewModelLoading != null ? SearchViewModelLoading.getValue() : null);
        if((dirtyFlags & 0xe0L) != 0) {
            if(loadingValue) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }

            // read searchViewModel.loading.value ? View.VISIBLE : View.GONE
            optionContainerVisibility = loadingValue ? View.VISIBLE : View.GONE;
        }

        // View updates start here, each under the same mask as its read above, so a view is
        // touched only when one of its inputs changed.
        if ((dirtyFlags & 0xc4L) != 0) {

            // The input is refreshed from content even when the change came from typing through
            // the inverse listener.
            TreatmentProductBindingAdapterKt.bindText(this.input, contentValue);
            TextViewBindingAdapter.setText(this.contentCounter, contentCounterText);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.input, null, null, null, titleInverseListener);
            // These are installed once per full pass. Submit clicks go through setOnClickThrottle,
            // while the option container uses a plain listener.
            ViewExtensionsKt.setOnClickThrottle(this.submitButton, submitClickListener);
            this.optionContainer.setOnClickListener(optionClickListener);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            CellButtonBindingsKt.setCellButtonEnabled(this.submitButton, submitButtonEnabledValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.optionContainer.setVisibility(optionContainerVisibility);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.submitText.setEnabled(validValue);
        }
        if ((dirtyFlags & 0xc9L) != 0) {

            TreatmentProductBindingAdapterKt.setProductDetail(this.submitText, productDetailValue, bundleListener, selectedBundleValue);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            this.toolbar.setTitle(toolbarTitle);
        }
    }
}
