/*
 * Declares the abstract data-binding base for a page of three EventItemViewV2 views, with static
 * inflate methods that build it from R.layout.search_all_tab_event_page_view. It declares no
 * bindable variables; callers reach the three views through its public final fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.R;
import com.kotlin.view.EventItemViewV2;

public abstract class SearchAllTabEventBinding2 extends ViewDataBinding {

    @NonNull
    public final EventItemViewV2 firstEvent;
    @NonNull
    public final EventItemViewV2 secondEvent;
    @NonNull
    public final EventItemViewV2 thirdEvent;

    protected SearchAllTabEventBinding2(Object _bindingComponent, View _root, int _localFieldCount, EventItemViewV2 firstEvent, EventItemViewV2 secondEvent, EventItemViewV2 thirdEvent) {

        super(_bindingComponent, _root, _localFieldCount);
        this.firstEvent = firstEvent;
        this.secondEvent = secondEvent;
        this.thirdEvent = thirdEvent;
    }

    @NonNull
    public static SearchAllTabEventBinding2 inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component from DataBindingUtil and delegates to the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SearchAllTabEventBinding2 inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated layout is added to root. The cast fails with
        // ClassCastException if the binding produced for that layout is not a subclass of this
        // one.
        return (SearchAllTabEventBinding2)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.search_all_tab_event_page_view, root, attachToRoot, component);
    }
}
