/*
 * Binds one expandable answer row. Each setter stores its variable and raises a bit in a shared
 * dirty mask. The framework later calls executeBindings, which takes and clears that mask under
 * the instance lock and updates only the views whose bits are set. The expanded state of the image
 * variable sets the row's visibility, badge drawable, text color and button rotation, while title
 * and subtitle fill two text views. A click on the bottom layout goes through a ClickBinder into
 * onViewClick, which reads the view model, position and subtitle at click time and passes them to
 * toggleQna.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.state2.SeeMoreState;
import com.valravo.sister.R;

public class AnswerItemBinding extends JapanEventBinding2 implements app.binding2.ClickBinder.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.answerMarkImg, 7);
    }

    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Pending-work bits are 0x1 view model, 0x2 subtitle, 0x4 position, 0x8 image, 0x10 title and
     * 0x20 full refresh; the starting value of -1 marks everything pending until the constructor's
     * invalidateAll assigns 0x20.
     */
    private long mDirtyFlags = -1L;

    public AnswerItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The 8 passed to mapBindings sizes the array for indices 0 through 7, and the private
        // constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private AnswerItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The tags were only needed to locate views during mapBindings, so each is reset to null
        // once the view reference is held.
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.wishButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.bottomLayout.setTag(null);
        this.badgeImage.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new app.binding2.ClickBinder(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, because 0x20 alone passes every mask tested in
                // executeBindings, so a full refresh needs no other bit.
                mDirtyFlags = 32L;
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
    public boolean setVariable(int variableId, @Nullable java.lang.Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell the variable does not belong to this
        // layout; a value of the wrong type for a known id fails with ClassCastException at the
        // cast.
        if (227 == variableId) {
            setViewModel((com.kotlin.event.japan.viewmodel.JapanEventViewModel) variable);
        }
        else if (158 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (99 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (178 == variableId) {
            setImage((app.state2.SeeMoreState) variable);
        }
        else if (5 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.kotlin.event.japan.viewmodel.JapanEventViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Setting the bit under the lock and then requesting a rebind lets several setter
            // calls merge into one executeBindings pass; the view model bit 0x1 and position bit
            // 0x4 match no view mask, so those setters change nothing on screen and only affect
            // the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable java.lang.String subtitle) {
        this.mSubtitle = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(158);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer position) {
        this.mPosition = position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }
    @Override
    public void setImage(@Nullable app.state2.SeeMoreState image) {
        this.mImage = image;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count passed up is 0, so
        // there is never a field change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and zeroing the mask under the lock means that setter calls made
            // during this pass raise fresh bits and schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subtitle = mSubtitle;
        SeeMoreState image = mImage;
        java.lang.String title = mTitle;
        Drawable questionMarkDrawable = null;
        int imageExpandedViewVISIBLEViewGONE = 0;
        int imageExpandedSubtitleTextGetContextAshRColorBlack = 0;
        int imageExpandedRotation180Rotation0 = 0;

        // 0x28 is the image bit (0x8) or full refresh (0x20). For example, image.isExpanded() true
        // gives VISIBLE, the ic_action_q_off drawable, ash text color and rotation 180, while
        // false or a null image gives GONE, ic_action_q_on, black and 0.
        if ((dirtyFlags & 0x28L) != 0) {
                boolean imageExpanded = false;
                if (image != null) {
                    // read image.expanded
                    imageExpanded = image.isExpanded();
                }
            if((dirtyFlags & 0x28L) != 0) {
                    if(imageExpanded) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
            }

                // read image.expanded ? View.VISIBLE : View.GONE
                imageExpandedViewVISIBLEViewGONE = ((imageExpanded) ? (View.VISIBLE) : (View.GONE));
                // read image.expanded ? R.color.ash : R.color.black
                imageExpandedSubtitleTextGetContextAshRColorBlack = getColorFromResource(this.countText, imageExpanded ? R.color.ash : R.color.black);
                // read image.expanded ? 180 : 0
                imageExpandedRotation180Rotation0 = ((imageExpanded) ? (180) : (0));
                // read image.expanded ? R.drawable.ic_action_q_off : R.drawable.ic_action_q_on
                questionMarkDrawable = AppCompatResources.getDrawable(this.badgeImage.getContext(), imageExpanded ? R.drawable.ic_action_q_off : R.drawable.ic_action_q_on);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.rootLayout.setVisibility(imageExpandedViewVISIBLEViewGONE);
            ImageViewBindingAdapter.setImageDrawable(this.badgeImage, questionMarkDrawable);
            this.countText.setTextColor(imageExpandedSubtitleTextGetContextAshRColorBlack);
            // The rotation is only applied when getBuildSdkInt reports at least 11.
            if(androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 11) {

                this.wishButton.setRotationX(imageExpandedRotation180Rotation0);
            }
        }
        // nameText shows the title variable (0x10), while countText shows the subtitle (0x2,
        // below).
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, title);
        }
        // Only invalidateAll sets 0x20, so the click listener is attached on the first pass and on
        // later full refreshes, but not on ordinary variable changes.
        if ((dirtyFlags & 0x20L) != 0) {
            this.bottomLayout.setOnClickListener(mCallback1);
        }
        // countText gets new text on a subtitle change (0x2) or a full refresh, separately from
        // its color, which follows the image bit instead.
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.countText, subtitle);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.kotlin.event.japan.viewmodel.JapanEventViewModel viewModel = mViewModel;
        // position
        java.lang.Integer position = mPosition;
        // subtitle
        java.lang.String subtitle = mSubtitle;

        // sourceId is not checked because this binding creates only the callback with id 1; the
        // values are read from the fields at click time, so the latest setter calls apply.
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // viewModel.toggleQna(position, subtitle)
        if (viewModelJavaLangObjectNull) {
            // With a null view model the click does nothing; position and subtitle are passed on
            // as they are, even when null.
            viewModel.toggleQna(position, subtitle);
        }
    }
}
