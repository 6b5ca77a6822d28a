/*
 * Binds an InterestedEventViewModel to a pull-to-refresh event list, a layout shown only for a
 * loaded empty list, and an action button. executeBindings reads four LiveData values (event list,
 * loaded flag, pagination status and scroll position) and registers them under ids 0 to 3. A
 * change to one of them sets its own bit: 0x1, 0x2, 0x4 or 0x8. Bit 0x10 marks a new view model
 * and 0x20 a full refresh, and each view is updated only when a bit in its own mask is set. A
 * swipe calls the paging helper's onRefresh, and a button click calls openInterestedEvents.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valravo.sister.R;
import com.valravo.sister.view.SwipeRefreshCustom;
import com.kotlin.base.PaginationPresenter;
import com.kotlin.base.binding.RecyclerViewBindings;
import com.kotlin.base.binding.ViewBindings2;
import com.kotlin.enumeration.PaginationStatus;
import com.kotlin.event.interested.viewmodel.InterestedEventViewModel;
import com.kotlin.model.Event;

import app.binding2.RefreshBinder;
import app.binding2.ClickBinder;

import java.util.ArrayList;

public class InterestedEventBinding3 extends InterestedEventBinding2 implements RefreshBinder.RefreshHandler, ClickBinder.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Created once with source id 2 and attached to the action button only on a full refresh.
     */
    @Nullable
    private final View.OnClickListener mCallback31;
    /**
     * Created once with source id 1 and attached to the refresh layout only on a full refresh.
     */
    @Nullable
    private final SwipeRefreshLayout.OnRefreshListener mCallback30;

    static {
        // The toolbar and the empty image and text are found by id; slots 1 to 4 are bound views
        // located by tag.
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.emptyImg, 6);
        sViewsWithIds.put(R.id.emptyTxt, 7);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Held here rather than passed to the parent, because only this class sets its listener and
     * refreshing state.
     */
    @NonNull
    private final SwipeRefreshCustom refreshLayout;
    private long mDirtyFlags = -1L;

    public InterestedEventBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private InterestedEventBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 matches the LiveData registration ids 0 to 3 used in executeBindings.
        super(bindingComponent, root, 4
                , (android.widget.ImageView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.TextView) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (com.valravo.sister.cell.element.button.CellButton) bindings[4]
                , (com.kotlin.view.Toolbar) bindings[5]
                );
        this.layout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout = (com.valravo.sister.view.SwipeRefreshCustom) bindings[1];
        this.refreshLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback31 = new ClickBinder(this, 2);
        mCallback30 = new RefreshBinder(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 lies in every mask tested in executeBindings, so a full refresh sets
                // every view and both listeners.
                mDirtyFlags = 0x20L;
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
        // Only id 227 is handled; a value of another type for that id fails the cast.
        if (227 == variableId) {
            setInterestedViewModel((com.kotlin.event.interested.viewmodel.InterestedEventViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInterestedViewModel(@Nullable com.kotlin.event.interested.viewmodel.InterestedEventViewModel InterestedViewModel) {
        this.mInterestedViewModel = InterestedViewModel;
        synchronized(this) {
            // Bit 0x10 lies in every data mask, so a new view model re-reads and re-registers all
            // four LiveData values.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers are the registration ids: 0 event list, 1 loaded flag, 2 pagination status,
        // 3 scroll position.
        switch (localFieldId) {
            case 0 :
                return onChangeInterestedViewModelEventList((androidx.lifecycle.LiveData<java.util.ArrayList<com.kotlin.model.Event>>) object, fieldId);
            case 1 :
                return onChangeInterestedViewModelDataLoaded((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeInterestedViewModelPagingHelperPaginationStatus((androidx.lifecycle.LiveData<com.kotlin.enumeration.PaginationStatus>) object, fieldId);
            case 3 :
                return onChangeInterestedViewModelScrollPosition((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInterestedViewModelEventList(androidx.lifecycle.LiveData<java.util.ArrayList<com.kotlin.model.Event>> InterestedViewModelEventList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInterestedViewModelDataLoaded(androidx.lifecycle.LiveData<java.lang.Boolean> InterestedViewModelDataLoaded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInterestedViewModelPagingHelperPaginationStatus(androidx.lifecycle.LiveData<com.kotlin.enumeration.PaginationStatus> InterestedViewModelPagingHelperPaginationStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInterestedViewModelScrollPosition(androidx.lifecycle.LiveData<java.lang.Integer> InterestedViewModelScrollPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InterestedEventViewModel interestedViewModel = mInterestedViewModel;
        LiveData<ArrayList<Event>> eventList = null;
        int layoutVisibility = 0;
        ArrayList<Event> eventListValue;
        boolean dataLoaded;
        boolean refreshing;
        int scrollPosition;

        // 0x3f is the union of every input bit; each inner block runs only for the bits it depends
        // on and otherwise leaves its value at the default.
        if ((dirtyFlags & 0x3fL) != 0) {
            // The list is read when it changed (0x1), the view model changed (0x10) or on a full
            // refresh (0x20).
            if ((dirtyFlags & 0x31L) != 0) {
                if (interestedViewModel != null) {
                    eventList = interestedViewModel.getEventList();
                } else {
                    eventList = null;
                }
                updateLiveDataRegistration(0, eventList);
                eventListValue = eventList != null ? eventList.getValue() : null;
            } else {
                eventList = null;
                eventListValue = null;
            }
            // The loaded flag is also re-read when only the list changed (0x1), because the
            // layout's visibility depends on both.
            long dataLoadedDirty = dirtyFlags & 0x33L;
            if (dataLoadedDirty != 0) {
                LiveData<Boolean> dataLoadedData = interestedViewModel != null ? interestedViewModel.getDataLoaded() : null;
                updateLiveDataRegistration(1, dataLoadedData);
                // A null LiveData or null value unboxes to false.
                dataLoaded = ViewDataBinding.safeUnbox(dataLoadedData != null ? dataLoadedData.getValue() : null);
                if (dataLoadedDirty != 0) {
                    // Bit 0x80 is local to this pass and makes the next block re-check the list
                    // for emptiness; it is set only when the data is loaded.
                    if (dataLoaded) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            } else {
                dataLoaded = false;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                PaginationPresenter pagingHelper = interestedViewModel != null ? interestedViewModel.getPagingHelper() : null;
                LiveData<PaginationStatus> paginationStatus = pagingHelper != null ? pagingHelper.getPaginationStatus() : null;
                updateLiveDataRegistration(2, paginationStatus);
                // Only REFRESHING turns the spinner on; any other status or a null value turns it
                // off.
                refreshing = (paginationStatus != null ? paginationStatus.getValue() : null) == PaginationStatus.REFRESHING;
            } else {
                refreshing = false;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                LiveData<Integer> scrollPositionData = interestedViewModel != null ? interestedViewModel.getScrollPosition() : null;
                updateLiveDataRegistration(3, scrollPositionData);
                // A null position unboxes to 0.
                scrollPosition = ViewDataBinding.safeUnbox(scrollPositionData != null ? scrollPositionData.getValue() : null);
            } else {
                scrollPosition = 0;
            }
        } else {
            scrollPosition = 0;
            refreshing = false;
            dataLoaded = false;
            eventListValue = null;
        }
        // the list is only checked for emptiness once the data has been loaded
        boolean eventListEmpty;
        if ((dirtyFlags & 0x80L) != 0) {
            // Re-fetches the list from the view model under the same id 0, so emptiness is checked
            // against current data even when only the loaded flag changed.
            LiveData<ArrayList<Event>> loadedEventList = interestedViewModel != null ? interestedViewModel.getEventList() : eventList;
            updateLiveDataRegistration(0, loadedEventList);
            if (loadedEventList != null) {
                eventListValue = loadedEventList.getValue();
            }
            // A null list counts as not empty, which keeps the layout hidden.
            eventListEmpty = eventListValue != null ? eventListValue.isEmpty() : false;
        } else {
            eventListEmpty = false;
        }
        long visibilityDirty = dirtyFlags & 0x33L;
        if (visibilityDirty != 0) {
            if (!dataLoaded) {
                eventListEmpty = false;
            }
            if (visibilityDirty != 0) {
                if (eventListEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // Trace: loaded with an empty list keeps visibility 0 (View.VISIBLE); not loaded, a
            // null list or any events gives View.GONE.
            if (!eventListEmpty) {
                layoutVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x33L) != 0) {
            layout.setVisibility(layoutVisibility);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.refreshLayout.setOnRefreshListener(mCallback30);
            // Both listeners are attached only on a full refresh; they read the current view model
            // when fired, so a later view model needs no re-attachment.
            ViewBindings2.setOnSingleClickListener(this.actionButton, mCallback31);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Driven only by the pagination status, view-model or full-refresh bits.
            this.refreshLayout.setRefreshing(refreshing);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Passes the scroll position to the list whenever it, the view model or a full refresh
            // is dirty; a missing value arrives as 0.
            RecyclerViewBindings.notifyItemUpdated(this.recyclerView, scrollPosition);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Gets the view model and the possibly null list value; it does not run when only the
            // loaded flag changed, even though that pass re-read the list.
            binding.RecyclerViewBindings.bindEvents(this.recyclerView, interestedViewModel, eventListValue);
        }
    }

    @Override
    public final void onRefresh2(int sourceId) {
        // A missing view model or paging helper makes the swipe do nothing.
        com.kotlin.event.interested.viewmodel.InterestedEventViewModel interestedViewModel = mInterestedViewModel;
        if (interestedViewModel != null) {
            com.kotlin.base.PaginationPresenter interestedViewModelPagingHelper = interestedViewModel.getPagingHelper();
            if (interestedViewModelPagingHelper != null) {
                interestedViewModelPagingHelper.onRefresh();
            }
        }
    }
    @Override
    public final void onViewClick(int sourceId , View view) {
        com.kotlin.event.interested.viewmodel.InterestedEventViewModel interestedViewModel = mInterestedViewModel;
        if (interestedViewModel != null) {
            interestedViewModel.openInterestedEvents();
        }
    }
}
