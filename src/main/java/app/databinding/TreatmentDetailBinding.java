/*
 * Holds the bindable values for a treatment item: the Treatment, a favorite flag, a selection
 * callback, and two Drawables, one for the icon and one for the placeholder. The class exposes no
 * views, and its constructor takes no view arguments beyond the root. Each value is set through an
 * abstract setter implemented by a subclass.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kotlin.model.treatment.Treatment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class TreatmentDetailBinding extends ViewDataBinding {

    @Bindable
    protected Treatment treatment;
    @Bindable
    protected Boolean favorite;
    /**
     * A Kotlin function taking the Treatment and returning Unit, which callers invoke as a plain
     * callback.
     */
    @Bindable
    protected Function1<Treatment, Unit> onSelect;
    @Bindable
    protected Drawable icon;
    @Bindable
    protected Drawable placeholder;

    protected TreatmentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setTreatment(@Nullable Treatment treatment);
    public abstract void setFavorite(@Nullable Boolean favorite);
    public abstract void setOnSelect(@Nullable Function1<Treatment, Unit> onSelect);
    public abstract void setIcon(@Nullable Drawable icon);
    public abstract void setPlaceholder(@Nullable Drawable placeholder);

}
