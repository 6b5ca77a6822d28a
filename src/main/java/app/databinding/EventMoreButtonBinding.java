/*
 * Binds a "more" button whose label is a resource string formatted with count, and whose click
 * opens the evaluation list for the view model's current event. The setters set count bit 0x1 and
 * view-model bit 0x2. Only count, or a full rebind with 0x4, changes the label, while the view
 * model is read only inside onViewClick. The click listener is attached on the first full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding2.ClickBinder;
import com.valravo.sister.R;
import com.kotlin.event.japan.data.model.response.JapanEvent;
import com.kotlin.event.japan.viewmodel.JapanEventViewModel;

public class EventMoreButtonBinding extends JapanEventBinding3 implements ClickBinder.ClickHandler {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;


    /**
     * Bits are 0x1 count, 0x2 view model and 0x4 full rebind.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final android.widget.FrameLayout root;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public EventMoreButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: the frame root at 0, the clickable content layout at 1 and the
        // label TextView at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private EventMoreButtonBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
        );
        this.root = (android.widget.FrameLayout) bindings[0];
        this.root.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickBinder(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 sits in both masks tested by executeBindings, so every update runs.
            dirtyFlags = 0x4L;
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
        if (206 == variableId) {
            setCount((java.lang.Integer) variable);
        } else if (227 == variableId) {
            setJapanViewModel((JapanEventViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCount(@Nullable java.lang.Integer count) {
        this.count = count;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(206);
        super.requestRebind();
    }

    @Override
    public void setJapanViewModel(@Nullable JapanEventViewModel japanViewModel) {
        // Bit 0x2 appears in no executeBindings mask, so a new view model schedules a rebind that
        // changes no view. It takes effect only through the click handler.
        this.japanViewModel = japanViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Integer count = this.count;
        java.lang.String moreButtonText = null;

        // Mask 0x5 means a count change or a full rebind. The label's own resources supply the
        // string, with count as the format argument.
        if ((dirtyFlags & 0x5L) != 0) {


            // read label.getResources().getString(R.string.event_eval_more_btn,count)
            moreButtonText = label.getResources().getString(R.string.event_eval_more_btn, count);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the content layout gets the listener, and only on a full rebind.
            this.contentLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, moreButtonText);
        }
    }

    // callback impls
    @Override
    public final void onViewClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        JapanEventViewModel japanViewModel = this.japanViewModel;
        // null != eventData?.EventType
        boolean hasEventType = false;
        // viewModel.getEventData()
        androidx.lifecycle.LiveData<JapanEvent> viewModelGetEventData = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.getEventData() != null
        boolean viewModelGetEventDataJavaLangObjectNull = false;
        // eventData?.EventType
        com.kotlin.enumeration.EventType eventDataEventType = null;




        // viewModel != null
        viewModelJavaLangObjectNull = (japanViewModel) != (null);
        // Event data is read at click time, not during binding. A null view model, LiveData, value
        // or event type ends the click without navigating.
        if (viewModelJavaLangObjectNull) {


            // read viewModel.getEventData()
            viewModelGetEventData = japanViewModel.getEventData();

            // read viewModel.getEventData() != null
            viewModelGetEventDataJavaLangObjectNull = (viewModelGetEventData) != (null);
            if (viewModelGetEventDataJavaLangObjectNull) {
                JapanEvent viewModelGetEventDataGetValue = viewModelGetEventData.getValue();


                if (viewModelGetEventDataGetValue != null) {
                    // read eventData?.getId()
                    long eventDataGetId = viewModelGetEventDataGetValue.getId();

                    // read eventData?.EventType
                    eventDataEventType = viewModelGetEventDataGetValue.getEventType();

                    // read null != eventData?.EventType
                    hasEventType = (eventDataEventType) != (null);
                    // The event type must be non-null before toEntityType is called on it.
                    if (hasEventType) {

                        // read viewModel.goToEvaluationList(eventData?.getId(),eventData?.EventType.toEntityType())
                        japanViewModel.goToEvaluationList(eventDataGetId, eventDataEventType.toEntityType());
                    }
                }
            }
        }
    }
}
