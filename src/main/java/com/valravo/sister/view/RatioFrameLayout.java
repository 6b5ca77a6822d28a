/*
 * A frame layout that can hold a fixed width-to-height ratio and fill its background with one
 * colour. Both values come from the RatioImageView styleable at construction. A ratio of 0 or
 * below, with -1 as the default, leaves measuring to FrameLayout, and setRatio changes the ratio
 * later and requests a new layout pass.
 */
package com.valravo.sister.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.valravo.sister.Styleables;

public class RatioFrameLayout extends FrameLayout {
    protected float ratio;
    private final int backgroundColor;

    public RatioFrameLayout(Context context) {
        this(context, null);
    }

    public RatioFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, Styleables.RatioImageView);
        // Index 0 is the ratio as width divided by height, and index 1 is the background colour,
        // where transparent means no fill.
        ratio = ta.getFloat(0, -1);
        backgroundColor = ta.getColor(1, Color.TRANSPARENT);
        // A view group skips onDraw unless told otherwise, so a colour to paint turns drawing on.
        setWillNotDraw(backgroundColor == Color.TRANSPARENT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // onDraw runs before dispatchDraw draws the children, so the colour sits beneath them.
        if(backgroundColor != Color.TRANSPARENT) {
            canvas.drawColor(backgroundColor);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratio > 0) {
            // These are the sizes the parent offers in this pass. When both are 0, normal measuring
            // runs.
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);

            // A known width wins, and the height becomes round(width / ratio). For example, 1000
            // px at ratio 2 gives 500 px.
            if (width > 0) {
                int widthSpec = MeasureSpec.makeMeasureSpec(Math.round(width / ratio),
                        MeasureSpec.EXACTLY);
                setMeasuredDimension(
                        MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        widthSpec
                );
                // FrameLayout measures the children with the exact height and sets the final
                // measured size itself, which replaces the value just set.
                super.onMeasure(widthMeasureSpec, widthSpec);
            } else if (height > 0) {
                int heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);

                // With only a height, the width is computed as round(height * ratio), so 400 px at
                // ratio 1.5 gives 600 px. super then measures with the original width spec and
                // this exact height.
                setMeasuredDimension(
                        MeasureSpec.makeMeasureSpec(Math.round(height * ratio),
                                MeasureSpec.EXACTLY),
                        heightSpec
                );
                super.onMeasure(widthMeasureSpec, heightSpec);
            } else {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
    }
}
