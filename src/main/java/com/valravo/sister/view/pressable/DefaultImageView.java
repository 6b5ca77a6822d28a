/*
 * Ties the view's alpha to its pressed state.
 */
package com.valravo.sister.view.pressable;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that dims itself while pressed, so a tappable image shows the touch.
 */
public class DefaultImageView extends AppCompatImageView {
    public DefaultImageView(Context context) {
        this(context, null);
    }

    public DefaultImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DefaultImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // This runs on every drawable state change: alpha is 0.5 while pressed and 1 otherwise,
        // replacing any alpha set from outside at the next change.
        setAlpha(isPressed() ? 0.5f : 1f);
    }
}
