/*
 * Binds a Tag to an icon ImageView and a label TextView, both kept as public final fields. The
 * abstract setTag takes the Tag model rather than a view tag and accepts null, and storing it in
 * mTag is left to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kotlin.model.treatment.Tag;

public abstract class TagBinding extends ViewDataBinding {

    @Bindable
    protected Tag mTag;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final TextView labelView;

    protected TagBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconView
        , TextView labelView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.labelView = labelView;
    }
    public abstract void setTag(@Nullable Tag Tag);

}
