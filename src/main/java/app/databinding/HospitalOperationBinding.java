/*
 * Declares a binding that exposes a divider View and decrease and increase TextViews. It carries a
 * HospitalDetailViewModel, an Operation and a boxed Integer position, each set through its own
 * abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kotlin.hospital.enter.model.Operation;
import com.kotlin.hospital.enter.viewmodel.HospitalDetailViewModel;

public abstract class HospitalOperationBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.TextView decreaseText;
    @NonNull
    public final android.widget.TextView increaseText;

    // variables
    @Bindable
    protected HospitalDetailViewModel viewModel;
    @Bindable
    protected Operation operation;
    /**
     * Boxed so position can be null, which setPosition accepts.
     */
    @Bindable
    protected Integer position;

    /**
     * decreaseText and increaseText are both TextViews, so a subclass that swaps them still
     * compiles; the arguments must follow the declared parameter order.
     */
    protected HospitalOperationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider, ImageButton deleteButton, TextView decreaseText, TextView increaseText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.decreaseText = decreaseText;
        this.increaseText = increaseText;
    }

    public abstract void setViewModel(@Nullable HospitalDetailViewModel viewModel);

    public abstract void setOperation(@Nullable Operation operation);

    public abstract void setPosition(@Nullable Integer position);
}
