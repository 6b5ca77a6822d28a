/*
 * Abstract data-binding base for an event search or ranking screen with two toggles, a dropdown, a
 * swipe-refresh container, a toolbar and two recycler lists. The views passed to the constructor
 * are kept in public final fields for the host to wire up. An impression scanner and an event
 * ranking view model are bindable properties set through abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valravo.sister.cell.element.dropdown.CellDropDown;
import com.valravo.sister.cell.element.togglebutton.CellToggleButton;
import com.valravo.sister.view.SwipeRefreshCustom;
import com.kotlin.event.normal.viewmodel.EventRankingViewModel;
import com.kotlin.impression.ImpressionScannerForRecycler;
import com.kotlin.view.Toolbar;

public abstract class EventSearchBinding extends ViewDataBinding {
    @NonNull
    public final CellToggleButton firstToggle;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ConstraintLayout topLayout;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final CellToggleButton secondToggle;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final SwipeRefreshCustom refresh;
    @NonNull
    public final CellDropDown dropDown;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final RecyclerView resultList;

    @Bindable
    protected ImpressionScannerForRecycler impressionScanner;

    @Bindable
    protected EventRankingViewModel eventViewModel;

    /**
     * Argument order matters because several neighbours share a type: two CellToggleButtons, two
     * ConstraintLayouts and two RecyclerViews. Swapping any pair still compiles but binds the
     * wrong views to the fields.
     */
    protected EventSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CellToggleButton firstToggle, CoordinatorLayout content, ImageView icon,
        ConstraintLayout topLayout, TextView viewAllButton, ConstraintLayout bottomLayout,
        CellToggleButton secondToggle, RecyclerView list, SwipeRefreshCustom refresh,
        CellDropDown dropDown, Toolbar toolbar, RecyclerView resultList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstToggle = firstToggle;
        this.icon = icon;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.secondToggle = secondToggle;
        this.list = list;
        this.refresh = refresh;
        this.dropDown = dropDown;
        this.toolbar = toolbar;
        this.resultList = resultList;
    }

    /**
     * Both setters accept null, so the layout must tolerate a missing scanner or view model.
     */
    public abstract void setImpressionScanner(@Nullable ImpressionScannerForRecycler impressionScanner);

    public abstract void setEventViewModel(@Nullable EventRankingViewModel eventViewModel);

}
