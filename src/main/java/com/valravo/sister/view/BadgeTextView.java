/*
 * A text view that draws a numeric badge over its bottom-right or top-right corner and can show an
 * icon as its left compound drawable. The constructor reads the badge background and gravity from
 * styled attributes. It then configures the badge paint and applies those values through the
 * setters. setCount stores the number and requests a redraw, and onDraw paints the background box
 * and the centred count on top of the normal text view drawing.
 */
package com.valravo.sister.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.valravo.sister.R;
import com.valravo.sister.Styleables;
import com.kotlin.util.DeepLinkHandler;

/**
 * Custom TextView supports badge.
 */
public class BadgeTextView extends AppCompatTextView {
    /**
     * Added to the measured text size to get the badge box side, and set from a scaled value of 5.
     */
    private int badgeHorizontalPadding;
    /**
     * The gap between the badge box and the bottom edge when gravity is 0. It is not used for the
     * top placement.
     */
    private int badgeVerticalMargin;
    private Drawable badgeBackground;
    private int badgeGravity;
    private int count;
    private TextPaint textPaint = new TextPaint();

    final Rect bounds = new Rect();
    final Rect textBounds = new Rect();

    public BadgeTextView(Context context) {
        this(context, null, 0);
    }


    public BadgeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BadgeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, Styleables.BadgeTextView);
        // Index 1 of the BadgeTextView styleable gives the gravity (default 0), and index 0 gives
        // the badge background resource. A missing resource (0) leaves the background null, so no
        // box is drawn.
        int badgeGravity = ta.getInt(1, 0);
        int drawableId = ta.getResourceId(0, 0);
        Drawable badgeBackground = null;
        if (drawableId > 0) {
            badgeBackground = AppCompatResources.getDrawable(context, drawableId);
        }

        ta.recycle();
        TypedArray actionBarAttrs = context.obtainStyledAttributes(attrs, Styleables.ActionBar);
        // The icon attribute of Styleables.ActionBar supplies the icon, drawn as the left compound drawable.
        drawableId = actionBarAttrs.getResourceId(R.styleable.ActionBar_icon, 0);
        Drawable icon = null;
        if (drawableId > 0) {
            icon = AppCompatResources.getDrawable(context, drawableId);
        }

        actionBarAttrs.recycle();
        // The badge count text is 10sp, opaque white, bold and anti-aliased.
        this.textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10.0F, this.getResources().getDisplayMetrics()));
        this.textPaint.setColor(Color.WHITE);
        this.textPaint.setFakeBoldText(true);
        this.textPaint.setAntiAlias(true);
        this.textPaint.setDither(true);
        this.textPaint.setTypeface(ResourcesCompat.getFont(context, R.font.notosans_bold_hestia));
        this.badgeHorizontalPadding = DeepLinkHandler.getScaleSize(5);
        this.badgeVerticalMargin = DeepLinkHandler.getScaleSize(12);
        this.setBadgeBackground(badgeBackground);
        this.setIcon(icon);
        this.setBadgeGravity(badgeGravity);
        this.setGravity(Gravity.CENTER);
    }

    @NonNull
    private Drawable[] getDrawables(int offset, int relativeLineOffset, int lineSpacing, int maxLines) {
        Drawable[] result = new Drawable[]{null, null, null, null};
        if (offset > 0) {
            result[0] = AppCompatResources.getDrawable(this.getContext(), offset);
        }

        if (relativeLineOffset > 0) {
            result[1] = AppCompatResources.getDrawable(this.getContext(), relativeLineOffset);
        }

        if (lineSpacing > 0) {
            result[2] = AppCompatResources.getDrawable(this.getContext(), lineSpacing);
        }

        if (maxLines > 0) {
            result[3] = AppCompatResources.getDrawable(this.getContext(), maxLines);
        }

        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.count > 0) {
            String text = String.valueOf(this.count);
            this.textPaint.getTextBounds(text, 0, text.length(), this.textBounds);
            float width = this.textPaint.measureText(text);
            // The badge box is a square. For example, a count of 7 measuring 5×7 px with padding 5
            // gives a side of max(7,5)+5 = 12. Half the right padding is kept clear. With a
            // padding of 20 that is 10, so on a 100×60 canvas the bottom box with a margin of 12
            // is (78, 36, 90, 48).
            int radius = Math.round(Math.max((float) this.textBounds.height(), (float) this.textBounds.width())) + this.badgeHorizontalPadding;
            int rightPadding = Math.round((float) this.getPaddingRight() / 2.0F);
            // gravity 0 places the badge at the bottom, anything else at the top
            if (this.badgeGravity == 0) {
                this.bounds.set(canvas.getWidth() - radius - rightPadding, canvas.getHeight() - radius - this.badgeVerticalMargin, canvas.getWidth() - rightPadding, canvas.getHeight() - this.badgeVerticalMargin);
                if (this.badgeBackground != null) {
                    this.badgeBackground.setBounds(this.bounds);
                    this.badgeBackground.draw(canvas);
                }
            } else {
                this.bounds.set(canvas.getWidth() - radius - rightPadding, 0, canvas.getWidth() - rightPadding, radius);
                if (this.badgeBackground != null) {
                    this.badgeBackground.setBounds(this.bounds);
                    this.badgeBackground.draw(canvas);
                }
            }

            // The text is centred horizontally by its measured width. It is centred vertically by
            // placing the baseline half the text bounds height below the box centre, which is 42 +
            // 3.5 = 45.5 in the example above.
            canvas.drawText(text, (float) this.bounds.centerX() - width / 2.0F, (float) this.bounds.centerY() + (float) this.textBounds.height() / 2.0F, this.textPaint);
        }
    }

    public void setBadgeBackground(Drawable badgeBackground) {
        this.badgeBackground = badgeBackground;
    }

    public void setBadgeGravity(int badgeGravity) {
        this.badgeGravity = badgeGravity;
    }

    @Override
    public void setCompoundDrawablesRelativeWithIntrinsicBounds(int left, int top, int right, int bottom) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            super.setCompoundDrawablesRelativeWithIntrinsicBounds(left, top, right, bottom);
        } else {
            Drawable[] drawables = this.getDrawables(left, top, right, bottom);
            this.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
        }
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(int left, int top, int right, int bottom) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        } else {
            Drawable[] drawables = this.getDrawables(left, top, right, bottom);
            this.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
        }
    }

    public void setCount(int count) {
        this.count = count;
        // postInvalidate queues the redraw through the view's message queue, so it can be called
        // off the UI thread. A count of 0 or less hides the badge.
        this.postInvalidate();
    }

    public void setIcon(Drawable icon) {
        if (icon != null) {
            // Only the left slot is set, so any top, right or bottom compound drawable is cleared
            // on every call.
            this.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        }else{
            this.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        this.setCompoundDrawablePadding(DeepLinkHandler.getScaleSize(3));
    }

    public void setVerticalMargin(int verticalMargin) {
        // No redraw is requested here, so the new margin takes effect at the next draw.
        this.badgeVerticalMargin = verticalMargin;
    }
}
