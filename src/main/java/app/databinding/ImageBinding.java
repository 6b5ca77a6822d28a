/*
 * Abstract binding for two images, each with its own bindable click listener, plus one bindable
 * text value. A subclass supplies all three setters.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ImageBinding extends androidx.databinding.ViewDataBinding {
    /**
     * No view field in this class matches this text, so only a subclass decides where it goes.
     */
    @Bindable
    protected String mText;
    /**
     * The first and second listeners are independent fields; setting one leaves the other
     * unchanged.
     */
    @Bindable
    protected android.view.View.OnClickListener mFirstClickListener;
    @Bindable
    protected android.view.View.OnClickListener mSecondClickListener;
    // views
    @NonNull
    public final android.widget.ImageView firstImage;
    @NonNull
    public final android.widget.ImageView secondImage;

    /**
     * firstImage and secondImage are both ImageViews, so swapping the arguments compiles but
     * crosses the two fields.
     */
    protected ImageBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView firstImage
        , android.widget.ImageView secondImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }

    /**
     * All three setters accept null, so a listener or the text can be cleared.
     */
    public abstract void setText(@Nullable String text);
    public abstract void setFirstClickListener(@Nullable android.view.View.OnClickListener firstClickListener);
    public abstract void setSecondClickListener(@Nullable android.view.View.OnClickListener secondClickListener);
}
