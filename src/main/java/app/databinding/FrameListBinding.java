/*
 * Abstract binding for a framed list that exposes its RecyclerView and holds an observable list of
 * treatment group items set through setItems.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class FrameListBinding extends androidx.databinding.ViewDataBinding {
    /**
     * ObservableArrayList can report additions and removals to registered listeners. The field is
     * null until setItems runs.
     */
    @Bindable
    protected androidx.databinding.ObservableArrayList<com.kotlin.searchfilter.viewmodel.TreatmentGroupItem> mItems;
    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected FrameListBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.FrameLayout listFrame
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * Null is accepted, which leaves the list unset.
     */
    public abstract void setItems(@Nullable androidx.databinding.ObservableArrayList<com.kotlin.searchfilter.viewmodel.TreatmentGroupItem> items);
}
