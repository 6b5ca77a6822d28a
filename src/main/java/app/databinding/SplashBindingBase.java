/*
 * Abstract base that gives subclasses final references to the two splash images. The subclass
 * supplies the views it found and the local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * activity_splash_jp: the splash image and the splash text image.
 */
public abstract class SplashBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView splashImg;
    @NonNull
    public final ImageView splashTextImg;

    /**
     * Each image is stored once in a final field and cannot be swapped after construction.
     */
    protected SplashBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView splashImg, ImageView splashTextImg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.splashImg = splashImg;
        this.splashTextImg = splashTextImg;
    }
}
