/*
 * Binds a text value and a click callback onto one label inside a ConstraintLayout root. Each
 * setter stores its value, sets its own bit in a dirty-flag mask and requests a rebind.
 * executeBindings takes the mask, clears it under the lock, and updates only the parts of the
 * label whose bits are set. Taps on the label reach onViewClick through a ClickBinder stub.
 * onViewClick reads the current listener at tap time, so replacing the listener needs no view
 * update.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding2.ClickBinder;

public class ClickableTextBinding extends ClickTextBinding implements ClickBinder.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener labelClickListener;
    // state field ID
    private long dirtyFlags = -1L;

    /**
     * Sends each known variable id to its typed setter. Any other id returns false so the caller
     * can tell it was not handled. A value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (130 == variableId) {
            setClickListener((android.view.View.OnClickListener) value);
        } else if (201 == variableId) {
            setText((java.lang.CharSequence) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // state field ID
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A setter that runs while the views are
        // being updated then sets a fresh bit and gets its own rebind, and its change is not lost.
        synchronized (this) {
            // store state value and reset
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // model
        java.lang.CharSequence text = mText;

        // fields
        if ((dirtyFlags & 0x4L) != 0) {
            this.label.setOnClickListener(labelClickListener);
        }
        // The mask 0x5 covers a text change (0x1) and a full refresh (0x4). For example, setText
        // leaves 0x1, and 0x1 & 0x5 is nonzero, so the label is redrawn. A listener change alone
        // (0x2) leaves the label untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, text);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onViewClick(int id, android.view.View view) {
        // localize variables for thread safety
        // clickListener
        android.view.View.OnClickListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        // With no listener set, a tap does nothing.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {


            clickListener.onClick(view);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }


    public ClickableTextBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The view count is 2: slot 0 is the root layout and slot 1 is the label. There are no
        // includes and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2 , sIncludes, sViewsWithIds));
    }
    private ClickableTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        // The tags used to locate bound views are cleared once the views have been captured.
        this.label.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        labelClickListener = new app.binding2.ClickBinder(this, 1);
        // Queues the first full bind. Until it runs, the label shows no bound text and has no
        // click stub.
        invalidateAll();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Observers of this binding hear that variable 130 changed. The requested rebind is
        // scheduled and does not run inside this call.
        notifyPropertyChanged(130);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable java.lang.CharSequence Text) {
        this.mText = Text;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }


}
