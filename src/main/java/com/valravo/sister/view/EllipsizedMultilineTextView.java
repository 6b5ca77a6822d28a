/*
 * A text view whose single override, setMaxLines, only passes the value on to AppCompatTextView,
 * so it behaves like its parent.
 */
package com.valravo.sister.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class EllipsizedMultilineTextView extends AppCompatTextView {
    public EllipsizedMultilineTextView(Context context) {
        this(context, null);
    }

    public EllipsizedMultilineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setMaxLines(int maxlines) {
        super.setMaxLines(maxlines);
    }
}
