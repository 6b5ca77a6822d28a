/*
 * Binds a nationality selection dialog from two variables, the profile view model and a selection
 * model held as listener, and observes no fields. Each setter stores its value and sets a bit, 0x1
 * for viewModel and 0x2 for listener. executeBindings recomputes saveButton visibility from the
 * listener and passes both objects to bindNationalityList. The save click listener is attached on
 * a full pass. At tap time it reads both fields and hands the listener's selected nationality to
 * the view model's input delegate.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Nationality dialog binding. The listener drives saveButton visibility and the list, and the
 * view model supplies the input delegate used on click.
 */
public class ProfileDialogBinding extends ProfileBinding implements app.binding2.ClickBinder.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the title, close button and divider, which have ids but no bindings, to slots 3, 4
        // and 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valravo.sister.R.id.titleTxt, 3);
        sViewsWithIds.put(com.valravo.sister.R.id.closeBtn, 4);
        sViewsWithIds.put(com.valravo.sister.R.id.divider, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public ProfileDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: slot 0 is the root, slot 1 the list, slot 2 the save button, and slots 3 to 5
        // come from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ProfileDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so onFieldChange has nothing to handle and returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.Button) bindings[2]
            , (android.view.View) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.saveButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.itemList.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new app.binding2.ClickBinder(this, 1);
        // clickListener above carries id 1. onViewClick does not check the id, because this is the
        // only listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-pass bit. It is in both the 0x6 and 0x7 masks and is the only
                // bit that attaches the click listener.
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
        // Id 227 sets the view model and id 118 sets the listener; any other id returns false. A
        // wrong value type makes the cast throw.
        if (227 == variableId) {
            setViewModel((com.kotlin.profile.viewmodel.ProfileSettingViewModel) variable);
        }
        else if (118 == variableId) {
            setListener((ui.profile.NationalitySelectionModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable ui.profile.NationalitySelectionModel Listener) {
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.kotlin.profile.viewmodel.ProfileSettingViewModel ViewModel) {
        // Setting the view model sets only bit 0x1, which rebinds the list but leaves saveButton
        // visibility as it was.
        this.viewModel = ViewModel;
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
            // The flags are copied and cleared under the lock, so a setter called during the pass
            // schedules another pass.
            mDirtyFlags = 0;
        }
        com.kotlin.profile.viewmodel.ProfileSettingViewModel viewModel = this.viewModel;
        ui.profile.NationalitySelectionModel listener = this.listener;
        boolean listenerIsFirstNationalityInputVisible = false;
        int listenerIsFirstNationalityInputVisibleViewVISIBLEViewGONE = 0;

        // 0x7 covers viewModel, listener and full pass, so any change enters this block.
        if ((dirtyFlags & 0x7L) != 0) {

                // isFirstNationalityInputVisible() is read only when the listener is set or
                // everything is invalidated. Later changes inside the listener do not update
                // saveButton.
                if ((dirtyFlags & 0x6L) != 0) {
                        // A null listener leaves false, which hides saveButton with GONE.
                        if (listener != null) {
                            // read listener.isFirstNationalityInputVisible()
                            listenerIsFirstNationalityInputVisible = listener.isFirstNationalityInputVisible();
                        }
                    // The branch bits go only into the local copy. For example, a listener that
                    // reports the input as visible adds 0x10, and the ternary below gives
                    // View.VISIBLE.
                    if((dirtyFlags & 0x6L) != 0) {
                        if(listenerIsFirstNationalityInputVisible) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }


                        // read listener.isFirstNationalityInputVisible() ? View.VISIBLE : View.GONE
                        listenerIsFirstNationalityInputVisibleViewVISIBLEViewGONE = ((listenerIsFirstNationalityInputVisible) ? (View.VISIBLE) : (View.GONE));
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is a fixed object, so only the full-pass bit attaches it.
            this.saveButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // 0x6 means a listener change or a full pass. For example, a new viewModel alone gives
            // 0x1 & 0x6 = 0, so the visibility is kept.
            this.saveButton.setVisibility(listenerIsFirstNationalityInputVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The list is rebuilt on any bit, so it always receives the current pair of view model
            // and listener, either of which may be null.
            app.profile.binding.ProfileBindingAdapters.bindNationalityList(this.itemList, viewModel, listener);
        }
    }
    // callback impls
    @Override
    public final void onViewClick(int id, android.view.View arg) {
        // localize variables for thread safety
        // viewModel
        com.kotlin.profile.viewmodel.ProfileSettingViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // listener
        ui.profile.NationalitySelectionModel listener = this.listener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // Each null check ends the chain early: with no model, no listener or no delegate, the tap
        // does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // The delegate is fetched from the model on every tap, not cached.
            com.kotlin.profile.viewmodel.NationalityViewModel nationalityInputDelegate = viewModel.getNationalityInputDelegate();

            listenerJavaLangObjectNull = (listener) != (null);
            if (listenerJavaLangObjectNull) {



                if((nationalityInputDelegate) != (null)) {
                    // The selection is read from the listener at tap time, so the value passed on
                    // is the one current at the moment of the click.
                    nationalityInputDelegate.onNationalitySelected(listener.getSelectedNationality(), false);

                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
        flag 3 (0x8L): listener.isFirstNationalityInputVisible() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): listener.isFirstNationalityInputVisible() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
