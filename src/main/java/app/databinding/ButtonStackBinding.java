/*
 * Binds a ButtonItem and a Long id to a layout that holds a CellButtonStack, an icon and a label.
 * The constructor receives views already found in the inflated layout and keeps three of them as
 * public final fields. The two abstract setters accept null and leave storing the values and
 * rebinding to a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.item.ButtonItem;
import com.valravo.sister.cell.component.button.CellButtonStack;

public abstract class ButtonStackBinding extends ViewDataBinding {

    /**
     * The annotation makes the id an observable binding property, and null is allowed.
     */
    @Bindable
    protected Long mId;
    @Bindable
    protected ButtonItem mItem;
    @NonNull
    public final CellButtonStack buttons;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView labelView;

    protected ButtonStackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CellButtonStack buttons
        , TextView titleView
        , ImageView iconView
        , TextView labelView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttons = buttons;
        this.iconView = iconView;
        this.labelView = labelView;
    }
    public abstract void setId(@Nullable Long id);
    public abstract void setItem(@Nullable ButtonItem Item);

}
