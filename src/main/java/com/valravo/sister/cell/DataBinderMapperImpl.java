/*
 * Maps data-binding layout tags to binding classes for one layout, cell_action_popup. A layout
 * resource id is first translated through componentIds to an internal component number, and a view
 * whose tag reads layout/cell_action_popup_0 then gets a CellActionPopupBindingImpl. getLayoutId
 * goes the other way, from tag string to layout id, and collectDependencies adds the base adapters
 * mapper so its bindings are resolved too.
 */
package com.valravo.sister.cell;

import android.util.SparseArray;
import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import binding.CellActionPopupBindingImpl;
import app.resources2.LayoutRes2;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

    private static class BrIdNames {

        /**
         * Index 0 maps to _all, the only binding variable id named here; any other id returns null
         * from SparseArray.get.
         */
        static final SparseArray<String> brIds = new SparseArray<>(1);

        static {
            brIds.put(0, "_all");
        }
    }

    /**
     * Must be above 0: SparseIntArray.get returns 0 for an unknown layout id, and both
     * getDataBinder methods treat 0 as not handled.
     */
    private static final int LAYOUT_CELLACTIONPOPUP = 1;

    private static final SparseIntArray componentIds = new SparseIntArray(1);

    static {
        componentIds.put(LayoutRes2.cell_action_popup, LAYOUT_CELLACTIONPOPUP);
    }

    @Override
    public String convertBrIdToString(int id) {
        return BrIdNames.brIds.get(id);
    }

    @Override
    public androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, android.view.View view, int viewId) {

        final int componentId = componentIds.get(viewId);

        if (componentId > 0) {

            final Object tag = view.getTag();

            // A known layout id whose root view has no tag is treated as an error, not as a layout
            // this mapper skips.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }

            switch (componentId) {

                case LAYOUT_CELLACTIONPOPUP: {

                    // The _0 tag is the only accepted variant; any other tag throws
                    // IllegalArgumentException.
                    if ("layout/cell_action_popup_0".equals(tag)) {
                        return new CellActionPopupBindingImpl(component, view);
                    }

                    throw new IllegalArgumentException("The tag for cell_action_popup is invalid. Received: " + tag);
                }

            }
        }
        return null;
    }

    @Override
    public androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, android.view.View[] views, int viewId) {

        if (views == null || views.length == 0) {
            return null;
        }

        final int componentId = componentIds.get(viewId);

        if (componentId > 0) {

            // Only the first view's tag is checked; this overload builds no binding and returns
            // null after the check.
            final Object tag = views[0].getTag();

            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {

        if (tag == null) {
            return 0;
        }

        final Integer layoutId = LayoutIdMap.layoutIds.get(tag);

        return layoutId != null ? layoutId : 0;
    }

    @Override public List<DataBinderMapper> collectDependencies() {
        final ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    private static class LayoutIdMap {

        static final HashMap<String, Integer> layoutIds = new HashMap<>(1);

        static {
            layoutIds.put("layout/cell_action_popup_0", LayoutRes2.cell_action_popup);
        }
    }
}
