/*
 * Binds a home widget layout to a HomeViewModel and nine other variables. Targets are the action
 * button's text, titleView, countText, a favorite-treatment RecyclerView and a ViewPager2, plus a
 * TabLayout reached only by id. Each setter stores its value, sets one bit in mDirtyFlags and
 * requests a rebind, and changes to the view model's selectedTreatment and treatmentList LiveData
 * set bits 0x1 and 0x2 through onFieldChange. executeBindings copies and clears the bits, reads
 * only the view model values whose masks match, and calls the text setters and the two
 * HomeBindingAdapters methods just for views whose inputs changed. A tap on the action button
 * reaches onViewClick, which passes the titleValue's original text and the widget data to the view
 * model.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valravo.sister.R;

public class HomeWidgetBindingImpl extends HomeBinding2 implements app.binding2.ClickBinder.ClickHandler {

    /**
     * There are no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The TabLayout has an id but no binding expression, and it takes slot 6.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tabLayout, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * The button is not passed to the parent constructor, so this class holds it and sets its
     * click listener and text itself.
     */
    @NonNull
    private final com.valravo.sister.cell.element.button.CellButton actionButton;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public HomeWidgetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HomeWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 counts the local observable fields: selectedTreatment (0) and treatmentList (1).
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionButton = (com.valravo.sister.cell.element.button.CellButton) bindings[5];
        this.actionButton.setTag(null);
        this.countText.setTag(null);
        this.titleView.setTag(null);
        this.recyclerView.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new app.binding2.ClickBinder(this, 1);
        // mCallback1, built with number 1, exists before this call because the first
        // executeBindings attaches it to actionButton.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings contains 0x800, so this single flag makes
                // the next pass fill every view.
                mDirtyFlags = 0x800L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is viewModel.getSelectedTreatment() and 1 is viewModel.getTreatmentList(),
        // as registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onTreatmentChanged((androidx.lifecycle.LiveData<com.kotlin.model.treatment.Treatment>) object, fieldId);
            case 1 :
                return onTreatmentsChanged((androidx.lifecycle.LiveData<java.util.List<com.kotlin.model.treatment.Treatment>>) object, fieldId);
        }
        return false;
    }
    private boolean onTreatmentChanged(androidx.lifecycle.LiveData<com.kotlin.model.treatment.Treatment> ViewModelSelectedTreatment, int fieldId) {
        // Only fieldId 0 sets 0x1; any other id returns false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTreatmentsChanged(androidx.lifecycle.LiveData<java.util.List<com.kotlin.model.treatment.Treatment>> ViewModelTreatmentList, int fieldId) {
        // Follows the same rule as onTreatmentChanged, but sets flag 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes each known variable id to its setter, and unknown ids return false. For example,
        // id 147 with an Integer calls setCount, which sets 0x80.
        boolean variableSet = true;
        if (233 == variableId) {
            setWidgetType((com.kotlin.home.data.model.enumeration.WidgetType) variable);
        }
        else if (219 == variableId) {
            setTabs((java.util.List<home.widget2.TreatmentPageRelation>) variable);
        }
        else if (227 == variableId) {
            setViewModel((com.kotlin.home.viewmodel.HomeViewModel) variable);
        }
        else if (194 == variableId) {
            setSubtitle((java.lang.CharSequence) variable);
        }
        else if (231 == variableId) {
            setWidgetData((home.widget2.WidgetFavoriteTreatment) variable);
        }
        else if (147 == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else if (2 == variableId) {
            setTitle((java.lang.CharSequence) variable);
        }
        else if (201 == variableId) {
            setTitleValue((com.kotlin.model.TitleValue) variable);
        }
        else if (232 == variableId) {
            setTimestamp((java.lang.Long) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWidgetType(@Nullable com.kotlin.home.data.model.enumeration.WidgetType WidgetType) {
        this.mWidgetType = WidgetType;
        synchronized(this) {
            // Flag 0x4 lies in 0xcdf, 0xcdd and 0xc17, so a new widget type rebinds both the
            // favorite list and the pager.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(233);
        super.requestRebind();
    }
    @Override
    public void setTabs(@Nullable java.util.List<home.widget2.TreatmentPageRelation> Tabs) {
        this.mTabs = Tabs;
        synchronized(this) {
            // Flag 0x8 lies in 0xcdd but not 0xc17, so new tabs rebind only the pager.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.kotlin.home.viewmodel.HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x10 is in every list mask, so a new view model has both LiveData read and
            // registered again and both lists rebound.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable java.lang.CharSequence Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            // Only the 0x820 mask tests flag 0x20, so a new subtitle updates titleView alone.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(194);
        super.requestRebind();
    }
    @Override
    public void setWidgetData(@Nullable home.widget2.WidgetFavoriteTreatment WidgetData) {
        this.mWidgetData = WidgetData;
        synchronized(this) {
            // Among the list masks, flag 0x40 is only in 0xcdd, so new widget data rebinds just
            // the pager; onViewClick also reads this field on each tap.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(231);
        super.requestRebind();
    }
    @Override
    public void setCount(@Nullable java.lang.Integer Count) {
        this.mCount = Count;
        synchronized(this) {
            // Flag 0x80 reaches only the pager binding, through 0xcdd.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.CharSequence Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Flag 0x100 drives only the 0x900 block, which sets this title as actionButton's
            // text.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setTitleValue(@Nullable com.kotlin.model.TitleValue TitleValue) {
        this.mTitleValue = TitleValue;
        synchronized(this) {
            // Flag 0x200 updates countText through 0xa00, and onViewClick reads the same field on
            // a tap.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }
    @Override
    public void setTimestamp(@Nullable java.lang.Long Timestamp) {
        this.mTimestamp = Timestamp;
        synchronized(this) {
            // Flag 0x400 is in both 0xcdd and 0xc17, so a new timestamp rebinds the list and the
            // pager.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(232);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so changes during this pass are kept for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.kotlin.home.data.model.enumeration.WidgetType widgetType = mWidgetType;
        java.util.List<home.widget2.TreatmentPageRelation> tabs = mTabs;
        com.kotlin.home.viewmodel.HomeViewModel viewModel = mViewModel;
        java.lang.CharSequence title = mTitle;
        home.widget2.WidgetFavoriteTreatment widgetData = mWidgetData;
        java.lang.Integer count = mCount;
        java.lang.CharSequence subtitle = mSubtitle;
        com.kotlin.model.TitleValue titleValue = mTitleValue;
        java.lang.Long timestamp = mTimestamp;
        com.kotlin.model.treatment.Treatment viewModelSelectedTreatmentGetValue = null;
        java.util.List<com.kotlin.model.treatment.Treatment> viewModelTreatmentListGetValue = null;
        androidx.lifecycle.LiveData<com.kotlin.model.treatment.Treatment> viewModelSelectedTreatment = null;
        androidx.lifecycle.LiveData<java.util.List<com.kotlin.model.treatment.Treatment>> viewModelTreatmentList = null;
        kotlin.jvm.functions.Function1<com.kotlin.model.treatment.Treatment, kotlin.Unit> viewModelTreatmentClickListener = null;
        kotlin.jvm.functions.Function8<android.view.View, com.kotlin.model.Event, home.widget2.WidgetFavoriteTreatment, java.lang.Integer, java.lang.Integer, com.kotlin.eventcollector.EventPlacement, java.lang.Long, com.kotlin.home.data.model.enumeration.WidgetType, kotlin.Unit> viewModelItemClickListener = null;

        // Runs when anything that feeds the list or the pager changed. For example, if only
        // setTabs was called, the flags are 0x8; 0x8 & 0xcdf is nonzero, so selectedTreatment is
        // read again, and 0x8 & 0xcdd is nonzero, so the item click listener is read too.
        if ((dirtyFlags & 0xcdfL) != 0) {


                // Only bindTreatmentPager uses the item click listener, so a treatmentList change
                // alone (0x2, absent from 0xcdd) skips this read.
                if ((dirtyFlags & 0xcddL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.itemClickListener
                        viewModelItemClickListener = viewModel.getItemClickListener();
                    }
                }


                if (viewModel != null) {
                    // read viewModel.selectedTreatment
                    viewModelSelectedTreatment = viewModel.getSelectedTreatment();
                }
                // Registers local field 0 on each pass through this block, so a later value change
                // reaches onTreatmentChanged.
                updateLiveDataRegistration(0, viewModelSelectedTreatment);


                if (viewModelSelectedTreatment != null) {
                    // read viewModel.selectedTreatment.getValue()
                    viewModelSelectedTreatmentGetValue = viewModelSelectedTreatment.getValue();
                }
        }
        // 0xc17 is a subset of 0xcdf, so whenever this block runs, the selected treatment value
        // has already been read above.
        if ((dirtyFlags & 0xc17L) != 0) {



                if (viewModel != null) {
                    // read viewModel.treatmentList
                    viewModelTreatmentList = viewModel.getTreatmentList();
                    // read viewModel.treatmentClickListener
                    viewModelTreatmentClickListener = viewModel.getTreatmentClickListener();
                }
                // Registers local field 1, so later changes to the treatment list reach
                // onTreatmentsChanged.
                updateLiveDataRegistration(1, viewModelTreatmentList);


                if (viewModelTreatmentList != null) {
                    // read viewModel.treatmentList.getValue()
                    viewModelTreatmentListGetValue = viewModelTreatmentList.getValue();
                }
        }
        if ((dirtyFlags & 0x800L) != 0) {

            this.actionButton.setOnClickListener(mCallback1);
        }
        // For example, setTitle alone gives 0x100; 0x100 & 0x900 is nonzero but 0x100 & 0xcdf is
        // zero, so only this text is refreshed and neither list binding runs.
        if ((dirtyFlags & 0x900L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, title);
        }
        if ((dirtyFlags & 0x820L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, subtitle);
        }
        if ((dirtyFlags & 0xa00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, titleValue);
        }
        if ((dirtyFlags & 0xc17L) != 0) {

            // Receives the selected treatment, the treatment list, its click listener, the
            // timestamp and the widget type; any of them may be null when the view model, a
            // LiveData or a variable is unset.
            home.binding.HomeBindingAdapters.bindFavoriteTreatments(this.recyclerView, viewModelSelectedTreatmentGetValue, viewModelTreatmentListGetValue, viewModelTreatmentClickListener, timestamp, widgetType);
        }
        if ((dirtyFlags & 0xcddL) != 0) {

            // Receives the selected treatment, the tabs, the item click listener, the widget data,
            // the count, the timestamp and the widget type.
            home.binding.HomeBindingAdapters.bindTreatmentPager(this.viewPager, viewModelSelectedTreatmentGetValue, tabs, viewModelItemClickListener, widgetData, count, timestamp, widgetType);
        }
    }
    // callback impls
    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.kotlin.home.viewmodel.HomeViewModel viewModel = mViewModel;
        // titleValue
        com.kotlin.model.TitleValue titleValue = mTitleValue;
        // widgetData
        home.widget2.WidgetFavoriteTreatment widgetData = mWidgetData;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // titleValue != null
        boolean titleValueJavaLangObjectNull = false;
        // titleValue.getOriginalText()
        java.lang.String titleValueOriginalText = null;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        titleValueJavaLangObjectNull = (titleValue) != (null);
        // The tap is handled only when both the view model and titleValue are set; widgetData may
        // be null and is passed through as is.
        if ((viewModelJavaLangObjectNull) && (titleValueJavaLangObjectNull)) {


            titleValueOriginalText = titleValue.getOriginalText();


            viewModel.clickMoreOnWidget(titleValueOriginalText, widgetData);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectedTreatment
        flag 1 (0x2L): viewModel.treatmentList
        flag 2 (0x4L): widgetType
        flag 3 (0x8L): tabs
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): subtitle
        flag 6 (0x40L): widgetData
        flag 7 (0x80L): count
        flag 8 (0x100L): title
        flag 9 (0x200L): titleValue
        flag 10 (0x400L): timestamp
        flag 11 (0x800L): null
    flag mapping end*/
}
