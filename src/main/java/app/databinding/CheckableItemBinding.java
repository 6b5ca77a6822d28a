/*
 * Abstract data-binding base for a checkable row with a divider, an icon and a label. The row's
 * click listener, checked state and web-view launcher are bindable properties, written through
 * abstract setters that a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.navigation.WebViewLauncher;

public abstract class CheckableItemBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView label;

    @Bindable
    protected android.view.View.OnClickListener mClickListener;

    @Bindable
    protected Boolean mChecked;

    @Bindable
    protected WebViewLauncher mViewModel;

    /**
     * Keeps the divider, icon and label in final fields so callers can reach them without a view
     * lookup.
     */
    protected CheckableItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatCheckBox checkBox, View divider, ImageView icon, TextView label, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.icon = icon;
        this.label = label;
    }

    public abstract void setClickListener(
        @Nullable android.view.View.OnClickListener clickListener);

    public abstract void setViewModel(@Nullable WebViewLauncher viewModel);

    public abstract void setChecked(@Nullable Boolean checked);

}
