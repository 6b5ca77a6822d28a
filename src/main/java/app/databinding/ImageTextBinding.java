/*
 * Declares a binding that exposes an ImageView and a title TextView and takes two bindable inputs
 * through abstract setters: a HomeViewModel and a WidgetButton listener.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kotlin.home.viewmodel.HomeViewModel;
import home.widget2.WidgetButton;

public abstract class ImageTextBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.TextView titleText;

    // variables
    @Bindable
    protected HomeViewModel viewModel;
    /**
     * The listener is typed as WidgetButton, and setListener accepts null.
     */
    @Bindable
    protected WidgetButton listener;

    /**
     * The two views are kept as final fields so callers can reach them without a binding variable.
     */
    protected ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleText = titleText;
    }

    public abstract void setViewModel(@Nullable HomeViewModel viewModel);

    public abstract void setListener(@Nullable WidgetButton listener);
}
