/*
 * Declares a binding that exposes an ImageView and a RoundedImageView thumbnail and carries two
 * bindable inputs: a CommunityWriteViewModel and a nullable Integer count. Each input is set
 * through its own abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kotlin.community.viewmodel.CommunityWriteViewModel;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class CommunityBinding4 extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView thumbnail;

    // variables
    @Bindable
    protected CommunityWriteViewModel mViewModel;
    /**
     * The count is a boxed Integer, so null is a valid value and setCount accepts it.
     */
    @Bindable
    protected Integer mCount;

    /**
     * The views are stored as final fields in the order received: imageView first, then thumbnail.
     */
    protected CommunityBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView, RoundedImageView thumbnail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.thumbnail = thumbnail;
    }

    public abstract void setViewModel(@Nullable CommunityWriteViewModel viewModel);

    public abstract void setCount(@Nullable Integer count);
}
