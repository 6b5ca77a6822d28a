/*
 * Binds a rolling card banner view to a notice banner widget. Setters store variables and mark
 * dirty bits, and executeBindings later pushes the widget's banner list and one click listener
 * into the banner view. Item clicks go through an ActionBinder into onAction, which hands the
 * widget data, the stored position and the clicked index to the home view model. The dirty bits
 * are read and written under this object's lock, so a bit set by a setter is either taken by the
 * current bind pass or kept for the next one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kotlin.banner.RollingCardBannerView;
import com.kotlin.home.data.model.enumeration.WidgetType;
import com.kotlin.model.NoticeBanner;
import com.kotlin.home.viewmodel.HomeViewModel;

import app.binding2.ActionBinder;
import app.callback.ResultCallback;
import app.category.BannerInfo;
import home.widget2.NoticeBannerWidget;

import java.util.ArrayList;

public class HomeBannerViewBinding extends RollingCardBannerBinding implements ActionBinder.ActionHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = null;
    @Nullable
    private final ResultCallback itemClickListener;
    /**
     * Starts with every bit set, so the first bind pass refreshes everything. Bit 0x10 comes from
     * setWidgetData, 0x2 from setPosition, 0x1 from setWidgetViewModel and 0x20 from
     * invalidateAll.
     */
    private long dirtyFlags = -1L;

    public HomeBannerViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Asks the data binding library for the single bound view, the banner at slot 0, under the
        // root, and hands the array to the private constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, includes, viewIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the flags under the lock, so bits set by a setter after this point
            // start another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        NoticeBannerWidget widgetData = this.widgetData;
        ArrayList<NoticeBanner> banners = null;

        // Mask 0x30 covers a new widget (0x10) and a full invalidate (0x20). With a null widget
        // the list stays null, and null is pushed to the banner.
        if ((dirtyFlags & 0x30L) != 0L && widgetData != null) {
            banners = widgetData.getBannerList();
        }

        if ((dirtyFlags & 0x30L) != 0L) {
            banner.setData(banners);
        }

        // The listener object never changes, so it is reattached only on a full invalidate (bit
        // 0x20).
        if ((dirtyFlags & 0x20L) != 0L) {
            banner.setOnItemClickListener(itemClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them. Bit 0x20 alone matches both masks in
            // executeBindings, so a full pass rebinds both the data and the listener.
            dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes a variable id to its setter and returns false for ids this layout does not
        // declare; for example, id 56 goes to setWidgetData. A value of the wrong type makes the
        // cast throw ClassCastException.
        if (227 == variableId) {
            setWidgetViewModel((HomeViewModel) variable);
        } else if (147 == variableId) {
            setPosition((java.lang.Integer) variable);
        } else if (233 == variableId) {
            setWidgetType((com.kotlin.home.data.model.enumeration.WidgetType) variable);
        } else if (232 == variableId) {
            setWidgetId((java.lang.Long) variable);
        } else if (56 == variableId) {
            setWidgetData((NoticeBannerWidget) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setWidgetId(@Nullable java.lang.Long widgetId) {
    }

    @Override
    public void setWidgetData(@Nullable NoticeBannerWidget widgetData) {
        // Stores the field before marking the bit, so the next bind pass reads the new widget.
        // notifyPropertyChanged informs observers of this binding, and requestRebind schedules
        // executeBindings.
        this.widgetData = widgetData;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer position) {
        this.position = position;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override
    public void setWidgetType(@Nullable WidgetType widgetType) {
    }

    @Override
    public void setWidgetViewModel(@Nullable HomeViewModel widgetViewModel) {
        this.widgetViewModel = widgetViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    private HomeBannerViewBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0, (RollingCardBannerView) objects[0]);

        this.banner.setTag(null);
        setRootTag(view);
        // Item clicks on the banner reach onAction with this binder's id 1 as clickType.
        this.itemClickListener = new ActionBinder(this, 1);
        // Sets the full-invalidate bit and schedules the first bind.
        invalidateAll();
    }

    @Override
    public final void onAction(int clickType, int clickIndex, BannerInfo data) {
        // Reads the bound variables at click time, so the latest view model, position and widget
        // are used. clickType and the BannerInfo argument are not consulted, and without a view
        // model the click is dropped.
        HomeViewModel viewModel = this.widgetViewModel;
        Integer position = this.position;
        NoticeBannerWidget widgetData = this.widgetData;

        boolean hasViewModel = viewModel != null;
        if (hasViewModel) {
            viewModel.openBanner(widgetData, position, clickIndex);
        }
    }
}
