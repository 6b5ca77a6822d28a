/*
 * Binds one event row. Each setter stores its value and goes through changed(), which sets the
 * same bit 0x1, so any change redraws the whole row. executeBindings sets the title and location
 * texts, loads the middle title image with Glide and reports visibility. It then installs the
 * click listener, or clears it when the widget model, event, event collector or widget type is
 * null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bumptech.glide.Glide;
import com.kotlin.event.japan.ui.widget.OnEventClickListener;
import com.kotlin.eventcollector.ItemHolder;
import com.kotlin.home.data.model.enumeration.WidgetType;
import com.kotlin.model.Event;
import com.kotlin.model.hospital.HospitalInterface;
import com.kotlin.enumeration.SpecialSymbolType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One event of the home's Japanese event group (layout japan_event_vertical_item), as
 * JapanEventAdapter binds it: the title image, the event title and the hospital's location with its
 * name; a tap goes to widgetModel with the widget id (eventId), widget title (title), group id
 * (itemId), parent index (position) and row (count). The visibility listener hears true once an
 * event is shown. Bit 0x1 any variable, 0x2 full invalidation.
 */
public class JapanEventVerticalItemBinding extends JapanEventWidgetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Every bit is set at the start, so the binding reports pending work until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public JapanEventVerticalItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root (0), the label (1), the image (2), the card (3), the location (4),
        // the title (5) and the count text (6).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private JapanEventVerticalItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 6 go to the superclass in order. Only the root and the three views bound
        // below have their tags cleared.
        super(bindingComponent, root, 0, (TextView) bindings[1], (ImageView) bindings[2], (CardView) bindings[3],
                (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.iconImage.setTag(null);
        this.subtitleText.setTag(null);
        this.descriptionText.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the title id 201 is handled. The other ten variables can be set through their own
        // setters, but setVariable returns false for them.
        if (201 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Called by every setter. It sets bit 0x1 under the lock and requests a rebind. No
     * notifyPropertyChanged is sent, so property observers are not told of the change.
     */
    private void changed() {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setWidgetModel(@Nullable OnEventClickListener WidgetModel) { this.widgetModel = WidgetModel; changed(); }

    @Override
    public void setEvent(@Nullable Event Event) { this.event = Event; changed(); }

    @Override
    public void setItemId(@Nullable Long ItemId) { this.itemId = ItemId; changed(); }

    @Override
    public void setHospital(@Nullable HospitalInterface Hospital) { this.hospital = Hospital; changed(); }

    @Override
    public void setEventId(@Nullable Long EventId) { this.eventId = EventId; changed(); }

    @Override
    public void setPosition(@Nullable Integer Position) { this.position = Position; changed(); }

    /**
     * Setting the listener alone also causes a rebind, and if an event is already set, that rebind
     * calls the listener with true.
     */
    @Override
    public void setVisibilityListener(@Nullable Function1<Boolean, Unit> VisibilityListener) { this.visibilityListener = VisibilityListener; changed(); }

    @Override
    public void setTitle(@Nullable String Title) { this.title = Title; changed(); }

    @Override
    public void setWidgetType(@Nullable WidgetType WidgetType) { this.widgetType = WidgetType; changed(); }

    @Override
    public void setEventCollector(@Nullable ItemHolder EventCollector) { this.eventCollector = EventCollector; changed(); }

    @Override
    public void setCount(@Nullable Integer Count) { this.count = Count; changed(); }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When no variable changed and no invalidation is pending, the views keep their last
        // values and the visibility listener is not called.
        if ((dirtyFlags & 0x3L) == 0) {
            return;
        }
        Event event = this.event;
        HospitalInterface hospital = this.hospital;
        // A null event clears the title text, and a null hospital clears the location text.
        TextViewBindingAdapter.setText(this.descriptionText, event != null ? event.getTitle() : null);
        TextViewBindingAdapter.setText(this.subtitleText,
                hospital != null ? hospital.getLocationWithHospitalName(SpecialSymbolType.INTERPUNCT) : null);
        if (event != null) {
            // getTitleImage() is used without a null check, so an event that reaches this point
            // needs a title image. Glide.with(view) ties the load to that view's lifecycle.
            Glide.with(this.iconImage).load(event.getTitleImage().getMiddleImgUrl()).into(this.iconImage);
            // Runs on every executeBindings pass that has a non-null event, not only the first. A
            // pass caused by any setter calls it with true again.
            if (visibilityListener != null) {
                visibilityListener.invoke(true);
            }
        }
        OnEventClickListener listener = this.widgetModel;
        ItemHolder holder = this.eventCollector;
        WidgetType type = this.widgetType;
        // event, listener, holder and type are captured as of this pass. eventId, title, itemId,
        // position and count are read from the fields only when the row is tapped, so a setter
        // that runs later changes what the tap reports even before a rebind. safeUnbox turns a
        // null into 0, so an unset position reaches onEventClicked as 0.
        this.mboundView0.setOnClickListener(listener == null || event == null || holder == null || type == null ? null : v ->
                listener.onEventClicked(holder, ViewDataBinding.safeUnbox(eventId), title,
                        ViewDataBinding.safeUnbox(itemId), ViewDataBinding.safeUnbox(position),
                        ViewDataBinding.safeUnbox(count), event, type));
    }
}
