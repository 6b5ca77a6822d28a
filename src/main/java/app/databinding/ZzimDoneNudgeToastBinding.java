/*
 * Abstract binding for a toast layout that exposes a button. Two static inflate methods create it
 * from the zzim_done_nudge_toast layout without attaching it to a parent.
 */
package app.databinding;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.R;

public abstract class ZzimDoneNudgeToastBinding extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final com.valravo.sister.cell.element.button.CellButton button;

    /**
     * The first two arguments are positional, and only the button is kept as a field here.
     */
    protected ZzimDoneNudgeToastBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView label
        , com.valravo.sister.cell.element.button.CellButton button
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }
    @NonNull
    public static ZzimDoneNudgeToastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ZzimDoneNudgeToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // This passes a null parent and false for attachToParent, so the caller must add the root
        // view itself. The cast holds only if that layout produces this binding type.
        return (ZzimDoneNudgeToastBinding) ViewDataBinding.inflateInternal(inflater, R.layout.zzim_done_nudge_toast, null, false, component);
    }
}
