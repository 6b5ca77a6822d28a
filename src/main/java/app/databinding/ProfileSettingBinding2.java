/*
 * Binds a profile-setting screen's views to a ProfileSettingViewModel and sends the views' events
 * back to it. LiveData changes and view model swaps only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock, re-reads only the
 * LiveData the bits point to, re-registers their observers and pushes the results into the views.
 * Events go the other way: each listener field is a small binder that carries a numeric source id,
 * and the handler methods switch on that id to reach the nickname delegate or the birth year,
 * nationality or gender view models. Both directions read mViewModel, so a null view model leaves
 * the views at default values and drops every event.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.valravo.sister.R;
import app.profile.binding.ProfileBindingAdapters;
import app.state2.OneShot;
import com.kotlin.base.binding.BottomButtonBindings;
import com.kotlin.base.binding.TextHighlightBindings;
import com.kotlin.base.binding.ViewBindings2;
import com.kotlin.enumeration.BottomButtonType;
import com.kotlin.interfaces.InputBoxView;
import com.kotlin.profile.viewmodel.BirthYearViewModel;
import com.kotlin.profile.viewmodel.GenderViewModel;
import com.kotlin.profile.viewmodel.JapanProfileSettingNicknameInputDelegate;
import com.kotlin.profile.viewmodel.NationalityViewModel;
import com.kotlin.profile.viewmodel.ProfileSettingViewModel;
import signup.SignUpField;

import java.util.EnumMap;
import java.util.Locale;

/**
 * Implements one handler interface for each binder kind, so every binder built in the constructor
 * can call back into this instance with its source id.
 */
public class ProfileSettingBinding2 extends ProfileSettingBinding implements app.binding2.ClickBinder.ClickHandler, app.binding2.InputBinder.InputHandler, app.binding2.ToggleBinder.ToggleHandler, app.binding2.TextBinder.TextHandler, app.binding2.GenderBinder.GenderHandler {

    /**
     * Null means the layout has no included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that have an id but no binding expression, so mapBindings still places them in
     * the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // inputLayout goes to slot 12 of the array, which the private constructor passes to the
        // superclass as a ConstraintLayout.
        sViewsWithIds.put(R.id.inputLayout, 12);
    }
    /**
     * Taken from slot 11 and kept here because the superclass constructor does not receive it;
     * only its visibility is bound, from isProgress.
     */
    @NonNull
    private final androidx.core.widget.ContentLoadingProgressBar progressBar;
    /**
     * Taken from slot 9; executeBindings drives its text, highlight, visibility, focusability and
     * click listener.
     */
    @NonNull
    private final android.widget.TextView recommendedNicknameView;
    /**
     * The listener fields below are created once in the constructor and attached only in a full
     * rebind (bit 0x4000). Being final, the same instances stay attached for the life of the
     * binding.
     */
    @Nullable
    private final android.view.View.OnClickListener mInputClickCallback;
    @Nullable
    private final android.view.View.OnClickListener mInputViewClickCallback;
    @Nullable
    private final android.view.View.OnClickListener mRecommendedClickCallback;
    @Nullable
    private final android.view.View.OnClickListener mClearBtnCallback;
    @Nullable
    private final app.ui.callbacks.TextSubmitListener mInputTextCallback;
    @Nullable
    private final app.ui.callbacks.FocusChangeListener mFocusCallback;
    @Nullable
    private final android.view.View.OnClickListener mContinueCallback;
    @Nullable
    private final app.ui.callbacks.EditorListener mEditorCallback;
    @Nullable
    private final com.kotlin.profile.viewmodel.GenderListener mGenderCallback;
    @Nullable
    private final app.ui.callbacks.FocusChangeListener mBirthYearFocusCallback;
    @Nullable
    private final app.ui.callbacks.FocusChangeListener mNationalityFocusCallback;
    @Nullable
    private final android.view.View.OnClickListener mNicknameClickCallback;
    @Nullable
    private final android.view.View.OnClickListener mBirthYearClickCallback;
    @Nullable
    private final app.ui.callbacks.TextSubmitListener mNicknameTextCallback;
    @Nullable
    private final android.view.View.OnClickListener mCompleteCallback;
    @Nullable
    private final app.ui.callbacks.FocusChangeListener mNationalityFocusListener;
    @Nullable
    private final app.ui.callbacks.EditorListener mCompleteEditorCallback;

