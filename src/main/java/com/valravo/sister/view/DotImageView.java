/*
 * An image view that can paint a small square badge drawable at its right-hand edge, near the top
 * or the bottom. The constructor reads the gravity and badge drawable from XML attributes and
 * fixes the badge size. After the image is drawn, onDraw places the badge using the canvas size,
 * the badge size and the margin. Nothing is painted until setDotEnabled(true) is called and a
 * badge drawable is set, and every setter posts a redraw.
 */
package com.valravo.sister.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;

import com.valravo.sister.Styleables;
import com.kotlin.util.DeepLinkHandler;

public class DotImageView extends AppCompatImageView {
    private final Rect badgeBounds = new Rect();
    private Drawable badgeBackground;
    private final int badgeSize;
    /**
     * This is set only when attributes are given, so views built without attributes keep 0 and
     * draw at the bottom.
     */
    private int badgeGravity;
    private boolean dotEnabled;
    private int margin;
    public DotImageView(Context context) {
        this(context, null);
    }

    public DotImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, Styleables.BadgeTextView);
            // 0 = bottom, 1 = top (default)
            badgeGravity = a.getInt(1, 1);

            // A resource id of 0 means none was given, which leaves badgeBackground null until
            // setBadgeBackground supplies one.
            int backgroundId = a.getResourceId(0, 0);
            if (backgroundId > 0) {
                badgeBackground = AppCompatResources.getDrawable(context, backgroundId);
            }
            a.recycle();
        }

        margin = DeepLinkHandler.dpToPx(2);
        badgeSize = DeepLinkHandler.dpToPx(5);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (dotEnabled) {
            // The badge touches the right edge, and margin only offsets it vertically. For
            // example, with a 100x80 canvas, badgeSize 10 and margin 4, bottom gravity gives
            // bounds (90, 66, 100, 76) and top gravity gives (90, 4, 100, 14).
            final int left = canvas.getWidth() - badgeSize;
            // A gravity value other than 0 or 1 matches no case, so no badge is drawn.
            switch (badgeGravity) {
                case 0: { // bottom
                    badgeBounds.set(left, canvas.getHeight() - badgeSize - margin, left + badgeSize, canvas.getHeight() - margin);

                    if (badgeBackground != null) {
                        badgeBackground.setBounds(badgeBounds);
                        badgeBackground.draw(canvas);
                    }
                    break;
                }
                case 1: { // top
                    badgeBounds.set(left, margin, left + badgeSize, margin + badgeSize);

                    if (badgeBackground != null) {
                        badgeBackground.setBounds(badgeBounds);
                        badgeBackground.draw(canvas);
                    }
                    break;
                }
            }
        }
    }

    public void setBadgeBackground(Drawable badgeBackground) {
        this.badgeBackground = badgeBackground;
        postInvalidate();
    }

    public void setBadgeGravity(int gravity) {
        this.badgeGravity = gravity;
        postInvalidate();
    }

    public void setDotEnabled(boolean enabled) {
        dotEnabled = enabled;
        postInvalidate();
    }
    public void setMargin(int margin){
        this.margin = margin;
        postInvalidate();
    }
}
