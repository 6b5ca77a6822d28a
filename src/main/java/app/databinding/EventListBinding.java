/*
 * Binds a pull-to-refresh event list to a HospitalViewModel. setViewModel sets bit 0x8, and
 * executeBindings then reads three LiveData from the view model: the paging status, the event list
 * and the events-ended flag. Each is registered so that a later value change comes back through
 * onFieldChange as bit 0x1, 0x2 or 0x4. From these values it sets the swipe spinner, feeds the
 * RecyclerView through DetailBindingAdapters.bindEventList, and shows or hides an empty-state
 * layout. A pull reaches onRefresh2 through RefreshBinder, which asks the view model's paging
 * presenter to refresh. invalidateAll sets bit 0x10, which every update mask includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding2.RefreshBinder;

import com.valravo.sister.R;
import com.valravo.sister.view.SwipeRefreshCustom;
import com.kotlin.base.PaginationPresenter;
import com.kotlin.enumeration.PaginationStatus;
import com.kotlin.event.japan.data.model.response.JapanEvent;
import com.kotlin.hospital.v2.DetailBindingAdapters;
import com.kotlin.hospital.v2.viewmodel.HospitalViewModel;

import java.util.ArrayList;

public class EventListBinding extends HospitalListBinding implements RefreshBinder.RefreshHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * emptyImg and emptyTxt have ids only. They fill slots 4 and 5 of the 6-slot array that
     * mapBindings builds.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.emptyImg, 4);
        sViewsWithIds.put(R.id.emptyTxt, 5);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final SwipeRefreshCustom swipeRefresh;
    /**
     * Created in the constructor with source id 1. It is attached to swipeRefresh only on a full
     * rebind (bit 0x10).
     */
    @Nullable
    private final SwipeRefreshLayout.OnRefreshListener onRefreshListener;

    public EventListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private boolean onPaginationStatusChanged(LiveData<PaginationStatus> PaginationStatus, int fieldId) {
        // Only fieldId 0 sets the bit. Returning true tells the base class the binding is dirty,
        // so it schedules a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids match those passed to updateLiveDataRegistration in executeBindings:
        // 0 is the paging status, 1 the event list and 2 the events-ended flag. Any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onPaginationStatusChanged((LiveData<PaginationStatus>) object, fieldId);
            case 1 :
                return onEventListChanged((LiveData<ArrayList<JapanEvent>>) object, fieldId);
            case 2 :
                return onEmptyStateChanged((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onEmptyStateChanged(LiveData<Boolean> EmptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    private boolean onEventListChanged(LiveData<ArrayList<JapanEvent>> EventList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onRefresh2(int sourceId ) {
        // The refresh is forwarded only when both the view model and its paging presenter are
        // non-null. Otherwise the pull does nothing here.
        HospitalViewModel viewModel = this.mViewModel;

        if ((viewModel) != (null)) {

            PaginationPresenter viewModelEventPaging = viewModel.getEventPaging();

            if ((viewModelEventPaging) != (null)) {
                viewModelEventPaging.onRefresh();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock, so changes reported during this pass set
        // bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        HospitalViewModel viewModel = this.mViewModel;
        // Starts true, so a REFRESHING status keeps the spinner on without further checks.
        boolean refreshing = true;
        LiveData<ArrayList<JapanEvent>> eventListLiveData;
        boolean eventsEnded;
        boolean paginationStatusREFRESHING;
        PaginationStatus paginationStatus;
        ArrayList<JapanEvent> eventListLiveDataGetValue;

        if ((dirtyFlags & 0x1fL) != 0L) {
            // Mask 0x19 covers a status change, a new view model or a full pass.
            // updateLiveDataRegistration moves observation to the current LiveData, and passing
            // null drops the old observation.
            if ((dirtyFlags & 0x19L) != 0L) {
                PaginationPresenter viewModelEventPaging = viewModel != null ? viewModel.getEventPaging() : null;
                LiveData<PaginationStatus> paginationStatusLiveData =
                        viewModelEventPaging != null ? viewModelEventPaging.getPaginationStatus() : null;
                updateLiveDataRegistration(0, paginationStatusLiveData);

                paginationStatus = paginationStatusLiveData != null ? paginationStatusLiveData.getValue() : null;

                // Bit 0x20 marks a status other than REFRESHING. Only then is LOADING_MORE tested
                // below.
                paginationStatusREFRESHING = paginationStatus == PaginationStatus.REFRESHING;
                if (paginationStatusREFRESHING) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            } else {
                paginationStatusREFRESHING = false;
                paginationStatus = null;
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                eventListLiveData = viewModel != null ? viewModel.getEvents() : null;
                updateLiveDataRegistration(1, eventListLiveData);

                eventListLiveDataGetValue = eventListLiveData != null ? eventListLiveData.getValue() : null;
            } else {
                eventListLiveData = null;
                eventListLiveDataGetValue = null;
            }
            // Mask 0x1e includes the list bit 0x2, because the empty view depends on the list
            // contents as well as on the ended flag.
            if ((dirtyFlags & 0x1eL) != 0L) {
                LiveData<Boolean> emptyStateLiveData = viewModel != null ? viewModel.getEventsEnded() : null;
                updateLiveDataRegistration(2, emptyStateLiveData);

                // A null LiveData or a null value unboxes to false, which counts as "not ended".
                eventsEnded = ViewDataBinding.safeUnbox(emptyStateLiveData != null ? emptyStateLiveData.getValue() : null);
                if (eventsEnded) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            } else {
                eventsEnded = false;
            }
        } else {
            eventListLiveData = null;
            eventsEnded = false;
            paginationStatusREFRESHING = false;
            paginationStatus = null;
            eventListLiveDataGetValue = null;
        }

        boolean paginationStatusLOADINGMORE = (dirtyFlags & 0x20L) != 0L
                && paginationStatus == PaginationStatus.LOADING_MORE;

        boolean eventListLiveDataGetValueIsEmpty;
        // The list value is needed only when events have ended. If only the ended flag changed,
        // the list was not read above, so it is fetched and re-registered here. An empty state
        // needs a non-null, empty list.
        if ((dirtyFlags & 0x100L) != 0L) {
            if (viewModel != null) {
                eventListLiveData = viewModel.getEvents();
            }
            updateLiveDataRegistration(1, eventListLiveData);
            if (eventListLiveData != null) {
                eventListLiveDataGetValue = eventListLiveData.getValue();
            }
            eventListLiveDataGetValueIsEmpty = eventListLiveDataGetValue != null && eventListLiveDataGetValue.isEmpty();
        } else {
            eventListLiveDataGetValueIsEmpty = false;
        }

        // spinner shows while refreshing or loading more
        if ((dirtyFlags & 0x19L) != 0L) {
            // REFRESHING gives true and LOADING_MORE gives true. Any other status, or a null
            // status, gives false.
            if (!paginationStatusREFRESHING) {
                refreshing = paginationStatusLOADINGMORE;
            }
        } else {
            refreshing = false;
        }

        // empty view shows only when the events ended with an empty list
        int emptyVisibility;
        if ((dirtyFlags & 0x1eL) != 0L) {
            // Ended true with list [] gives VISIBLE. Ended true with a null list gives GONE. Ended
            // false with list [] gives GONE.
            if (!eventsEnded) {
                eventListLiveDataGetValueIsEmpty = false;
            }
            dirtyFlags |= eventListLiveDataGetValueIsEmpty ? 0x400L : 0x200L;
            emptyVisibility = eventListLiveDataGetValueIsEmpty ? View.VISIBLE : View.GONE;
        } else {
            emptyVisibility = View.VISIBLE;
        }

        if ((dirtyFlags & 0x1eL) != 0L) {
            this.layout.setVisibility(emptyVisibility);
        }
        if ((dirtyFlags & 0x10L) != 0L) {
            // The refresh listener is attached only on a full pass.
            this.swipeRefresh.setOnRefreshListener(onRefreshListener);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            this.swipeRefresh.setRefreshing(refreshing);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            // The list value may be null when the view model or its LiveData is null, and it is
            // passed to the adapter as is.
            DetailBindingAdapters.bindEventList(this.recyclerView, viewModel, eventListLiveDataGetValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including a pending invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing. Every update mask contains 0x10, so any other pending bits
            // are covered.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view-model id is accepted here. Any other id returns false.
        if (227 == variableId) {
            setViewModel((HospitalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HospitalViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x8 appears in masks 0x19, 0x1a and 0x1e. A new view model therefore makes all
            // three LiveData be re-read and re-registered against it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    private EventListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed here is the number of observable local fields, matching the three LiveData
        // registration ids.
        super(bindingComponent, root, 3, (ImageView) bindings[4], (ConstraintLayout) bindings[3], (TextView) bindings[5], (RecyclerView) bindings[2]);
        this.layout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.swipeRefresh = (SwipeRefreshCustom) bindings[1];
        this.swipeRefresh.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // The listener must exist before invalidateAll, because the first full pass attaches it.
        this.onRefreshListener = new RefreshBinder(this, 1);
        invalidateAll();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
