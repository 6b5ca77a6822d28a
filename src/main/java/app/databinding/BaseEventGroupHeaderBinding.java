/*
 * Holds typed references to the event group screen's views. Each view is handed in once through
 * the constructor and kept in a public final field, so callers reach it without a lookup by id.
 * The only bindable variable is an EventGroupViewModel: this class stores and returns it, while a
 * concrete subclass supplies setViewModel and the binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valravo.sister.cell.component.header.CellHeader;
import com.kotlin.event.normal.ui.YouTubeEventGroupHeaderView;
import com.kotlin.event.normal.viewmodel.EventGroupViewModel;
import com.kotlin.web.ui.widget.WebView;

/**
 * The event group (page group) screen: a header in a default or a new layout, a YouTube or web
 * header, the group's event list and a call-to-action, bound to an EventGroupViewModel.
 */
public abstract class BaseEventGroupHeaderBinding extends ViewDataBinding {
    @NonNull
    public final ImageView eventImage;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ConstraintLayout boxLayout;
    @NonNull
    public final ConstraintLayout headerContainer;
    @NonNull
    public final TextView groupSummaryText;
    @NonNull
    public final ImageView customerCertificationLogo;
    @NonNull
    public final TextView summaryText;
    @NonNull
    public final ImageView titleImage;
    @NonNull
    public final CardView eventImgLayout;
    /**
     * Both header layouts are held here at once; this class does not choose which one is shown.
     */
    @NonNull
    public final ConstraintLayout defaultLayout;
    @NonNull
    public final ConstraintLayout newLayout;
    @NonNull
    public final ConstraintLayout headerViewLayout;
    @NonNull
    public final View line;
    @NonNull
    public final View lineA;
    @NonNull
    public final TextView noExtraChargeText;
    @NonNull
    public final TextView cleanClinicCalloutText;
    @NonNull
    public final TextView nicknameCallText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView ctaView;
    @NonNull
    public final TextView newLayoutSummaryText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView groupTitleText;
    @NonNull
    public final TextView groupTitleSecondaryText;
    /**
     * A CellHeader, not a platform toolbar, fills the toolbar role.
     */
    @NonNull
    public final CellHeader toolbar;
    /**
     * This WebView is the app's own widget from com.kotlin.web.ui.widget, not
     * android.webkit.WebView, so its methods are that class's.
     */
    @NonNull
    public final WebView webView;
    /**
     * The YouTube header is a separate view from webView. Both are non-null fields whichever
     * header the group uses.
     */
    @NonNull
    public final YouTubeEventGroupHeaderView youTubeHeaderView;

    /**
     * Null until a subclass stores a view model; getViewModel returns this field as it is.
     */
    @Bindable
    protected EventGroupViewModel viewModel;

    /**
     * Arguments are assigned by position to the fields of the same name, so any caller must pass
     * the views in exactly this order. _localFieldCount is the number of observable slots
     * ViewDataBinding reserves for this binding.
     */
    protected BaseEventGroupHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView eventImage, Button actionButton, ConstraintLayout boxLayout,
        ConstraintLayout headerContainer, TextView groupSummaryText, ImageView customerCertificationLogo,
        TextView summaryText, ImageView titleImage, CardView eventImgLayout,
        ConstraintLayout defaultLayout, ConstraintLayout newLayout, ConstraintLayout headerViewLayout,
        View line, View lineA, TextView noExtraChargeText,
        TextView cleanClinicCalloutText, TextView nicknameCallText, RecyclerView recyclerView,
        NestedScrollView scrollView, TextView ctaView, TextView newLayoutSummaryText,
        TextView titleText, TextView groupTitleText, TextView groupTitleSecondaryText,
        CellHeader toolbar, WebView webView, YouTubeEventGroupHeaderView youTubeHeaderView) {
        // Java requires the super call first. ViewDataBinding records the root and sizes its
        // observer slots from _localFieldCount.
        super(_bindingComponent, _root, _localFieldCount);
        this.eventImage = eventImage;
        this.actionButton = actionButton;
        this.boxLayout = boxLayout;
        this.headerContainer = headerContainer;
        this.groupSummaryText = groupSummaryText;
        this.customerCertificationLogo = customerCertificationLogo;
        this.summaryText = summaryText;
        this.titleImage = titleImage;
        this.eventImgLayout = eventImgLayout;
        this.defaultLayout = defaultLayout;
        this.newLayout = newLayout;
        this.headerViewLayout = headerViewLayout;
        this.line = line;
        this.lineA = lineA;
        this.noExtraChargeText = noExtraChargeText;
        this.cleanClinicCalloutText = cleanClinicCalloutText;
        this.nicknameCallText = nicknameCallText;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.ctaView = ctaView;
        this.newLayoutSummaryText = newLayoutSummaryText;
        this.titleText = titleText;
        this.groupTitleText = groupTitleText;
        this.groupTitleSecondaryText = groupTitleSecondaryText;
        this.toolbar = toolbar;
        this.webView = webView;
        this.youTubeHeaderView = youTubeHeaderView;
    }

    /**
     * Abstract because storing the view model and rebinding the views belong to the concrete
     * binding; null is accepted.
     */
    public abstract void setViewModel(@Nullable EventGroupViewModel viewModel);

    @Nullable
    public EventGroupViewModel getViewModel() {
        return viewModel;
    }
}
