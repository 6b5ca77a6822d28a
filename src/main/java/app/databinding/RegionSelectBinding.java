/*
 * Binds a region picker screen to a location view model. The selected-regions LiveData drives a
 * region list, a count text, the visibility of the content block, spacer and divider, and the
 * pager's bottom padding. Setting a new view model or a change in the LiveData marks dirty bits,
 * and executeBindings recomputes every derived value from the current list in one pass. The
 * confirm and reset buttons go through ClickBinder ids 1 and 2 to onViewClick, which calls
 * confirmSelection or clearSelections on the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.valravo.sister.R;
import com.kotlin.fenvevex.japan.data.model.JPRegion;
import com.kotlin.util.DeepLinkHandler;

import java.util.ArrayList;

import app.binding2.ClickBinder;
import app.fenvevex.location.JPLocationViewModel;
import fenvevex.binding.JpListBindingsKt;

public class RegionSelectBinding extends ContentTabsBinding implements ClickBinder.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    private final View.OnClickListener resetCallback;
    private final View.OnClickListener confirmCallback;
    @NonNull
    private final com.valravo.sister.cell.element.button.CellButton confirmBtn;
    @NonNull
    private final com.valravo.sister.cell.element.button.CellButton resetBtn;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout viewContainer;
    /**
     * Bit 0x1 is set by a LiveData change, 0x2 by setTabViewModel and 0x4 by invalidateAll. The
     * initial -1 forces a complete first pass.
     */
    private long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.toolbar, 9);
        viewIds.put(R.id.tabLayout, 10);
        viewIds.put(R.id.tabLayoutDivider, 11);
        viewIds.put(R.id.bottomLayout, 12);
    }

    public RegionSelectBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View view) {
        // Thirteen slots, of which the last four (9 to 12) come from the static id table.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, includes, viewIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        JPLocationViewModel viewModel = this.mTabViewModel;
        ArrayList<JPRegion> regions = null;
        int spacerVisibility = 0;
        String regionCount;
        int contentVisibility;
        int pagerPadding;

        // All three bits fall under mask 0x7, so any change or a full invalidate recomputes every
        // value below.
        if ((dirtyFlags & 0x7L) != 0L) {
            LiveData<ArrayList<JPRegion>> selectedRegions = null;
            if (viewModel != null) {
                selectedRegions = viewModel.getSelectedRegions();
            }
            // Registers the observer at local field id 0 on the current LiveData, so a later value
            // change reaches onFieldChange case 0. This runs on every pass, so a new view model's
            // LiveData replaces the old one.
            updateLiveDataRegistration(0, selectedRegions);

            if (selectedRegions != null) {
                regions = selectedRegions.getValue();
            }

            int count = 0;
            boolean isEmpty = false;
            // A null list leaves count at 0 and isEmpty false, so it is laid out like a non-empty
            // selection: content shown, spacer hidden and padding applied. An empty list gives
            // count 0 and isEmpty true.
            if (regions != null) {
                count = regions.size();
                isEmpty = regions.isEmpty();
            }

            if ((dirtyFlags & 0x7L) != 0L) {
                if (isEmpty) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
            }

            // Example: three selected regions give count 3 in selected_region_count, content
            // VISIBLE, spacer GONE and the padded pager. An empty list gives count 0, content
            // GONE, padding 0 and the spacer left at 0, which is View.VISIBLE.
            regionCount = this.emptyText.getResources().getString(R.string.selected_region_count, count);
            contentVisibility = isEmpty ? View.GONE : View.VISIBLE;
            // leaves room for the bottom layout while regions are selected
            pagerPadding = isEmpty ? 0 : DeepLinkHandler.getDimensionPx(54);
            if (!isEmpty) {
                spacerVisibility = View.GONE;
            }
        } else {
            // These defaults are never applied, because the view updates below run only under the
            // same 0x7 mask.
            regionCount = null;
            contentVisibility = 0;
            pagerPadding = 0;
        }

        if ((dirtyFlags & 0x7L) != 0L) {
            this.spacer.setVisibility(spacerVisibility);
            this.contentLayout.setVisibility(contentVisibility);
            // The divider shares the content block's visibility, so both hide together when the
            // selection is empty.
            this.bottomDivider.setVisibility(contentVisibility);
            JpListBindingsKt.bindRegionList(this.list, regions, viewModel);
            TextViewBindingAdapter.setText(this.emptyText, regionCount);
            ViewBindingAdapter.setPaddingBottom(this.pager, pagerPadding);
        }

        // The button listeners never change, so they are attached only on a full invalidate.
        if ((dirtyFlags & 0x4L) != 0L) {
            this.confirmBtn.setOnClickListener(this.confirmCallback);
            this.resetBtn.setOnClickListener(this.resetCallback);
        }
    }

    /**
     * Only fieldId 0, a change of the LiveData's value, marks bit 0x1 and returns true. Other
     * field ids are ignored.
     */
    private boolean onRegionsChanged(LiveData<ArrayList<JPRegion>> liveData, int fieldId) {
        boolean isChanged = false;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                isChanged = true;
            }
        }
        return isChanged;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 alone matches both masks, so the derived views and the button listeners are
            // all refreshed.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean fieldChanged = false;
        // Local field 0 is the selected-regions LiveData registered in executeBindings. No other
        // id is observed, so other ids return false.
        switch (localFieldId) {
            case 0:
                fieldChanged = onRegionsChanged((LiveData<ArrayList<JPRegion>>) object, fieldId);
        }
        return fieldChanged;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (227 == variableId) {
            setTabViewModel((JPLocationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTabViewModel(@Nullable JPLocationViewModel viewModel) {
        // A new view model marks bit 0x2, so the next pass re-registers the LiveData taken from
        // it.
        this.mTabViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    private RegionSelectBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable field slot, matching the LiveData registered at id 0. The
        // casts follow the superclass's parameter order.
        super(bindingComponent, root, 1
                , (android.view.View) bindings[6]
                , (android.widget.LinearLayout) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.view.View) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (com.google.android.material.tabs.TabLayout) bindings[10]
                , (android.view.View) bindings[11]
                , (com.kotlin.view.Toolbar) bindings[9]
                , (androidx.viewpager2.widget.ViewPager2) bindings[1]
        );
        this.spacer.setTag(null);
        this.viewContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.viewContainer.setTag(null);
        this.confirmBtn = (com.valravo.sister.cell.element.button.CellButton) bindings[7];
        this.confirmBtn.setTag(null);
        this.resetBtn = (com.valravo.sister.cell.element.button.CellButton) bindings[8];
        this.resetBtn.setTag(null);
        this.contentLayout.setTag(null);
        this.bottomDivider.setTag(null);
        this.list.setTag(null);
        this.emptyText.setTag(null);
        this.pager.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 select the branch in onViewClick: confirmBtn gets 1 and resetBtn gets 2 in
        // executeBindings.
        this.resetCallback = new ClickBinder(this, 2);
        this.confirmCallback = new ClickBinder(this, 1);
        invalidateAll();
    }

    @Override
    public final void onViewClick(int clickType, View view) {
        boolean hasViewModel;
        // Both branches read the view model at click time and do nothing without one. Any other
        // click id falls through the switch without action.
        switch (clickType) {
            case 1: {
                JPLocationViewModel viewModel = this.mTabViewModel;
                hasViewModel = viewModel != null;
                if (hasViewModel) {
                    viewModel.confirmSelection();
                }
                break;
            }
            case 2: {
                JPLocationViewModel viewModel = this.mTabViewModel;
                hasViewModel = viewModel != null;
                if (hasViewModel) {
                    viewModel.clearSelections();
                }
                break;
            }
        }
    }
}
