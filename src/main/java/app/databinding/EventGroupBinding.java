/*
 * Abstract binding for an event group card. It holds an image, a divider, a title and a label,
 * plus one bindable EventGroup.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class EventGroupBinding extends androidx.databinding.ViewDataBinding {
    /**
     * No setter is declared here, so only a subclass can write this value.
     */
    @Bindable
    protected com.kotlin.event.normal.data.model.EventGroup mEventGroup;
    // views
    @NonNull
    public final android.widget.ImageView cardImage;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView labelText;

    /**
     * The four views are stored by position. titleText and labelText are both TextViews, so
     * swapping them compiles but binds each field to the other view.
     */
    protected EventGroupBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView cardImage
        , android.view.View divider
        , android.widget.TextView titleText
        , android.widget.TextView labelText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardImage = cardImage;
        this.divider = divider;
        this.titleText = titleText;
        this.labelText = labelText;
    }
}
