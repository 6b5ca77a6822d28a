/*
 * Binds a label TextView to a Pair2 that couples a Boolean with a SupportPayment; how the pair
 * sets the label is decided by the subclass that implements setSelectedState.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.tags.Pair2;
import app.payment.SupportPayment;

public abstract class FlagBinding extends ViewDataBinding
{
    /**
     * Both parts travel together, so the flag and the payment value change in one assignment.
     */
    @Bindable
    protected Pair2<Boolean, SupportPayment> selectedState;
    @NonNull
    public final TextView label;
    
    protected FlagBinding(final Object o, final View view, final int n, final TextView label) {
        super(o, view, n);
        this.label = label;
    }
    
    public abstract void setSelectedState(@Nullable final Pair2<Boolean, SupportPayment> selectedState);
}
