/*
 * Abstract data-binding base for a list of BeforeAfter items. It keeps the RecyclerView as a
 * public final field and declares the bindable item list that the subclass's setItems stores.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import model.BeforeAfter;

public abstract class ItemListBinding extends ViewDataBinding {
    /**
     * Null until setItems is called.
     */
    @Bindable
    protected List<BeforeAfter> items;

    @NonNull
    public final RecyclerView list;

    protected ItemListBinding(Object bindingComponent, View root_, int localFieldCount
        , RecyclerView list
        , TextView emptyView
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.list = list;
    }

    public abstract void setItems(@Nullable List<BeforeAfter> items);

}
