/*
 * Stand-in for the MultiSlider range-slider widget (io.apptik.widget), which no registry here serves.
 * A horizontal track from 0 to 100 with two thumbs; dragging moves the nearest thumb, and every value
 * change is reported to the listener.
 */
package io.apptik.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MultiSlider extends View {

    public interface OnThumbValueChangeListener {
        void onValueChanged(MultiSlider multiSlider, Thumb thumb, int thumbIndex, int value);
    }

    public class Thumb {
        private int value;

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            int clamped = Math.max(min, Math.min(max, value));
            if (clamped == this.value) return;
            this.value = clamped;
            invalidate();
            if (listener != null) listener.onValueChanged(MultiSlider.this, this, thumbs.indexOf(this), clamped);
        }
    }

    private final int min = 0;
    private final int max = 100;
    private final List<Thumb> thumbs = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnThumbValueChangeListener listener;
    private Thumb dragged;

    public MultiSlider(Context context) {
        this(context, null);
    }

    /**
     * This stub passes the XML attributes only to View and always builds two thumbs on a fixed 0
     * to 100 range, unlike the MultiSlider library, which reads its own attributes such as the
     * scale minimum, scale maximum and thumb count.
     */
    public MultiSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        Thumb low = new Thumb();
        Thumb high = new Thumb();
        low.value = min;
        high.value = max;
        thumbs.add(low);
        thumbs.add(high);
    }

    public Thumb getThumb(int index) {
        return thumbs.get(index);
    }

    public void setOnThumbValueChangeListener(OnThumbValueChangeListener listener) {
        this.listener = listener;
    }

    /** Puts the thumbs back at the ends of the range: the first at the minimum, the last at the maximum. */
    public void resetThumbs() {
        thumbs.get(0).setValue(min);
        thumbs.get(thumbs.size() - 1).setValue(max);
    }

    private float radius() {
        return getHeight() / 4f;
    }

    private float xOf(int value) {
        float r = radius();
        return r + (getWidth() - 2 * r) * (value - min) / (float) (max - min);
    }

    private int valueAt(float x) {
        float r = radius();
        float width = Math.max(1f, getWidth() - 2 * r);
        return min + Math.round((x - r) / width * (max - min));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setColor(Color.LTGRAY);
        paint.setStrokeWidth(radius() / 2);
        canvas.drawLine(xOf(min), y, xOf(max), y, paint);
        paint.setColor(Color.DKGRAY);
        canvas.drawLine(xOf(thumbs.get(0).value), y, xOf(thumbs.get(thumbs.size() - 1).value), y, paint);
        for (Thumb thumb : thumbs) canvas.drawCircle(xOf(thumb.value), y, radius(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragged = null;
                for (Thumb thumb : thumbs) {
                    if (dragged == null || Math.abs(xOf(thumb.value) - event.getX()) < Math.abs(xOf(dragged.value) - event.getX())) {
                        dragged = thumb;
                    }
                }
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragged != null) {
                    int index = thumbs.indexOf(dragged);
                    int value = valueAt(event.getX());
                    if (index > 0) value = Math.max(value, thumbs.get(index - 1).value);
                    if (index < thumbs.size() - 1) value = Math.min(value, thumbs.get(index + 1).value);
                    dragged.setValue(value);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragged = null;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
