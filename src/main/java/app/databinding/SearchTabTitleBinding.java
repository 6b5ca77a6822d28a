/*
 * Binds two title strings to a primary and a secondary TextView from search_all_tab_title_view.
 * The static inflate methods create the binding, and the abstract setters store each title for a
 * subclass to apply.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.R;

public abstract class SearchTabTitleBinding extends ViewDataBinding
{
    /**
     * Both titles are plain Strings that are changed only through their setters, which let the
     * subclass mark them for rebinding.
     */
    @Bindable
    protected String mPrimaryTitle;
    @Bindable
    protected String mSecondaryTitle;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;
    
    /**
     * The views are stored in primary, then secondary order, matching the order of the setters.
     */
    protected SearchTabTitleBinding(final Object o, final View view, final int n, final TextView primaryText, final TextView secondaryText) {
        super(o, view, n);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
    
    @NonNull
    public static SearchTabTitleBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        // Uses the default binding component. The boolean decides whether the new root is added to
        // viewGroup.
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static SearchTabTitleBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final Object o) {
        // Inflates the tab title layout and returns its binding cast to this type.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.search_all_tab_title_view, viewGroup, b, o);
    }
    
    /**
     * A null title is accepted.
     */
    public abstract void setPrimaryTitle(@Nullable final String primaryTitle);
    
    public abstract void setSecondaryTitle(@Nullable final String secondaryTitle);
}
