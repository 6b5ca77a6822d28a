/*
 * Binds an Event to a vertical page layout of title, subtitle, icon, date, price and status views.
 * The constructor forwards the root and the observed-field count to ViewDataBinding and keeps
 * twelve of the views it receives as public final fields. The static inflate methods build the
 * binding from the page_vertical_view layout. A subclass applies the Event itself through
 * setEvent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.R;
import com.valravo.sister.view.StrikeTextView;
import com.kotlin.model.Event;

public abstract class PageVerticalBinding extends ViewDataBinding {

    @Bindable
    protected Event mEvent;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final android.widget.TextView subtitleView;
    @NonNull
    public final android.widget.LinearLayout infoLayout;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.TextView startLabel;
    @NonNull
    public final TextView endLabel;
    @NonNull
    public final StrikeTextView strikeLabel;
    @NonNull
    public final TextView priceLabel;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final TextView footerLabel;
    @NonNull
    public final TextView countLabel;
    @NonNull
    public final TextView statusLabel;

    protected PageVerticalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
        , android.widget.TextView subtitleView
        , android.widget.LinearLayout infoLayout
        , android.widget.ImageView iconView
        , androidx.cardview.widget.CardView card
        , android.widget.FrameLayout durationLayout
        , android.widget.TextView startLabel
        , TextView endLabel
        , StrikeTextView strikeLabel
        , TextView priceLabel
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , TextView footerLabel
        , TextView countLabel
        , TextView statusLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.infoLayout = infoLayout;
        this.iconView = iconView;
        this.startLabel = startLabel;
        this.endLabel = endLabel;
        this.strikeLabel = strikeLabel;
        this.priceLabel = priceLabel;
        this.contentLayout = contentLayout;
        this.footerLabel = footerLabel;
        this.countLabel = countLabel;
        this.statusLabel = statusLabel;
    }
    public abstract void setEvent(@Nullable Event Event);
    /**
     * Uses the default DataBindingComponent from DataBindingUtil, which is null when no default
     * has been set.
     */
    @NonNull
    public static PageVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated()
    public static PageVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding typed as
        // PageVerticalBinding. With attachToRoot true the view is added to root, and with a null
        // root it gets no layout parameters from a parent.
        return ViewDataBinding.<PageVerticalBinding>inflateInternal(inflater, R.layout.page_vertical_view, root, attachToRoot, component);
    }

}
