/*
 * Abstract data-binding base for a small event label: a text view, a bindable event view model and
 * a bindable count, both set through abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kotlin.event.japan.viewmodel.JapanEventViewModel;

public abstract class JapanEventBinding3 extends ViewDataBinding {
    @NonNull
    public final TextView label;

    @Bindable
    protected JapanEventViewModel japanViewModel;

    /**
     * This is a boxed Integer, so a missing count is null rather than zero.
     */
    @Bindable
    protected Integer count;

    protected JapanEventBinding3(Object _bindingComponent, View _root, int _localFieldCount,
        TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }

    public abstract void setJapanViewModel(@Nullable JapanEventViewModel japanViewModel);

    public abstract void setCount(@Nullable Integer count);

}
