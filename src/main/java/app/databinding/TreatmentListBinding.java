/*
 * Binds the RecyclerView inside a CardView layout to an EvaluateConsultationViewModel. Each rebind
 * reads the view model's operationTagList LiveData, observes it as local field 0, and hands the
 * view model and that LiveData to EvaluationBindingAdapters.setOperationTags. mDirtyFlags records
 * what changed: 0x1 for a LiveData update, 0x2 for a new view model and 0x8 for a full invalidate.
 * Writers set bits under the object's lock, and executeBindings swaps them out before reading any
 * state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import ui.binding2.EvaluationBindingAdapters;

import com.valravo.sister.R;
import com.kotlin.evaluation.data.model.response.NonSurgicalEvaluation;
import com.kotlin.evaluation.viewmodel.EvaluateConsultationViewModel;
import com.kotlin.model.treatment.Treatment;

import java.util.ArrayList;

public class TreatmentListBinding extends RecyclerViewBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    
    /**
     * Only titleTxt is mapped by id, to slot 2; slot 0 (the card) and slot 1 (the RecyclerView)
     * come from binding tags.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {viewIdMap.put(R.id.titleTxt, 2);
    
    }
    @NonNull
    private final CardView cardView;
    /**
     * Starts all-ones; the constructor's invalidateAll resets it to 0x8 so the first rebind reads
     * everything.
     */
    private long mDirtyFlags = -1L;

    public TreatmentListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }
    /**
     * flag 0 (0x1L): viewModel.operationTagList
     */
    private boolean onDataChanged(LiveData<ArrayList<Treatment>> ViewModelOperationTagList, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and reports a change; any other id returns false, so no
        // rebind follows.
        if(fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }
    
    
    @Override     protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
         // Slot 0 only ever holds the LiveData registered in executeBindings, which is why the
         // cast holds.
         switch (localFieldId) {        case 0 :            return onDataChanged((LiveData<ArrayList<Treatment>>) object, fieldId);
     }
        
        return false;
    }
    @Override
    public void setViewModel(@Nullable EvaluateConsultationViewModel viewModel) {this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2;
        }
        // Id 227 is the one setVariable routes to this setter.
        notifyPropertyChanged(227);
        super.requestRebind();
    }
    @Override

    protected void executeBindings() {long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;}
        // localize variables for thread safety
        EvaluateConsultationViewModel viewModel = mViewModel;
        ArrayList<Treatment> viewModelOperationTagListValue = null;
        LiveData<ArrayList<Treatment>> viewModelOperationTagList = null;
        // 0xb is 0x1 | 0x2 | 0x8, that is 1 + 2 + 8 = 11, so a LiveData update, a new view model
        // or an invalidate each cause the list to be re-read.
        if ((dirtyFlags & 0xbL) != 0) {
        

            if(viewModel != null) {
                // read viewModel.operationTagList
                viewModelOperationTagList = viewModel.getOperationTagList();
            }
            // Called even with null, which drops the observer on a previous view model's LiveData,
            // so a replaced view model stops triggering rebinds.
            updateLiveDataRegistration(0, viewModelOperationTagList);


            if (viewModelOperationTagList != null) {
                // read viewModel.operationTagList.getValue()
                viewModelOperationTagListValue = viewModelOperationTagList.getValue();
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // The adapter gets the LiveData itself rather than its value, and gets nulls when no
            // view model is set.
            EvaluationBindingAdapters.setOperationTags(this.recyclerView, viewModel, viewModelOperationTagList);
        }
    }
    @Override
    public boolean hasPendingBindings() {    synchronized(this) {
        if (mDirtyFlags != 0) {
    return true;
        }
        } return false;}
    public void setEvaluation(@Nullable NonSurgicalEvaluation evaluation){}
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Id 121 goes to setEvaluation; unknown ids return false, and a value of the wrong
            // type throws ClassCastException.
            boolean variableSet = true;
        if (227 == variableId) {
            setViewModel((EvaluateConsultationViewModel) variable);
        }
        else if (121 == variableId) {
            setEvaluation((NonSurgicalEvaluation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void invalidateAll() {        synchronized(this) {
                mDirtyFlags = 0x8;
        }
        requestRebind();
        }

    private TreatmentListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one observable field, the slot that updateLiveDataRegistration(0, ...) uses for
        // the LiveData.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[1], (TextView) bindings[2]);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
