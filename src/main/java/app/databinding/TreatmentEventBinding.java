/*
 * Binds an event ranking screen to its view model. Setter calls and five LiveData sources (sort
 * title, selected treatment, favorite treatments, highlight flag and events) set bits in one dirty
 * mask, and executeBindings reads and clears it under the lock, re-reading only the values behind
 * set bits. Results go to the drop-down text, toolbar title, event list and favorite-treatment
 * list. The two toggles' visibility depends on the member returned by MemberManager.getUser() and
 * is set only on a full rebind. Toggle changes and drop-down clicks return through
 * onCheckedChanged and onViewClick, which call the view model when one is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.R;
import com.kotlin.model.Member;
import com.kotlin.model.MemberManager;
import app.cell.SelectionListener;

/**
 * Dirty bits: 0x1 sort title, 0x2 selected treatment, 0x4 favorite treatments, 0x8 highlight flag,
 * 0x10 events, 0x20 impression scanner, 0x40 view model, 0x80 full rebind.
 */
public class TreatmentEventBinding extends EventSearchBinding implements app.binding2.ClickBinder.ClickHandler, app.binding2.CheckBinder.CheckHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views with no binding expressions are found by id and get slots 7 to 12 of the
        // mapBindings array, after the seven tagged views in slots 0 to 6.
        sViewsWithIds.put(R.id.coordinatorLayout, 7);
        sViewsWithIds.put(R.id.refreshLayout, 8);
        sViewsWithIds.put(R.id.filterLayout, 9);
        sViewsWithIds.put(R.id.emptyLayout, 10);
        sViewsWithIds.put(R.id.emptyImg, 11);
        sViewsWithIds.put(R.id.emptyTxt, 12);
    }
    
    public TreatmentEventBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the total slot count, covering indexes 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private TreatmentEventBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 matches LiveData slots 0 to 4 in onFieldChange. The casts must follow the superclass
        // constructor's parameter order: bindings[4] and bindings[5] are the two toggles,
        // bindings[3] the drop-down and bindings[6] the toolbar.
        super(bindingComponent, root, 5
            , (com.valravo.sister.cell.element.togglebutton.CellToggleButton) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.valravo.sister.cell.element.togglebutton.CellToggleButton) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.valravo.sister.view.SwipeRefreshCustom) bindings[8]
            , (com.valravo.sister.cell.element.dropdown.CellDropDown) bindings[3]
            , (com.kotlin.view.Toolbar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Only the seven tagged views have their tags cleared; the id-mapped views in slots 7 to
        // 12 were found without tags.
        this.firstToggle.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondToggle.setTag(null);
        this.list.setTag(null);
        this.dropDown.setTag(null);
        this.toolbar.setTag(null);
        this.resultList.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new app.binding2.ClickBinder(this, 1);
        mCallback3 = new app.binding2.CheckBinder(this, 3);
        mCallback2 = new app.binding2.CheckBinder(this, 2);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x80 is enough because every mask tested in executeBindings
                // includes it.
                mDirtyFlags = 0x80L;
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
        // Only ids 98 and 227 are accepted; any other id returns false and leaves both fields
        // untouched.
        boolean variableSet = true;
        if (98 == variableId) {
            setImpressionScanner((com.kotlin.impression.ImpressionScannerForRecycler) variable);
        }
        else if (227 == variableId) {
            setEventViewModel((com.kotlin.event.normal.viewmodel.EventRankingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImpressionScanner(@Nullable com.kotlin.impression.ImpressionScannerForRecycler ImpressionScanner) {
        // Bit 0x20 appears only in masks 0xff and 0xf8, so a new scanner re-runs just the event
        // list binding. The view model values that binding needs are read again in the same block.
        this.impressionScanner = ImpressionScanner;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    @Override
    public void setEventViewModel(@Nullable com.kotlin.event.normal.viewmodel.EventRankingViewModel EventViewModel) {
        // Bit 0x40 is in every LiveData block's mask, so replacing the view model re-reads all its
        // getters and re-registers every observer slot.
        this.eventViewModel = EventViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls: 0 sort title, 1 selected
        // treatment, 2 favorites, 3 highlight flag, 4 events. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTreatment((androidx.lifecycle.LiveData<com.kotlin.model.treatment.Treatment>) object, fieldId);
            case 2 :
                return onChangeTreatmentList((androidx.lifecycle.LiveData<java.util.List<com.kotlin.model.treatment.Treatment>>) object, fieldId);
            case 3 :
                return onChangeFlag((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeEventList((androidx.lifecycle.LiveData<java.util.List<com.kotlin.model.Event>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(androidx.lifecycle.LiveData<java.lang.String> Title, int fieldId) {
        // A change is accepted only for fieldId 0, the same rule every onChange method here
        // follows; other ids return false without touching the mask.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTreatment(androidx.lifecycle.LiveData<com.kotlin.model.treatment.Treatment> Treatment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTreatmentList(androidx.lifecycle.LiveData<java.util.List<com.kotlin.model.treatment.Treatment>> TreatmentList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlag(androidx.lifecycle.LiveData<java.lang.Boolean> Flag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEventList(androidx.lifecycle.LiveData<java.util.List<com.kotlin.model.Event>> EventList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is taken and zeroed in one locked step, so bits set by a concurrent setter or
        // LiveData change during this pass schedule another pass rather than vanish.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The two variables are copied once, so every block in this pass sees the same scanner and
        // view model.
        com.kotlin.impression.ImpressionScannerForRecycler impressionScanner = this.impressionScanner;
        com.kotlin.event.normal.viewmodel.EventRankingViewModel eventViewModel = this.eventViewModel;
        java.util.List<com.kotlin.model.Event> eventListEventRankingViewModelGetEvents = null;
        com.kotlin.category.ui.ItemClickListener<com.kotlin.model.Event> eventListEventRankingViewModelItemClickListener = null;
        java.lang.Boolean flagGetValue = null;
        com.kotlin.model.treatment.Treatment treatmentGetValue = null;
        java.util.List<com.kotlin.model.treatment.Treatment> treatmentListGetValue = null;
        int rootLayoutVisibleGone = 0;
        kotlin.jvm.functions.Function1<com.kotlin.model.Event, kotlin.Unit> eventListEventRankingViewModelLikeHandler = null;
        androidx.lifecycle.LiveData<java.util.List<com.kotlin.model.Event>> eventListEventRankingViewModelEvents = null;
        java.lang.String titleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> titleEventRankingViewModelSortTitle = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> flagEventRankingViewModelHighlightVisible = null;
        androidx.lifecycle.LiveData<com.kotlin.model.treatment.Treatment> treatmentEventRankingViewModelSelectedTreatment = null;
        androidx.lifecycle.LiveData<java.util.List<com.kotlin.model.treatment.Treatment>> treatmentListEventRankingViewModelFavoriteTreatments = null;
        java.lang.CharSequence titleTextString = null;
        java.lang.String titleTextToString = null;
        kotlin.jvm.functions.Function1<com.kotlin.model.treatment.Treatment, kotlin.Unit> treatmentViewModelTreatmentClickHandler = null;

        // 0xff covers all eight bits, so any change enters, and the inner masks pick which getters
        // run. Example: if only the highlight flag fires (0x8), only the 0xf8 block runs. It
        // re-reads the click listener, like handler, highlight flag and events so that
        // bindEventList gets a full set of arguments.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc0L) != 0) {

                    // getTitle is a plain call, so the toolbar title refreshes only on a new view
                    // model or a full rebind. A null title stays null rather than becoming a
                    // string.
                    if (eventViewModel != null) {
                        // read eventViewModel.titleText
                        titleTextString = eventViewModel.getTitle();
                    }


                    if (titleTextString != null) {
                        // read eventViewModel.titleText.toString()
                        titleTextToString = titleTextString.toString();
                    }
            }
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (eventViewModel != null) {
                        // read eventViewModel.sortTitle
                        titleEventRankingViewModelSortTitle = eventViewModel.getSortTitle();
                    }
                    // A null view model passes null here, which drops any observer an earlier view
                    // model left in slot 0.
                    updateLiveDataRegistration(0, titleEventRankingViewModelSortTitle);


                    if (titleEventRankingViewModelSortTitle != null) {
                        // read eventViewModel.sortTitle.getValue()
                        titleGetValue = titleEventRankingViewModelSortTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0xc6L) != 0) {

                    if (eventViewModel != null) {
                        // read eventViewModel.selectedTreatment
                        treatmentEventRankingViewModelSelectedTreatment = eventViewModel.getSelectedTreatment();
                        // read eventViewModel.favoriteTreatments
                        treatmentListEventRankingViewModelFavoriteTreatments = eventViewModel.getFavoriteTreatmentList();
                        // read eventViewModel.treatmentClickHandler
                        treatmentViewModelTreatmentClickHandler = eventViewModel.getTreatmentClickHandler();
                    }
                    // Selected treatment and favorites are read together because
                    // bindFavoriteTreatments takes both, along with the click handler read just
                    // above.
                    updateLiveDataRegistration(1, treatmentEventRankingViewModelSelectedTreatment);
                    updateLiveDataRegistration(2, treatmentListEventRankingViewModelFavoriteTreatments);


                    if (treatmentEventRankingViewModelSelectedTreatment != null) {
                        // read eventViewModel.selectedTreatment.getValue()
                        treatmentGetValue = treatmentEventRankingViewModelSelectedTreatment.getValue();
                    }
                    if (treatmentListEventRankingViewModelFavoriteTreatments != null) {
                        // read eventViewModel.favoriteTreatments.getValue()
                        treatmentListGetValue = treatmentListEventRankingViewModelFavoriteTreatments.getValue();
                    }
            }
            // The event list block also runs for scanner changes (0x20) because the scanner is one
            // of bindEventList's arguments, which all have to be current.
            if ((dirtyFlags & 0xf8L) != 0) {

                    if (eventViewModel != null) {
                        // read eventViewModel.itemClickListener
                        eventListEventRankingViewModelItemClickListener = eventViewModel.getItemClickListener();
                        // read eventViewModel.likeHandler
                        eventListEventRankingViewModelLikeHandler = eventViewModel.getOnEventLike();
                        // read eventViewModel.highlightVisible
                        flagEventRankingViewModelHighlightVisible = eventViewModel.getHighlightVisible();
                        // read eventViewModel.events
                        eventListEventRankingViewModelEvents = eventViewModel.getEvents();
                    }
                    updateLiveDataRegistration(3, flagEventRankingViewModelHighlightVisible);
                    updateLiveDataRegistration(4, eventListEventRankingViewModelEvents);


                    if (flagEventRankingViewModelHighlightVisible != null) {
                        // read eventViewModel.highlightVisible.getValue()
                        flagGetValue = flagEventRankingViewModelHighlightVisible.getValue();
                    }
                    if (eventListEventRankingViewModelEvents != null) {
                        // read eventViewModel.events.getValue()
                        eventListEventRankingViewModelGetEvents = eventListEventRankingViewModelEvents.getValue();
                    }
            }
        }
        // This runs only on a full rebind, so a later change in the user returned by MemberManager
        // is not reflected until invalidateAll. A null user leaves userIsJapanese false, so the
        // toggles stay visible.
        if ((dirtyFlags & 0x80L) != 0) {

                // read MemberManager.getUser().isJapanese()
                Member user = MemberManager.getUser();
                boolean userIsJapanese = false;
                if (user != null) {
                    userIsJapanese = user.isJapanese();
                }
                if ((dirtyFlags & 0x80L) != 0) {
                    if (userIsJapanese) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }

                // the toggles are hidden for Japanese users
                rootLayoutVisibleGone = userIsJapanese ? View.GONE : View.VISIBLE;
        }
        // rootLayoutVisibleGone is applied to both toggles. The listeners and the drop-down's
        // selected state are set here once, since they come from final fields and a constant.
        if ((dirtyFlags & 0x80L) != 0) {

                this.firstToggle.setVisibility(rootLayoutVisibleGone);
                this.firstToggle.setOnSelectionChangedListener(mCallback2);
                this.secondToggle.setVisibility(rootLayoutVisibleGone);
                this.secondToggle.setOnSelectionChangedListener(mCallback3);
                this.dropDown.setOnClickListener(mCallback1);
                com.kotlin.base.binding.ViewBindings2.setSelected(this.dropDown, true);
        }
        // Any of these values may be null when the view model or a LiveData value is missing;
        // bindEventList receives them as they are.
        if ((dirtyFlags & 0xf8L) != 0) {

                home.binding.HomeBindingAdapters.bindEventList(this.list, eventListEventRankingViewModelGetEvents, eventListEventRankingViewModelItemClickListener, eventListEventRankingViewModelLikeHandler, flagGetValue, impressionScanner);
        }
        // The drop-down text is the sort title's current value. It changes only for a sort title
        // change, a new view model or a full rebind.
        if ((dirtyFlags & 0xc1L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dropDown, titleGetValue);
        }
        // Uses the string converted from getTitle above; it stays null when the view model or its
        // title is missing.
        if ((dirtyFlags & 0xc0L) != 0) {

                this.toolbar.setTitle(titleTextToString);
        }
        // The selected treatment, favorite list and click handler are passed together, each
        // possibly null, with constant 0L and null as the last two arguments.
        if ((dirtyFlags & 0xc6L) != 0) {

                home.binding.HomeBindingAdapters.bindFavoriteTreatments(this.resultList, treatmentGetValue, treatmentListGetValue, treatmentViewModelTreatmentClickHandler, 0L, null);
        }
    }


    // Listener Stub Implementations
    @Override
    public final void onCheckedChanged(int sourceId , boolean callbackArg_0) {
        // localize variables for thread safety
        // eventViewModel
        com.kotlin.event.normal.viewmodel.EventRankingViewModel eventViewModel = this.eventViewModel;
        // eventViewModel != null
        boolean eventViewModelJavaLangObjectNull = false;



        // sourceId 2 comes from the first toggle and goes to setHbFilter; 3 comes from the second
        // toggle and goes to setFreeOnly. The new checked state is passed straight through, and
        // any other id does nothing.
        switch(sourceId) {
            case 2: {
                eventViewModelJavaLangObjectNull = (eventViewModel) != (null);
                if (eventViewModelJavaLangObjectNull) {



                    eventViewModel.setHbFilter(callbackArg_0);
                }
                break;
            }
            case 3: {
                eventViewModelJavaLangObjectNull = (eventViewModel) != (null);
                if (eventViewModelJavaLangObjectNull) {



                    eventViewModel.setFreeOnly(callbackArg_0);
                }
                break;
            }
        }
    }
    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // eventViewModel != null
        boolean eventViewModelJavaLangObjectNull = false;
        // eventViewModel
        com.kotlin.event.normal.viewmodel.EventRankingViewModel eventViewModel = this.eventViewModel;



        // Only the drop-down uses this click handler, so sourceId is not checked. Without a view
        // model the click is ignored.
        eventViewModelJavaLangObjectNull = (eventViewModel) != (null);
        if (eventViewModelJavaLangObjectNull) {



            eventViewModel.openSortDialog();
        }
    }
    /**
     * Kept only so its tag can be cleared in the constructor; no binding expression writes to it.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    // Listeners
    private final android.view.View.OnClickListener mCallback1;
    /**
     * mCallback3 listens to the second toggle and mCallback2 to the first. Both are CheckBinder
     * objects held as SelectionListener and attached on the full-rebind pass.
     */
    private final SelectionListener mCallback3;
    private final SelectionListener mCallback2;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
