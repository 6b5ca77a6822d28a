/*
 * Binds an evaluation item to a large text box. The handler supplies the title, hint, max length
 * and required flag, the evaluation supplies the current text, and typed text flows back through
 * an InputBinder callback to the view model, keyed by the handler's id. Each setter stores its
 * value, sets one dirty bit (handler 1, view model 2, evaluation 4), notifies its property and
 * requests a rebind. executeBindings takes a snapshot of the bits, clears them under the lock and
 * updates only the groups whose bits are set. Bit 8 comes from invalidateAll and refreshes
 * everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.InputBinder;
import app.ui.callbacks.TextSubmitListener;
import com.kotlin.evaluation.data.model.response.NonSurgicalEvaluation;
import com.kotlin.evaluation.viewmodel.EvaluateConsultationViewModel;
import com.kotlin.view.component.inputset.InputSetBigTextBox;
import app.evaluation.EvaluationItem;

public class InputSetBigTextBoxBinding extends NonSurgicalEvaluationBinding4 implements InputBinder.InputHandler {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    private long mDirtyFlags;
    @NonNull
    private final InputSetBigTextBox mboundView0;
    @Nullable
    private final TextSubmitListener mcallback18;
    
    public InputSetBigTextBoxBinding(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // One slot is enough because only the root text box is bound.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 1, InputSetBigTextBoxBinding.sIncludes, InputSetBigTextBoxBinding.sViewsWithIds));
    }
    
    private InputSetBigTextBoxBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view, 0);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (InputSetBigTextBox)array[0];
        this.mboundView0.setTag((Object)null);
        this.setRootTag(view);
        // The callback is built once around this binding, which implements
        // InputBinder.InputHandler; it is attached to the view only when bit 8 is set.
        this.mcallback18 = new InputBinder(this, 1);
        this.invalidateAll();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means setter calls made during this pass set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final EvaluationItem handler = this.handler;
        final NonSurgicalEvaluation evaluation = this.evaluation;
        // Mask 0x9 covers the handler bit 1 and the full-invalidate bit 8. For example, after
        // setHandler alone dirtyFlags is 1, 1 & 9 = 1, so title, hint, max length and required are
        // refreshed and the text is not.
        final long n2 = dirtyFlags & 0x9L;
        boolean isRequired = false;
        String s = null;
        String placeholder = null;
        int maxLength = 0;
        String title = null;
        // A null handler leaves the defaults, so the view gets a null title and hint, max length 0
        // and not required.
        if (n2 != 0L && handler != null) {
            isRequired = handler.getRequired();
            placeholder = handler.getPlaceholder();
            maxLength = handler.getMaxLength();
            title = handler.getTitle();
        }
        // Mask 0xC covers the evaluation bit 4 and bit 8. setViewModel alone (bit 2) matches
        // neither mask, so it changes no view and only affects later onInputChanged calls.
        final long n3 = dirtyFlags & 0xCL;
        if (n3 != 0L && evaluation != null) {
            s = evaluation.getText();
        }
        if (n2 != 0L) {
            this.mboundView0.setHint(placeholder);
            this.mboundView0.setMaxLength(maxLength);
            this.mboundView0.setRequired(isRequired);
            this.mboundView0.setTitle(title);
        }
        if (n3 != 0L) {
            this.mboundView0.setInputText(s);
        }
        // The listener is attached only on a full invalidation because the callback object stays
        // the same for the life of the binding.
        if ((dirtyFlags & 0x8L) != 0x0L) {
            this.mboundView0.setOnTextChangedListener(this.mcallback18);
        }
    }
    
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }
    
    @Override
    public final void onInputChanged(final int n, final String s) {
        final EvaluationItem handler = this.handler;
        final EvaluateConsultationViewModel viewModel = this.viewModel;
        // Typed text is dropped unless both the view model and the handler are set, because the
        // handler's id selects the evaluation entry to update.
        if (viewModel != null) {
            if (handler != null) {
                viewModel.setEvaluationText(handler.getId(), s);
            }
        }
    }
    
    public boolean setVariable(final int n, @Nullable final Object o) {
        // Ids 70, 227 and 121 are the same ids the three setters pass to notifyPropertyChanged;
        // any other id returns false.
        if (70 == n) {
            this.setHandler((EvaluationItem)o);
        }
        else if (227 == n) {
            this.setViewModel((EvaluateConsultationViewModel)o);
        }
        else {
            if (121 != n) {
                return false;
            }
            this.setEvaluation((NonSurgicalEvaluation)o);
        }
        return true;
    }
    
    @Override
    public void setHandler(@Nullable final EvaluationItem handler) {
        this.handler = handler;
        synchronized (this) {
            // The bit is set before requestRebind so the scheduled pass sees this change.
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(70);
        super.requestRebind();
    }
    
    @Override
    public void setEvaluation(@Nullable final NonSurgicalEvaluation evaluation) {
        this.evaluation = evaluation;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(121);
        super.requestRebind();
    }
    
    @Override
    public void setViewModel(@Nullable final EvaluateConsultationViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(227);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
