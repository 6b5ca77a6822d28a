/*
 * Binds a row with a title text and a toggle through three variables: a title LiveData, a
 * LoadingState view model and a click listener. Bits 1, 2 and 4 mark those variables, and bit 8
 * marks a full refresh from invalidateAll. executeBindings sets the title text, copies the view
 * model's loading flag into the toggle, and on a full refresh wires the text click and the
 * toggle's change listener. A click on the text reaches onViewClick, which forwards it to the
 * listener set through setClickListener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.valravo.sister.cell.element.toggle.CellToggle;
import com.kotlin.hospital.treatmentproduct.viewmodel.LoadingState;
import ui.binding.ToggleBindingsKt;
import app.binding2.ClickBinder;

/**
 * Binds a title LiveData and a two-way toggle. The view model's loading state sets the checked state, and user
 * toggles flow back through the loading state.
 */
public class ToggleBinding extends FilterBarBinding implements ClickBinder.ClickHandler {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdsMap = null;
    @Nullable
    private final View.OnClickListener textClickListener;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Called when the toggle's checked state changes. It writes the new state into the view model
     * with setLoading, or drops it when no view model is set.
     */
    private InverseBindingListener inverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean isChecked = ToggleBindingsKt.getChecked(ToggleBinding.this.toggle);
            LoadingState vm = ToggleBinding.this.mViewModel;
            if (vm != null) {
                vm.setLoading(isChecked);
            }
        }
    };
    private long dirtyFlags;

    public ToggleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdsMap));
    }

    private ToggleBinding(DataBindingComponent bindingComponent, View root, Object[] objArray) {
        // The 1 gives the base class one observable field slot, which the title LiveData uses as
        // local id 0.
        super(bindingComponent, root, 1, (TextView) objArray[1], (CellToggle) objArray[2]);
        this.dirtyFlags = -1;
        this.textView.setTag(null);
        this.rootLayout = (ConstraintLayout) objArray[0];
        this.rootLayout.setTag(null);
        this.toggle.setTag(null);
        setRootTag(root);
        this.textClickListener = new ClickBinder(this, 1);
        // invalidateAll leaves bit 8 set, so the first pass wires both listeners and applies the
        // text and the checked state.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onTitleChanged((LiveData) object, fieldId);
    }

    private boolean onTitleChanged(LiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (205 == variableId) {
            setViewModel((LoadingState) variable);
        } else if (127 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (54 != variableId) {
            return false;
        } else {
            setLiveText((LiveData) variable);
        }
        return true;
    }

    @Override
    public void setLiveText(@Nullable LiveData<String> liveText) {
        // Registering before storing moves the observer from the previous LiveData to this one, so
        // only the current title triggers onTitleChanged; null removes the observer.
        updateLiveDataRegistration(0, liveText);
        this.mLiveText = liveText;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable LoadingState viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(205);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            // Bit 4 updates no view in executeBindings. onViewClick reads the listener at click
            // time, so a new listener takes effect without a rebind.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        String stringValue;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LoadingState vm = this.mViewModel;
        boolean isChecked = false;
        LiveData<String> liveText2 = this.mLiveText;
        // Mask 10 is the view model or a full refresh. isLoading is read once per pass and is not
        // observed, so a later change in the view model reaches the toggle only after setViewModel
        // or invalidateAll. A null view model leaves the toggle unchecked.
        if ((10 & dirtyFlags2) != 0 && vm != null) {
            isChecked = vm.isLoading();
        }
        // Mask 9 is the title or a full refresh; a null LiveData or a null value passes null text.
        int dirtyFlags22 = (int) (9 & dirtyFlags2);
        if (dirtyFlags22 != 0 && liveText2 != null) {
            stringValue = liveText2.getValue();
        } else {
            stringValue = null;
        }
        if ((8 & dirtyFlags2) != 0) {
            this.textView.setOnClickListener(this.textClickListener);
            // Passing null as the first listener leaves only the inverse listener, which runs
            // whenever the checked state changes.
            CompoundButtonBindingAdapter.setListeners(this.toggle, null, this.inverseListener);
        }
        if (dirtyFlags22 != 0) {
            TextViewBindingAdapter.setText(this.textView, stringValue);
        }
        if ((10 & dirtyFlags2) != 0) {
            ToggleBindingsKt.setChecked(this.toggle, isChecked);
        }
    }

    @Override
    public final void onViewClick(int source, View view) {
        View.OnClickListener clickHandler = this.mClickListener;
        // The view passed on is the clicked text view, and with no listener set the click is
        // ignored.
        if (clickHandler != null) {
            clickHandler.onClick(view);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        requestRebind();
    }
}
