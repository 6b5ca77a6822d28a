/*
 * An image view that measures itself square, using the larger of the normally measured width and
 * height for both sides.
 */
package com.valravo.sister.view;

import android.content.Context;
import android.util.AttributeSet;

import com.valravo.sister.view.pressable.DefaultImageView;

public class FixedImageView extends DefaultImageView {
    public FixedImageView(Context context) {
        this(context, null, 0);
    }

    public FixedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FixedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // For example, a first pass of 40 wide by 60 high gives 60 for both sides.
        int size = Math.max(getMeasuredHeight(), getMeasuredWidth());
        int measureSpecSize = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        setMeasuredDimension(measureSpecSize, measureSpecSize);
    }
}
