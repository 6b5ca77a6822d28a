/*
 * Shows one event group card: an image loaded from the group's card image, a title and a summary.
 * setEventGroup stores the model under variable id 73, ORs dirty bit 0x1 and requests a rebind,
 * and invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the lock and,
 * when either is set, reads the three values and passes them to the image loader and the two text
 * views. Nothing inside the EventGroup is observed, so a change to it shows only after
 * setEventGroup or invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class EventGroupItemBinding extends app.databinding.EventGroupBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
            sViewsWithIds = new android.util.SparseIntArray();
            // The line view has no binding tag, so mapBindings finds it by this id and stores it
            // at index 4 of the 5-slot array.
            sViewsWithIds.put(com.valravo.sister.R.id.line, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public EventGroupItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Index 0 is the root, 1 the image, 2 and 3 the two texts, and 4 the id-only line view.
     */
    private EventGroupItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Only the tagged views have their tags cleared; the line view at index 4 was located by
        // id, so its tag is left as it is.
        this.cardImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full rebind; it passes the 0x3 mask in executeBindings just
                // as a model change does.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 73 is handled; any other id leaves the binding untouched and returns false, and
        // a value of the wrong type throws ClassCastException at the cast.
        if (73 == variableId) {
            setEventGroup((com.kotlin.event.normal.data.model.EventGroup) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEventGroup(@Nullable com.kotlin.event.normal.data.model.EventGroup EventGroup) {
        this.mEventGroup = EventGroup;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and clear happen under the lock, so a setEventGroup call that arrives during
        // this pass sets a fresh bit instead of being cleared away unseen.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.kotlin.event.normal.data.model.EventGroup eventGroup = this.mEventGroup;
        java.lang.String eventGroupImageUrl = null;
        java.lang.String eventGroupTitle = null;
        java.lang.String eventGroupSummary = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null event group leaves all three values null, and null is then passed to the
                // image loader and to both text views.
                if (eventGroup != null) {
                    // read eventGroup.getImageUrl()
                    eventGroupImageUrl = eventGroup.getCardImage();
                    // read eventGroup.getSummary()
                    eventGroupSummary = eventGroup.getSummary();
                    // read eventGroup.getTitle()
                    eventGroupTitle = eventGroup.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image load runs on every pass in which bit 0x1 or 0x2 is set, even when the card
            // image value has not changed.
            com.kotlin.base.binding.ImageViewBindings.loadImageWithPercentage(this.cardImage, eventGroupImageUrl, 0.5f, 0.0f);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, eventGroupSummary);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, eventGroupTitle);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
