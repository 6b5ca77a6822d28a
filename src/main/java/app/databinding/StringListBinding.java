/*
 * Declares an abstract binding that exposes a single RecyclerView and a bindable list of strings;
 * a concrete subclass implements setItems to apply that list.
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

public abstract class StringListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    protected List<String> mItems;

    protected StringListBinding(Object _bindingComponent, View _root, int _localFieldCount
    , RecyclerView recyclerView, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    /**
     * Annotated to accept null, so an implementation must handle a missing list.
     */
    public abstract void setItems(@Nullable List<String> items);
}
