/*
 * Binds the answer-writing screen to a WriteAnswerViewModel. executeBindings reads four LiveData
 * from the model (content, question detail, submit-enabled and loading) and registers them in
 * local slots 0 to 3. Their changes come back through onFieldChange as bits 0x1, 0x2, 0x4 and 0x8,
 * and setViewModel sets 0x10. Those bits choose what gets refreshed: input text and length
 * counter, title and description, submit-button state, or progress bar. Edits in the input field
 * flow back into viewModel.content through textInverseListener. Submit taps go through a
 * ClickBinder to onViewClick, which forwards them to the model.
 */
package app.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.valravo.sister.R;
import com.valravo.sister.cell.element.button.CellButton;
import com.kotlin.extension.ViewExtensionsKt;
import com.kotlin.hospital.treatmentproduct.response.Bundle;
import com.kotlin.hospital.treatmentproduct.response.QuestionDetail;
import com.kotlin.hospital.treatmentproduct.ui.binding.TreatmentProductBindingAdapterKt;
import com.kotlin.hospital.treatmentproduct.viewmodel.WriteAnswerViewModel;
import com.kotlin.model.Result;
import com.kotlin.view.Toolbar;
import app.adapter.CellButtonBindingsKt;
import app.binding2.ClickBinder;

public class TreatmentQuestionBinding extends TreatmentProductBinding4 implements ClickBinder.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The text watcher installed on a full rebind runs this on each edit. It writes the edited
     * text into content, which marks bit 0x1, so the next pass re-applies the text through
     * bindText and updates the length counter. A null model or null content drops the edit.
     */
    private InverseBindingListener textInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into viewModel.content
            Editable newValue = TreatmentProductBindingAdapterKt.reverseBindText(inputField);
            WriteAnswerViewModel viewModel0 = viewModel;
            if (viewModel0 != null) {
                MutableLiveData<CharSequence> content = viewModel0.getContent();
                if (content != null) {
                    content.setValue(newValue);
                }
            }
        }
    };

    // fields
    @NonNull
    private final ContentLoadingProgressBar progressBar;
    @NonNull
    private final TextView inputLengthText;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickCallback;
    // dirty bits: 0x1 content, 0x2 question detail, 0x4 submit enabled, 0x8 loading, 0x10 view model, 0x20 all
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id go into binding slots 8 to 11; the remaining slots hold the root and
        // the tagged views the constructor captures.
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.divider, 9);
        sViewsWithIds.put(R.id.contentTitle, 10);
        sViewsWithIds.put(R.id.contentInputScroll, 11);
    }

    public TreatmentQuestionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 12 slots, indexes 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private TreatmentQuestionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 4 is the number of local observable slots, matching registration ids 0 to 3 in
        // executeBindings and the cases in onFieldChange.
        super(bindingComponent, root, 4
                , (TextView) bindings[3]
                , (AppCompatEditText) bindings[5]
                , (NestedScrollView) bindings[11]
                , (TextView) bindings[10]
                , (TextView) bindings[2]
                , (View) bindings[9]
                , (TextView) bindings[1]
                , (CellButton) bindings[6]
                , (Toolbar) bindings[8]
        );
        titleText.setTag(null);
        inputField.setTag(null);
        descriptionText.setTag(null);
        priceText.setTag(null);
        rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        inputLengthText = (TextView) bindings[4];
        inputLengthText.setTag(null);
        progressBar = (ContentLoadingProgressBar) bindings[7];
        progressBar.setTag(null);
        submitButton.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new ClickBinder(TreatmentQuestionBinding.this, 1);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One local copy of the model is used for the whole pass, so every block reads the same
        // instance.
        WriteAnswerViewModel viewModel = this.viewModel;
        java.lang.CharSequence viewModelContentValue = null;
        java.lang.String inputLengthString = null;
        int answerVisibility = 0;
        java.lang.String questionDetailText = null;
        java.lang.String questionDetailBundleName = null;
        int questionDetailBundleMakeVisibleGone = 0;
        boolean viewModelSubmitEnabledValue = false;
        int booleanLoadingMakeVisibleGone = 0;

        // Mask 0x3f is any of the six bits; each inner block narrows it to its own LiveData bit
        // plus 0x10 and 0x20.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {
                MutableLiveData<java.lang.CharSequence> viewModelContent = null;
                if (viewModel != null) {
                    // read viewModel.content
                    viewModelContent = viewModel.getContent();
                }
                // Registering again after a model change moves the observer to the new model's
                // content. Passing null clears slot 0.
                updateLiveDataRegistration(0, viewModelContent);

                if (viewModelContent != null) {
                    // read viewModel.content.getValue()
                    viewModelContentValue = viewModelContent.getValue();
                }
                // A null content counts as length 0. For example, "hello" formats the counter with
                // 5 and the fixed maximum 1000.
                int viewModelContentLength = viewModelContentValue != null ? viewModelContentValue.length() : 0;
                inputLengthString = inputLengthText.getResources().getString(R.string.input_length_range_format, Integer.valueOf(viewModelContentLength), Integer.valueOf(1000));
            }
            // The answer is a plain getter, not LiveData. It is re-read only when the model is
            // replaced or on a full rebind, and a non-null answer makes priceText visible.
            if ((dirtyFlags & 0x30L) != 0) {

                // read viewModel.answer != null
                boolean viewModelAnswerNotNull = (viewModel != null ? viewModel.getAnswer() : null) != null;
                if ((dirtyFlags & 0x30L) != 0) {
                    if (viewModelAnswerNotNull) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                // read viewModel.answer != null ? View.VISIBLE : View.GONE
                answerVisibility = viewModelAnswerNotNull ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData<Result<QuestionDetail>> viewModelQuestionDetail = null;
                Result<QuestionDetail> questionDetailResult = null;
                QuestionDetail questionDetail = null;
                Bundle questionDetailBundle = null;
                boolean questionDetailBundleNotSelected = false;

                if (viewModel != null) {
                    // read viewModel.questionDetail
                    viewModelQuestionDetail = viewModel.getQuestionDetail();
                }
                updateLiveDataRegistration(1, viewModelQuestionDetail);

                // Result and its data are each null-checked. If any link is null, text and bundle
                // stay null and bundleNotSelected stays false. That shows titleText with no text
                // rather than hiding it.
                if (viewModelQuestionDetail != null) {
                    // read viewModel.questionDetail.getValue()
                    questionDetailResult = viewModelQuestionDetail.getValue();
                }
                if (questionDetailResult != null) {
                    // read it.data
                    questionDetail = questionDetailResult.getData();
                }

                if (questionDetail != null) {
                    questionDetailText = questionDetail.getText();
                    questionDetailBundle = questionDetail.getBundle();
                    questionDetailBundleNotSelected = questionDetail.getBundleNotSelected();
                }

                if ((dirtyFlags & 0x32L) != 0) {
                    if (questionDetailBundleNotSelected) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }

                if (questionDetailBundle != null) {
                    // read com.kotlin.hospital.treatmentproduct.response.Bundle.Name
                    questionDetailBundleName = questionDetailBundle.getName();
                }
                // read questionDetail.BundleNotSelected ? View.GONE : View.VISIBLE
                questionDetailBundleMakeVisibleGone = questionDetailBundleNotSelected ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData<java.lang.Boolean> viewModelSubmitEnabled = null;

                if (viewModel != null) {
                    // read viewModel.submitEnabled
                    viewModelSubmitEnabled = viewModel.isSubmitEnable();
                }
                updateLiveDataRegistration(2, viewModelSubmitEnabled);

                // read viewModel.submitEnabled.getValue()
                viewModelSubmitEnabledValue = ViewDataBinding.safeUnbox(viewModelSubmitEnabled != null ? viewModelSubmitEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                LiveData<java.lang.Boolean> viewModelLoading1 = null;

                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading1 = viewModel.getLoading();
                }
                updateLiveDataRegistration(3, viewModelLoading1);

                // read viewModel.loading.getValue().booleanValue()
                boolean viewModelLoading = ViewDataBinding.safeUnbox(viewModelLoading1 != null ? viewModelLoading1.getValue() : null);
                if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModelLoading) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                // read viewModel.loading.getValue().booleanValue() ? View.VISIBLE : View.GONE
                booleanLoadingMakeVisibleGone = viewModelLoading ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // Each view update is guarded by the same mask as the code that computed its value. A pass
        // with only bit 0x1, for example, skips this block, so titleText keeps its text instead of
        // receiving the unset null local.
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, questionDetailBundleName);
            this.titleText.setVisibility(questionDetailBundleMakeVisibleGone);
            TextViewBindingAdapter.setText(this.descriptionText, questionDetailText);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TreatmentProductBindingAdapterKt.bindText(this.inputField, viewModelContentValue);
            TextViewBindingAdapter.setText(this.inputLengthText, inputLengthString);
        }
        // The text watcher and click listener are installed only on a full rebind. Both read the
        // current model when they fire, so replacing the model needs no reinstall.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.inputField, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, textInverseListener);
            ViewExtensionsKt.setOnClickThrottle(this.submitButton, this.clickCallback);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.priceText.setVisibility(answerVisibility);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.progressBar.setVisibility(booleanLoadingMakeVisibleGone);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            CellButtonBindingsKt.setCellButtonEnabled(this.submitButton, viewModelSubmitEnabledValue);
        }
    }

    @Override
    public final void onViewClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables
        WriteAnswerViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // With no model set, the tap is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onSubmitClick(callbackArg_0);
        }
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
    public void invalidateAll() {
        synchronized (this) {
                // Every mask in executeBindings includes 0x20, so this single bit refreshes every
                // view group.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 content, 1 question
        // detail, 2 submit enabled, 3 loading. A true return makes the binding request a rebind,
        // and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeInputText((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeQuestionDetail((androidx.lifecycle.LiveData<com.kotlin.model.Result<com.kotlin.hospital.treatmentproduct.response.QuestionDetail>>) object, fieldId);
            case 2 :
                return onChangeMutableBoolean((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeLiveDataBoolean((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInputText(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelInputText, int fieldId) {
        // A LiveData value change arrives with fieldId 0. Any other id returns false, leaving the
        // flags and the view untouched. The three handlers below follow the same rule with their
        // own bit.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuestionDetail(androidx.lifecycle.LiveData<com.kotlin.model.Result<com.kotlin.hospital.treatmentproduct.response.QuestionDetail>> ViewModelQuestionDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMutableBoolean(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSubmitEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveDataBoolean(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 227, the one setViewModel notifies, is accepted; any other id
            // returns false.
            if (227 == variableId) {
                setViewModel((com.kotlin.hospital.treatmentproduct.viewmodel.WriteAnswerViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.kotlin.hospital.treatmentproduct.viewmodel.WriteAnswerViewModel viewModel) {
        // Bit 0x10 is part of every LiveData mask and of 0x30. Replacing the model therefore
        // re-reads and re-registers all four LiveData and the answer on the next pass.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }
}
