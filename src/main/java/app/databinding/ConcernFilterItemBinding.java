/*
 * Binds one filter chip row: the filter's title goes into a text view, an icon URL taken from the
 * filter's selected or unselected image goes into an image view, and a second icon view plus the
 * title colour follow an enabled flag. Each setter stores its value, sets a bit in a shared dirty
 * mask and requests a rebind. executeBindings later takes and clears that mask under the instance
 * lock and updates only the views whose inputs changed. A tap on the root runs the onFilterChanged
 * callback with the current filter.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding2.ClickBinder;
import com.valravo.sister.R;
import com.kotlin.base.binding.ImageViewBindings;
import com.kotlin.base.binding.ViewBindings2;
import com.kotlin.home.data.model.response.ButtonIcons;
import com.kotlin.home.data.model.response.ConcernBodyPartSearchFilter;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public class ConcernFilterItemBinding extends ConcernBodyPartFilterBinding implements ClickBinder.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    @Nullable
    private final android.view.View.OnClickListener clickListener;

    /**
     * Dirty bits: 0x1 enabled, 0x2 filter, 0x4 onFilterChanged, 0x8 full rebind. Starting at -1
     * marks everything pending until invalidateAll in the constructor resets it. Bits 0x10 and
     * above are only set on the local copy inside executeBindings.
     */
    private long dirtyFlags = -1L;

    public ConcernFilterItemBinding(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull android.view.View root) {
        // The view tree is scanned into four slots, with slot 0 holding the root layout; the
        // private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ConcernFilterItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root,
                                     Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.view.View) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.icon.setTag(null);
        this.iconLine.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new app.binding2.ClickBinder(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x8 is set, but every view-update mask executeBindings tests (0xb, 0x9, 0xa,
            // 0x8) includes it, so the next pass rebuilds all views.
            dirtyFlags = 0x8L;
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
        // Known variable ids go to their typed setters; any other id returns false and changes
        // nothing. A value of the wrong type for a known id throws ClassCastException at the cast.
        if (103 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        } else if (39 == variableId) {
            setFilter((com.kotlin.home.data.model.response.ConcernBodyPartSearchFilter) variable);
        } else if (105 == variableId) {
            setOnFilterChanged((Function1<ConcernBodyPartSearchFilter, Unit>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFilter(@Nullable com.kotlin.home.data.model.response.ConcernBodyPartSearchFilter Filter) {
        // The setters share one order: store the field, set its dirty bit under the lock, notify
        // property observers, then schedule a rebind. Views change only when executeBindings runs.
        this.filter = Filter;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable java.lang.Boolean Enabled) {
        this.enabled = Enabled;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    public void setOnFilterChanged(@Nullable Function1<ConcernBodyPartSearchFilter, Unit> OnFilterChanged) {
        // Bit 0x4 is tested by no view update; onViewClick reads this field at tap time instead.
        this.onFilterChanged = OnFilterChanged;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared in one locked step, so a setter running during binding
        // leaves its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean enabled = this.enabled;
        com.kotlin.home.data.model.response.ConcernBodyPartSearchFilter filter = this.filter;
        boolean enabledValue = false;
        int iconVisibility = 0;
        int titleTextColor = 0;
        String filterTitle = null;
        String onIcon = null;
        String offIcon = null;
        String iconUrl = null;

        // 0xb means enabled, filter or a full rebind. A null enabled unboxes to false. The branch
        // sets 0x20 or 0x10 on the local mask to choose which of the two icon URLs gets read.
        if ((dirtyFlags & 0xbL) != 0) {
            enabledValue = ViewDataBinding.safeUnbox(enabled);
            // 0x20: the "on" icon is needed, 0x10: the "off" icon is needed
            if (enabledValue) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }
            // Visibility and colour depend only on enabled, so they are recomputed just for bits
            // 0x1 and 0x8. Example: true gives VISIBLE and the orange colour; false or null gives
            // GONE and gray.
            if ((dirtyFlags & 0x9L) != 0) {
                if (enabledValue) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
                // The icon shows only when enabled.
                iconVisibility = enabledValue ? android.view.View.VISIBLE : android.view.View.GONE;
                titleTextColor = ViewDataBinding.getColorFromResource(this.titleText,
                        enabledValue ? R.color.cell_color_orange : R.color.cell_color_gray_800);
            }
        }
        // The title depends only on the filter or a full rebind; a null filter leaves it null and
        // null is passed to the text view.
        if ((dirtyFlags & 0xaL) != 0 && filter != null) {
            filterTitle = filter.getTitle();
        }
        // Only the URL chosen above is read. Example: enabled true with icons present reads
        // getSelected(); a null filter or null icons give a null URL.
        if ((dirtyFlags & 0x30L) != 0) {
            ButtonIcons icons = filter != null ? filter.getButtonIcons() : null;
            if ((dirtyFlags & 0x20L) != 0 && icons != null) {
                onIcon = icons.getSelected();
            }
            if ((dirtyFlags & 0x10L) != 0 && icons != null) {
                offIcon = icons.getUnSelected();
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            iconUrl = enabledValue ? onIcon : offIcon;
        }

        if ((dirtyFlags & 0x9L) != 0) {
            this.icon.setVisibility(iconVisibility);
            this.titleText.setTextColor(titleTextColor);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Runs for a change to either enabled or the filter, so the image swaps when the state
            // or the filter's icons change.
            ImageViewBindings.loadImage(this.iconLine, iconUrl);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            ViewBindings2.setOnSingleClickListener(this.root, this.clickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, filterTitle);
        }
    }

    @Override
    public final void onViewClick(int sourceId, android.view.View callbackArg_0) {
        // Fields are read at tap time, so the newest filter is used even before a pending rebind;
        // a null filter is passed on as null, and with no callback the tap does nothing.
        com.kotlin.home.data.model.response.ConcernBodyPartSearchFilter filter = this.filter;
        Function1<ConcernBodyPartSearchFilter, Unit> onFilterChanged = this.onFilterChanged;
        if (onFilterChanged != null) {
            onFilterChanged.invoke(filter);
        }
    }
}
