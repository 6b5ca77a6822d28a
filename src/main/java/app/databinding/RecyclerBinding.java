/*
 * Abstract base binding for a layout with a RecyclerView that passes the component, the root view
 * and the local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding
{
    protected RecyclerBinding(final Object o, final View view, final int n, final RecyclerView recyclerView) {
        super(o, view, n);
    }
}
