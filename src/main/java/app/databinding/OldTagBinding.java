/*
 * Abstract holder for one tag item. It keeps the icon and name views and two bindable fields, the
 * tag and the view model, which subclasses fill through the two setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kotlin.model.tag.OldTag;
import com.kotlin.tag.TagViewModel;

/**
 * area_of_concern_tag_item_view: one area-of-concern tag (icon and name) and the view model it
 * toggles.
 */
public abstract class OldTagBinding extends ViewDataBinding {
    @NonNull
    public final ImageView tagIconView;
    @NonNull
    public final TextView tagTextView;

    /**
     * No getter is declared for either field, so code outside subclasses can set these values but
     * not read them back through this type.
     */
    @Bindable
    protected OldTag tagItem;
    @Bindable
    protected TagViewModel tagViewModel;

    protected OldTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView tagIconView, TextView tagTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tagIconView = tagIconView;
        this.tagTextView = tagTextView;
    }

    /**
     * Abstract; the subclass decides how the tag reaches the icon and text.
     */
    public abstract void setOldTag(@Nullable OldTag oldTag);

    public abstract void setTagViewModel(@Nullable TagViewModel tagViewModel);
}
