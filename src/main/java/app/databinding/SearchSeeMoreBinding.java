/*
 * Binds a String to the search_all_tab_see_more_view layout, whose CellButton is exposed as
 * button. setText is left to a subclass. The static inflate methods create the binding from that
 * layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.R;
import com.valravo.sister.cell.element.button.CellButton;

public abstract class SearchSeeMoreBinding extends ViewDataBinding {

    @Bindable
    protected String mText;
    @NonNull
    public final CellButton button;

    protected SearchSeeMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CellButton button
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }
    public abstract void setText(@Nullable String Text);
    /**
     * Delegates with the default DataBindingComponent, which is null when none has been set.
     */
    @NonNull
    public static SearchSeeMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated()
    public static SearchSeeMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout into root, attached or not according to attachToRoot, and returns
        // the binding typed as SearchSeeMoreBinding.
        return ViewDataBinding.<SearchSeeMoreBinding>inflateInternal(inflater, R.layout.search_all_tab_see_more_view, root, attachToRoot, component);
    }

}
