/*
 * Binds a header model, a view model and a list of evaluations onto a card with three text views
 * and a list. Each setter stores its value, sets its own bit in mDirtyFlags, reports a property
 * change and requests a rebind. executeBindings later takes and clears those bits under the object
 * lock and updates only the views whose inputs changed. The header model drives the three texts
 * and their visibility, while a change to any input pushes all three values into the list helper.
 * setVariable routes the same numeric ids that the setters report to the typed setters.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.kotlin.evaluation.data.model.response.NonSurgicalEvaluation;
import com.kotlin.evaluation.viewmodel.EvaluateConsultationViewModel;

import app.evaluation.EvaluationItemGroup;
import ui.binding2.EvaluationBindingAdapters;

import java.util.ArrayList;

public class EvaluationSummaryBinding extends EvaluationListBinding4  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.cardview.widget.CardView cardView;
    /**
     * Dirty bits are 0x1 for the header model, 0x2 for the view model, 0x4 for the evaluations and
     * 0x8 for full invalidation; higher bits are only set on the local copy in executeBindings.
     * The constructor's invalidateAll replaces the starting -1 with 0x8.
     */
    private long mDirtyFlags = -1;

    /**
     * No field of this binding is observed, so a change notification never dirties it.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The field is written outside the lock and only its bit is set inside it; the change notice
     * and rebind request follow, so the views update on the next binding pass.
     */
    @Override
    public void setEvaluations(@Nullable java.util.ArrayList<com.kotlin.evaluation.data.model.response.NonSurgicalEvaluation> Evaluations) {
        this.mEvaluations = Evaluations;
        synchronized(this) {
            // set notify dirty flag
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    @Override
    public void setHeaderModel(@Nullable EvaluationItemGroup HeaderModel) {
        this.mHeaderModel = HeaderModel;
        synchronized(this) {
            // set notify dirty flag
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.kotlin.evaluation.viewmodel.EvaluateConsultationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // set notify dirty flag
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // get notify dirty flag and reset
        synchronized (this) {
            // Copying and clearing the bits in one locked step means that a setter running during
            // the pass sets a fresh bit and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Inputs are read once into locals, so the whole pass works from one snapshot.
        EvaluationItemGroup headerModel = mHeaderModel;
        EvaluateConsultationViewModel viewModel = mViewModel;
        ArrayList<NonSurgicalEvaluation> evaluations = mEvaluations;
        String headerModelDescription = null;
        int descriptionVisibility = 0;
        int requiredVisibility;
        String headerModelTitle;
        int titleVisibility;
        boolean headerModelDescriptionNull;

        // The first test adds nothing beyond the second, so this block runs when the header model
        // changed or everything was invalidated.
        if ((dirtyFlags & 0xfL) != 0 && (dirtyFlags & 0x9L) != 0) {
            boolean headerModelRequired;
            if (headerModel != null) {
                // read headerModel.required
                headerModelRequired = headerModel.getRequired();
                // read headerModel.description
                headerModelDescription = headerModel.getDescription();
                // read headerModel.title
                headerModelTitle = headerModel.getTitle();
            } else {
                headerModelDescription = null;
                headerModelTitle = null;
                // A null header model acts like one that has no texts and is not required.
                headerModelRequired = false;
            }
            // The 0x10/0x20 and 0x100 to 0x800 bits only record which branch was taken; 0x100,
            // which means the description is non-null, is read again when emptiness is decided.
            if (headerModelRequired) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }
            // A required header hides subtitleText; a header that is not required shows it.
            requiredVisibility = headerModelRequired ? View.GONE : View.VISIBLE;
            headerModelDescriptionNull = headerModelDescription == null;
            boolean headerModelTitleEmpty = TextUtils.isEmpty(headerModelTitle);
            if (headerModelDescriptionNull) {
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x100L;
            }
            if (headerModelTitleEmpty) {
                dirtyFlags |= 0x800L;
            } else {
                dirtyFlags |= 0x400L;
            }
            // footerText, which shows the title, is hidden for a null or "" title and visible
            // otherwise.
            titleVisibility = headerModelTitleEmpty ? View.GONE : View.VISIBLE;
        } else {
            // These defaults are never applied, because the view updates below use the same 0x9
            // test.
            headerModelTitle = null;
            requiredVisibility = 0;
            titleVisibility = 0;
            headerModelDescriptionNull = false;
        }
        // the description is hidden when it is null or empty
        boolean headerModelDescriptionEmpty = (dirtyFlags & 0x100L) != 0 && headerModelDescription != null
                ? headerModelDescription.isEmpty() : false;
        // Example: a "" description sets 0x100, is empty and gives GONE; a null description is
        // forced to empty and gives GONE; "Note" leaves the value at 0, which is View.VISIBLE.
        if ((dirtyFlags & 0x9L) != 0) {
            if (headerModelDescriptionNull) {
                headerModelDescriptionEmpty = true;
            }
            if (headerModelDescriptionEmpty) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }
            if (headerModelDescriptionEmpty) {
                descriptionVisibility = View.GONE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
            // The description goes into titleText and the title into footerText, each set together
            // with its visibility.
            TextViewBindingAdapter.setText(this.titleText, headerModelDescription);
            this.titleText.setVisibility(descriptionVisibility);
            this.subtitleText.setVisibility(requiredVisibility);
            TextViewBindingAdapter.setText(this.footerText, headerModelTitle);
            this.footerText.setVisibility(titleVisibility);
        }
        // The list helper gets all three inputs whenever any one of them changed or everything was
        // invalidated.
        if ((dirtyFlags & 0xfL) != 0) {
            EvaluationBindingAdapters.setEvaluationItemGroup(this.itemList, viewModel, headerModel, evaluations);
        }
    }
    /**
     * mapBindings collects five views into an array indexed 0 to 4, which the private constructor
     * casts and hands on.
     */
    public EvaluationSummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EvaluationSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes 1 to 4 go to the parent's view fields and index 0 is the card kept here. The
        // views' tags are cleared and the root tag is set, then invalidateAll schedules the first
        // full pass.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[1]
            );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.itemList.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids this layout does not declare return false and the value is not used; a value of the
        // wrong type throws ClassCastException in the cast.
        boolean variableSet = true;
        if (71 == variableId) {
            setHeaderModel((EvaluationItemGroup) variable);
        }
        else if (227 == variableId) {
            setViewModel((EvaluateConsultationViewModel) variable);
        }
        else if (122 == variableId) {
            setEvaluations((ArrayList<NonSurgicalEvaluation>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
