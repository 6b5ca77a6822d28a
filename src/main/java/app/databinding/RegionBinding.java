/*
 * Abstract data-binding base for one JPRegion entry. It holds the root view and declares the
 * bindable region, its index and the location view model, each supplied by the subclass through
 * the abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.fenvevex.location.JPLocationViewModel;

import com.kotlin.fenvevex.japan.data.model.JPRegion;

public abstract class RegionBinding extends ViewDataBinding {
    @NonNull
    public final View root;

    @Bindable
    protected JPRegion region;

    /**
     * A boxed Integer, so an unset index reads as null rather than 0.
     */
    @Bindable
    protected Integer index;

    @Bindable
    protected JPLocationViewModel viewModel;

    protected RegionBinding(Object bindingComponent, View root_, int localFieldCount
        , View root
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.root = root;
    }

    public abstract void setRegion(@Nullable JPRegion region);

    public abstract void setIndex(@Nullable Integer index);

    public abstract void setViewModel(@Nullable JPLocationViewModel viewModel);

}
