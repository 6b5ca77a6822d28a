/*
 * A swipe-to-refresh layout tinted with one colour resource. It declines to intercept a drag whose
 * horizontal movement, summed since ACTION_DOWN, exceeds its vertical movement, so horizontally
 * scrolling children keep such gestures.
 */
package com.valravo.sister.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valravo.sister.R;

public class SwipeRefreshCustom extends SwipeRefreshLayout {
    private float lastX;
    private float lastY;
    private float totalDx;
    private float totalDy;

    public SwipeRefreshCustom(Context context) {
        this(context, null);
    }

    public SwipeRefreshCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupColors();
    }

    private void setupColors() {
        setColorSchemeResources(R.color.confident_orange);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The totals restart with each new gesture.
                totalDy = totalDx = 0;
                lastX = event.getX();
                lastY = event.getY();

                break;

            case MotionEvent.ACTION_MOVE:
                final float x = event.getX();
                final float y = event.getY();

                // Absolute steps add up, so back-and-forth movement counts fully. Moves of +8 and
                // -8 in x give totalDx 16 even though the finger ends where it began.
                totalDx += Math.abs(x - lastX);
                totalDy += Math.abs(y - lastY);

                lastX = x;
                lastY = y;

                // Mostly horizontal drags are left to the children
                if (totalDx > totalDy)
                    return false;
                // The decision is made again on every move, so a drag that later turns mainly
                // vertical can still be intercepted.
                break;
        }

        return super.onInterceptTouchEvent(event);
    }
}
