/*
 * Binds a hospital review list screen: a swipe-to-refresh container around a RecyclerView of
 * reviews, plus an empty-state layout. Four LiveData from the view model (reviews, reviews-ended,
 * translations and the paging status) are registered as local fields 0 to 3, and a change in any
 * of them sets its dirty bit through onFieldChange. executeBindings re-reads that LiveData only
 * under the masks that concern it, then sets the empty layout's visibility, the refreshing spinner
 * and the list contents. A pull to refresh goes through RefreshBinder to onRefresh2, which asks
 * the view model's pagination presenter to refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valravo.sister.R;
import com.valravo.sister.view.SwipeRefreshCustom;
import com.kotlin.base.PaginationPresenter;
import com.kotlin.enumeration.PaginationStatus;
import com.kotlin.hospital.v2.DetailBindingAdapters;
import com.kotlin.hospital.v2.viewmodel.HospitalViewModel;
import com.kotlin.model.Review;
import com.kotlin.model.locale.Translate;
import app.binding2.RefreshBinder;

import java.util.ArrayList;

public class ReviewListBinding extends HospitalV2Binding2 implements RefreshBinder.RefreshHandler {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdsMap = new SparseIntArray();
    @NonNull
    private final NestedScrollView scrollView;
    @NonNull
    private final SwipeRefreshCustom swipeRefresh;
    @Nullable
    private final SwipeRefreshLayout.OnRefreshListener refreshListener;
    private long dirtyFlags;

    public ReviewListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the NestedScrollView root, 1 the SwipeRefreshCustom, 2 the RecyclerView
        // and 3 the container layout, while 4 and 5 are the empty image and text found through
        // viewIdsMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdsMap));
    }

    private ReviewListBinding(DataBindingComponent bindingComponent, View root, Object[] objArray) {
        // The 4 tells the base class to hold four observable field slots, matching local ids 0 to
        // 3 in updateLiveDataRegistration.
        super(bindingComponent, root, 4, (ImageView) objArray[4], (ConstraintLayout) objArray[3], (TextView) objArray[5], (RecyclerView) objArray[2]);
        this.dirtyFlags = -1;
        this.container.setTag(null);
        this.scrollView = (NestedScrollView) objArray[0];
        this.scrollView.setTag(null);
        this.swipeRefresh = (SwipeRefreshCustom) objArray[1];
        this.swipeRefresh.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        this.refreshListener = new RefreshBinder(this, 1);
        // invalidateAll leaves only bit 32 set, which is part of every mask in executeBindings, so
        // the first pass registers all four LiveData and attaches the refresh listener.
        invalidateAll();
    }

    static {
        viewIdsMap.put(R.id.emptyImg, 4);
        viewIdsMap.put(R.id.emptyTxt, 5);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the slots passed to updateLiveDataRegistration: 0 is reviews, 1
        // reviews-ended, 2 translations and 3 paging status.
        if (localFieldId == 0) {
            return onReviewsChanged((LiveData) object, fieldId);
        }
        if (localFieldId == 1) {
            return onLoadingChanged((LiveData) object, fieldId);
        }
        if (localFieldId == 2) {
            return onTranslatesChanged((LiveData) object, fieldId);
        }
        if (localFieldId != 3) {
            return false;
        }
        return onStatusChanged((LiveData) object, fieldId);
    }

    private boolean onReviewsChanged(LiveData<ArrayList<Review>> liveData, int fieldId) {
        // fieldId 0 means the whole LiveData value changed, and returning true tells the base
        // class that a rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onLoadingChanged(LiveData<Boolean> liveData, int fieldId) {
        // Field 1 holds the reviews-ended LiveData, so a change here reruns the empty-state check
        // under mask 51.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onTranslatesChanged(LiveData<ArrayList<Translate>> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onStatusChanged(LiveData<PaginationStatus> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (227 != variableId) {
            return false;
        }
        setViewModel((HospitalViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable HospitalViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 16 is in every mask, so a new view model re-reads and re-registers all four
            // LiveData, which drops the observers on the previous ones.
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HospitalViewModel vm = this.mViewModel;
        int emptyVisibility = 0;
        LiveData<ArrayList<Review>> reviewsLiveData;
        ArrayList<Review> reviews;
        ArrayList<Translate> translations;
        boolean reviewsEnded;
        boolean isRefreshing;
        // Bit layout: 1 reviews, 2 ended, 4 translations, 8 status, 16 view model, 32 full
        // refresh. Mask 53 covers reviews and translations, 51 the empty check and 56 the refresh
        // spinner; 63 is any of them.
        if ((63 & dirtyFlags2) != 0) {
            if ((53 & dirtyFlags2) != 0) {
                LiveData<ArrayList<Translate>> translationsLiveData;
                if (vm != null) {
                    reviewsLiveData = vm.getReviews();
                    translationsLiveData = vm.getReviewTranslations();
                } else {
                    reviewsLiveData = null;
                    translationsLiveData = null;
                }
                // Registration must follow each read so that a later change to this LiveData calls
                // back into onFieldChange; a null value unregisters the slot.
                updateLiveDataRegistration(0, reviewsLiveData);
                updateLiveDataRegistration(2, translationsLiveData);
                if (reviewsLiveData != null) {
                    reviews = reviewsLiveData.getValue();
                } else {
                    reviews = null;
                }
                translations = translationsLiveData != null ? translationsLiveData.getValue() : null;
            } else {
                reviewsLiveData = null;
                translations = null;
                reviews = null;
            }
            if ((51 & dirtyFlags2) != 0) {
                LiveData<Boolean> endedLiveData;
                if (vm != null) {
                    endedLiveData = vm.getReviewsEnded();
                } else {
                    endedLiveData = null;
                }
                updateLiveDataRegistration(1, endedLiveData);
                // safeUnbox turns a missing or null ended value into false, which keeps the empty
                // layout hidden.
                reviewsEnded = ViewDataBinding.safeUnbox(endedLiveData != null ? endedLiveData.getValue() : null);
                // 128 requests the empty-list check below
                if (reviewsEnded) {
                    dirtyFlags2 |= 128;
                } else {
                    dirtyFlags2 |= 64;
                }
            } else {
                reviewsEnded = false;
            }
            if ((56 & dirtyFlags2) != 0) {
                PaginationPresenter pp;
                if (vm != null) {
                    pp = vm.getReviewPaging();
                } else {
                    pp = null;
                }
                LiveData<PaginationStatus> statusLiveData;
                if (pp != null) {
                    statusLiveData = pp.getPaginationStatus();
                } else {
                    statusLiveData = null;
                }
                updateLiveDataRegistration(3, statusLiveData);
                // Only REFRESHING shows the spinner; any other status, or a null status, hides it.
                if ((statusLiveData != null ? statusLiveData.getValue() : null) == PaginationStatus.REFRESHING) {
                    isRefreshing = true;
                } else {
                    isRefreshing = false;
                }
            } else {
                isRefreshing = false;
            }
        } else {
            isRefreshing = false;
            reviewsEnded = false;
            reviewsLiveData = null;
            translations = null;
            reviews = null;
        }
        boolean isEmpty;
        // This runs only when ended is true. The reviews are read again because the 53 branch may
        // have been skipped: if only the ended LiveData changed (bit 2), reviews is still null
        // here and is fetched from the view model.
        if ((dirtyFlags2 & 128) != 0) {
            if (vm != null) {
                reviewsLiveData = vm.getReviews();
            }
            updateLiveDataRegistration(0, reviewsLiveData);
            if (reviewsLiveData != null) {
                reviews = reviewsLiveData.getValue();
            }
            if (reviews != null) {
                isEmpty = reviews.isEmpty();
            } else {
                // A null list counts as not empty, so the empty layout stays hidden until the list
                // itself has a value.
                isEmpty = false;
            }
        } else {
            isEmpty = false;
        }
        if ((51 & dirtyFlags2) != 0) {
            // The empty layout shows only when loading has ended and the list is empty. Ended with
            // 0 reviews gives VISIBLE; ended with 3 reviews, or not ended, gives GONE.
            if (!reviewsEnded) {
                isEmpty = false;
            }
            if (isEmpty) {
                dirtyFlags2 |= 512;
            } else {
                dirtyFlags2 |= 256;
            }
            if (!isEmpty) {
                emptyVisibility = View.GONE;
            }
        }
        // emptyVisibility starts at 0, which is View.VISIBLE, and is replaced by GONE in every
        // non-empty case above.
        if ((dirtyFlags2 & 51) != 0) {
            this.container.setVisibility(emptyVisibility);
        }
        if ((32 & dirtyFlags2) != 0) {
            // The listener is attached only on a full refresh, and bit 32 comes only from
            // invalidateAll.
            this.swipeRefresh.setOnRefreshListener(this.refreshListener);
        }
        if ((56 & dirtyFlags2) != 0) {
            this.swipeRefresh.setRefreshing(isRefreshing);
        }
        if ((dirtyFlags2 & 53) != 0) {
            // The adapter receives the view model together with the current reviews and
            // translations, and either list may be null.
            DetailBindingAdapters.bindReviewList(this.recyclerView, vm, reviews, translations);
        }
    }

    @Override
    public final void onRefresh2(int source) {
        PaginationPresenter paging;
        HospitalViewModel vm = this.mViewModel;
        if (vm != null) {
            // Nothing happens without a view model or a pagination presenter. The spinner state is
            // then set from the status LiveData in executeBindings, not here.
            paging = vm.getReviewPaging();
            if (paging != null) {
                paging.onRefresh();
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32;
        }
        requestRebind();
    }
}
