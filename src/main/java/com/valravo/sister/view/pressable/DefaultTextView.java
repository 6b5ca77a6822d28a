/*
 * Gives text touch feedback by halving its alpha while pressed.
 */
package com.valravo.sister.view.pressable;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that dims itself while pressed, so tappable text shows the touch.
 */
public class DefaultTextView extends AppCompatTextView {
    public DefaultTextView(Context context) {
        this(context, null);
    }

    public DefaultTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DefaultTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawableStateChanged() {
        // super runs first, so the pressed flag is current; any alpha set elsewhere is replaced at
        // the next state change.
        super.drawableStateChanged();
        setAlpha(isPressed() ? 0.5f : 1f);
    }
}
