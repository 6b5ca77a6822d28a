/*
 * Binds a button whose text shows a formatted count and whose click opens an evaluation list for
 * the current event. The count and view model setters set dirty bits and request a rebind, and
 * executeBindings later clears the bits and applies only the parts they mark. Bit 1 is the count,
 * bit 2 the view model and bit 4 the full refresh from invalidateAll, which also wires the click
 * listener. The view model is not used during binding; onViewClick reads it when a click arrives.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.valravo.sister.R;
import com.kotlin.enumeration.EventType;
import com.kotlin.event.normal.viewmodel.EventViewModel;
import com.kotlin.model.Event;
import app.binding2.ClickBinder;

public class EventEvalMoreBtnBinding extends EventBinding implements ClickBinder.ClickHandler {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdsMap = null;
    @NonNull
    private final FrameLayout container;
    @Nullable
    private final View.OnClickListener clickListener;
    @NonNull
    private final ConstraintLayout contentLayout;
    private long dirtyFlags;

    public EventEvalMoreBtnBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array: slot 0 is the root FrameLayout, slot 1 the
        // clickable ConstraintLayout and slot 2 the TextView handed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdsMap));
    }

    private EventEvalMoreBtnBinding(DataBindingComponent bindingComponent, View root, Object[] objArray) {
        super(bindingComponent, root, 0, (TextView) objArray[2]);
        this.dirtyFlags = -1;
        this.container = (FrameLayout) objArray[0];
        this.container.setTag(null);
        this.contentLayout = (ConstraintLayout) objArray[1];
        this.contentLayout.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        this.clickListener = new ClickBinder(this, 1);
        // invalidateAll replaces the -1 set above with bit 4 alone, so the first pass sets both
        // the click listener and the text.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false, so the caller learns this binding has no such variable; a
        // value of the wrong type throws ClassCastException in the cast.
        if (206 == variableId) {
            setCount((Integer) variable);
        } else if (227 != variableId) {
            return false;
        } else {
            setViewModel((EventViewModel) variable);
        }
        return true;
    }

    @Override
    public void setCount(@Nullable Integer count) {
        this.count = count;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(206);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable EventViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 causes no view update in executeBindings, because the view model is read only
            // when the button is clicked.
            this.dirtyFlags |= 2;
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
        Integer num = this.count;
        // Mask 5 is the count bit or the full-refresh bit. With count 3 the string resource is
        // formatted with 3 as its single argument; a null count is passed as a null argument.
        int dirtyFlags22 = (int) (dirtyFlags2 & 5);
        String str = null;
        if (dirtyFlags22 != 0) {
            str = this.textView.getResources().getString(R.string.event_eval_more_btn,  new Object[]{num});
        }
        if ((4 & dirtyFlags2) != 0) {
            this.contentLayout.setOnClickListener(this.clickListener);
        }
        if (dirtyFlags22 != 0) {
            TextViewBindingAdapter.setText(this.textView, str);
        }
    }

    @Override
    public final void onViewClick(int source, View view) {
        // Each link from the view model down to the event type is checked for null, and if any
        // link is missing the click does nothing.
        EventViewModel vm = this.viewModel;
        if (vm != null) {
            LiveData<Event> liveEvent = vm.getEvent();
            if (liveEvent != null) {
                Event value = liveEvent.getValue();
                if (value != null) {
                    long id = value.getId();
                    EventType type = value.getEventType();
                    if (type != null) {
                        vm.openEvaluationList(id, type.toEntityType());
                    }
                }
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
            this.dirtyFlags = 4;
        }
        requestRebind();
    }
}
