/*
 * Binds a label row. setName stores a string and raises bit 0x1, invalidateAll sets bit 0x2, and
 * executeBindings, run later, clears the mask under the lock. It then copies the name into
 * ratingText and shows that view only when the name is not null. The eventItemView in slot 2 is
 * found by id and passed to the superclass, but this binding writes no value to it.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valravo.sister.R;

public class JapanEventItemBinding2 extends JapanEventItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // eventItemView has no binding tag, so it is found by id into slot 2 of the 3-slot
        // bindings array; slots 0 and 1 come from tags.
        sViewsWithIds.put(R.id.eventItemView, 2);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * 0x1 is the name and 0x2 a full refresh; -1 keeps everything pending until the constructor's
     * invalidateAll assigns 0x2.
     */
    private long mDirtyFlags = -1L;

    public JapanEventItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private JapanEventItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.kotlin.event.japan.ui.widget.JapanEventItemView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ratingText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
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
    public boolean setVariable(int variableId, @Nullable java.lang.Object variable)  {
        boolean variableSet = true;
        // Only id 160 is accepted; any other id returns false, so callers can tell the layout
        // lacks that variable.
        if (160 == variableId) {
            setName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setName(@Nullable java.lang.String name) {
        this.mName = name;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(160);
        // notifyPropertyChanged tells property listeners about id 160, and requestRebind schedules
        // executeBindings instead of running it now.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so nothing is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing the mask under the lock means a setName call during
            // the pass schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String name = mName;
        int nameTextViewGONEViewVISIBLE = 0;
        boolean nameNotNull = false;

        // 0x3 means the name changed or a full refresh was requested. For example, setName("abc")
        // puts the text in ratingText and makes it VISIBLE, while setName(null) clears the text
        // and makes the view GONE.
        if ((dirtyFlags & 0x3L) != 0) {

                // read name != null
                nameNotNull = (name) != (null);
            if((dirtyFlags & 0x3L) != 0) {
                    if(nameNotNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
            }


                // read name != null ? View.VISIBLE : View.GONE
                nameTextViewGONEViewVISIBLE = ((nameNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.ratingText, name);
            this.ratingText.setVisibility(nameTextViewGONEViewVISIBLE);
        }
    }
}
