/*
 * Binds an event list cell whose only computed output is the visibility of descriptionText,
 * derived from three variables: event, bookmarked and expanded. Each setter sets its own
 * dirtyFlags bit (expanded 1, event 2, bookmarked 4), and invalidateAll sets 8, so any of them
 * makes the 15 mask non-zero. executeBindings snapshots and clears the mask, then walks a chain of
 * conditions, recording each intermediate result as a higher bit in its local copy of the mask.
 * The other located views are only handed to the superclass.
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
import com.kotlin.model.Event;

public class EventCellBinding extends EventItemBinding10  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;


    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 2 because slot 0 is the root and slot 1 is descriptionText, which has no
        // entry in this table.
        sViewsWithIds.put(R.id.eventImgLayout, 2);
        sViewsWithIds.put(R.id.eventImg, 3);
        sViewsWithIds.put(R.id.locationAndHospitalTxt, 4);
        sViewsWithIds.put(R.id.titleTxt, 5);
        sViewsWithIds.put(R.id.likeBtn, 6);
        sViewsWithIds.put(R.id.summaryTxt, 7);
        sViewsWithIds.put(R.id.ratingImage, 8);
        sViewsWithIds.put(R.id.ratingTxt, 9);
        sViewsWithIds.put(R.id.ratingOverlay, 10);
        sViewsWithIds.put(R.id.discountPercentTxt, 11);
        sViewsWithIds.put(R.id.discountPriceTxt, 12);
        sViewsWithIds.put(R.id.originPriceTxt, 13);
        sViewsWithIds.put(R.id.iconBarrier, 14);
        sViewsWithIds.put(R.id.cctvIcon, 15);
    }

    /**
     * -1 keeps hasPendingBindings true until the first pass.
     */
    private long dirtyFlags = -1;

    @NonNull
    private final ConstraintLayout rootLayout;

    public EventCellBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    @Override
    public void setBookmarked(@Nullable Boolean bookmarked) {

        this.bookmarked = bookmarked;
        synchronized(this) {
            // Bookmarked uses bit 4. The property id passed to notifyPropertyChanged is the same
            // 185 that setVariable maps to this setter.
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public void setExpanded(@Nullable Boolean expanded) {

        this.expanded = expanded;
        synchronized(this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(222);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean expanded = this.expanded;
        Event event = this.event;
        Boolean bookmarked = this.bookmarked;
        int descriptionTextVISIBLEGONE = 0;

        // The text shows only for an event with a VAT badge that is not bookmarked and is expanded
        boolean dataShowVatBadge;
        // A null event counts as having no VAT badge. The result is stored as bit 32 (badge) or 16
        // (no badge) in the local copy of the mask only, never in the field.
        long dirtyFlagsDataShowVatBadge = dirtyFlags & 15;
        if (dirtyFlagsDataShowVatBadge != 0) {
            if (event != null) {
                dataShowVatBadge = event.getShowVatBadge();
            } else {
                dataShowVatBadge = false;
            }
            if (dirtyFlagsDataShowVatBadge != 0) {
                dirtyFlags |= (dataShowVatBadge) ? ((long) 32) : ((long) 16);
            }
        } else {
            dataShowVatBadge = false;
        }

        boolean showVatBadgeNotBookmarked;
        if ((dirtyFlags & 32) != 0) {
            // safeUnbox turns a null bookmarked into false, so an unset bookmark counts as not
            // bookmarked and this yields true.
            showVatBadgeNotBookmarked = !ViewDataBinding.safeUnbox(bookmarked);
        } else {
            showVatBadgeNotBookmarked = false;
        }
        long dirtyFlagsDataBookmarked = dirtyFlags & 15;
        if (dirtyFlagsDataBookmarked != 0) {
            // Bit 32 is only set when the badge is shown, so this reset keeps the value false when
            // there is no badge. The result goes into bit 512 or 256.
            if (!dataShowVatBadge) {
                showVatBadgeNotBookmarked = false;
            }
            if (dirtyFlagsDataBookmarked != 0) {
                dirtyFlags |= (showVatBadgeNotBookmarked) ? ((long) 512) : ((long) 256);
            }
        } else {
            showVatBadgeNotBookmarked = false;
        }

        boolean showDescription;
        if ((dirtyFlags & 512) != 0) {
            // A null expanded unboxes to false, so the description stays hidden until expanded is
            // set to true.
            showDescription = ViewDataBinding.safeUnbox(expanded);
        } else {
            showDescription = false;
        }
        long dirtyFlagsDataExpanded = dirtyFlags & 15;
        if (dirtyFlagsDataExpanded != 0) {
            if (!showVatBadgeNotBookmarked) {
                showDescription = false;
            }
            if (dirtyFlagsDataExpanded != 0) {
                dirtyFlags |= (showDescription) ? ((long) 128) : ((long) 64);
            }
            // Worked example: an event with the badge, bookmarked null and expanded true gives
            // bits 32 and 512, then showDescription true and View.VISIBLE. Setting bookmarked to
            // true then gives bit 256, false and View.GONE on the next pass.
            descriptionTextVISIBLEGONE = ((showDescription) ? (View.VISIBLE)
                                                      : (View.GONE));
        }
        // Any change to the three variables, or a full invalidate, reapplies the visibility even
        // when the computed value is unchanged.
        if ((dirtyFlags & 15) != 0) {
            this.descriptionText.setVisibility(descriptionTextVISIBLEGONE);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false, and a value of the wrong type for a known id fails the cast.
        if (222 == variableId) {
            setExpanded((Boolean) variable);
        }
        else if (72 == variableId) {
            setEvent((Event) variable);
        }
        else if (185 == variableId) {
            setBookmarked((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEvent(@Nullable Event event) {

        this.event = event;
        synchronized(this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }


    private EventCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass constructor's order, with descriptionText from slot 1
        // last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[14]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (com.valravo.sister.view.StrikeTextView) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (com.kotlin.view.RatingOverlayLayout) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        rootLayout = (ConstraintLayout)bindings[0];
        rootLayout.setTag(null);
        // Only the root and descriptionText have their tags cleared here; they are the two views
        // not listed in sViewsWithIds.
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were declared (0 passed to super), so no field change can require a
        // rebind.
        return false;
    }
}
