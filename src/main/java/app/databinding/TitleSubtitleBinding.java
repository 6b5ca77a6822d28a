/*
 * Abstract data-binding base for a title and subtitle pair: two text views, two bindable strings
 * and abstract setters for the title and subtitle.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TitleSubtitleBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    @Bindable
    protected String title2;

    @Bindable
    protected String subtitle2;

    protected TitleSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Accepts null, so the layout must handle a missing title or subtitle.
     */
    public abstract void setTitle(@Nullable String title);

    public abstract void setSubtitle(@Nullable String subtitle);

}
