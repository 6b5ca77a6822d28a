/*
 * Binds a home widget that lists operation groups. A RecommendOperationGroupWidget item drives the
 * badge stack, the status text and the visibility of the title, count and action views, while a
 * HomeViewModel receives the clicks. setItem and setViewModel store their value, set a dirty bit
 * and request a rebind; executeBindings copies and clears those bits and then writes the views.
 * The listeners are created once in the constructor and attached on the full pass that
 * invalidateAll sets up. Each one calls back into onViewClick or onCountChanged, and those methods
 * read the current item and view model at that moment.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding2.ClickBinder;
import app.binding2.CountBinder;
import com.kotlin.base.binding.BadgeStackBindings;
import com.kotlin.home.data.model.enumeration.WidgetKind;
import com.kotlin.home.data.model.enumeration.WidgetType;
import com.kotlin.home.viewmodel.HomeViewModel;
import com.kotlin.operationgroup.model.OperationGroup;
import home.widget2.RecommendOperationGroupWidget;
import ui.listener.BeforeAfterClickListener;

import java.util.ArrayList;
import java.util.List;

public class OperationGroupWidgetBinding extends HomeWidgetBinding implements ClickBinder.ClickHandler, CountBinder.CountHandler {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final android.util.SparseIntArray sparseIntArray = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout container;
    /**
     * Carries source id 1 and is attached to actionButton; secondClickListener carries id 2 and
     * goes to countView, and onViewClick handles both ids the same way.
     */
    @Nullable
    private final android.view.View.OnClickListener firstClickListener;
    /**
     * A CountBinder with id 3, installed as the badge stack's item-click handler; its callbacks
     * arrive in onCountChanged.
     */
    @Nullable
    private final BeforeAfterClickListener longClickListener;
    @Nullable
    private final android.view.View.OnClickListener secondClickListener;

    /**
     * Bit 0x2 is the view model, 0x4 the item and 0x10 a full pass; bits 0x20 to 0x400 are set on
     * the local copy inside executeBindings to record branch results.
     */
    private long dirtyFlags = -1;

    public OperationGroupWidgetBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Six slots with no id map: slot 0 is the root ConstraintLayout and slots 1 to 5 are the
        // tagged views handed to the superclass.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, sparseIntArray));
    }

    private OperationGroupWidgetBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                // views
                (com.valravo.sister.cell.component.badge.TorroDexStack) bindings[5], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[4], (android.widget.Button) bindings[3], (android.widget.TextView) bindings[1]);
        this.badges.setTag(null);
        this.titleView.setTag(null);
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.countView.setTag(null);
        this.actionButton.setTag(null);
        this.statusView.setTag(null);
        setRootTag(root);
        // listeners
        this.firstClickListener = new app.binding2.ClickBinder(this, 1);
        this.longClickListener = new app.binding2.CountBinder(this, 3);
        this.secondClickListener = new app.binding2.ClickBinder(this, 2);
        // The listeners are assigned before invalidateAll, so they already exist when the first
        // pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 falls inside both 0x14 and the listener check, so a full pass rebinds the item
            // views and reattaches every listener.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // setWidgetType and setId accept their values but store nothing, so ids 233 and 232 return
        // true without affecting any view; unknown ids return false.
        if (233 == variableId) {
            setWidgetType((WidgetType) variable);
        } else if (227 == variableId) {
            setViewModel((HomeViewModel) variable);
        } else if (56 == variableId) {
            setItem((RecommendOperationGroupWidget) variable);
        } else if (232 == variableId) {
            setId((Long) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setWidgetType(@Nullable com.kotlin.home.data.model.enumeration.WidgetType WidgetType) {
    }

    @Override
    public void setId(@Nullable Long Id) {
    }

    @Override
    public void setItem(@Nullable RecommendOperationGroupWidget Item) {
        this.mItem = Item;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.kotlin.home.viewmodel.HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x2 is in neither mask that executeBindings checks, so a new view model schedules a
            // pass but changes no view. Clicks still reach it because the handlers read
            // this.mViewModel at click time.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelItemTitle = null;
        int item2Size = 0;
        boolean isTreatment = false;
        boolean isEmpty = false;
        int badgesVisibility = 0;
        int emptyVisibility = 0;
        int countVisibility = 0;
        WidgetKind viewModelItemType = null;
        List<String> viewModelItemBadgeItems = null;
        ArrayList<OperationGroup> viewModelItem = null;
        RecommendOperationGroupWidget item = this.mItem;

        // 0x14 is the item bit 0x4 together with the full-pass bit 0x10.
        if ((dirtyFlags & 0x14L) != 0) {
            // With a null item every read stays null, which yields a size of 0 and no treatment
            // match. The empty layout is then chosen: badges GONE, title and action button
            // VISIBLE, count view GONE.
            if (item != null) {
                // read item.title
                viewModelItemTitle = item.getTitle();
                // read item.operationGroupList
                viewModelItem = item.getOperationGroupList();
                // read item.entityType
                viewModelItemType = item.getEntityType();
                // read item.operationGroupNames
                viewModelItemBadgeItems = item.getOperationGroupNames();
            }

            // read item.items.size()
            item2Size = viewModelItem != null ? viewModelItem.size() : 0;
            // read item.type == WidgetKind.TREATMENT
            isTreatment = viewModelItemType != null ? viewModelItemType.equals(WidgetKind.TREATMENT) : false;
            // These bits note which branch was taken on the local copy; the visibilities below are
            // computed straight from isTreatment and isEmpty.
            if ((dirtyFlags & 0x14L) != 0) {
                if (isTreatment) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

            // Example: an item with two operation groups and entity type TREATMENT gives isEmpty
            // false and isTreatment true, so the badges are VISIBLE, the title and action button
            // GONE, and the count view VISIBLE.
            isEmpty = item2Size == 0;
            countVisibility = isTreatment ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 0x14L) != 0) {
                if (isEmpty) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                }
            }

            // The badges and the empty-state views are opposites: whenever one group is VISIBLE
            // the other is GONE.
            badgesVisibility = isEmpty ? View.GONE : View.VISIBLE;
            emptyVisibility = isEmpty ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.badges.setVisibility(badgesVisibility);
            // The badge stack receives the item's operation group names, or null when there is no
            // item.
            BadgeStackBindings.setItems(this.badges, viewModelItemBadgeItems);
            this.titleView.setVisibility(emptyVisibility);
            this.countView.setVisibility(countVisibility);
            this.actionButton.setVisibility(emptyVisibility);
            // statusView, slot 1, shows the item's title.
            TextViewBindingAdapter.setText(this.statusView, viewModelItemTitle);
        }
        // Listeners are attached only on a full pass; later item or view model changes keep the
        // same listener objects.
        if ((dirtyFlags & 0x10L) != 0) {
            BadgeStackBindings.setOnItemClick(this.badges, this.longClickListener);
            this.countView.setOnClickListener(secondClickListener);
            this.actionButton.setOnClickListener(firstClickListener);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onViewClick(int sourceId, android.view.View callbackArg0) {
        com.kotlin.home.viewmodel.HomeViewModel viewModel = this.mViewModel;
        // 1 comes from actionButton and 2 from countView; both open the concern survey. With no view
        // model the click does nothing.
        switch (sourceId) {
            case 2: {
                if (viewModel != null) {
                    viewModel.openConcernSurvey();
                }
                break;
            }
            case 1: {
                if (viewModel != null) {
                    viewModel.openConcernSurvey();
                }
                break;
            }
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onCountChanged(int sizeAdapterIndex, int count) {
        // Only a missing view model stops the call; the count from the badge stack and the current
        // item, which may be null, go straight to openTotalSearch.
        RecommendOperationGroupWidget listItem = this.mItem;
        com.kotlin.home.viewmodel.HomeViewModel viewModel = this.mViewModel;
        if ((viewModel) != null) {
            // read viewModel.openTotalSearch(count, listItem)
            viewModel.openTotalSearch(count, listItem);
        }
    }

}
