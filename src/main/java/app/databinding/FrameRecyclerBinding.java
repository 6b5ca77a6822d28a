/*
 * Abstract data-binding base for a frame holding two recycler lists; the constructor forwards the
 * component, root view and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FrameRecyclerBinding extends ViewDataBinding {
    protected FrameRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout container, RecyclerView listA, RecyclerView listB) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
