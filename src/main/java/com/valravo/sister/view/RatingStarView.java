/*
 * Draws a row of five star drawables for a rating on a 0..10 scale, centred in the view. init
 * loads the full, half and empty drawables and fixes the star size, gap and total row width once.
 * onMeasure asks for at least that row width and one star height, and onDraw picks a drawable for
 * each star from rating and draws them left to right. setRating stores a new value and triggers a
 * redraw.
 */
package com.valravo.sister.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.valravo.sister.R;
import com.kotlin.util.DeepLinkHandler;

public class RatingStarView extends View {

    private Drawable fullStar;
    private Drawable halfStar;
    private Drawable emptyStar;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float starWidth;
    private int starHeight;
    private float spacing;
    private int contentWidth;

    /**
     * This is the value until setRating is called, and 3.8 draws one full star, one half star and
     * three empty ones.
     */
    private float rating = 3.8f;


    public RatingStarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public RatingStarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RatingStarView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        paint.setFilterBitmap(true);
        fullStar = ContextCompat.getDrawable(context, R.drawable.product_joystate_star_fill);
        halfStar = ContextCompat.getDrawable(context, R.drawable.product_joystate_star_half);
        emptyStar = ContextCompat.getDrawable(context, R.drawable.product_joystate_star_blank);
        starWidth = DeepLinkHandler.roundDpToPx(15.0f);
        starHeight = DeepLinkHandler.roundDpToPx(14.0f);
        spacing = DeepLinkHandler.dpToPxExact(1.0f);
        // The width is five stars plus four gaps, rounded up to whole pixels, and both onMeasure
        // and onDraw rely on it.
        contentWidth = (int) Math.ceil((starWidth * 5) + (spacing * 4));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // This centres the row. If the canvas is narrower than contentWidth, the offset goes
        // negative and the row overflows both edges equally.
        int offsetX = Math.round((canvas.getWidth() - contentWidth) / 2f);
        int offsetY = Math.round((canvas.getHeight() - starHeight) / 2f);

        // Rating runs 0..10; each star covers two points, one point draws a half star
        for(int i = 0; i < 10; i+=2) {
            // At rating 3.8 and i = 2, the check against 4 fails but the check against 3 passes,
            // so the second star is drawn half.
            if(rating >= i + 2) {
                fullStar.setBounds(
                        offsetX,
                        offsetY,
                        Math.round(offsetX + starWidth),
                        Math.round(offsetY + starHeight)
                );
                fullStar.draw(canvas);
            } else if(rating >= i+1) {
                halfStar.setBounds(
                        offsetX,
                        offsetY,
                        Math.round(offsetX + starWidth),
                        Math.round(offsetY + starHeight)
                );
                halfStar.draw(canvas);
            } else {
                emptyStar.setBounds(
                        offsetX,
                        offsetY,
                        Math.round(offsetX + starWidth),
                        Math.round(offsetY + starHeight)
                );
                emptyStar.draw(canvas);
            }
            // The compound assignment narrows back to int, so the fractional part of each step is
            // dropped.
            offsetX += (starWidth + spacing);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = 0;
        int heightSize = 0;

        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            widthSize = MeasureSpec.getSize(widthMeasureSpec);
        }

        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            heightSize = MeasureSpec.getSize(heightMeasureSpec);
        }

        // Only EXACTLY specs count. AT_MOST and UNSPECIFIED give the bare content size, and an
        // exact size smaller than the stars is raised to fit them.
        setMeasuredDimension(Math.max(contentWidth, widthSize), Math.max(starHeight, heightSize));
    }

    public void setRating(float rating) {
        this.rating = rating;

        // The value is not clamped, so a rating above 10 draws five full stars and one below 1
        // draws five empty ones.
        invalidate();
    }
}
