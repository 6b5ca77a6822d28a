/*
 * Binds a consultation view model to a screen with a rolling banner, a swipe-refresh list and a
 * button, and sends banner taps, pull-to-refresh and button clicks back to that model. All pending
 * work lives in one dirtyFlags bitmask. 0x1 is statuses, 0x2 total count, 0x4 pagination status,
 * 0x8 banners, 0x10 a new view model and 0x20 a full rebind. Setters and LiveData change callbacks
 * OR bits in and request a rebind. executeBindings then takes and clears the mask, re-reads only
 * the affected LiveData and updates only the matching views. The three listener objects are built
 * once in the constructor and attached only during a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding2.ActionBinder;
import app.binding2.ClickBinder;
import app.binding2.RefreshBinder;
import app.callback.ResultCallback;
import app.category.BannerInfo;

import com.valravo.sister.R;
import com.kotlin.banner.RollingCardBannerView;
import com.kotlin.base.PaginationPresenter;
import com.kotlin.base.binding.SwipeRefreshBindings;
import com.kotlin.consultation.ConsultationBindingAdapters;
import com.kotlin.consultation.ConsultationViewModel;
import com.kotlin.enumeration.PaginationStatus;
import com.kotlin.model.Banner;
import com.kotlin.model.consultation.ConsultationStatus;
import com.kotlin.view.Toolbar;

import java.util.ArrayList;

public class ActivityConsultationStatusBinding extends BannerBinding
        implements ActionBinder.ActionHandler, RefreshBinder.RefreshHandler, ClickBinder.ClickHandler {

    /**
     * No included layouts, so mapBindings finds every view through layout tags or the id map
     * below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // The toolbar has an id but no binding tag, so it is mapped by id into slot 5 of the
        // six-slot bindings array.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.toolbar, 5);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Slot 2 in the bindings array; it receives both the refresh listener and the refreshing
     * state.
     */
    @NonNull
    private final SwipeRefreshLayout refreshLayout;
    @NonNull
    private final Button button;
    // listeners
    @Nullable
    private final ResultCallback itemClickListener;
    @Nullable
    private final SwipeRefreshLayout.OnRefreshListener refreshListener;
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    // runtime
    private long dirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills a 6-element array in which slots 0 to 4 come
     * from layout tags and slot 5 from the id map.
     */
    public ActivityConsultationStatusBinding(@Nullable DataBindingComponent bindingComponent,
                                             @NonNull View root) {
        this(bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    private ActivityConsultationStatusBinding(DataBindingComponent bindingComponent,
                                              View root,
                                              Object[] bindings) {
        // The 4 tells the base class how many observed fields to track, matching local field ids 0
        // to 3 used in onFieldChange and updateLiveDataRegistration.
        super(bindingComponent,
                root,
                4,
                (RollingCardBannerView) bindings[1],
                (RecyclerView) bindings[4],
                (Toolbar) bindings[5]);
        // Each setTag(null) clears the binding tag left by inflation so that view is not matched
        // again; setRootTag then links this binding to the root.
        this.bannerView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout = (SwipeRefreshLayout) bindings[2];
        this.refreshLayout.setTag(null);
        this.button = (Button) bindings[3];
        this.button.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        this.itemClickListener = new ActionBinder(this, 1);
        this.refreshListener = new RefreshBinder(this, 2);
        this.clickListener = new ClickBinder(this, 3);
        // Guarantees the first executeBindings runs every section, since the mask is replaced with
        // the full-rebind bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone is enough because every mask tested in executeBindings (0x3f, 0x33, 0x34,
            // 0x38, 0x20) contains it.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 227, the one setConsultation notifies, is handled; any other id returns false so
        // the caller knows it was not applied.
        if (227 == variableId) {
            setConsultation((ConsultationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setConsultation(@Nullable ConsultationViewModel Consultation) {
        this.mConsultation = Consultation;
        synchronized (this) {
            // Bit 0x10 is part of masks 0x33, 0x34 and 0x38, so a new model forces all three
            // LiveData groups to be re-read and re-registered.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId matches the slot passed to updateLiveDataRegistration: 0 is statuses, 1
        // total count, 2 pagination status and 3 banners. Returning true makes the base class
        // schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onConsultationStatusesChanged((LiveData<ArrayList<ConsultationStatus>>) object, fieldId);
            case 1:
                return onTotalCountChanged((LiveData<Long>) object, fieldId);
            case 2:
                return onPaginationStatusChanged((LiveData<PaginationStatus>) object, fieldId);
            case 3:
                return onBannersChanged((LiveData<ArrayList<Banner>>) object, fieldId);
        }
        return false;
    }

    private boolean onConsultationStatusesChanged(LiveData<ArrayList<ConsultationStatus>> consultationStatuses, int fieldId) {
        // LiveData changes arrive with field id 0, and only that id marks bit 0x1. Any other id
        // leaves the flags alone and reports no change.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onTotalCountChanged(LiveData<Long> totalCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onPaginationStatusChanged(LiveData<PaginationStatus> paginationStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onBannersChanged(LiveData<ArrayList<Banner>> banners, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The mask is copied and zeroed under the lock, so a change that lands mid-bind sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        boolean isTotalCount = false;
        ArrayList<ConsultationStatus> consultationStatuses = null;
        PaginationStatus paginationStatus = null;
        ConsultationViewModel consultation = this.mConsultation;
        long totalCount = 0;
        LiveData<ArrayList<ConsultationStatus>> consultationStatusesLiveData = null;
        LiveData<Long> totalCountLiveData = null;
        boolean isConsultationStatuses = false;
        ArrayList<Banner> banners = null;
        PaginationPresenter consultationPagingController = null;
        LiveData<PaginationStatus> paginationStatusLiveData = null;
        boolean isPaginationStatus = false;
        LiveData<ArrayList<Banner>> bannersLiveData = null;
        boolean isBanners = false;

        // 0x3f covers every bit, so this block runs on any pending change.
        if ((dirtyFlags & 0x3fL) != 0L) {

            // read consultation.consultationStatuses and consultation.totalCount
            if ((dirtyFlags & 0x33L) != 0L) {
                if (consultation != null) {
                    consultationStatusesLiveData = consultation.getConsultationStatuses();
                    totalCountLiveData = consultation.getTotalCount();
                }
                // Passing null here drops the observer for that slot. Swapping or clearing the
                // model therefore moves or removes the old observations.
                updateLiveDataRegistration(0, consultationStatusesLiveData);
                updateLiveDataRegistration(1, totalCountLiveData);

                isConsultationStatuses = consultationStatusesLiveData != null;
                if (isConsultationStatuses) {
                    consultationStatuses = consultationStatusesLiveData.getValue();
                }
                isTotalCount = totalCountLiveData != null;
                if (isTotalCount) {
                    // safeUnbox turns a null value into 0, so an empty count LiveData shows as a
                    // total of 0.
                    totalCount = ViewDataBinding.safeUnbox(totalCountLiveData.getValue());
                }
            }

            // read consultation.pagingController.paginationStatus
            if ((dirtyFlags & 0x34L) != 0L) {
                // Pagination status is reached through the paging controller. If either the model
                // or the controller is null, the status stays null and slot 2 is unregistered.
                if (consultation != null) {
                    consultationPagingController = consultation.getPagingController();
                }
                if (consultationPagingController != null) {
                    paginationStatusLiveData = consultationPagingController.getPaginationStatus();
                }
                updateLiveDataRegistration(2, paginationStatusLiveData);

                isPaginationStatus = paginationStatusLiveData != null;
                if (isPaginationStatus) {
                    paginationStatus = paginationStatusLiveData.getValue();
                }
            }

            // read consultation.banners
            if ((dirtyFlags & 0x38L) != 0L) {
                if (consultation != null) {
                    bannersLiveData = consultation.getBanners();
                }
                updateLiveDataRegistration(3, bannersLiveData);

                isBanners = bannersLiveData != null;
                if (isBanners) {
                    banners = bannersLiveData.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x38L) != 0L) {
            // When bit 0x8 is set and the banners are absent, setData is called with null.
            this.bannerView.setData(banners);
        }
        // Listeners are attached only on a full rebind, because they are final and never change
        // afterwards.
        if ((dirtyFlags & 0x20L) != 0L) {
            this.bannerView.setOnItemClickListener(itemClickListener);
            this.refreshLayout.setOnRefreshListener(refreshListener);
            this.button.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            SwipeRefreshBindings.bindRefreshing(this.refreshLayout, paginationStatus);
        }
        if ((dirtyFlags & 0x33L) != 0L) {
            // The model is passed along with the list and count; a missing model yields null
            // statuses and a count of 0.
            ConsultationBindingAdapters.bindConsultationStatusList(this.recyclerView, totalCount, consultationStatuses, consultation);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onRefresh2(int viewId) {
        // Pull-to-refresh is forwarded to the paging controller. If the model or its controller is
        // null, the gesture does nothing here.
        ConsultationViewModel consultation = this.mConsultation;
        // consultation != null
        boolean consultationJavaLangObjectNull = false;

        consultationJavaLangObjectNull = (consultation) != (null);
        if (consultationJavaLangObjectNull) {
            // read consultation.pagingController
            PaginationPresenter consultationPagingController = consultation.getPagingController();
            // read consultation.pagingController != null
            boolean consultationPagingControllerJavaLangObjectNull = (consultationPagingController) != (null);
            if (consultationPagingControllerJavaLangObjectNull) {
                consultationPagingController.onRefresh();
            }
        }
    }

    /**
     * The button click, with viewId 3, opens the event list through the model; viewId and the view
     * argument are not used.
     */
    @Override
    public final void onViewClick(int viewId, android.view.View callbackArg_0) {
        // consultation != null
        boolean consultationJavaLangObjectNull = false;
        ConsultationViewModel consultation = this.mConsultation;

        consultationJavaLangObjectNull = (consultation) != (null);
        if (consultationJavaLangObjectNull) {
            consultation.goToEventList();
        }
    }

    /**
     * A banner item tap, with viewId 1, passes the item to the model. actionId is ignored, and the
     * cast requires the item to actually be a Banner.
     */
    @Override
    public final void onAction(int viewId, int actionId, BannerInfo callbackArg_0) {
        // consultation != null
        boolean consultationJavaLangObjectNull = false;
        ConsultationViewModel consultation = this.mConsultation;

        consultationJavaLangObjectNull = (consultation) != (null);
        if (consultationJavaLangObjectNull) {
            consultation.onBannerClick((Banner) callbackArg_0);
        }
    }
}
