/*
 * Declares a binding that exposes a CropImageView, a preview ImageView and three TextViews (title,
 * subtitle and action) as final fields. It carries one bindable CropViewModel, stored in viewModel
 * and set through an abstract setter.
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

import com.canhub.cropper.CropImageView;
import com.kotlin.photoeditor.viewmodel.CropViewModel;

public abstract class CropImageBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.canhub.cropper.CropImageView cropImageView;
    @NonNull
    public final android.widget.ImageView previewImage;
    @NonNull
    public final android.widget.TextView actionText;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;

    // variables
    @Bindable
    protected CropViewModel viewModel;

    /**
     * Views arrive in the order titleText, cropImageView, subtitleText, actionText, previewImage,
     * not in field declaration order. Three of them are TextViews, so a subclass that passes them
     * swapped still compiles but assigns the wrong view to a field.
     */
    protected CropImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout, TextView titleText, CropImageView cropImageView, TextView subtitleText
        , TextView actionText, ImageView previewImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.cropImageView = cropImageView;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.previewImage = previewImage;
    }

    /**
     * Accepts null; what a null view model does to the views is up to the implementing subclass.
     */
    public abstract void setViewModel(@Nullable CropViewModel viewModel);
}
