/*
 * Binds one SearchTreatmentFilterGroupItem and a callback that takes that item to a check image
 * and a name text. The subclass that implements the setters decides how the item fills the views
 * and when the listener is called.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kotlin.search.model.SearchTreatmentFilterGroupItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class TreatmentFilterItemBinding extends ViewDataBinding
{
    @Bindable
    protected SearchTreatmentFilterGroupItem item;
    /**
     * Takes the item type and returns Unit, so the callback can be handed an item of the same type
     * as the bound one.
     */
    @Bindable
    protected Function1<SearchTreatmentFilterGroupItem, Unit> listener;
    @NonNull
    public final ImageView checkImage;
    @NonNull
    public final TextView nameText;
    
    /**
     * The check image and the name text are stored as passed.
     */
    protected TreatmentFilterItemBinding(final Object o, final View view, final int n, final ImageView checkImage, final TextView nameText) {
        super(o, view, n);
        this.checkImage = checkImage;
        this.nameText = nameText;
    }
    
    public abstract void setItem(@Nullable final SearchTreatmentFilterGroupItem item);
    
    /**
     * A null listener is accepted.
     */
    public abstract void setListener(@Nullable final Function1<SearchTreatmentFilterGroupItem, Unit> listener);
}
