// Stand-in for a RoundedImageView with a fixed aspect ratio (the served roundedimageview 2.3.0 has
// no such class): the height follows the measured width divided by ratio (width / height).
package com.makeramen.roundedimageview;

import android.content.Context;
import android.util.AttributeSet;

public class RatioRoundedImageView extends RoundedImageView {
    private float ratio;

    public RatioRoundedImageView(Context context) {
        super(context);
    }

    public RatioRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RatioRoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (ratio > 0f) {
            int width = getMeasuredWidth();
            setMeasuredDimension(width, (int) (width / ratio));
        }
    }
}
