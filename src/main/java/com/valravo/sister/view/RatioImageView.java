/*
 * An image view that reshapes its measured size to a fixed width-to-height ratio and can paint one
 * colour after the normal drawing. Both values are read from the RatioImageView styleable. A ratio
 * of 0 or below leaves the size from super.onMeasure unchanged, and setRatio requests a new layout
 * pass.
 */
package com.valravo.sister.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

import com.valravo.sister.Styleables;
import com.valravo.sister.view.pressable.DefaultImageView;

public class RatioImageView extends DefaultImageView {
    private float ratio;
    private final int backgroundColor;


    public RatioImageView(Context context) {
        this(context, null);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray ta = context.obtainStyledAttributes(attrs, Styleables.RatioImageView);
        ratio = ta.getFloat(0, -1);
        backgroundColor = ta.getColor(1, Color.TRANSPARENT);
        ta.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // drawColor fills the whole clip over what super.onDraw just drew, so an opaque colour
        // covers it and a translucent one tints it.
        if(backgroundColor != Color.TRANSPARENT) {
            canvas.drawColor(backgroundColor);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The ratio is applied to the size that super.onMeasure settles on, so a measured width of
        // 300 at ratio 1.5 ends as 300 by 200.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (ratio > 0) {
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();

            if (width > 0) {
                int widthSpec = MeasureSpec.makeMeasureSpec(Math.round(width / ratio), MeasureSpec.EXACTLY);
                setMeasuredDimension(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), widthSpec);
            } else if (height > 0) {
                int heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);

                setMeasuredDimension(MeasureSpec.makeMeasureSpec(Math.round(height * ratio), MeasureSpec.EXACTLY), heightSpec);
            }
        }
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
    }
}
