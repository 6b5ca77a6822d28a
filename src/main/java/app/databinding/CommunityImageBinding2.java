/*
 * Shows one picture taken from the write view model at position count and sends taps back to that
 * model. The two setters store their value and set a bit. executeBindings unboxes count, asks the
 * model for that image and loads its URL or path into imageView. The two ClickBinder listeners are
 * created once in the constructor and attached only on a full pass. They call onViewClick, which
 * reads the current fields at tap time. Nothing is observed, so onFieldChange always returns
 * false.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds one image cell: count selects the image from CommunityWriteViewModel, with a remove click
 * on thumbnail and a viewer click on imageView.
 */
public class CommunityImageBinding2 extends CommunityBinding4 implements app.binding2.ClickBinder.ClickHandler {

    /**
     * Both tables are null: the three views are found only through their binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener primaryClickListener;
    @Nullable
    private final android.view.View.OnClickListener secondaryClickListener;

    public CommunityImageBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array: slot 0 is the root, and slots 1 and 2 are the two
        // image views passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CommunityImageBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, because neither variable is a LiveData or an observable.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            );
        this.thumbnail.setTag(null);
        this.imageView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        primaryClickListener = new app.binding2.ClickBinder(this, 2);
        // primaryClickListener above carries id 2 and this one id 1. Those are the ids onViewClick
        // switches on, and executeBindings attaches them to thumbnail and imageView respectively.
        secondaryClickListener = new app.binding2.ClickBinder(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-pass bit. It falls inside the 0x7 image mask and is the only bit
                // that attaches the listeners.
                mDirtyFlags = 0x4L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 227 sets the view model and id 99 sets count; any other id returns false. A wrong
        // value type makes the cast throw.
        if (227 == variableId) {
            setViewModel((com.kotlin.community.viewmodel.CommunityWriteViewModel) variable);
        }
        else if (99 == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCount(@Nullable java.lang.Integer Count) {
        // A null Integer is stored as is. executeBindings unboxes it to 0, while the click
        // handlers pass it on unchanged.
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.kotlin.community.viewmodel.CommunityWriteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer count = mCount;
        com.kotlin.model.Image viewModelGetImageCountSafeUnbox = null;
        com.kotlin.community.viewmodel.CommunityWriteViewModel viewModel = mViewModel;
        // safeUnbox below turns a null count into 0. For example, with count unset, the cell asks
        // the model for image 0.
        int countSafeUnbox = 0;
        java.lang.String viewModelGetImageCountSafeUnboxGetUrlOrPath = null;

        // A setter or a full pass reloads the image. The listeners do not need reattaching when
        // count or viewModel change, because the handlers read the fields at tap time.
        if ((dirtyFlags & 0x7L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(count)
                countSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(count);

                // With no model, the image and its path stay null.
                if (viewModel != null) {
                    // read viewModel.getImage(androidx.databinding.ViewDataBinding.safeUnbox(count))
                    viewModelGetImageCountSafeUnbox = viewModel.getImage(countSafeUnbox);
                }


                if (viewModelGetImageCountSafeUnbox != null) {
                    // read viewModel.getImage(androidx.databinding.ViewDataBinding.safeUnbox(count)).getUrlOrPath()
                    viewModelGetImageCountSafeUnboxGetUrlOrPath = viewModelGetImageCountSafeUnbox.getUrlOrPath();
                }
        }
        // The listeners are fixed objects, so only the full-pass bit attaches them.
        if ((dirtyFlags & 0x4L) != 0) {

            this.thumbnail.setOnClickListener(primaryClickListener);
            this.imageView.setOnClickListener(secondaryClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A missing model, image or path passes null to loadImage.
            com.kotlin.base.binding.ImageViewBindings.loadImage(this.imageView, viewModelGetImageCountSafeUnboxGetUrlOrPath);
        }
    }
    // callback impls
    @Override
    public final void onViewClick(int id, android.view.View arg) {
        // Each case reads count and viewModel into locals at tap time, so the tap acts on the
        // latest values. count goes to the model as read, without the safeUnbox applied in
        // executeBindings.
        switch(id) {
            case 2: {
                // localize variables for thread safety
                // count
                java.lang.Integer count = mCount;
                // viewModel
                com.kotlin.community.viewmodel.CommunityWriteViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A tap with no model set does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.removeImage(count);
                }
                break;
            }
            // Same guard as case 2, but it opens the photo viewer for this position.
            case 1: {
                // localize variables for thread safety
                // count
                java.lang.Integer count = mCount;
                // viewModel
                com.kotlin.community.viewmodel.CommunityWriteViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.showPhotoViewer(count);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): count
        flag 2 (0x4L): null
    flag mapping end*/
}