    public ProfileSettingBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the view array that mapBindings fills, with slots 0 to 12 matching the
        // casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ProfileSettingBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 13 is the count of observed LiveData slots, local field ids 0 to 12 in
        // onFieldChange. The cast for each array index must match the view the layout puts in that
        // slot, or construction fails with a ClassCastException.
        super(bindingComponent, root, 13
            , (com.kotlin.profile.ui.widget.JapanProfileSettingBirthYearInputView) bindings[6]
            , (android.widget.Button) bindings[10]
            , (com.kotlin.profile.ui.widget.JapanProfileSettingGenderInputView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.kotlin.profile.ui.widget.JapanProfileSettingNationalityInputView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (com.kotlin.profile.ui.widget.JapanProfileSettingNicknameInputView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing each tag removes the marker that mapBindings used to find the view, so the tag
        // is free for other use afterwards.
        this.birthYearInput.setTag(null);
        this.button.setTag(null);
        this.genderInput.setTag(null);
        this.progressBar = (androidx.core.widget.ContentLoadingProgressBar) bindings[11];
        this.progressBar.setTag(null);
        this.recommendedNicknameView = (android.widget.TextView) bindings[9];
        this.recommendedNicknameView.setTag(null);
        this.nationalityInput.setTag(null);
        this.nestedScrollView.setTag(null);
        this.nicknameInput.setTag(null);
        this.parent.setTag(null);
        this.textTitle.setTag(null);
        this.topLayout.setTag(null);
        this.txtPrivacy.setTag(null);
        // Links the root view to this binding so DataBindingUtil can look the binding up from the
        // view later.
        setRootTag(root);
        // The second argument is the source id handed back to the matching handler
        // method. Each id must have a case there, or the event is dropped. The field name does not
        // decide the target: the case for the id does.
        mInputClickCallback = new app.binding2.ClickBinder(this, 6);
        // Ids 1 to 17 each appear once. ClickBinder ids 2, 3, 6, 7, 11, 14, 16 and 17 reach
        // onViewClick, ToggleBinder ids 1, 5, 9 and 13 reach onToggle, TextBinder ids 4 and 12
        // reach onTextChanged, and InputBinder ids 8 and 15 reach onInputChanged.
        mInputViewClickCallback = new app.binding2.ClickBinder(this, 7);
        mRecommendedClickCallback = new app.binding2.ClickBinder(this, 16);
        mClearBtnCallback = new app.binding2.ClickBinder(this, 3);
        mInputTextCallback = new app.binding2.InputBinder(this, 15);
        mFocusCallback = new app.binding2.ToggleBinder(this, 5);
        mContinueCallback = new app.binding2.ClickBinder(this, 17);
        mEditorCallback = new app.binding2.TextBinder(this, 4);
        // This is the only GenderBinder, and onGenderChanged ignores the source id, so id 10 is
        // never checked.
        mGenderCallback = new app.binding2.GenderBinder(this, 10);
        mBirthYearFocusCallback = new app.binding2.ToggleBinder(this, 1);
        mNationalityFocusCallback = new app.binding2.ToggleBinder(this, 13);
        mNicknameClickCallback = new app.binding2.ClickBinder(this, 14);
        mBirthYearClickCallback = new app.binding2.ClickBinder(this, 2);
        mNicknameTextCallback = new app.binding2.InputBinder(this, 8);
        mCompleteCallback = new app.binding2.ClickBinder(this, 11);
        mNationalityFocusListener = new app.binding2.ToggleBinder(this, 9);
        mCompleteEditorCallback = new app.binding2.TextBinder(this, 12);
        // Every section mask in executeBindings includes 0x4000, so the first pass reads every
        // LiveData and attaches all listeners.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are overwritten rather than ORed because a full pass already covers
                // every pending bit.
                mDirtyFlags = 0x4000L;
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
        // 227 is the variable id this binding accepts, and it routes to setViewModel. Any other id
        // is left unset and reported back as false.
        if (227 == variableId) {
            setViewModel((com.kotlin.profile.viewmodel.ProfileSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.kotlin.profile.viewmodel.ProfileSettingViewModel ViewModel) {
        // mViewModel is assigned before the flag is raised, so the rebind that follows reads the
        // new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2000 is in every section mask except the listener block. A swap therefore
            // re-reads and re-registers all LiveData from the new model but leaves the listeners
            // as they are.
            mDirtyFlags |= 0x2000L;
        }
        // Tells property observers of this binding that the view model variable, id 227, has
        // changed.
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration. A true result makes
        // the base class schedule a rebind. The method names do not decide what gets refreshed:
        // the bit each one sets does. For example, slot 10 holds isProgress and sets 0x400, which
        // executeBindings tests with mask 0x6400.
        switch (localFieldId) {
            case 0 :
                return onNicknameChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onLocaleChanged((androidx.lifecycle.LiveData<java.util.Locale>) object, fieldId);
            case 2 :
                return onNicknameValidChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onNicknameHintChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onButtonTypeChanged((androidx.lifecycle.LiveData<com.kotlin.enumeration.BottomButtonType>) object, fieldId);
            case 5 :
                return onCompleteEnabledChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onInputStateChanged((androidx.lifecycle.LiveData<com.kotlin.interfaces.InputBoxView.InputBoxState>) object, fieldId);
            case 7 :
                return onTitleTypeChanged((androidx.lifecycle.LiveData<signup.SignUpField>) object, fieldId);
            case 8 :
                return onTitleEventChanged((androidx.lifecycle.MutableLiveData<app.state2.OneShot<signup.SignUpField>>) object, fieldId);
            case 9 :
                return onBirthYearChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onFocusableChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onGenderMapChanged((androidx.lifecycle.MutableLiveData<java.util.EnumMap<signup.SignUpField,java.lang.Boolean>>) object, fieldId);
            case 12 :
                return onNationalityStateChanged((androidx.lifecycle.LiveData<com.kotlin.interfaces.InputBoxView.InputBoxState>) object, fieldId);
        }
        // An unknown slot marks nothing and schedules no rebind.
        return false;
    }
    private boolean onNicknameChanged(androidx.lifecycle.LiveData<java.lang.String> ViewModelNickname, int fieldId) {
        // All thirteen field handlers share this shape. Only field id 0, the id a LiveData value
        // change reports, sets the slot's bit; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onLocaleChanged(androidx.lifecycle.LiveData<java.util.Locale> ViewModelLocale, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onNicknameValidChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsNicknameValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds the delegate's recommended default text, so bit 0x8 refreshes the recommended
     * nickname text and its highlight.
     */
    private boolean onNicknameHintChanged(androidx.lifecycle.LiveData<java.lang.String> ViewModelNicknameHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onButtonTypeChanged(androidx.lifecycle.LiveData<com.kotlin.enumeration.BottomButtonType> ViewModelButtonType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 holds the nickname delegate's hasFocus. Bit 0x20 is part of mask 0x60a0, so a focus
     * change recomputes the recommended nickname's visibility and focusability.
     */
    private boolean onCompleteEnabledChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCompleteEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onInputStateChanged(androidx.lifecycle.LiveData<com.kotlin.interfaces.InputBoxView.InputBoxState> ViewModelNicknameInputBoxState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleTypeChanged(androidx.lifecycle.LiveData<signup.SignUpField> ViewModelTitleType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleEventChanged(androidx.lifecycle.MutableLiveData<app.state2.OneShot<signup.SignUpField>> ViewModelStepEvent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onBirthYearChanged(androidx.lifecycle.LiveData<java.lang.String> ViewModelBirthYear, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 holds the view model's isProgress; bit 0x400 drives the progress bar.
     */
    private boolean onFocusableChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelNicknameFocusable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onGenderMapChanged(androidx.lifecycle.MutableLiveData<java.util.EnumMap<signup.SignUpField,java.lang.Boolean>> ViewModelInputVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 holds the birth year view model's input state; bit 0x1000 falls under masks 0x7000
     * and 0x7200.
     */
    private boolean onNationalityStateChanged(androidx.lifecycle.LiveData<com.kotlin.interfaces.InputBoxView.InputBoxState> ViewModelNationalityInputState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a LiveData change that arrives
        // while views are being updated marks a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass uses one view model even if setViewModel runs at the same
        // time.
        ProfileSettingViewModel viewModel = this.mViewModel;
        // These defaults are what the views receive when the view model or a LiveData is null:
        // null for objects, false for booleans and 0 for visibilities.
        String viewModelBirthYearValue = null;
        String viewModelNicknameValue = null;
        boolean viewModelTitleTypeValueIsNickname = false;
        SignUpField viewModelStepEventContent = null;
        String viewModelTitleTypeValueTitleText = null;
        String viewModelRecommendedDefaultTextValue = null;
        boolean nicknameContinueBtnVisible = false;
        InputBoxView.InputBoxState viewModelBirthYearInputStateValue = null;
        SignUpField viewModelTitleTypeValue = null;
        int nationalityVisibility = 0;
        int genderVisibility = 0;
        BottomButtonType viewModelButtonTypeValue = null;
        int birthYearVisibility = 0;
        InputBoxView.InputBoxState viewModelNicknameInputBoxStateValue = null;
        String viewModelTitleTypeValueSubTitleText = null;
        EnumMap<SignUpField, Boolean> viewModelInputVisibilityValue = null;
        Locale viewModelLocaleValue = null;
        String recommendedNicknameText = null;
        int progressVisibility = 0;
        JapanProfileSettingNicknameInputDelegate viewModelNicknameDelegate = null;
        boolean viewModelIsNicknameValidValue = false;

        // 0x7fff covers bits 0 to 14. The local bits set further down, from 0x8000 upward, are not
        // in mask 0x7fff.
        if ((dirtyFlags & 0x7fffL) != 0) {
            // 0x6004 is full rebind, view model swap, or slot 2 (isNicknameValid). A null LiveData
            // or value unboxes to false.
            if ((dirtyFlags & 0x6004L) != 0) {
                LiveData<Boolean> viewModelIsNicknameValid = null;
                if (viewModel != null) {
                    viewModelIsNicknameValid = viewModel.isNicknameValid();
                }
                // Re-registering on every pass replaces the observer for slot 2, so after a view
                // model swap only the new model's LiveData is watched.
                updateLiveDataRegistration(2, viewModelIsNicknameValid);
                viewModelIsNicknameValidValue = safeUnbox(viewModelIsNicknameValid != null ? viewModelIsNicknameValid.getValue() : null);
            }
            // 0x6049 is the union of the nickname, hint and input-state bits (0x1, 0x8, 0x40) with
            // 0x6000. The delegate is fetched once here and shared by the three blocks below.
            if ((dirtyFlags & 0x6049L) != 0) {
                if (viewModel != null) {
                    viewModelNicknameDelegate = viewModel.getNicknameDelegate();
                }
                if ((dirtyFlags & 0x6001L) != 0) {
                    LiveData<String> viewModelNickname = null;
                    if (viewModelNicknameDelegate != null) {
                        viewModelNickname = viewModelNicknameDelegate.getNickname();
                    }
                    updateLiveDataRegistration(0, viewModelNickname);
                    if (viewModelNickname != null) {
                        viewModelNicknameValue = viewModelNickname.getValue();
                    }
                }
                if ((dirtyFlags & 0x6008L) != 0) {
                    LiveData<String> viewModelRecommendedDefaultText = null;
                    if (viewModelNicknameDelegate != null) {
                        viewModelRecommendedDefaultText = viewModelNicknameDelegate.getRecommendedDefaultText();
                    }
                    updateLiveDataRegistration(3, viewModelRecommendedDefaultText);
                    if (viewModelRecommendedDefaultText != null) {
                        viewModelRecommendedDefaultTextValue = viewModelRecommendedDefaultText.getValue();
                    }
                    // The resource string is formatted with the recommended text, which is also
                    // passed separately to the highlight adapter later in the pass.
                    recommendedNicknameText = String.format(this.recommendedNicknameView.getResources().getString(R.string.join_fast_using_recommended_nickname), viewModelRecommendedDefaultTextValue);
                }
                if ((dirtyFlags & 0x6040L) != 0) {
                    LiveData<InputBoxView.InputBoxState> viewModelNicknameInputBoxState = null;
                    if (viewModelNicknameDelegate != null) {
                        viewModelNicknameInputBoxState = viewModelNicknameDelegate.getNicknameInputBoxState();
                    }
                    updateLiveDataRegistration(6, viewModelNicknameInputBoxState);
                    if (viewModelNicknameInputBoxState != null) {
                        viewModelNicknameInputBoxStateValue = viewModelNicknameInputBoxState.getValue();
                    }
                }
            }
            // The locale is reached through the nationality view model. If either that view model
            // or the LiveData is null, setNationality receives null.
            if ((dirtyFlags & 0x6002L) != 0) {
                NationalityViewModel viewModelNationalityViewModel = null;
                if (viewModel != null) {
                    viewModelNationalityViewModel = viewModel.getNationalityViewModel();
                }
                LiveData<Locale> viewModelLocale = null;
                if (viewModelNationalityViewModel != null) {
                    viewModelLocale = viewModelNationalityViewModel.getLocale();
                }
                updateLiveDataRegistration(1, viewModelLocale);
                if (viewModelLocale != null) {
                    viewModelLocaleValue = viewModelLocale.getValue();
                }
            }
            if ((dirtyFlags & 0x6010L) != 0) {
                LiveData<BottomButtonType> viewModelButtonType = null;
                if (viewModel != null) {
                    viewModelButtonType = viewModel.getButtonType();
                }
                updateLiveDataRegistration(4, viewModelButtonType);
                if (viewModelButtonType != null) {
                    viewModelButtonTypeValue = viewModelButtonType.getValue();
                }
            }
            // 0x60a0 is a title type change (0x80), a hasFocus change (0x20), or 0x6000. Both need
            // the title type because recommended nickname visibility depends on it.
            if ((dirtyFlags & 0x60a0L) != 0) {
                LiveData<SignUpField> viewModelTitleType = null;
                if (viewModel != null) {
                    viewModelTitleType = viewModel.getTitleType();
                }
                updateLiveDataRegistration(7, viewModelTitleType);
                if (viewModelTitleType != null) {
                    viewModelTitleTypeValue = viewModelTitleType.getValue();
                }
                // The title and subtitle texts are read only when the title type itself changed or
                // on a full or swap pass. A hasFocus change alone leaves them null and unused,
                // since the block that applies them tests 0x6080.
                if ((dirtyFlags & 0x6080L) != 0 && viewModelTitleTypeValue != null) {
                    viewModelTitleTypeValueTitleText = viewModelTitleTypeValue.getTitleText();
                    viewModelTitleTypeValueSubTitleText = viewModelTitleTypeValue.getSubTitleText();
                }
                // A null title type compares unequal, so isNickname is false until a value
                // arrives.
                viewModelTitleTypeValueIsNickname = (viewModelTitleTypeValue) == (SignUpField.NICKNAME);
                if ((dirtyFlags & 0x60a0L) != 0) {
                    if(viewModelTitleTypeValueIsNickname) {
                            // Bit 0x40000 exists only in the local copy and is never written back
                            // to mDirtyFlags. Further down in this pass it triggers the hasFocus
                            // read.
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            }
            // 0x6900 is the step event (0x100), the visibility map (0x800), or 0x6000. Both
            // LiveData are read together because scrollToComponent takes both.
            if ((dirtyFlags & 0x6900L) != 0) {
                LiveData<OneShot<SignUpField>> viewModelStepEvent = null;
                LiveData<EnumMap<SignUpField, Boolean>> viewModelInputVisibility = null;
                if (viewModel != null) {
                    viewModelStepEvent = viewModel.getStepEvent();
                    viewModelInputVisibility = viewModel.getInputVisibility();
                }
                updateLiveDataRegistration(8, viewModelStepEvent);
                updateLiveDataRegistration(11, viewModelInputVisibility);
                OneShot<SignUpField> viewModelStepEventValue = null;
                if (viewModelStepEvent != null) {
                    viewModelStepEventValue = viewModelStepEvent.getValue();
                }
                if (viewModelInputVisibility != null) {
                    viewModelInputVisibilityValue = viewModelInputVisibility.getValue();
                }
                // The OneShot's content is read with getValue. A null LiveData, OneShot or content
                // passes null to scrollToComponent.
                viewModelStepEventContent = viewModelStepEventValue != null ? viewModelStepEventValue.getValue() : null;
                // 0x6800 leaves out 0x100, so a step event alone does not recompute the
                // visibilities.
                if ((dirtyFlags & 0x6800L) != 0) {
                    Boolean viewModelInputVisibilityGetGender = null;
                    Boolean viewModelInputVisibilityGetBirthYear = null;
                    Boolean viewModelInputVisibilityGetNationality = null;
                    if (viewModelInputVisibilityValue != null) {
                        viewModelInputVisibilityGetGender = viewModelInputVisibilityValue.get(SignUpField.GENDER);
                        viewModelInputVisibilityGetBirthYear = viewModelInputVisibilityValue.get(SignUpField.BIRTH_YEAR);
                        viewModelInputVisibilityGetNationality = viewModelInputVisibilityValue.get(SignUpField.NATIONALITY);
                    }
                    // A missing map or a missing key unboxes to false. For example, a map holding
                    // only GENDER=true shows gender and hides birth year and nationality, which
                    // become GONE.
                    boolean genderVisible = safeUnbox(viewModelInputVisibilityGetGender);
                    boolean birthYearVisible = safeUnbox(viewModelInputVisibilityGetBirthYear);
                    boolean nationalityVisible = safeUnbox(viewModelInputVisibilityGetNationality);
                    if ((dirtyFlags & 0x6800L) != 0) {
                        if(genderVisible) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }
                    if ((dirtyFlags & 0x6800L) != 0) {
                        if(birthYearVisible) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                    if ((dirtyFlags & 0x6800L) != 0) {
                        if(nationalityVisible) {
                                dirtyFlags |= 0x4000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000L;
                        }
                    }
                    // The nickname input's continue button shows only while the gender input is
                    // hidden.
                    nicknameContinueBtnVisible = !genderVisible;
                    genderVisibility = genderVisible ? View.VISIBLE : View.GONE;
                    birthYearVisibility = birthYearVisible ? View.VISIBLE : View.GONE;
                    nationalityVisibility = nationalityVisible ? View.VISIBLE : View.GONE;
                }
            }
            // isProgress is registered at slot 10. True gives VISIBLE, and false or null gives
            // GONE.
            if ((dirtyFlags & 0x6400L) != 0) {
                LiveData<Boolean> viewModelIsProgress = null;
                if (viewModel != null) {
                    viewModelIsProgress = viewModel.isProgress();
                }
                updateLiveDataRegistration(10, viewModelIsProgress);
                boolean viewModelIsProgressValue = safeUnbox(viewModelIsProgress != null ? viewModelIsProgress.getValue() : null);
                if ((dirtyFlags & 0x6400L) != 0) {
                    if(viewModelIsProgressValue) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                progressVisibility = viewModelIsProgressValue ? View.VISIBLE : View.GONE;
            }
            // 0x7200 covers the birth year (0x200) and its input state (0x1000), so the birth year
            // view model is fetched once for both.
            if ((dirtyFlags & 0x7200L) != 0) {
                BirthYearViewModel viewModelBirthYearViewModel = null;
                if (viewModel != null) {
                    viewModelBirthYearViewModel = viewModel.getBirthYearViewModel();
                }
                if ((dirtyFlags & 0x6200L) != 0) {
                    LiveData<String> viewModelBirthYear = null;
                    if (viewModelBirthYearViewModel != null) {
                        viewModelBirthYear = viewModelBirthYearViewModel.getBirthYear();
                    }
                    updateLiveDataRegistration(9, viewModelBirthYear);
                    if (viewModelBirthYear != null) {
                        viewModelBirthYearValue = viewModelBirthYear.getValue();
                    }
                }
                if ((dirtyFlags & 0x7000L) != 0) {
                    LiveData<InputBoxView.InputBoxState> viewModelBirthYearInputState = null;
                    if (viewModelBirthYearViewModel != null) {
                        viewModelBirthYearInputState = viewModelBirthYearViewModel.getInputState();
                    }
                    updateLiveDataRegistration(12, viewModelBirthYearInputState);
                    if (viewModelBirthYearInputState != null) {
                        viewModelBirthYearInputStateValue = viewModelBirthYearInputState.getValue();
                    }
                }
            }
        }
        // the nickname focus state is only observed while the nickname step is shown
        boolean recommendedNicknameFocusable = false;
        // Reached only when the title type is NICKNAME in this pass. Otherwise slot 5 is not
        // re-registered here, and focusable stays false.
        if ((dirtyFlags & 0x40000L) != 0) {
            if (viewModel != null) {
                viewModelNicknameDelegate = viewModel.getNicknameDelegate();
            }
            LiveData<Boolean> viewModelNicknameDelegateHasFocus = null;
            if (viewModelNicknameDelegate != null) {
                viewModelNicknameDelegateHasFocus = viewModelNicknameDelegate.hasFocus();
            }
            updateLiveDataRegistration(5, viewModelNicknameDelegateHasFocus);
            recommendedNicknameFocusable = safeUnbox(viewModelNicknameDelegateHasFocus != null ? viewModelNicknameDelegateHasFocus.getValue() : null);
        }
        int recommendedNicknameVisibility = 0;
        if ((dirtyFlags & 0x60a0L) != 0) {
            // Focusable survives only when the step is the nickname step and hasFocus is true.
            if (!viewModelTitleTypeValueIsNickname) {
                recommendedNicknameFocusable = false;
            }
            if ((dirtyFlags & 0x60a0L) != 0) {
                if(recommendedNicknameFocusable) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            // For example, NICKNAME with hasFocus true gives VISIBLE. Any other case gives
            // INVISIBLE, which keeps the view's layout space.
            recommendedNicknameVisibility = recommendedNicknameFocusable ? View.VISIBLE : View.INVISIBLE;
        }
        else {
            // Not applied in this case, because the block that applies it tests the same 0x60a0
            // mask.
            recommendedNicknameFocusable = false;
        }

        // Visibilities come from the input visibility map computed under the same 0x6800 mask.
        if ((dirtyFlags & 0x6800L) != 0) {
            this.birthYearInput.setVisibility(birthYearVisibility);
            this.button.setVisibility(nationalityVisibility);
            this.genderInput.setVisibility(genderVisibility);
            this.nationalityInput.setVisibility(nationalityVisibility);
            this.nicknameInput.setContinueBtnVisibility(nicknameContinueBtnVisible);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            this.birthYearInput.setBirthYear(viewModelBirthYearValue);
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            // Every input is told the same focused type. textTitle shows the subtitle and
            // txtPrivacy shows the title.
            this.birthYearInput.setFocusedInputType(viewModelTitleTypeValue);
            // Only the birth year input also receives the type as its profile setting input type.
            this.birthYearInput.setProfileSettingInputType(viewModelTitleTypeValue);
            this.genderInput.setFocusedInputType(viewModelTitleTypeValue);
            this.nationalityInput.setFocusedInputType(viewModelTitleTypeValue);
            this.nicknameInput.setFocusedInputType(viewModelTitleTypeValue);
            TextViewBindingAdapter.setText(this.textTitle, viewModelTitleTypeValueSubTitleText);
            ProfileBindingAdapters.animateTitleLayout(this.topLayout, viewModelTitleTypeValue);
            TextViewBindingAdapter.setText(this.txtPrivacy, viewModelTitleTypeValueTitleText);
        }
        // Slot 12's input state goes to the birth year input only.
        if ((dirtyFlags & 0x7000L) != 0) {
            this.birthYearInput.setInputState(viewModelBirthYearInputStateValue);
        }
        // Listeners are attached only on a full rebind, never on a view model change. The
        // callbacks read this.mViewModel at event time, so they follow a replaced view model
        // without being rebound.
        if ((dirtyFlags & 0x4000L) != 0) {
            // Routes: birth year clear, editor enter, focus, input click, input view click and
            // text go to ids 3, 4, 5, 6, 7 and 8. The bottom button is 17, gender focus and gender
            // button are 9 and 10, nationality focus and view click are 1 and 2, and nickname
            // clear, complete, focus, input click and text are 11 to 15.
            this.birthYearInput.setOnClearBtnClick(mClearBtnCallback);
            this.birthYearInput.setOnEditorEnterActionListener(mEditorCallback);
            this.birthYearInput.setOnFocusChangedListener(mFocusCallback);
            this.birthYearInput.setOnInputClick(mInputClickCallback);
            this.birthYearInput.setOnInputViewClickListener(mInputViewClickCallback);
            this.birthYearInput.setOnTextChanged(mNicknameTextCallback);
            this.button.setOnClickListener(mContinueCallback);
            this.genderInput.setOnFocusChangedListener(mNationalityFocusListener);
            this.genderInput.setOnGenderBtnClickListener(mGenderCallback);
            this.nationalityInput.setOnFocusChangedListener(mBirthYearFocusCallback);
            this.nationalityInput.setOnInputViewClickListener(mBirthYearClickCallback);
            this.nicknameInput.setOnClearBtnClick(mCompleteCallback);
            this.nicknameInput.setOnCompleteClick(mCompleteEditorCallback);
            this.nicknameInput.setOnFocusChangedListener(mNationalityFocusCallback);
            this.nicknameInput.setOnInputClick(mNicknameClickCallback);
            this.nicknameInput.setOnTextChanged(mInputTextCallback);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            // The button's type is applied from the view model's button type. A null value is
            // passed to the adapter as is.
            BottomButtonBindings.setBottomButtonType(this.button, viewModelButtonTypeValue);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            // The bottom button's selected state follows isNicknameValid, with null treated as
            // false.
            ViewBindings2.setSelected(this.button, viewModelIsNicknameValidValue);
        }
        if ((dirtyFlags & 0x6400L) != 0) {
            this.progressBar.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x60a0L) != 0) {
            // The same flag sets focusability, the visible-or-invisible state and clickability, so
            // the recommended nickname can be tapped only while it is shown.
            this.recommendedNicknameView.setFocusable(recommendedNicknameFocusable);
            ProfileBindingAdapters.setVisibilityWithAnimation(this.recommendedNicknameView, recommendedNicknameVisibility);
            // The third argument sets clickability. The listener stays attached, but a view that
            // is not clickable does not fire it.
            ViewBindingAdapter.setOnClick(this.recommendedNicknameView, mRecommendedClickCallback, recommendedNicknameFocusable);
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            // Highlights the recommended text inside the formatted sentence using the latte color
            // resource.
            TextHighlightBindings.setHighlightText(this.recommendedNicknameView, recommendedNicknameText, viewModelRecommendedDefaultTextValue, androidx.databinding.ViewDataBinding.getColorFromResource(recommendedNicknameView, R.color.latte), true, true);
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            this.nationalityInput.setNationality(viewModelLocaleValue);
        }
        if ((dirtyFlags & 0x6900L) != 0) {
            // Runs on every step event and also whenever the visibility map changes, so the scroll
            // target is recomputed against the current set of visible inputs.
            ProfileBindingAdapters.scrollToComponent(this.nestedScrollView, viewModelStepEventContent, viewModelInputVisibilityValue);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            this.nicknameInput.setInputState(viewModelNicknameInputBoxStateValue);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            // Pushes the delegate's nickname into the input on slot 0 changes, swaps and full
            // rebinds.
            this.nicknameInput.setNickname(viewModelNicknameValue);
        }
    }
    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.kotlin.profile.viewmodel.ProfileSettingViewModel viewModel = this.mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        switch(sourceId) {
            case 6: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    BirthYearViewModel birthYearViewModel = viewModel.getBirthYearViewModel();
                    if (birthYearViewModel != null) {
                        birthYearViewModel.onInputClick();
                    }
                }
                break;
            }
            case 7: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    BirthYearViewModel birthYearViewModel = viewModel.getBirthYearViewModel();
                    if (birthYearViewModel != null) {
                        // Here a click on the birth year input view counts as focus gained; id 2
                        // does the same for nationality.
                        birthYearViewModel.onFocusChanged(true);
                    }
                }
                break;
            }
            case 16: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    JapanProfileSettingNicknameInputDelegate nicknameDelegate = viewModel.getNicknameDelegate();
                    if (nicknameDelegate != null) {
                        LiveData<String> recommendedDefaultText = nicknameDelegate.getRecommendedDefaultText();
                        if (recommendedDefaultText != null) {
                            // Passes the recommended text's current value, which may be null. If
                            // the LiveData itself is null, the delegate is not called.
                            nicknameDelegate.onRecommendedNicknameClick(recommendedDefaultText.getValue());
                        }
                    }
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    BirthYearViewModel birthYearViewModel = viewModel.getBirthYearViewModel();
                    if (birthYearViewModel != null) {
                        birthYearViewModel.onClearClick();
                    }
                }
                break;
            }
            case 17: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // The bottom button goes straight to the view model, with no sub-model in
                    // between.
                    viewModel.onBottomButtonClick();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    NationalityViewModel nationalityViewModel = viewModel.getNationalityViewModel();
                    if (nationalityViewModel != null) {
                        nationalityViewModel.onFocusChanged(true);
                    }
                }
                break;
            }
            case 14: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    JapanProfileSettingNicknameInputDelegate nicknameDelegate = viewModel.getNicknameDelegate();
                    if (nicknameDelegate != null) {
                        nicknameDelegate.onInputClick();
                    }
                }
                break;
            }
            case 11: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    JapanProfileSettingNicknameInputDelegate nicknameDelegate = viewModel.getNicknameDelegate();
                    if (nicknameDelegate != null) {
                        nicknameDelegate.onClearClick();
                    }
                }
                break;
            }
        }
    }
    @Override
    public final void onGenderChanged(int sourceId , com.kotlin.enumeration.Gender callbackArg_0) {
        // localize variables for thread safety
        com.kotlin.profile.viewmodel.ProfileSettingViewModel viewModel = this.mViewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            GenderViewModel genderViewModel = viewModel.getGenderViewModel();
            if (genderViewModel != null) {
                genderViewModel.onGenderClick(callbackArg_0);
            }
        }
    }
    @Override
    public final void onToggle(int sourceId , boolean callbackArg_0) {
        // localize variables for thread safety
        boolean isFocus = callbackArg_0;
        boolean viewModelJavaLangObjectNull = false;
        com.kotlin.profile.viewmodel.ProfileSettingViewModel viewModel = this.mViewModel;

        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    NationalityViewModel nationalityViewModel = viewModel.getNationalityViewModel();
                    if (nationalityViewModel != null) {
                        nationalityViewModel.onFocusChanged(isFocus);
                    }
                }
                break;
            }
            case 5: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    BirthYearViewModel birthYearViewModel = viewModel.getBirthYearViewModel();
                    if (birthYearViewModel != null) {
                        birthYearViewModel.onFocusChanged(isFocus);
                    }
                }
                break;
            }
            case 9: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    GenderViewModel genderViewModel = viewModel.getGenderViewModel();
                    if (genderViewModel != null) {
                        genderViewModel.onFocusChanged(isFocus);
                    }
                }
                break;
            }
            case 13: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    JapanProfileSettingNicknameInputDelegate nicknameDelegate = viewModel.getNicknameDelegate();
                    if (nicknameDelegate != null) {
                        nicknameDelegate.onFocusChanged(isFocus);
                    }
                }
                break;
            }
        }
    }
    @Override
    public final void onTextChanged(int sourceId , java.lang.String callbackArg_0) {
        // localize variables for thread safety
        com.kotlin.profile.viewmodel.ProfileSettingViewModel viewModel = this.mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        switch(sourceId) {
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    BirthYearViewModel birthYearViewModel = viewModel.getBirthYearViewModel();
                    if (birthYearViewModel != null) {
                        birthYearViewModel.onEditorEnterAction(callbackArg_0);
                    }
                }
                break;
            }
            case 12: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    JapanProfileSettingNicknameInputDelegate nicknameDelegate = viewModel.getNicknameDelegate();
                    if (nicknameDelegate != null) {
                        nicknameDelegate.onComplete(callbackArg_0);
                    }
                }
                break;
            }
        }
    }
    @Override
    public final void onInputChanged(int sourceId , java.lang.String callbackArg_0) {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        com.kotlin.profile.viewmodel.ProfileSettingViewModel viewModel = this.mViewModel;

        switch(sourceId) {
            case 8: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    BirthYearViewModel birthYearViewModel = viewModel.getBirthYearViewModel();
                    if (birthYearViewModel != null) {
                        birthYearViewModel.onTextChanged(callbackArg_0);
                    }
                }
                break;
            }
            case 15: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    JapanProfileSettingNicknameInputDelegate nicknameDelegate = viewModel.getNicknameDelegate();
                    if (nicknameDelegate != null) {
                        nicknameDelegate.onTextChanged(callbackArg_0);
                    }
                }
                break;
            }
        }
    }
    // bits 0-12 mark the observed LiveData fields, 0x2000 the view model and 0x4000 a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
