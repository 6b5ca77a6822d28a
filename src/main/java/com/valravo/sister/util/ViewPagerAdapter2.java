package com.valravo.sister.util;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * A PagerAdapter base whose page objects are the page Views themselves. Removal and matching both
 * rely on that identity.
 */
public abstract class ViewPagerAdapter2 extends PagerAdapter {
    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
