/*
 * Binds an evaluation item, a non-surgical evaluation and a view model to one PhotoSetNormal view,
 * and turns the view's add, click and delete events into view-model calls. Each setter stores its
 * value, sets one dirty bit and schedules a rebind. executeBindings reads and clears the bits
 * under the lock and updates only the view properties whose inputs changed. The three event
 * binders are created in the constructor and call back into this class. The event handlers read
 * the current handler and view model at event time and drop the event when a value they need is
 * null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.CompleteBinder;
import app.binding2.ImageRemoveBinder;
import app.binding2.ImageSelectBinder;
import app.evaluation.EvaluationItem;

import com.kotlin.evaluation.data.model.response.NonSurgicalEvaluation;
import com.kotlin.evaluation.ui.widget.PhotoSetNormal;
import com.kotlin.evaluation.viewmodel.EvaluateConsultationViewModel;
import com.kotlin.model.Image;

/**
 * Binds the receipt item of a non-surgical evaluation (layout nonsurgical_evaluation_receipt) to its
 * PhotoSetNormal, like PhotoSetBinding does for the other photo items, and forwards add, select and
 * remove to the view model.
 */
public class NonsurgicalEvaluationReceiptBinding extends EvaluationPhotoBinding2 implements ImageRemoveBinder.ImageRemoveHandler, CompleteBinder.CompleteHandler, ImageSelectBinder.ImageSelectHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // bit 0x1: handler, 0x2: evaluation, 0x4: viewModel, 0x8: full rebind
    private long dirtyFlags = -1L;

    public NonsurgicalEvaluationReceiptBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root container (0) and the photo set view (1).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private NonsurgicalEvaluationReceiptBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (PhotoSetNormal) bindings[1]);
        this.container.setTag(null);
        this.photoSet.setTag(null);
        setRootTag(root);
        // Each binder wraps this class with its own callback id (3, 1 and 2). The handler methods
        // below don't read that id.
        deleteListener = new ImageRemoveBinder(this, 3);
        addListener = new CompleteBinder(this, 1);
        clickListener = new ImageSelectBinder(this, 2);
        // Comes after the three binders are assigned, so every listener field is set before the
        // first full pass can attach them.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits, since 0x8 alone reaches all three blocks in executeBindings.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 70, 121 and 227 are the only ids accepted. Any other id returns false and leaves the
        // fields untouched.
        if (70 == variableId) {
            setHandler((EvaluationItem) variable);
        } else if (121 == variableId) {
            setEvaluation((NonSurgicalEvaluation) variable);
        } else if (227 == variableId) {
            setViewModel((EvaluateConsultationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable EvaluationItem handler) {
        this.handler = handler;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public void setEvaluation(@Nullable NonSurgicalEvaluation evaluation) {
        this.evaluation = evaluation;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable EvaluateConsultationViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // The view model is read only when an event arrives, so no view changes with it.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into locals, so every block in this pass uses the same values even if a setter
        // runs meanwhile.
        EvaluationItem handler = this.handler;
        NonSurgicalEvaluation evaluation = this.evaluation;

        // With a null handler the view gets max count 0, not required and a null title.
        if ((dirtyFlags & 0x9L) != 0) {
            this.photoSet.setMaxCount(handler != null ? handler.getMaxCount() : 0);
            this.photoSet.setRequired(handler != null && handler.getRequired());
            this.photoSet.setTitle(handler != null ? handler.getTitle() : null);
        }
        // Listeners are attached only on a full rebind (0x8). They never change after the
        // constructor, so a handler or evaluation change doesn't reattach them.
        if ((dirtyFlags & 0x8L) != 0) {
            this.photoSet.setOnItemAddListener(this.addListener);
            this.photoSet.setOnItemClickListener(this.clickListener);
            this.photoSet.setOnItemDeleteListener(this.deleteListener);
        }
        // Mask 0xa is the evaluation bit plus full invalidation. Example: after setEvaluation the
        // flags are 0x2, so 0x2 & 0x9 is 0 and the title and count stay, while 0x2 & 0xa is 2 and
        // only the photo list is replaced. A flag value of 0x4 from setViewModel matches none of
        // the three masks. A null evaluation gives an empty list, not null.
        if ((dirtyFlags & 0xaL) != 0) {
            this.photoSet.setPhotoList(evaluation != null ? evaluation.getPhotoList() : new java.util.ArrayList<>());
        }
    }

    @Override
    public final void onComplete(int callbackId) {
        EvaluationItem handler = this.handler;
        EvaluateConsultationViewModel viewModel = this.viewModel;
        if (viewModel != null && handler != null) {
            viewModel.onItemAdded(handler.getId(), handler.getPhotoType());
        }
    }

    @Override
    public final void onImageSelected(int callbackId, Image image) {
        EvaluateConsultationViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onImageClicked(image);
        }
    }

    @Override
    public final void onImageRemoved(int callbackId, Image image) {
        EvaluationItem handler = this.handler;
        EvaluateConsultationViewModel viewModel = this.viewModel;
        if (viewModel != null && handler != null) {
            viewModel.onImageRemoved(handler.getId(), image, handler.getPhotoType());
        }
    }

    /**
     * Final and assigned once in the constructor, so every full rebind attaches the same three
     * objects.
     */
    private final ImageRemoveBinder deleteListener;
    private final CompleteBinder addListener;
    private final ImageSelectBinder clickListener;
}
