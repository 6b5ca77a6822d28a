/*
 * A view pager whose touch paging is off by default. While pagingEnabled is false it neither
 * intercepts nor handles touches, so swipes do not change pages, and setPagingEnabled(true)
 * restores the normal ViewPager touch handling.
 */
package com.valravo.sister.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.kotlin.util.DeepLinkHandler;

@Deprecated
public class SwipeBlockViewPager extends ViewPager {

    private boolean pagingEnabled = false;

    /**
     * The only constructor needs an AttributeSet, which inflation from a layout supplies.
     */
    public SwipeBlockViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (pagingEnabled) {
            return super.onInterceptTouchEvent(ev);
        } else {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            if (pagingEnabled) {
                return super.onTouchEvent(ev);
            } else {
                return false;
            }
        } catch (Exception e) {
            DeepLinkHandler.logException(e);
            return false;
        }
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }
}
