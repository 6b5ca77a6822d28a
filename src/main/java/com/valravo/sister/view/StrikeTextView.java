/*
 * A text view that always shows its text struck through, by wrapping the text in a span on every
 * setText call.
 */
package com.valravo.sister.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class StrikeTextView extends AppCompatTextView {
    public StrikeTextView(Context context) {
        this(context, null);
    }

    public StrikeTextView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public StrikeTextView(Context context, AttributeSet attrs, int defstyle) {
        super(context, attrs, defstyle);

        // This re-applies the strike to the text set during construction. toString() drops any
        // spans that text carried, including styling from XML.
        SpannableString spannableString = new SpannableString(getText().toString());
        spannableString.setSpan(new StrikethroughSpan(), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(spannableString);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // setText(CharSequence) reaches this override, and the new text gets a strikethrough span
        // over its full length. Null becomes an empty string.
        SpannableString spannableStrikethrough = new SpannableString(text == null ? "" : text);
        spannableStrikethrough.setSpan(new StrikethroughSpan(), 0, spannableStrikethrough.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        super.setText(spannableStrikethrough, type);
    }
}
