/*
 * Binds a consultation widget made of a title, a ViewPager2 of widget data, a guide layout whose
 * visibility follows the view model's evalGuideVisible LiveData, and two click targets. The
 * setters for count, view model, title and widget data store their value, mark a dirty bit and
 * request a rebind. The LiveData, observed in slot 0, marks bit 0x1 through onFieldChange.
 * executeBindings snapshots the bits and updates each view only when its mask matches. Clicks
 * either open the consultation status with the current data and count or dismiss the guide.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding2.ClickBinder;
import com.valravo.sister.R;

public class HomeWidgetBinding8 extends HomeWidgetBinding7 implements ClickBinder.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The right arrow is found by its id and stored at index 6 of the seven mapped views.
        sViewsWithIds.put(R.id.rightArrow, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mboundView4;

    public HomeWidgetBinding8(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                              @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HomeWidgetBinding8(androidx.databinding.DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        // The 1 matches the single LiveData slot, 0, used for evalGuideVisible.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.viewpager2.widget.ViewPager2) bindings[3]
        );

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // mboundView1 takes the view at index 4 and mboundView5 the image at index 5; the view at
        // index 1 goes to the superclass instead.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.titleText.setTag(null);
        this.container.setTag(null);
        this.pager.setTag(null);
        setRootTag(root);
        // listeners
        mboundView2 = new ClickBinder(this, 1);
        mboundView4 = new ClickBinder(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 alone lies inside every mask tested in executeBindings (0xca, 0xcb, 0x89, 0x90,
            // 0x80), so it forces a full refresh.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onVisibleChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onVisibleChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelEvalGuideVisible, int fieldId) {
        // fieldId 0 is a change of the LiveData value; other ids leave the flags untouched and
        // return false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 232 and 233 route to setId and setWidgetType, whose bodies are empty, so those
        // values are accepted with true but not kept.
        if (147 == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else if (233 == variableId) {
            setWidgetType((com.kotlin.home.data.model.enumeration.WidgetType) variable);
        }
        else if (227 == variableId) {
            setViewModel((com.kotlin.home.viewmodel.HomeViewModel) variable);
        }
        else if (201 == variableId) {
            setTitleValue((com.kotlin.model.TitleValue) variable);
        }
        else if (232 == variableId) {
            setId((java.lang.Long) variable);
        }
        else if (56 == variableId) {
            setWidgetData((home.widget2.ConsultationWidget) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.kotlin.home.viewmodel.HomeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }
    @Override
    public void setTitleValue(@Nullable com.kotlin.model.TitleValue TitleValue) {
        this.titleValue = TitleValue;
        synchronized(this) {
            // Bit 0x10 is only in mask 0x90, so a new title updates the title text and nothing
            // else.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }
    @Override
    public void setWidgetData(@Nullable home.widget2.ConsultationWidget WidgetData) {
        this.widgetData = WidgetData;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setCount(@Nullable java.lang.Integer Count) {
        this.count = Count;
        synchronized(this) {
            // Bit 0x2 is only in 0xca and 0xcb, so a new count rebinds the pager but neither the
            // guide nor the title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // evalGuideVisible
        androidx.lifecycle.LiveData<java.lang.Boolean> evalGuideVisible = null;
        java.lang.Boolean evalGuideVisibleGetValue = null;
        java.lang.Integer count = this.count;
        // titleValue
        com.kotlin.model.TitleValue titleValue = this.titleValue;
        // viewModel
        com.kotlin.home.viewmodel.HomeViewModel viewModel = this.viewModel;
        int countUnboxed = 0;
        // widgetData
        home.widget2.ConsultationWidget widgetData = this.widgetData;



        // 0xca is 0x80 | 0x40 | 0x8 | 0x2. safeUnbox turns a null count into 0, so the pager then
        // receives 0. The click handler passes the boxed count instead, which may be null.
        if ((dirtyFlags & 0xcaL) != 0) {

            // read safeUnbox(count)
            countUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(count);
        }
        if ((dirtyFlags & 0xcbL) != 0) {
            // 0x89 is 0x80 | 0x8 | 0x1, so the guide LiveData is reread and re-registered in slot
            // 0 on a full refresh, a new view model or an emitted value. With a null view model,
            // null is registered and any earlier observation is dropped.
            if ((dirtyFlags & 0x89L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.evalGuideVisible
                        evalGuideVisible = viewModel.getEvalGuideVisible();
                    }
                updateLiveDataRegistration(0, evalGuideVisible);


                if (evalGuideVisible != null) {
                    // read viewModel.evalGuideVisible.getValue()
                    evalGuideVisibleGetValue = evalGuideVisible.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x90L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleValue);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // The image receives the id-2 listener, so tapping it dismisses the guide, while the
            // container receives id 1. Both listeners are attached only on a full refresh.
            this.mboundView5.setOnClickListener(mboundView4);
            this.container.setOnClickListener(mboundView2);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            // The adapter gets the LiveData itself rather than its current value, and gets null
            // when there is no view model.
            home.binding.HomeBindingAdapters.bindGuideVisibility(this.mboundView1, evalGuideVisible);
        }
        if ((dirtyFlags & 0xcaL) != 0) {

            // Example: after setWidgetData alone the flags are 0x40. 0x40 & 0xca is nonzero, so
            // the pager rebinds, while the 0x90, 0x80 and 0x89 masks all miss.
            home.binding.HomeBindingAdapters.bindDataPager(this.pager, widgetData, countUnboxed, viewModel);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onViewClick(int __internalIndex, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // count
        java.lang.Integer count = this.count;
        // viewModel
        com.kotlin.home.viewmodel.HomeViewModel viewModel = this.viewModel;
        // widgetData
        home.widget2.ConsultationWidget widgetData = this.widgetData;


        // Fields are read at click time, and with a null view model either click does nothing.
        switch(__internalIndex) {
            case 1 :
            {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openConsultationStatus(widgetData, count);
                }
                break;
            }
            case 2 :
            {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.dismissEvalGuide();
                }
                break;
            }
        }
    }

    @Override
    public void setId(@Nullable java.lang.Long id) {
    }

    @Override
    public void setWidgetType(@Nullable com.kotlin.home.data.model.enumeration.WidgetType widgetType) {
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): evalGuideVisible
        flag 1 (0x2L): count
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): titleValue
        flag 6 (0x40L): widgetData
        flag 7 (0x80L): null
    flag mapping end*/
}
