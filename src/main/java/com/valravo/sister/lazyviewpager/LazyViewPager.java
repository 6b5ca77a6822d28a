/*
 * ViewPager that can lock swiping and, with a LazyPagerAdapter, calls createItem for the
 * neighbouring page once a swipe has moved far enough toward it. onPageScrolled compares the
 * scroll offset with initLazyItemOffset, which is read from the LazyViewPager styleable or set
 * later, and wraps each createItem call in startUpdate and finishUpdate. setAdapter keeps a typed
 * reference only when the adapter is a LazyPagerAdapter.
 */
package com.valravo.sister.lazyviewpager;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valravo.sister.Styleables;
import com.kotlin.enumeration.BuildType;

@Deprecated
public class LazyViewPager extends ViewPager {
    private LazyPagerAdapter lazyAdapter;

    private boolean scrollEnabled = true;
    /**
     * Fraction of a page that must be scrolled before the neighbouring page is built; 0.5 means
     * halfway.
     */
    private float initLazyItemOffset = 0.5f;

    public LazyViewPager(Context context) {
        super(context);
    }

    public LazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, Styleables.LazyViewPager);

        // Index 0 of the styleable array is read as the offset, and values outside (0, 1] are
        // ignored, which keeps 0.5.
        setInitLazyItemOffset(a.getFloat(0, 0.5f));

        a.recycle();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            if (!scrollEnabled) {
                return false;
            }

            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            if (BuildType.Companion.isDebuggable()) {
                e.printStackTrace();
            }

            return false;
        }
    }

    @Override
    protected void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (lazyAdapter != null) {
            // Dragging forward: position is still the current page and positionOffset grows from
            // 0, so an offset of 0.6 passes the 0.5 threshold and page position + 1 is created.
            if (getCurrentItem() == position) {
                int next = position + 1;

                if (positionOffset >= initLazyItemOffset && lazyAdapter.hasItem(next)) {
                    // 선초기화.
                    lazyAdapter.startUpdate(this);
                    lazyAdapter.createItem(this, next);
                    lazyAdapter.finishUpdate(this);
                }
            } else if (getCurrentItem() > position) {
                // Dragging back: position is the page to the left and the offset falls toward 0,
                // so 1 - offset measures progress; an offset of 0.3 gives 0.7, which passes 0.5.
                if ((1.0f - positionOffset) >= initLazyItemOffset && lazyAdapter.hasItem(position)) {
                    // 선초기화.
                    lazyAdapter.startUpdate(this);
                    lazyAdapter.createItem(this, position);
                    lazyAdapter.finishUpdate(this);
                }
            }
        }

        // The parent call runs last so ViewPager's own scroll handling and listener dispatch still
        // happen.
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);

        // Any other adapter, or null, turns the lazy building off while the pager keeps working
        // normally.
        this.lazyAdapter = (adapter == null || !(adapter instanceof LazyPagerAdapter)) ? null : (LazyPagerAdapter) adapter;
    }

    public void setInitLazyItemOffset(float offset) {
        // Zero, negative values and values above 1 are ignored, keeping the previous offset.
        if (offset > 0 && offset <= 1.0f) {
            this.initLazyItemOffset = offset;
        }
    }

    public void setScrollEnable(boolean enable) {
        this.scrollEnabled = enable;
    }
}
