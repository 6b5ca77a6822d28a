/*
 * Abstract data-binding base for a card that shows a shimmer placeholder while loading, with title
 * text, thumbnail and container views. Its bindable state covers an image, a count, an index, a
 * loading flag and a click listener. Seven abstract setters, including ones for a limit and a
 * badge count, feed values to the concrete binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.kotlin.model.Image;

public abstract class LoadingCardBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ShimmerFrameLayout shimmer;

    @Bindable
    protected Image image;

    @Bindable
    protected Integer count;

    /**
     * This is a boxed Integer like count, so both start as null.
     */
    @Bindable
    protected Integer index;

    /**
     * This is a boxed Boolean, so null is possible besides true and false.
     */
    @Bindable
    protected Boolean loading;

    @Bindable
    protected android.view.View.OnClickListener clickListener;

    protected LoadingCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleText, ImageView thumbnail, ConstraintLayout container,
        ShimmerFrameLayout shimmer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.thumbnail = thumbnail;
        this.container = container;
        this.shimmer = shimmer;
    }

    public abstract void setLoading(@Nullable Boolean loading);

    public abstract void setLimit(@Nullable Integer limit);

    public abstract void setImage(@Nullable Image image);

    public abstract void setIndex(@Nullable Integer index);

    public abstract void setCount(@Nullable Integer count);

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

    public abstract void setBadgeCount(@Nullable Integer badgeCount);
}
