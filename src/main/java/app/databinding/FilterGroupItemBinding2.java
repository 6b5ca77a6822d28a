/*
 * Binds a selectable filter group row (a title, a selection icon, a clickable container and a
 * nested recycler of the group's items) to a SearchTreatmentFilterGroup and two callbacks. The
 * setters set dirty bits and request a rebind. executeBindings reads the group's name, selected
 * state and item list, then writes them to the views, handing the item callback on to
 * TreatmentGroupBindings.setTreatmentGroupItems. Clicks on the container come back through
 * ClickBinder into onViewClick, which passes the current group to the group callback.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.ClickBinder;
import com.valravo.sister.R;
import app.search.binding.TreatmentGroupBindings;

/**
 * Implements ClickBinder.ClickHandler so that the listener built with id 1 routes container clicks
 * to onViewClick.
 */
public class FilterGroupItemBinding2 extends SearchTreatmentFilterBinding implements ClickBinder.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray childIdMap = null;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final RecyclerView recyclerView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public FilterGroupItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 the container, 2 the icon, 3 the title and 4 the recycler
        // view, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, childIdMap));
    }
    private FilterGroupItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observer slots means no LiveData is watched, which matches onFieldChange returning
        // false for every slot.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.imageView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.recyclerView.setTag(null);
        this.container.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickBinder(this, 1);
        // Must follow the listener assignment, because the first rebind attaches clickListener
        // under bit 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 lies in masks 0xe, 0xc and 0x8, so a full invalidation rebinds the
                // items, icon, title and click listener.
                mDirtyFlags = 0x8L;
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
        // 139, 140 and 217 are the ids for groupClickListener, itemClickListener and filterGroup,
        // and they must equal the ids the setters pass to notifyPropertyChanged.
        if (139 == variableId) {
            setGroupClickListener((kotlin.jvm.functions.Function1<com.kotlin.search.model.SearchTreatmentFilterGroup, kotlin.Unit>) variable);
        }
        else if (140 == variableId) {
            setItemClickListener((kotlin.jvm.functions.Function1<com.kotlin.search.model.SearchTreatmentFilterGroupItem, kotlin.Unit>) variable);
        }
        else if (217 == variableId) {
            setFilterGroup((com.kotlin.search.model.SearchTreatmentFilterGroup) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGroupClickListener(@Nullable kotlin.jvm.functions.Function1<com.kotlin.search.model.SearchTreatmentFilterGroup, kotlin.Unit> GroupClickListener) {
        this.groupClickListener = GroupClickListener;
        synchronized(this) {
            // Bit 0x1 is in no mask that executeBindings tests, so a new group callback rebinds
            // nothing; onViewClick reads the field when the click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable kotlin.jvm.functions.Function1<com.kotlin.search.model.SearchTreatmentFilterGroupItem, kotlin.Unit> ItemClickListener) {
        this.itemClickListener = ItemClickListener;
        synchronized(this) {
            // Bit 0x2 is only in mask 0xe, so a new item callback reruns the item list binding but
            // not the icon or title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }
    @Override
    public void setFilterGroup(@Nullable com.kotlin.search.model.SearchTreatmentFilterGroup FilterGroup) {
        this.filterGroup = FilterGroup;
        synchronized(this) {
            // Bit 0x4 is in masks 0xe and 0xc, so a new group updates the items, title and icon.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(217);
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
        kotlin.jvm.functions.Function1<com.kotlin.search.model.SearchTreatmentFilterGroupItem, kotlin.Unit> itemClickListener = this.itemClickListener;
        java.lang.String filterGroupName = null;
        com.kotlin.search.model.SearchTreatmentFilterGroup filterGroup = this.filterGroup;
        java.util.List<com.kotlin.search.model.SearchTreatmentFilterGroupItem> filterGroup_getItemList = null;
        boolean filterGroup_isSelected = false;
        android.graphics.drawable.Drawable imageViewAndroidDrawableContentContextResourcesCompatGetDrawableImageViewIsSelectedResDrawableContentContextResourcesResCellIcGeneralCertificationCheckSuccessDrawableContentContextResourcesCompatGetDrawableImageViewEmptyResDrawableContentContextResourcesResCellIcGeneralActionRadioOffDrawable = null;

        // 0xe covers the item callback, the group and full invalidation.
        if ((dirtyFlags & 0xeL) != 0) {
            // 0xc narrows to the group or full invalidation; a null group leaves the name null and
            // selected false.
            if ((dirtyFlags & 0xcL) != 0) {
                if (filterGroup != null) {
                    filterGroupName = filterGroup.getName();
                    filterGroup_isSelected = filterGroup.isSelected();
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    if (filterGroup_isSelected) {
                        dirtyFlags |= 0x20L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                    }
                }
                // check mark when the group is selected, empty radio otherwise
                Context context = this.imageView.getContext();
                // Example: a null group gives selected false and so the radio-off drawable.
                int drawableRes = filterGroup_isSelected
                        ? R.drawable.cell_ic_general_certification_check_success
                        : R.drawable.cell_ic_general_action_radio_off;
                imageViewAndroidDrawableContentContextResourcesCompatGetDrawableImageViewIsSelectedResDrawableContentContextResourcesResCellIcGeneralCertificationCheckSuccessDrawableContentContextResourcesCompatGetDrawableImageViewEmptyResDrawableContentContextResourcesResCellIcGeneralActionRadioOffDrawable = AppCompatResources.getDrawable(context, drawableRes);
            }
            // The item list is read under 0xe, so an item-callback change alone fetches the list
            // again from the same group.
            if (filterGroup != null) {
                filterGroup_getItemList = filterGroup.getItemList();
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Receives a null list when the group is null.
            TreatmentGroupBindings.setTreatmentGroupItems(this.recyclerView, filterGroup_getItemList, itemClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView, imageViewAndroidDrawableContentContextResourcesCompatGetDrawableImageViewIsSelectedResDrawableContentContextResourcesResCellIcGeneralCertificationCheckSuccessDrawableContentContextResourcesCompatGetDrawableImageViewEmptyResDrawableContentContextResourcesResCellIcGeneralActionRadioOffDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, filterGroupName);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Set only on full invalidation. The listener reads the callback and group fields when
            // clicked, so later setter calls need no re-attach.
            this.container.setOnClickListener(clickListener);
        }
    }

    /**
     * Ignores id and passes the current filterGroup, which may be null, to the group callback when
     * one is set.
     */
    @Override
    public final void onViewClick(int id, android.view.View callbackArg_0) {
                // groupClickListener
                kotlin.jvm.functions.Function1<com.kotlin.search.model.SearchTreatmentFilterGroup, kotlin.Unit> groupClickListener = this.groupClickListener;
                // filterGroup
                com.kotlin.search.model.SearchTreatmentFilterGroup filterGroup = this.filterGroup;
                // groupClickListener != null
                boolean groupClickListenerJavaLangObjectNull = false;

                groupClickListenerJavaLangObjectNull = (groupClickListener) != (null);
                if (groupClickListenerJavaLangObjectNull) {
                    groupClickListener.invoke(filterGroup);
                }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): groupClickListener
        flag 1 (0x2L): itemClickListener
        flag 2 (0x4L): filterGroup
        flag 3 (0x8L): null
        flag 4 (0x10L): filterGroup.isSelected() false
        flag 5 (0x20L): filterGroup.isSelected() true
    flag mapping end*/
}
