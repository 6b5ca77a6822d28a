/*
 * Binds a CharSequence and a click listener to the single TextView exposed as label. Subclasses
 * implement both setters, and both setters accept null.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ClickTextBinding extends ViewDataBinding {

    @Bindable
    protected CharSequence mText;
    @Bindable
    protected View.OnClickListener mClickListener;
    @NonNull
    public final TextView label;

    protected ClickTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }
    public abstract void setText(@Nullable CharSequence Text);
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

}
