/*
 * Binds a question list screen to its view model: the list receives the questions, and the write
 * button forwards clicks to the view model. The constructor reserves one observable slot.
 * executeBindings registers the questions LiveData in that slot, and each emission arrives in
 * onFieldChange. There it sets bit 0x1 and returns true, so the base class schedules another pass.
 * Dirty bits are always copied and cleared under the lock before any view work.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.kotlin.hospital.treatmentproduct.response.Question;
import com.kotlin.hospital.treatmentproduct.ui.binding.TreatmentProductBindingAdapterKt;
import com.kotlin.hospital.treatmentproduct.viewmodel.QuestionListViewModel;

import java.util.ArrayList;

/**
 * activity_question_list: the view model's questions go to the list through setQuestionList, and
 * the list is rebound whenever the questions LiveData emits; the write button opens the question form.
 */
public class TreatmentProductBinding7 extends TreatmentProductBinding6 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valravo.sister.R.id.list, 1);
        sViewsWithIds.put(com.valravo.sister.R.id.refreshLayout, 2);
        sViewsWithIds.put(com.valravo.sister.R.id.toolbar, 3);
        sViewsWithIds.put(com.valravo.sister.R.id.writeQuestionBtn, 4);
    }

    // 0x1 the questions emitted, 0x2 the view model changed, 0x4 full rebind.
    private long mDirtyFlags = 0xffffffffffffffffL;

    public TreatmentProductBinding7(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root in 0, then the list, refresh layout, toolbar and write button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TreatmentProductBinding7(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, which gives slot 0 for the questions LiveData
        // registration.
        super(bindingComponent, root, 1
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (com.valravo.sister.view.SwipeRefreshCustom) bindings[2]
                , (com.kotlin.view.Toolbar) bindings[3]
        );
        ((View) bindings[0]).setTag(null);
        // the write button asks the view model to open the question form
        ((View) bindings[4]).setOnClickListener(v -> {
            // mViewModel is read at click time. Clicks before setViewModel do nothing, and later
            // clicks reach the current view model.
            if (mViewModel != null) mViewModel.goToWriteQuestion();
        });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x4, which alone passes the 0x7 mask.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is rejected; use setViewModel.
        return false;
    }

    @Override
    public void setViewModel(@Nullable QuestionListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 with field id 0 means the questions LiveData emitted. Any other change is
        // reported as not handled.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QuestionListViewModel viewModel = mViewModel;
        LiveData<ArrayList<Question>> viewModelQuestions = null;
        ArrayList<Question> questions = null;
        // Example: an emission sets only 0x1. 0x1 & 0x7 is nonzero, so the questions are read
        // again and rebound.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelQuestions = viewModel.getQuestions();
            }
            // Registering null, as when no view model is set, drops any earlier LiveData. A new
            // view model swaps which LiveData slot 0 observes.
            updateLiveDataRegistration(0, viewModelQuestions);
            if (viewModelQuestions != null) {
                // The value can be null before the first emission, and setQuestionList then
                // receives null.
                questions = viewModelQuestions.getValue();
            }
            // The adapter needs the view model for its rows, so nothing is bound before one is set.
            if (viewModel != null) {
                TreatmentProductBindingAdapterKt.setQuestionList(this.list, viewModel, questions);
            }
        }
    }
}
