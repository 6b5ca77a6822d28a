/*
 * Holds the views of a check box row (the check box, divider, title, subtitle and icon) as public
 * final fields that the constructor assigns once. It also keeps a bindable text value, which
 * concrete subclasses store through setText.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.cell.element.checkbox.CellCheckBox;

public abstract class CheckBoxItemBinding extends ViewDataBinding {
    @NonNull
    public final CellCheckBox checkBox;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final ImageView iconView;
    /**
     * Protected and marked Bindable so that a subclass's setText can store the value and its
     * binding code can read it.
     */
    @Bindable
    protected String mText;

    protected CheckBoxItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CellCheckBox checkBox, TextView textView, TextView textView2, View divider, TextView titleView,
        TextView subtitleView, TextView textView3, ImageView iconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.divider = divider;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
    }

    public abstract void setText(@Nullable String Text);
}
