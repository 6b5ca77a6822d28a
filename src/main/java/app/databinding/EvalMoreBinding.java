/*
 * Shows a button whose text is a string resource formatted with a Long, and opens an evaluation
 * list through EventViewModel when its row is tapped. Each of three setters stores its value and
 * sets its own dirty bit. Of these bits, executeBindings acts only on the user-id bit; it also
 * acts on the full-rebind bit. The view model and the review are read only at click time, in
 * onViewClick, which ClickBinder calls with source id 1 once the listener is on the inner
 * ConstraintLayout.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valravo.sister.R;

import app.binding2.ClickBinder;

public class EvalMoreBinding extends EvalReviewBinding implements ClickBinder.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mClickCallback;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public EvalMoreBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Three slots: the root FrameLayout at 0, the inner ConstraintLayout at 1 and the TextView
        // at 2. All are found through layout tags, since sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private EvalMoreBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back to onViewClick; it is the only click source
        // here, so the id is not checked there.
        mClickCallback = new ClickBinder(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit and the only bit that installs the click listener.
                mDirtyFlags = 0x8L;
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
        // Ids 206, 227 and 66 match the ids each setter reports through notifyPropertyChanged; any
        // other id returns false.
        if (206 == variableId) {
            setUserId((java.lang.Long) variable);
        }
        else if (227 == variableId) {
            setViewModel((com.kotlin.event.normal.viewmodel.EventViewModel) variable);
        }
        else if (66 == variableId) {
            setEvalReview((com.kotlin.model.event.EvalReview) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEvalReview(@Nullable com.kotlin.model.event.EvalReview EvalReview) {
        this.review = EvalReview;
        synchronized(this) {
            // No branch of executeBindings tests bit 0x4, so a new review changes no view; the
            // review is only read when the row is tapped.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    public void setUserId(@Nullable java.lang.Long UserId) {
        this.reviewNumber = UserId;
        synchronized(this) {
            // Bit 0x1 lies inside the 0x9 mask, so a new user id rewrites the button text on the
            // next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(206);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.kotlin.event.normal.viewmodel.EventViewModel ViewModel) {
        this.reviewViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 lies outside both masks in executeBindings, so the new view model takes
            // effect at the next tap without any view update.
            mDirtyFlags |= 0x2L;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Long userId = reviewNumber;
        java.lang.String textEventEvalMoreBtnUserId = null;

        // Mask 0x9 means the user id changed or a full rebind is pending. For example, after
        // setViewModel alone the pass sees 0x2; both 0x2 & 0x9 and 0x2 & 0x8 are 0, so no view is
        // touched.
        long dirtyFlagsAndBindingsUserId = dirtyFlags & 0x9L;
        if (dirtyFlagsAndBindingsUserId != 0) {
                // The string resource is formatted with userId as its argument, using the text
                // view's own resources.
                textEventEvalMoreBtnUserId = (text.getResources().getString(R.string.event_eval_more_btn, userId));
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener is set only on a full rebind, that is, after construction or
            // invalidateAll; later passes leave it in place.
            this.mboundView1.setOnClickListener(mClickCallback);
        }
        if (dirtyFlagsAndBindingsUserId != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, textEventEvalMoreBtnUserId);
        }
    }

    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.kotlin.event.normal.viewmodel.EventViewModel reviewViewModel = this.reviewViewModel;
        boolean reviewViewModelJavaLangObjectNull = false;
        com.kotlin.model.event.EvalReview review = this.review;
        boolean reviewJavaLangObjectNull = false;

        // The view model and the review must both be non-null, or the tap does nothing. The call
        // passes the review's id and entity type.
        reviewViewModelJavaLangObjectNull = (reviewViewModel) != (null);
        if (reviewViewModelJavaLangObjectNull) {
            reviewJavaLangObjectNull = (review) != (null);
            if (reviewJavaLangObjectNull) {
                reviewViewModel.openEvaluationList(review.getId(), review.getEntityType());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
