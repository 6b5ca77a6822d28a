/*
 * Binds a community post editor to a CommunityWriteViewModel. Five LiveData sources (images, text
 * contents, categories, a submit flag and a loading flag) drive two RecyclerViews, an EditText, a
 * button and a progress bar. The setter and the LiveData callbacks only OR bits into dirtyFlags
 * and request a rebind. executeBindings later takes those bits and refreshes only the views whose
 * inputs changed. Typing flows back through inverseListener into the contents LiveData, and a
 * button click asks the view model to post; the constructor must map every view before
 * invalidateAll schedules the first full pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding2.ClickBinder;
import com.valravo.sister.R;

public class CommunityBinding3 extends CommunityListBinding implements ClickBinder.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        viewsWithIds.put(R.id.toolbar, 6);
        viewsWithIds.put(R.id.categoryTitleTxt, 7);
        viewsWithIds.put(R.id.categoryDivider, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    private final androidx.core.widget.ContentLoadingProgressBar progress;
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    /**
     * Reverse half of the text binding. The full pass attaches it to searchInput through
     * setTextWatcher, and it copies the current text into the view model's contents LiveData. If
     * the view model or that LiveData is null, the edit is dropped.
     */
    private androidx.databinding.InverseBindingListener inverseListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.contentsLiveData
            java.lang.String contentsLiveData = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchInput);

            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelContentsLiveData = null;
            com.kotlin.community.viewmodel.CommunityWriteViewModel viewModel = mViewModel;
            boolean viewModelNull = false;

            viewModelNull = (viewModel) != (null);
            if (viewModelNull) {




                viewModelContentsLiveData = viewModel.getContentsLiveData();

                boolean viewModelContentsLiveDataJavaLangObjectNull = false;

                viewModelContentsLiveDataJavaLangObjectNull = (viewModelContentsLiveData) != (null);
                if (viewModelContentsLiveDataJavaLangObjectNull) {




                    // setValue makes LiveData notify its active observers. If this binding's slot
                    // 1 registration is one of them, bit 0x2 is marked and the next pass sends the
                    // text back to searchInput through setTextIfChanged.
                    viewModelContentsLiveData.setValue(((java.lang.String) contentsLiveData));
                }
            }
        }
    };
    // bit flags of the bindings that still have to be executed
    private long dirtyFlags = -1L;

    public CommunityBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 9 views into an array indexed 0 to 8, which the private constructor
        // casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds));
    }


    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are updating sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.kotlin.community.viewmodel.CommunityWriteViewModel viewModel = mViewModel;
        java.util.List<com.kotlin.model.Image> viewModelImagesLiveDataGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<com.kotlin.model.Image>> viewModelImagesLiveData = null;
        java.lang.String viewModelContentsLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelContentsLiveData = null;
        java.util.List<com.kotlin.community.data.model.response.CommunityCategory> viewModelCategoryLiveDataGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<com.kotlin.community.data.model.response.CommunityCategory>> viewModelCategoryLiveData = null;
        java.lang.Boolean viewModelCanSubmitLiveDataGetValue = null;
        boolean viewModelCanSubmitLiveDataUnboxed = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCanSubmitLiveData = null;
        java.lang.Boolean viewModelLoadingGetValue = null;
        boolean viewModelLoadingUnboxed = false;
        int viewModelLoadingVISIBLEViewVISIBLEGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;

        // Bits are 0x1 images, 0x2 contents, 0x4 categories, 0x8 submit flag, 0x10 loading, 0x20
        // new view model and 0x40 full pass. Each mask below is one source's bit plus 0x20 and
        // 0x40, so 0x61 covers images. Example: if only loading changed, flags are 0x10, so only
        // the 0x70 block reads data and only the progress bar is updated.
        if ((dirtyFlags & 0x7fL) != 0) {
                if ((dirtyFlags & 0x61L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.imagesLiveData
                            viewModelImagesLiveData = viewModel.getImagesLiveData();
                        }
                        // Re-registers slot 0 on the LiveData just read, or on null when there is
                        // no view model, so the binding follows the current view model's LiveData
                        // rather than a previous one.
                        updateLiveDataRegistration(0, viewModelImagesLiveData);


                    if (viewModelImagesLiveData != null) {
                        // read viewModel.imagesLiveData.getValue()
                        viewModelImagesLiveDataGetValue = viewModelImagesLiveData.getValue();
                    }
                }
                if ((dirtyFlags & 0x62L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.contentsLiveData
                            viewModelContentsLiveData = viewModel.getContentsLiveData();
                        }
                        updateLiveDataRegistration(1, viewModelContentsLiveData);


                    if (viewModelContentsLiveData != null) {
                        // read viewModel.contentsLiveData.getValue()
                        viewModelContentsLiveDataGetValue = viewModelContentsLiveData.getValue();
                    }
                }
                if ((dirtyFlags & 0x64L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.categoryLiveData
                            viewModelCategoryLiveData = viewModel.getCategoryLiveData();
                        }
                        updateLiveDataRegistration(2, viewModelCategoryLiveData);


                    if (viewModelCategoryLiveData != null) {
                        // read viewModel.categoryLiveData.getValue()
                        viewModelCategoryLiveDataGetValue = viewModelCategoryLiveData.getValue();
                    }
                }
                if ((dirtyFlags & 0x68L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.canSubmitLiveData
                            viewModelCanSubmitLiveData = viewModel.getCanSubmitLiveData();
                        }
                        updateLiveDataRegistration(3, viewModelCanSubmitLiveData);


                    if (viewModelCanSubmitLiveData != null) {
                        // read viewModel.canSubmitLiveData.getValue()
                        viewModelCanSubmitLiveDataGetValue = viewModelCanSubmitLiveData.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canSubmitLiveData.getValue())
                    viewModelCanSubmitLiveDataUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanSubmitLiveDataGetValue);
                }
                if ((dirtyFlags & 0x70L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.loading
                            viewModelLoading = viewModel.getLoading();
                        }
                        updateLiveDataRegistration(4, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.getValue()
                        viewModelLoadingGetValue = viewModelLoading.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                    viewModelLoadingUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
                    if((dirtyFlags & 0x70L) != 0) {
                        if(viewModelLoadingUnboxed) {
                            dirtyFlags |= 0x100L;
                        }
                        else {
                            dirtyFlags |= 0x80L;
                        }
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue()) ? View.VISIBLE : View.GONE
                        viewModelLoadingVISIBLEViewVISIBLEGONE = ((viewModelLoadingUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The view model is passed along with the category list; both may be null here.
            com.kotlin.community.CommunityWriteBindingAdapters.bindCategories(this.listView, viewModel, viewModelCategoryLiveDataGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            app.purchase.binding.PurchaseBindingAdapters.setTextIfChanged(this.searchInput, viewModelContentsLiveDataGetValue);
        }
        // Only the full pass (bit 0x40, set by invalidateAll) installs the text watcher and the
        // click listener, because both objects stay the same for the binding's lifetime.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inverseListener);
            this.button.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            com.kotlin.community.CommunityWriteBindingAdapters.bindWritePhotos(this.resultList, viewModel, viewModelImagesLiveDataGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.progress.setVisibility(viewModelLoadingVISIBLEViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            com.kotlin.base.binding.ViewBindings2.setSelected(this.button, viewModelCanSubmitLiveDataUnboxed);
        }
    }

    /**
     * sourceId is ignored because this class creates only one ClickBinder, with id 1, and puts it
     * on the button. The view model is read at click time, and the click does nothing while none
     * is set.
     */
    @Override
    public final void onViewClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.kotlin.community.viewmodel.CommunityWriteViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.postCommunity();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit means the views are out of date, including the -1 value the field
            // starts with.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed, because every mask in executeBindings
                // includes 0x40, so this bit alone forces every block to run.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }
    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 images, 1 contents, 2
        // categories, 3 submit flag, 4 loading. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onImagesChanged((androidx.lifecycle.LiveData<java.util.List<com.kotlin.model.Image>>) object, fieldId);
            case 1 :
                return onSearchTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onCategoriesChanged((androidx.lifecycle.LiveData<java.util.List<com.kotlin.community.data.model.response.CommunityCategory>>) object, fieldId);
            case 3 :
                return onEmptyChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onLoadingChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onImagesChanged(androidx.lifecycle.LiveData<java.util.List<com.kotlin.model.Image>> ImagesLiveData, int fieldId) {
        // LiveData changes arrive with field id 0; any other id is ignored and reports no change.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSearchTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ContentsLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onCategoriesChanged(androidx.lifecycle.LiveData<java.util.List<com.kotlin.community.data.model.response.CommunityCategory>> CategoryLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds the canSubmit LiveData, so bit 0x8 refreshes the button's selected state.
     */
    private boolean onEmptyChanged(androidx.lifecycle.LiveData<java.lang.Boolean> Empty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(androidx.lifecycle.LiveData<java.lang.Boolean> Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 227 is accepted. Any other id leaves the binding unchanged and
            // returns false, so the caller can tell the variable was not consumed.
            if (227 == variableId) {
                setViewModel((com.kotlin.community.viewmodel.CommunityWriteViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.kotlin.community.viewmodel.CommunityWriteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is part of every data mask, so the next pass rereads and re-registers all
            // five LiveData from the new view model.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    private CommunityBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 5 matches the five LiveData registration slots. Each array index is cast to
        // the view type found there; for example, index 2 is the EditText used as searchInput.
        super(bindingComponent, root, 5
            , (android.view.View) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.valravo.sister.cell.element.button.CellButton) bindings[4]
            , (com.kotlin.view.Toolbar) bindings[6]
            );
            // Each view this binding updates has its tag cleared once it is held in a field.
            this.listView.setTag(null);
            this.searchInput.setTag(null);
            this.resultList.setTag(null);
            this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
            this.root.setTag(null);
            this.progress = (androidx.core.widget.ContentLoadingProgressBar) bindings[5];
            this.progress.setTag(null);
            this.button.setTag(null);
        setRootTag(root);
        // The listener is created before invalidateAll, so the first full pass has a listener to
        // install on the button.
        clickListener = new ClickBinder(this, 1);
        invalidateAll();
    }
}
