/*
 * Holds typed references to the five views of the review sub tab layout, and creates the binding
 * by inflating that layout. inflate passes the layout id and the default binding component to the
 * data binding library's inflateInternal. That call builds the concrete subclass, which hands the
 * views it found to the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.R;

/**
 * search_review_sub_tab_layout: the evaluation and review sub tabs in their container.
 */
public abstract class SearchReviewSubTabBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout evalTab;
    @NonNull
    public final TextView evalText;
    @NonNull
    public final TextView reviewTab;
    @NonNull
    public final View reviewTabbarDivider;
    @NonNull
    public final LinearLayout container;

    /**
     * Only subclasses call this, since the class is abstract. _localFieldCount tells the base
     * class how many observable slots to reserve. Each view is stored once in a final field.
     */
    protected SearchReviewSubTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout evalTab, TextView evalText, TextView reviewTab, View reviewTabbarDivider, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.evalTab = evalTab;
        this.evalText = evalText;
        this.reviewTab = reviewTab;
        this.reviewTabbarDivider = reviewTabbarDivider;
        this.container = container;
    }

    @NonNull
    public static SearchReviewSubTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater rules: when it is true, the inflated view is added
        // to root. root may be null, and then no parent layout params are applied.
        return ViewDataBinding.<SearchReviewSubTabBinding>inflateInternal(inflater, R.layout.search_review_sub_tab_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
