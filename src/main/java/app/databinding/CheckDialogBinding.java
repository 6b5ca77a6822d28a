/*
 * Binds a check dialog with three effects. The checked value sets the selected state of the
 * confirm button, a supplied click listener is attached to that button, and a click on the label
 * calls openWelveVik on the view model. Each setter stores its value, sets a bit in mDirtyFlags
 * and requests a rebind; executeBindings takes and clears the bits and updates only the views tied
 * to them. The bits are 0x1 for checked, 0x2 for the view model, 0x4 for the click listener and
 * 0x8 for a full invalidation, and 0x8 is part of every update mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.ClickBinder;
import app.navigation.WebViewLauncher;
import com.valravo.sister.R;
import com.kotlin.base.binding.ViewBindings2;

public class CheckDialogBinding extends CheckableItemBinding implements ClickBinder.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only views with ids are listed here, in slots 3 to 6 of the 7-slot array built by
        // mapBindings. Slot 0 is the root, and slots 1 and 2 are not located through this map.
        sViewsWithIds.put(R.id.titleTxt, 3);
        sViewsWithIds.put(R.id.exitBtn, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.checkBox, 6);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final Button confirmButton;
    // listeners
    @Nullable
    private final View.OnClickListener labelClickListener;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CheckDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CheckDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatCheckBox) bindings[6]
                , (View) bindings[5]
                , (ImageView) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.confirmButton = (Button) bindings[2];
        this.confirmButton.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // listeners
        labelClickListener = new ClickBinder(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // These ids match the ones the three setters pass to notifyPropertyChanged. An unknown id
        // returns false.
        if (192 == variableId) {
            setChecked((Boolean) variable);
        }
        else if (119 == variableId) {
            setViewModel((WebViewLauncher) variable);
        }
        else if (27 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setChecked(@Nullable Boolean Checked) {
        this.mChecked = Checked;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(192);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable WebViewLauncher ViewModel) {
        // Bit 0x2 appears in no update mask, so setting the view model changes no view. The label
        // click reads mViewModel when it happens.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onViewClick(int sourceId, View view) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        WebViewLauncher viewModel = mViewModel;

        // If no view model is set, a label click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.openWelveVik();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field bindings
        Boolean checked = mChecked;
        View.OnClickListener clickListener = mClickListener;
        boolean checkedValue = false;

        // 0x9 covers the checked bit and full invalidation. checkedValue feeds the confirm
        // button's selected state below.
        if ((dirtyFlags & 0x9L) != 0) {

                // read checked, null counting as false
                checkedValue = ViewDataBinding.safeUnbox(checked);
        }
        // 0xc covers the click-listener bit and full invalidation. Example: setClickListener(l)
        // leaves 0x4; 0x4 & 0xc is nonzero, so l is attached, while 0x4 & 0x9 is zero, so the
        // selected state is untouched. Passing null removes the listener from the button.
        if ((dirtyFlags & 0xcL) != 0) {

            this.confirmButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            ViewBindings2.setSelected(this.confirmButton, checkedValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The label listener is fixed at construction with source id 1, which onViewClick
            // ignores. It is attached only on a full pass.
            this.label.setOnClickListener(labelClickListener);
        }
    }
}
