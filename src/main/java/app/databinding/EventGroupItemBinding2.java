/*
 * Shows one event group's title, summary and title image. setEventGroup stores the group, sets bit
 * 0x1 and requests a rebind; invalidateAll sets 0x2. When either bit is set, executeBindings reads
 * the three properties and writes them into two TextViews and an ImageView. It also hides the
 * subtitle when the summary is empty.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valravo.sister.R;

public class EventGroupItemBinding2 extends EventGroupBinding2 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray sparseViewIds = new android.util.SparseIntArray();

    static {
        // The image card and divider line have no expressions, so they are found by resource id
        // into slots 4 and 5.
        sparseViewIds.put(R.id.eventImgLayout, 4);
        sparseViewIds.put(R.id.line, 5);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    public EventGroupItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, sparseViewIds));
    }
    private EventGroupItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes its views in its own parameter order, so the slots are passed as 3,
        // 1, 4, 5, 2: subtitle, icon, card, line, title.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (androidx.cardview.widget.CardView) bindings[4]
        , (android.view.View) bindings[5]
        , (android.widget.TextView) bindings[2]
        );
        this.subtitleText.setTag(null);
        this.iconImage.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only variable id 73 is accepted; a value that is not an EventGroup fails the cast with
        // ClassCastException.
        if (73 == variableId) {
            setEventGroup((com.kotlin.event.normal.data.model.EventGroup) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEventGroup(@Nullable com.kotlin.event.normal.data.model.EventGroup EventGroup) {
        this.eventGroup = EventGroup;
        synchronized(this) {
            // Bit 0x1 lies within the 0x3 mask, so setting a group, even null, rebinds all three
            // views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.kotlin.event.normal.data.model.EventGroup eventGroup = this.eventGroup;
        java.lang.String eventGroupTitleImage = null;
        java.lang.String eventGroupSummary = null;
        java.lang.String eventGroupTitle = null;
        boolean eventGroupSummaryNotEmpty = false;
        int eventGroupSummaryNotEmptyVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null group leaves title, summary and image all null, which clears the texts
                // and hides the subtitle.
                if (eventGroup != null) {
                        // read eventGroup.titleImage
                        eventGroupTitleImage = eventGroup.getTitleImage();
                        // read eventGroup.summary
                        eventGroupSummary = eventGroup.getSummary();
                        // read eventGroup.title
                        eventGroupTitle = eventGroup.getTitle();
                }
                // read !TextUtils.isEmpty(eventGroup.summary)
                eventGroupSummaryNotEmpty = !TextUtils.isEmpty(eventGroupSummary);
                if ((dirtyFlags & 0x3L) != 0) {
                        dirtyFlags |= eventGroupSummaryNotEmpty ? (0x4L) : (0x8L);
                }


                // read !TextUtils.isEmpty(eventGroup.summary) ? View.VISIBLE : View.GONE
                eventGroupSummaryNotEmptyVisibility = eventGroupSummaryNotEmpty ? View.VISIBLE : View.GONE;
        }
        // Example: a summary of null or "" makes TextUtils.isEmpty true, so the subtitle is GONE,
        // while a summary of "Spring" makes it VISIBLE; the text is written in both cases.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, eventGroupSummary);
            this.subtitleText.setVisibility(eventGroupSummaryNotEmptyVisibility);
            // The image loader receives the title image value as is, including null when there is
            // no group or no image.
            com.kotlin.base.binding.ImageViewBindings.loadImage(this.iconImage, eventGroupTitleImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, eventGroupTitle);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

}
