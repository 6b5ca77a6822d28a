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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import app.binding2.ClickBinder;
import com.valravo.sister.R;
import com.kotlin.base.binding.ViewBindings2;
import com.kotlin.extension.ViewExtensionsKt;
import com.kotlin.photoeditor.viewmodel.MultiPhotoEditorViewModel;
import selection.EditSelection;
import photo.binding.PhotoPagerBindings;

import java.util.HashMap;

/**
 * Binds the multi-photo editor screen to MultiPhotoEditorViewModel. It observes five LiveData
 * values and routes seven throttled clicks back through onViewClick by id.
 */
public class PhotoEditorBinding extends MultiPhotoEditorBinding implements ClickBinder.ClickHandler {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Only the two controllers are found by id, at indexes 11 and 12. These must match the casts
    // in the constructor. Indexes 0 to 10 are views tagged in the layout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.topController, 11);
    sViewsWithIds.put(R.id.bottomController, 12);
  }

  /**
   * Bits: 0x1 selection, 0x2 feature selection, 0x4 counter text, 0x8 loading, 0x10 overridden
   * photos, 0x20 view model, 0x40 full invalidate. -1 marks everything dirty until the
   * constructor's invalidateAll.
   */
  private long mDirtyFlags = -1L;

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  @Nullable
  private final View.OnClickListener mClickThrottle;

  @Nullable
  private final View.OnClickListener mClickThrottle1;

  @Nullable
  private final View.OnClickListener mClickThrottle2;

  @Nullable
  private final View.OnClickListener mClickThrottle3;

  @Nullable
  private final View.OnClickListener mClickThrottle4;

  @Nullable
  private final View.OnClickListener mClickThrottle5;

  @Nullable
  private final View.OnClickListener mClickThrottle6;

  public PhotoEditorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 slots cover indexes 0 to 12.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private PhotoEditorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 5 is the number of LiveData slots, ids 0 to 4, seen in onFieldChange. Each bindings index
    // must line up with the parent constructor's parameter order.
    super(bindingComponent, root, 5
        , (TextView) bindings[8]
        , (TextView) bindings[5]
        , (TextView) bindings[7]
        , (TextView) bindings[6]
        , (ConstraintLayout) bindings[12]
        , (ImageView) bindings[1]
        , (TextView) bindings[9]
        , (TextView) bindings[2]
        , (FrameLayout) bindings[10]
        , (TextView) bindings[3]
        , (ConstraintLayout) bindings[11]
        , (ViewPager2) bindings[4]
        );
    // The layout tags were only needed to find these views, so they are cleared once the views are
    // held in fields.
    this.fourthOptionButton.setTag(null);
    this.firstOptionButton.setTag(null);
    this.thirdOptionButton.setTag(null);
    this.secondOptionButton.setTag(null);
    this.closeButton.setTag(null);
    this.cropButton.setTag(null);
    this.counterText.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.touchView.setTag(null);
    this.postButton.setTag(null);
    this.viewPager.setTag(null);
    setRootTag(root);
    // listeners
    mClickThrottle = new ClickBinder(this, 3);
    mClickThrottle1 = new ClickBinder(this, 1);
    mClickThrottle2 = new ClickBinder(this, 7);
    mClickThrottle3 = new ClickBinder(this, 5);
    mClickThrottle4 = new ClickBinder(this, 4);
    mClickThrottle5 = new ClickBinder(this, 2);
    mClickThrottle6 = new ClickBinder(this, 6);
    // Schedules the first full bind, so nothing shows model data until it runs.
    invalidateAll();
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
  public void invalidateAll() {
    synchronized (this) {
      // 0x40 alone is enough, because every branch mask in executeBindings includes it: 0x61,
      // 0x62, 0x64, 0x68, 0x70 and 0x40.
      mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 227 is the id handled by setViewModel. Any other id returns false so the caller knows it was
    // not taken.
    if (227 == variableId) {
      setViewModel((com.kotlin.photoeditor.viewmodel.MultiPhotoEditorViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable MultiPhotoEditorViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // 0x20 reruns all five LiveData branches, because a new model brings new LiveData to
      // register.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(227);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // localFieldId is the slot given to updateLiveDataRegistration. Each cast relies on that
        // slot holding the matching LiveData type. Unknown slots return false and cause no rebind.
        return onSelectionChanged((LiveData<EditSelection>) object, fieldId);
      case 1 :
        return onFeatureSelectionChanged((LiveData<EditSelection>) object, fieldId);
      case 2 :
        return onCounterTextChanged((LiveData<String>) object, fieldId);
      case 3 :
        return onLoadingChanged((LiveData<Boolean>) object, fieldId);
      case 4 :
        return onOverriddenPhotosChanged((LiveData<HashMap<String, String>>) object, fieldId);
    }
    return false;
  }
  private boolean onSelectionChanged(LiveData<EditSelection> liveData, int fieldId) {
    // fieldId 0 means the LiveData value itself changed. Returning true requests a rebind, and any
    // other fieldId is ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onFeatureSelectionChanged(LiveData<EditSelection> liveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onCounterTextChanged(LiveData<String> liveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onLoadingChanged(LiveData<Boolean> liveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onOverriddenPhotosChanged(LiveData<HashMap<String, String>> liveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Flags are copied and cleared under the lock. A change arriving during the bind sets fresh
    // bits and triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    HashMap<String, String> viewModelOverriddenPhotos = null;
    LiveData<EditSelection> selectionLiveData = null;
    EditSelection selectionGetValue = null;
    boolean selectionFourthOption = false;
    boolean selectionFirstOption = false;
    boolean selectionThirdOption = false;
    boolean selectionSecondOption = false;
    LiveData<EditSelection> featureSelectionLiveData = null;
    EditSelection featureSelectionGetValue = null;
    boolean featureSelectionFourthOption = false;
    boolean featureSelectionFirstOption = false;
    boolean featureSelectionThirdOption = false;
    boolean featureSelectionSecondOption = false;
    boolean viewModelGetLoadingGetValue = false;
    String viewModelGetCounterTextGetValue = null;
    LiveData<String> viewModelCounterText = null;
    int viewModelGetLoadingViewVISIBLEViewGONE = 0;
    MultiPhotoEditorViewModel viewModel = mViewModel;
    LiveData<Boolean> viewModelGetLoading = null;
    LiveData<HashMap<String, String>> viewModelGetOverriddenPhotos = null;

    if ((dirtyFlags & 0x7fL) != 0) {


      if ((dirtyFlags & 0x61L) != 0) {
        if (viewModel != null) {
          // read viewModel.getSelectionLiveData()
          selectionLiveData = viewModel.getSelectionLiveData();
        }
        // This runs even when the model is null, passing null so slot 0 stops observing the
        // previous LiveData.
        updateLiveDataRegistration(0, selectionLiveData);


        if (selectionLiveData != null) {
          // read viewModel.getSelectionLiveData().getValue()
          selectionGetValue = selectionLiveData.getValue();
        }


        // With no model or no value, all four flags stay false and the option buttons end up
        // disabled.
        if (selectionGetValue != null) {
          selectionFourthOption = selectionGetValue.isFourthOption();
          selectionFirstOption = selectionGetValue.isFirstOption();
          selectionThirdOption = selectionGetValue.isThirdOption();
          selectionSecondOption = selectionGetValue.isSecondOption();
        }
      }
      if ((dirtyFlags & 0x62L) != 0) {
        if (viewModel != null) {
          // read viewModel.getFeatureSelectionLiveData()
          featureSelectionLiveData = viewModel.getFeatureSelectionLiveData();
        }
        updateLiveDataRegistration(1, featureSelectionLiveData);


        if (featureSelectionLiveData != null) {
          // read viewModel.getFeatureSelectionLiveData().getValue()
          featureSelectionGetValue = featureSelectionLiveData.getValue();
        }


        // Likewise, a missing feature selection leaves all four buttons unselected.
        if (featureSelectionGetValue != null) {
          featureSelectionFirstOption = featureSelectionGetValue.isFirstOption();
          featureSelectionFourthOption = featureSelectionGetValue.isFourthOption();
          featureSelectionSecondOption = featureSelectionGetValue.isSecondOption();
          featureSelectionThirdOption = featureSelectionGetValue.isThirdOption();
        }
      }
      if ((dirtyFlags & 0x64L) != 0) {
        if (viewModel != null) {
          // read viewModel.getCounterText()
          viewModelCounterText = viewModel.getCounterText();
        }
        updateLiveDataRegistration(2, viewModelCounterText);


        if (viewModelCounterText != null) {
          // read viewModel.getCounterText().getValue()
          viewModelGetCounterTextGetValue = viewModelCounterText.getValue();
        }
      }
      if ((dirtyFlags & 0x68L) != 0) {
        if (viewModel != null) {
          // read viewModel.getLoading()
          viewModelGetLoading = viewModel.getLoading();
        }
        updateLiveDataRegistration(3, viewModelGetLoading);


        // read viewModel.getLoading().getValue(), a missing value counts as false
        viewModelGetLoadingGetValue = ViewDataBinding.safeUnbox(viewModelGetLoading != null ? viewModelGetLoading.getValue() : null);
      if((dirtyFlags & 0x68L) != 0) {
        if(viewModelGetLoadingGetValue) {
            dirtyFlags |= 0x100L;
        }
        else {
            dirtyFlags |= 0x80L;
        }
      }
        // GONE rather than INVISIBLE, so the loading layout takes no space while hidden.
        viewModelGetLoadingViewVISIBLEViewGONE = ((viewModelGetLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
      if ((dirtyFlags & 0x70L) != 0) {
        if (viewModel != null) {
          // read viewModel.getOverriddenPhotos()
          viewModelGetOverriddenPhotos = viewModel.getOverriddenPhotos();
        }
        updateLiveDataRegistration(4, viewModelGetOverriddenPhotos);


        // A null map is passed to bindPhotoPager unchanged.
        if (viewModelGetOverriddenPhotos != null) {
          // read viewModel.getOverriddenPhotos().getValue()
          viewModelOverriddenPhotos = viewModelGetOverriddenPhotos.getValue();
        }
      }
    }
    // Writes use the same masks as the reads. A view changes only when its own LiveData, the model
    // or a full invalidate is dirty.
    if ((dirtyFlags & 0x61L) != 0) {
      this.fourthOptionButton.setEnabled(selectionFourthOption);
      this.firstOptionButton.setEnabled(selectionFirstOption);
      this.thirdOptionButton.setEnabled(selectionThirdOption);
      this.secondOptionButton.setEnabled(selectionSecondOption);
    }
    if ((dirtyFlags & 0x62L) != 0) {
      ViewBindings2.setSelected(this.fourthOptionButton, featureSelectionFourthOption);
      ViewBindings2.setSelected(this.firstOptionButton, featureSelectionFirstOption);
      ViewBindings2.setSelected(this.thirdOptionButton, featureSelectionThirdOption);
      ViewBindings2.setSelected(this.secondOptionButton, featureSelectionSecondOption);
    }
    // Listeners never change, so they are set only on a full invalidate. Option buttons go through
    // setOnClickThrottle; close, crop and post use setOnClickListener.
    if ((dirtyFlags & 0x40L) != 0) {
      ViewExtensionsKt.setOnClickThrottle(this.fourthOptionButton, mClickThrottle6);
      ViewExtensionsKt.setOnClickThrottle(this.firstOptionButton, mClickThrottle);
      ViewExtensionsKt.setOnClickThrottle(this.thirdOptionButton, mClickThrottle3);
      ViewExtensionsKt.setOnClickThrottle(this.secondOptionButton, mClickThrottle4);
      this.closeButton.setOnClickListener(mClickThrottle1);
      this.cropButton.setOnClickListener(mClickThrottle2);
      this.postButton.setOnClickListener(mClickThrottle5);
    }
    if ((dirtyFlags & 0x64L) != 0) {
      TextViewBindingAdapter.setText(this.counterText, viewModelGetCounterTextGetValue);
    }
    if ((dirtyFlags & 0x68L) != 0) {
      this.touchView.setVisibility(viewModelGetLoadingViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x70L) != 0) {
      // Runs on bit 0x10, 0x20 or 0x40 and passes the whole model alongside the overrides map.
      PhotoPagerBindings.bindPhotoPager(this.viewPager, viewModel, viewModelOverriddenPhotos);
    }
  }
  /**
   * Clicks arriving while no model is set are dropped. An id not listed in the constructor falls
   * through the switch and does nothing.
   */
  @Override
  public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    com.kotlin.photoeditor.viewmodel.MultiPhotoEditorViewModel viewModel = mViewModel;



    switch(sourceId) {
      case 1: {
        // viewModel.onClose()
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


          viewModel.onClose();
        }
        break;
      }
      case 7: {
        // viewModel.onCropButtonClick()
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


          viewModel.onCropButtonClick();
        }
        break;
      }
      case 5: {
        // viewModel.toggleThirdOption()
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


          viewModel.toggleThirdOption();
        }
        break;
      }
      case 4: {
        // viewModel.toggleSecondOption()
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


          viewModel.toggleSecondOption();
        }
        break;
      }
      case 2: {
        // viewModel.onPost()
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


          viewModel.onPost();
        }
        break;
      }
      case 6: {
        // viewModel.toggleFourthOption()
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


          viewModel.toggleFourthOption();
        }
        break;
      }
      case 3: {
        // viewModel.toggleFirstOption()
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


          viewModel.toggleFirstOption();
        }
        break;
      }
    }
  }
}
