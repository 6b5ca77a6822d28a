/*
 * Abstract binding that holds one bindable click listener for its layout and leaves the setter to
 * a subclass.
 */
package app.databinding;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ClickListenerBinding extends androidx.databinding.ViewDataBinding {
    @Bindable
    protected android.view.View.OnClickListener mClickListener;

    protected ClickListenerBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView creatorTextView
        , android.widget.TextView reviewedTimestampTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Null is an allowed value, so an implementation must handle the listener being cleared.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
}
