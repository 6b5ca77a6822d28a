/*
 * Abstract data-binding base for a rolling card banner: it holds the banner view plus bindable
 * banner-list and callback fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.callback.ResultCallback;

import com.kotlin.banner.RollingCardBannerView;
import com.kotlin.model.Banner;

import java.util.List;

public abstract class RollingBannerBinding2 extends ViewDataBinding {
    @NonNull
    public final RollingCardBannerView bannerView;

    @Bindable
    protected List<Banner> mBanners;

    @Bindable
    protected ResultCallback mViewModel;

    protected RollingBannerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        RollingCardBannerView bannerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerView = bannerView;
    }

    /**
     * Accepts null, so the layout must handle a missing callback.
     */
    public abstract void setViewModel(@Nullable ResultCallback viewModel);

}
