/*
 * Binds the search_all_tab_total_result_view layout and exposes its resultText TextView. It has no
 * bindable variables, and the static inflate methods create an instance from that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.R;

public abstract class SearchAllTabTotalResultBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView resultText;

    protected SearchAllTabTotalResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView resultText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.resultText = resultText;
    }
    @NonNull
    public static SearchAllTabTotalResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SearchAllTabTotalResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout, attaching it to root when attachToRoot is true, and
        // returns the binding for it; bindingComponent is passed through as given.
        return ViewDataBinding.<SearchAllTabTotalResultBinding>inflateInternal(inflater, R.layout.search_all_tab_total_result_view, root, attachToRoot, bindingComponent);
    }
}
