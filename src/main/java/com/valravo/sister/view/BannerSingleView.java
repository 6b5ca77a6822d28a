package com.valravo.sister.view;

import android.content.Context;
import android.util.AttributeSet;

import com.valravo.sister.R;

/**
 * A banner using the banner_single layout, with its image in banner_image. Everything else comes
 * from AbsBannerView.
 */
public class BannerSingleView extends AbsBannerView {
    public BannerSingleView(Context context) {
        super(context);
    }

    public BannerSingleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerSingleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.banner_single;
    }

    @Override
    protected Integer getImageViewId() {
        return R.id.banner_image;
    }
}
