/*
 * Binds one photo-set section of an evaluation form. A description text and a PhotoSetNormal
 * widget take their title, description, maximum count and required flag from an EvaluationItem,
 * and the widget takes its photo list from a NonSurgicalEvaluation. Setters store their value, OR
 * in a dirty bit and request a rebind; executeBindings consumes the bits and refreshes only the
 * dependent views. Add, click and delete events on the widget pass through three binder adapters
 * to this class's handlers. The handlers forward them to the EvaluateConsultationViewModel, along
 * with the photo set's id and photo type read at event time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding2.CompleteBinder;
import app.binding2.ImageRemoveBinder;
import app.binding2.ImageSelectBinder;
import app.evaluation.EvaluationItem;
import app.ui.callbacks.ActionHandler;
import app.ui.callbacks.ImageClickListener;
import app.ui.callbacks.ImageSelectListener;

import com.kotlin.evaluation.data.model.response.NonSurgicalEvaluation;
import com.kotlin.evaluation.ui.widget.PhotoSetNormal;
import com.kotlin.evaluation.viewmodel.EvaluateConsultationViewModel;
import com.kotlin.model.Image;

import java.util.ArrayList;

public class PhotoSetBinding extends EvaluationPhotoBinding implements ImageRemoveBinder.ImageRemoveHandler, CompleteBinder.CompleteHandler, ImageSelectBinder.ImageSelectHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout mboundView0;
    private final TextView mboundView2;
    // bit 0x1: photoSet, 0x2: evaluation, 0x4: viewModel, 0x8: full rebind
    private long dirtyFlags = -1L;


    public PhotoSetBinding(DataBindingComponent bindingComponent, View root) {
        // All three slots come from tagged views: 0 is the root, 1 the photo-set widget and 2 the
        // description text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PhotoSetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (PhotoSetNormal) bindings[1]);

        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.photoSetView.setTag(null);
        setRootTag(root);

        // The three adapters are created before invalidateAll because the full rebind that call
        // requests attaches them to the widget. The handlers here ignore the callback ids 1 to 3.
        deleteListener = new ImageRemoveBinder(this, 3);
        addListener = new CompleteBinder(this, 1);
        clickListener = new ImageSelectBinder(this, 2);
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
            // 0x8 matches both the 0x9 and 0xa masks, so a full rebind refreshes the description,
            // the widget fields and the photo list.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each accepted id is the one its setter passes to notifyPropertyChanged. An unknown id
        // returns false.
        if (70 == variableId) {
            setPhotoSet((EvaluationItem) variable);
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
    public void setPhotoSet(@Nullable EvaluationItem photoSet) {
        this.photoSet = photoSet;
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
        // The view model is read only inside the event handlers, so its bit 0x4 triggers no view
        // update in executeBindings.
        this.viewModel = viewModel;
        synchronized (this) {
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
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock. A setter that runs during this pass ORs
            // in new bits and requests another rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EvaluationItem photoSet = this.photoSet;
        NonSurgicalEvaluation evaluation = this.evaluation;
        int photoSetMaxCount = 0;
        String photoSetTitle = null;
        String photoSetDescription = null;
        boolean photoSetRequired = false;
        ArrayList<Image> evaluationPhotoList = null;
        boolean descriptionNullOrEmpty = false;
        boolean descriptionNull = false;
        // This default is overwritten inside the 0x9 branch before the 0x9 block applies it to the
        // view.
        int descriptionVisibility = View.VISIBLE;

        // 0x9 means a photo-set change or a full rebind. A null photo set keeps the defaults: no
        // description, max count 0, not required and no title.
        if ((dirtyFlags & 0x9L) != 0) {
            if (photoSet != null) {
                photoSetDescription = photoSet.getDescription();
                photoSetMaxCount = photoSet.getMaxCount();
                photoSetRequired = photoSet.getRequired();
                photoSetTitle = photoSet.getTitle();
            }

            // photoSet.description == null
            descriptionNull = photoSetDescription == null;

            // Bit 0x10 marks a non-null description and 0x20 a null one. Only 0x10 is tested
            // below, where it decides whether isEmpty may be called.
            if ((dirtyFlags & 0x9L) != 0) {
                if (descriptionNull) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
        }

        // 0xa means an evaluation change or a full rebind. A null evaluation pushes a null photo
        // list to the widget.
        if ((dirtyFlags & 0xaL) != 0) {
            if (evaluation != null) {
                evaluationPhotoList = evaluation.getPhotoList();
            }
        }
        // 0x10 is set above only for a non-null description, so isEmpty is not reached for a
        // missing one.
        if ((dirtyFlags & 0x10L) != 0) {
            if (photoSetDescription != null) {
                descriptionNullOrEmpty = photoSetDescription.isEmpty();
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // (photoSet.description == null) ? true : photoSet.description.isEmpty()
            descriptionNullOrEmpty = descriptionNull ? true : descriptionNullOrEmpty;
            if ((dirtyFlags & 0x9L) != 0) {
                if (descriptionNullOrEmpty) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
            // Examples: a null description gives GONE through descriptionNull. An empty string
            // sets 0x10, isEmpty returns true, and the result is GONE. Any other text gives
            // VISIBLE.
            descriptionVisibility = descriptionNullOrEmpty ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, photoSetDescription);
            this.mboundView2.setVisibility(descriptionVisibility);
            this.photoSetView.setMaxCount(photoSetMaxCount);
            this.photoSetView.setRequired(photoSetRequired);
            this.photoSetView.setTitle(photoSetTitle);
        }
        // The listeners are final and never reassigned, so they are attached only on a full
        // rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.photoSetView.setOnItemAddListener(this.addListener);
            this.photoSetView.setOnItemClickListener(this.clickListener);
            this.photoSetView.setOnItemDeleteListener(this.deleteListener);
        }
        // The photo list depends only on the evaluation, so a photo-set change alone leaves it
        // untouched.
        if ((dirtyFlags & 0xaL) != 0) {
            this.photoSetView.setPhotoList(evaluationPhotoList);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onComplete(int callbackId) {
        // The add action goes through only when both a view model and a photo set are bound. The
        // section is identified to the view model by the set's id and photo type.
        EvaluationItem photoSet = this.photoSet;
        EvaluateConsultationViewModel viewModel = this.viewModel;

        if (viewModel != null) {
            if (photoSet != null) {
                viewModel.onItemAdded(photoSet.getId(), photoSet.getPhotoType());
            }
        }
    }

    @Override
    public final void onImageSelected(int callbackId, Image image) {
        // Selecting an image needs only the view model. The image is forwarded as received and no
        // photo-set data is added.
        EvaluateConsultationViewModel viewModel1 = this.viewModel;

        if (viewModel1 != null) {
            viewModel1.onImageClicked(image);
        }
    }

    @Override
    public final void onImageRemoved(int callbackId, Image image) {
        // Removing an image needs both a view model and a photo set, because the set's id and
        // photo type go with the image.
        EvaluationItem photoSet = this.photoSet;
        EvaluateConsultationViewModel viewModel = this.viewModel;

        if (viewModel != null && photoSet != null) {
            viewModel.onImageRemoved(photoSet.getId(), image, photoSet.getPhotoType());
        }
    }

    // Listeners
    private final ImageClickListener deleteListener;
    private final ActionHandler addListener;
    private final ImageSelectListener clickListener;

}
