/*
 * Abstract data-binding base holding a single title TextView and a bindable EventStat view model,
 * which the subclass's setViewModel stores and binds.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import model.event.EventStat;

public abstract class SingleTitleBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;

    /**
     * Null until setViewModel is called.
     */
    @Bindable
    protected EventStat viewModel;

    protected SingleTitleBinding(Object bindingComponent, View root_, int localFieldCount
        , TextView titleView
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.titleView = titleView;
    }

    public abstract void setViewModel(@Nullable EventStat viewModel);

}
