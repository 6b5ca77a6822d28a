package com.valravo.sister.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.valravo.sister.util.DataSetter;
import com.valravo.sister.util.StringUtils2;
import com.kotlin.model.Banner;
import com.kotlin.util.DeepLinkHandler;

import logging.Logger2;

/**
 * A RelativeLayout base for banners that inflates a subclass-chosen layout into itself. setData
 * loads the banner image with Glide and installs a click handler that opens the banner's action as
 * a deep-link URI. Subclasses supply only the layout id and the image view id.
 */
public abstract class AbsBannerView extends RelativeLayout implements DataSetter<Banner> {
    protected View contentView;

    protected abstract Integer getLayoutId();

    protected abstract Integer getImageViewId();

    protected ImageView imageView;

    protected AbsBannerView(Context context) {
        this(context, null);
    }

    protected AbsBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    protected AbsBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This runs inside the superclass constructor, before any subclass fields are initialised.
        // getLayoutId and getImageViewId must therefore return values that do not depend on
        // subclass state.
        inflateLayout();
    }

    private View.OnClickListener clickListener;

    protected void inflateLayout() {
        try {
            contentView = LayoutInflater.from(getContext()).inflate(getLayoutId(), this);
            // A null image id leaves imageView null, and setData then skips image loading.
            if (getImageViewId() != null) {
                imageView = contentView.findViewById(getImageViewId());
            }
        } catch (Exception e) {
            // Inflation errors are only logged, so contentView and imageView can stay null.
            Logger2.error("inflate", e.getMessage());
        }
    }


    @Override
    public void setData(Banner item) {
        if (null == item) return;
        try {
            if (imageView != null && (!StringUtils2.isBlank(item.getBannerImage()))) {
                Glide.with(getContext()).load(item.getBannerImage()).into(imageView);
            }
            // Each call replaces the previous listener, so only the latest banner's action is
            // dispatched.
            setOnClickListener(v -> dispatchClick(item, v));
        } catch (Exception e) {
            Logger2.error("setData", e.getMessage());
        }
    }

    private void dispatchClick(Banner item, View view) {
        try {
            // The deep link is handled before the extra click listener is notified. If either step
            // throws, the error is logged and the rest is skipped.
            DeepLinkHandler.handleUri(getContext(), Uri.parse(item.getAction()));
            if (this.clickListener != null)
                this.clickListener.onClick(view);
        } catch (Exception e) {
            Logger2.error("setData", e.getMessage());
        }
    }
}
