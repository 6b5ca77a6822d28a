/*
 * Abstract data-binding base that pairs a title TextView with an icon ImageView and declares a
 * bindable text string, which the subclass's setText stores and binds.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView titleView;

    @NonNull
    public final ImageView iconView;

    @Bindable
    protected String text;

    protected ImageTextBinding2(Object bindingComponent, View root_, int localFieldCount
        , TextView titleView
        , ImageView iconView
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
    }

    /**
     * The text field stays null until this is called.
     */
    public abstract void setText(@Nullable String text);

}
