/*
 * Shows an EvaluationInfo's rating text in a single TextView. setEvaluationInfo stores the value
 * and sets a dirty bit; executeBindings reads getRatingDisplay and writes it to textView. It is a
 * CharSequence, so styled spans can reach the view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kotlin.model.evaluation.EvaluationInfo;

public class RatingBinding extends EvaluationInfoBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Bit 0x1 is evaluationInfo and 0x2 is a full invalidation; -1 reports pending bindings until
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public RatingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root layout in 0 and textView in 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RatingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
        );
        // The root comes from slot 0 and its binding tag is cleared along with textView's.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 falls inside mask 3 in executeBindings, so the first pass writes textView
            // even when no info is set.
            mDirtyFlags = 0x2L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 56 selects evaluationInfo; any other id returns false.
        if (56 == variableId) {
            setEvaluationInfo((EvaluationInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEvaluationInfo(@Nullable EvaluationInfo EvaluationInfo) {
        this.evaluationInfo = EvaluationInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so an update during binding is kept for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.kotlin.model.evaluation.EvaluationInfo evaluationInfo = this.evaluationInfo;
        java.lang.CharSequence evaluationInfoRatingDisplay = null;

        // Mask 3 covers both bits, so either setting the info or a full invalidation refreshes the
        // text.
        if ((dirtyFlags & 3) != 0) {
            // A null evaluationInfo leaves the display null, which empties textView.
            if (evaluationInfo != null) {
                evaluationInfoRatingDisplay = evaluationInfo.getRatingDisplay();
            }
        }

        if ((dirtyFlags & 3) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, evaluationInfoRatingDisplay);
        }
    }
}
