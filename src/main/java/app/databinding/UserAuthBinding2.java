/*
 * Binds a UserAuthViewModel to a layout with a title TextView and a UserAuthView. The abstract
 * setViewModel lets a subclass apply the model to those views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kotlin.member.ui.widget.UserAuthView;
import com.kotlin.member.viewmodel.UserAuthViewModel;
import com.kotlin.view.Toolbar;

public abstract class UserAuthBinding2 extends ViewDataBinding
{
    @Bindable
    protected UserAuthViewModel viewModel;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final UserAuthView authView;
    
    /**
     * The title text and the auth view are kept as public final fields.
     */
    protected UserAuthBinding2(final Object o, final View view, final int n, final Toolbar toolbar, final TextView titleText, final UserAuthView authView) {
        super(o, view, n);
        this.titleText = titleText;
        this.authView = authView;
    }
    
    /**
     * A null view model is accepted.
     */
    public abstract void setViewModel(@Nullable final UserAuthViewModel viewModel);
}
