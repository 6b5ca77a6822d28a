/*
 * Binds an event detail card from a JapanEvent: the event's hospital address drives a place text,
 * an access-route subtitle, a title and a map image, and two click ids go to a
 * JapanEventViewModel. Setters mark bits in mDirtyFlags (0x1 view model, 0x2 event, 0x4 full
 * rebind) and request a rebind. executeBindings takes the bits and walks event, hospital and
 * address info. As it decides, it adds higher bits that say which address fields still need
 * reading. Every view write sits behind mask 0x6, so a new view model alone changes nothing on
 * screen.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.valravo.sister.R;
import com.kotlin.base.binding.ViewBindings2;
import com.kotlin.event.japan.data.model.response.JapanEvent;
import com.kotlin.event.japan.viewmodel.JapanEventViewModel;
import com.kotlin.hospital.v2.data.model.response.AddressInfo;
import com.kotlin.hospital.v2.data.model.response.Hospital;

import binding2.BindingAdapters;

public class EventDetailBinding4 extends JapanEventBinding6 implements app.binding2.ClickBinder.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @Nullable
    private final android.view.View.OnClickListener callback2;

    @Nullable
    private final android.view.View.OnClickListener callback1;

    private long mDirtyFlags = -1L;

    @androidx.annotation.NonNull

    private final androidx.constraintlayout.widget.ConstraintLayout root;

    public EventDetailBinding4 (@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {

        // Seven slots with no includes or extra ids; slot 0 is the root, and slots 1 to 6 go to
        // the superclass's six views.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));

    }

    private EventDetailBinding4 (androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 0, (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6], (android.widget.Button) bindings[3], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2], (android.widget.ImageView) bindings[4]

        );

        this.titleText.setTag(null);

        this.subtitleText.setTag(null);

        this.actionButton.setTag(null);

        this.dateText.setTag(null);

        this.placeText.setTag(null);

        this.image.setTag(null);

        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];

        this.root.setTag(null);
        setRootTag(root);
        // listeners
        this.callback1 = new app.binding2.ClickBinder(this, 1);

        this.callback2 = new app.binding2.ClickBinder(this, 2);

        // Schedules the first pass with bit 0x4, the only pass that installs both click listeners.
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone is enough: it falls in mask 0x6 for the view writes and in mask
                // 0x4 for the listeners.
                mDirtyFlags = 4L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 227 and 72 route to the view model and event setters; other ids return false, and a
        // wrongly typed value fails its cast.
        if (227 == variableId) {
            setViewModel((com.kotlin.event.japan.viewmodel.JapanEventViewModel) variable);
        }
        else if (72 == variableId) {
            setEvent((com.kotlin.event.japan.data.model.response.JapanEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.kotlin.event.japan.viewmodel.JapanEventViewModel ViewModel) {

        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }
    @Override
    public void setEvent(@androidx.annotation.Nullable com.kotlin.event.japan.data.model.response.JapanEvent Event) {

        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter that runs during this pass marks the next
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // the bits above 0x4 mark which of the later values have to be read
        JapanEvent event = this.mEvent;
        boolean hideTitle = true;
        int titleVisibility = View.VISIBLE;
        AddressInfo addressInfo;
        boolean addressInfoNull;
        boolean addressInfoNotNull;
        Float lat;
        Float lng;
        String accessRoute;
        // Runs on an event change or a full rebind. A null event, hospital or address info all
        // leave addressInfo null.
        if ((dirtyFlags & 0x6L) != 0) {
            Hospital hospital = null;
            if (event != null) {
                hospital = event.getEventHospitalInfos();
            }
            addressInfo = null;
            if (hospital != null) {
                addressInfo = hospital.getAddressInfos();
            }
            addressInfoNull = addressInfo == null;
            addressInfoNotNull = addressInfo != null;
            // Null address info adds 0x100000, 0x400000, 0x4000000 and 0x10000000. Otherwise
            // 0x80000, 0x200000, 0x2000000 and 0x8000000 unlock the address, latitude,
            // full-address and access-route checks below.
            if (addressInfoNull) {
                dirtyFlags |= 0x100000L | 0x400000L | 0x4000000L | 0x10000000L;
            } else {
                dirtyFlags |= 0x80000L | 0x200000L | 0x2000000L | 0x8000000L;
            }
            // Bit 0x10000 unlocks reading the full address for the place text.
            if (addressInfoNotNull) {
                dirtyFlags |= 0x10000L;
            } else {
                dirtyFlags |= 0x8000L;
            }
            if (addressInfo != null) {
                lat = addressInfo.getLat();
                lng = addressInfo.getLng();
                accessRoute = addressInfo.getAccessRoute();
            } else {
                lat = null;
                lng = null;
                accessRoute = null;
            }
        } else {
            addressInfo = null;
            addressInfoNull = false;
            addressInfoNotNull = false;
            lat = null;
            lng = null;
            accessRoute = null;
        }

        boolean addressEmpty = false;
        // A null address leaves addressEmpty false, so the place text stays visible; only an empty
        // string hides it.
        if ((dirtyFlags & 0x80000L) != 0) {
            String address = null;
            if (addressInfo != null) {
                address = addressInfo.getAddress();
            }
            if (address != null) {
                addressEmpty = address.isEmpty();
            }
        }

        boolean fullAddressEmpty = false;
        // Same rule for the full address: null counts as not empty, which keeps the action button
        // and date text visible.
        if ((dirtyFlags & 0x2000000L) != 0) {
            String fullAddress = null;
            if (addressInfo != null) {
                fullAddress = addressInfo.getFullAddress();
            }
            if (fullAddress != null) {
                fullAddressEmpty = fullAddress.isEmpty();
            }
        }

        // Only set on the non-null address path; the no-address case is forced true further down.
        boolean accessRouteNull = (dirtyFlags & 0x8000000L) != 0 && accessRoute == null;
        // safeUnbox turns a null Float into 0, so a missing latitude counts as zero, just like
        // 0.0.
        boolean latZero = (dirtyFlags & 0x200000L) != 0 && ViewDataBinding.safeUnbox(lat) == 0.0f;
        String fullAddress = (dirtyFlags & 0x10000L) != 0 && addressInfo != null ? addressInfo.getFullAddress() : null;

        String placeTextValue;
        int placeTextVisibility;
        int fullAddressVisibility;
        if ((dirtyFlags & 0x6L) != 0) {
            // The place text shows the full address, or the R.string.empty resource when there is
            // no address info.
            placeTextValue = addressInfoNotNull ? fullAddress : this.placeText.getResources().getString(R.string.empty);
            // With no address info, every hide flag is forced true, so title, subtitle, place
            // text, action button, date text and map image all end up GONE.
            if (addressInfoNull) {
                addressEmpty = true;
                latZero = true;
                fullAddressEmpty = true;
                accessRouteNull = true;
            }
            dirtyFlags |= addressEmpty ? 0x1000000L : 0x800000L;
            dirtyFlags |= latZero ? 0x4000L : 0x2000L;
            dirtyFlags |= fullAddressEmpty ? 0x100L : 0x80L;
            dirtyFlags |= accessRouteNull ? 0x400L : 0x200L;
            // Place-text visibility follows the short address, while its text is the full address:
            // address "" with full address "X" gives a hidden place text.
            placeTextVisibility = addressEmpty ? View.GONE : View.VISIBLE;
            fullAddressVisibility = fullAddressEmpty ? View.GONE : View.VISIBLE;
        } else {
            placeTextValue = null;
            placeTextVisibility = View.VISIBLE;
            fullAddressVisibility = View.VISIBLE;
            latZero = false;
            accessRouteNull = false;
        }

        // Longitude is checked only when latitude was not zero (bit 0x2000), and a zero latitude
        // forces lngZero below. So the map image is GONE when either coordinate is zero or null;
        // for example, lat 35.6 with lng null gives lngZero true.
        boolean lngZero = (dirtyFlags & 0x2000L) != 0 && ViewDataBinding.safeUnbox(lng) == 0.0f;
        boolean accessRouteEmpty = false;
        // Bit 0x200 is set only when the route is not null, and only then is its emptiness tested.
        if ((dirtyFlags & 0x200L) != 0 && accessRoute != null) {
            accessRouteEmpty = accessRoute.isEmpty();
        }

        boolean hideAccessRoute;
        int accessRouteVisibility;
        int imageVisibility;
        if ((dirtyFlags & 0x6L) != 0) {
            // The subtitle hides when the route is null or empty.
            hideAccessRoute = accessRouteNull || accessRouteEmpty;
            if (latZero) {
                lngZero = true;
            }
            if (hideAccessRoute) {
                dirtyFlags |= 0x40L | 0x40000L;
            } else {
                dirtyFlags |= 0x20L | 0x20000L;
            }
            dirtyFlags |= lngZero ? 0x1000L : 0x800L;
            accessRouteVisibility = hideAccessRoute ? View.GONE : View.VISIBLE;
            imageVisibility = lngZero ? View.GONE : View.VISIBLE;
        } else {
            accessRouteVisibility = View.VISIBLE;
            imageVisibility = View.VISIBLE;
            hideAccessRoute = false;
        }

        // Bit 0x20000 is set only when the route is shown, so this re-reads an emptiness that is
        // then false.
        if ((dirtyFlags & 0x20000L) != 0 && accessRoute != null) {
            accessRouteEmpty = accessRoute.isEmpty();
        }
        // hideTitle starts true and changes only when the route is shown, so the title is visible
        // exactly when the access route is non-null and non-empty: "Exit 3" shows it, while "" or
        // null hides it.
        if ((dirtyFlags & 0x6L) != 0) {
            if (!hideAccessRoute) {
                hideTitle = accessRouteEmpty;
            }
            dirtyFlags |= hideTitle ? 0x10L : 0x8L;
            if (hideTitle) {
                titleVisibility = View.GONE;
            }
        }

        // loadMapImage receives the raw lat and lng even when they are null.
        if ((dirtyFlags & 0x6L) != 0) {
            this.titleText.setVisibility(titleVisibility);
            TextViewBindingAdapter.setText(this.subtitleText, accessRoute);
            this.subtitleText.setVisibility(accessRouteVisibility);
            this.actionButton.setVisibility(fullAddressVisibility);
            this.dateText.setVisibility(fullAddressVisibility);
            TextViewBindingAdapter.setText(this.placeText, placeTextValue);
            this.placeText.setVisibility(placeTextVisibility);
            this.image.setVisibility(imageVisibility);
            BindingAdapters.loadMapImage(this.image, lat, lng);
        }
        // Listeners are set only on a full rebind; the map image uses
        // ViewBindings2.setOnSingleClickListener rather than setOnClickListener.
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionButton.setOnClickListener(this.callback1);
            ViewBindings2.setOnSingleClickListener(this.image, this.callback2);
        }
    }

    @Override
    public final void onViewClick(int sourceId, View view) {
        // Source id 1 is the action button and 2 is the map image. Both read the event from the
        // view model's LiveData, not from this.mEvent.
        switch(sourceId) {
            // Copies only when view model, LiveData, its value, hospital and address info are all
            // non-null; the full address passed may itself still be null.
            case 1: {
                JapanEventViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    LiveData<JapanEvent> eventData = viewModel.getEventData();
                    if (eventData != null) {
                        JapanEvent eventValue = eventData.getValue();
                        if (eventValue != null) {
                            Hospital hospital = eventValue.getEventHospitalInfos();
                            if (hospital != null) {
                                AddressInfo addressInfo = hospital.getAddressInfos();
                                if (addressInfo != null) {
                                    viewModel.copyAddress(addressInfo.getFullAddress());
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 2: {
                JapanEventViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    LiveData<JapanEvent> eventData = viewModel.getEventData();
                    if (eventData != null) {
                        // Unlike case 1, the LiveData value is passed even when it is null.
                        viewModel.goToGoogleMap(eventData.getValue());
                    }
                }
                break;
            }
        }
    }
}
