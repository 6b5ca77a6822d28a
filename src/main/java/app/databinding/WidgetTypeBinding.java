/*
 * Feeds a navigation widget's button list, together with the home view model, into one
 * RecyclerView through HomeBindingAdapters.bindNaviList. setListItem and setHomeViewModel store
 * their value, raise bits 3 and 0, notify observers and schedule a rebind. executeBindings
 * snapshots and clears the flags under the lock. When bit 0, 3 or 4 is set, it reads listItem's
 * naviList and rebinds the list.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import home.binding.HomeBindingAdapters;
import com.kotlin.home.data.model.enumeration.WidgetType;
import com.kotlin.home.viewmodel.HomeViewModel;
import home.widget2.NaviWidget;
import home.widget2.WidgetButton;

import java.util.ArrayList;

public class WidgetTypeBinding extends WidgetListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * With no includes or id map, the single slot that mapBindings fills is the RecyclerView at
     * the root, passed up as list.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public WidgetTypeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private WidgetTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[0]
            );
        this.list.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones start with bit 4 alone, which the 0x19 mask accepts,
        // so the first pass binds the list.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 227, 233, 232 and 56 route to the view model, widget type, item id and list item
        // setters; other ids return false.
        if (227 == variableId) {
            setHomeViewModel((HomeViewModel) variable);
        }
        else if (233 == variableId) {
            setWidgetType((WidgetType) variable);
        }
        else if (232 == variableId) {
            setItemId((Long) variable);
        }
        else if (56 == variableId) {
            setListItem((NaviWidget) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWidgetType(@Nullable WidgetType WidgetType) {
    }
    @Override
    public void setItemId(@Nullable Long ItemId) {
    }
    @Override
    public void setListItem(@Nullable NaviWidget ListItem) {
        this.listItem = ListItem;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setHomeViewModel(@Nullable HomeViewModel HomeViewModel) {
        this.homeViewModel = HomeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeViewModel homeViewModel = this.homeViewModel;
        ArrayList<WidgetButton> listItemNaviList = null;
        NaviWidget listItem = this.listItem;
        // Mask 0x19 is bits 0, 3 and 4: view model, list item and invalidate all. A null listItem
        // yields a null naviList; for example, setListItem(null) leaves 0x8, and 0x8 & 0x19 is
        // nonzero, so bindNaviList receives null with the current view model.
        if ((dirtyFlags & 0x19L) != 0) {
                // read listItem.naviList
                listItemNaviList = ((listItem != null) ? listItem.getNaviList() : null);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            HomeBindingAdapters.bindNaviList(this.list, listItemNaviList, homeViewModel);
        }
    }
    // dirty flag; bit 0: homeViewModel, bit 3: listItem, bit 4: invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
