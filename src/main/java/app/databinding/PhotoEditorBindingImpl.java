/*
 * Binds a photo-crop screen: four tappable views each call one crop action on the view model, and
 * a frame is shown only while the model's doneEnabled LiveData holds true. That LiveData is
 * registered as local field 0 during executeBindings, so its changes return through onFieldChange,
 * set dirty bit 0x1 and trigger another pass. Setting the view model sets 0x2, and invalidateAll
 * sets 0x4 for a full refresh that also attaches the listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.binding2.ClickBinder;
import com.canhub.cropper.CropImageView;
import com.valravo.sister.R;
import com.kotlin.photoeditor.viewmodel.CropViewModel;

public class PhotoEditorBindingImpl extends CropImageBinding implements ClickBinder.ClickHandler {
  // views for binding
  @NonNull
  private final ConstraintLayout mboundView0;
  @NonNull
  private final FrameLayout mboundView10;
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Filled in the static block at the end, so the crop view and bottom controller are located by
   * id rather than by tag.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  // listeners
  @Nullable
  private final View.OnClickListener mCallback2;
  @Nullable
  private final View.OnClickListener mCallback6;
  @Nullable
  private final View.OnClickListener mCallback4;
  @Nullable
  private final View.OnClickListener mCallback3;

  /**
   * Storing a new model marks 0x2; the next pass re-reads doneEnabled from it and moves the
   * LiveData registration over to the new object.
   */
  @Override
  public void setViewModel (@Nullable CropViewModel ViewModel) {

        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(227);
        super.requestRebind();

  }

    /**
     * Only fieldId 0 counts as a change to the LiveData; returning true tells the base class a
     * rebind is needed.
     */
    private boolean onChangeViewModelDoneEnabled (LiveData<Boolean> ViewModelDoneEnabled, int fieldId) {
        switch (fieldId) {
                case 0: {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

  public PhotoEditorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: tagged views at 0 to 5, plus the two id-only views at 6 and 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));

  }

  private PhotoEditorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the count of observed local fields, matching the single LiveData slot used in
    // executeBindings.
    super(bindingComponent, root,

1
, (ConstraintLayout) bindings[7]
, (TextView) bindings[1]
, (CropImageView) bindings[6]
, (TextView) bindings[3]
, (TextView) bindings[5]
, (ImageView) bindings[2]


)
    ;

    // initialize variables for views
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The frame at index 4 is the view whose visibility follows doneEnabled.
    this.mboundView10 = (FrameLayout) bindings[4];
    this.mboundView10.setTag(null);
    this.actionText.setTag(null);
    this.previewImage.setTag(null);
    setRootTag(root);

    // listeners
    mCallback2 = new ClickBinder(this, 4);
    mCallback6 = new ClickBinder(this, 3);
    mCallback4 = new ClickBinder(this, 2);
    mCallback3 = new ClickBinder(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting only 0x4 still passes the 0x7 masks, so the first pass computes the visibility
        // and registers the LiveData.
        mDirtyFlags = 0x4L;
    }
    super.requestRebind();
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
  protected boolean onFieldChange
      (

       int localFieldId
      , Object object
      , int fieldId
      ) {
    // Only local field 0, the doneEnabled LiveData, is observed; any other slot is ignored.
    switch (localFieldId) {
        case 0 :
        return onChangeViewModelDoneEnabled((LiveData) object, fieldId);
    }
    return false;
  }



  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
        if (227 == variableId) {
            setViewModel((CropViewModel) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  @Override
  protected void executeBindings()  {
        long dirtyFlags = 0;
        int doneEnabledVisibility = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CropViewModel viewModel = this.viewModel;

        // 0x7 covers a LiveData change, a model change and a full refresh, and any of them
        // re-reads the value.
        if ((dirtyFlags & 0x7L) != 0) {
                Boolean viewModelDoneEnabledValue = null;
                LiveData<Boolean> viewModelDoneEnabled = null;

                if (viewModel != null) {
                    // read viewModel.doneEnabled
                    viewModelDoneEnabled = viewModel.getDoneEnabled();
                }
                // Called even when the model or LiveData is null, so an observer left over from an
                // earlier model is dropped.
                updateLiveDataRegistration(0, viewModelDoneEnabled);


                if (viewModelDoneEnabled != null) {
                    // read viewModel.doneEnabled.value
                    viewModelDoneEnabledValue = viewModelDoneEnabled.getValue();
                }


                    // read ViewDataBinding.safeUnbox(viewModel.doneEnabled.value)
                    boolean doneEnabledSafeUnboxViewModelDoneEnabled = ViewDataBinding.safeUnbox(viewModelDoneEnabledValue);
            // safeUnbox turns a null model or an unset value into false. The container then gets
            // visibility GONE; only true gives VISIBLE.
            if((dirtyFlags & 0x7L) != 0) {
                if(doneEnabledSafeUnboxViewModelDoneEnabled) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read ViewDataBinding.safeUnbox(viewModel.doneEnabled.value) ? View.VISIBLE : View.GONE
                doneEnabledVisibility = ((doneEnabledSafeUnboxViewModelDoneEnabled) ? (View.VISIBLE) : (View.GONE));
        }
        // The listeners never change, so they are attached only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {
            this.titleText.setOnClickListener(mCallback3);
            this.subtitleText.setOnClickListener(mCallback6);
            this.actionText.setOnClickListener(mCallback2);
            this.previewImage.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView10.setVisibility(doneEnabledVisibility);
        }
  }

  @Override
  public final void onViewClick(int sourceId  , View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    CropViewModel viewModel = this.viewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;


    // Each case checks the same local copy of the model, so with no model the tap is ignored. Ids
    // 1 to 4 run startPhotoCrop, rotate, requestComplete and reset in turn.
    switch (sourceId) {
        case 1:
        {
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.startPhotoCrop();
            }
            break;
        }
        case 2:
        {
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.rotate();
            }
            break;
        }
        case 3:
        {
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.requestComplete();
            }
            break;
        }
        case 4:
        {
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.reset();
            }
            break;
        }
    }
  }
    // dirty flag

    private  long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sIncludes = null;

        // Indexes 6 and 7 fill the last two of the eight slots requested from mapBindings; these
        // views are located by their ids.
        sViewsWithIds = new SparseIntArray();
  sViewsWithIds.put(R.id.cropImageView, 6);
  sViewsWithIds.put(R.id.bottomController, 7);
    }
}
