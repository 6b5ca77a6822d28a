package com.valravo.sister.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatTextView;

import com.valravo.sister.R;
import com.kotlin.util.DeepLinkHandler;

/**
 * A centred text view for action bar menu items. It has 17sp text, scaled horizontal padding, a
 * selector background and a fixed colour, and it fills its parent in both directions.
 */
public class ActionMenuText extends AppCompatTextView {

    /**
     * One instance is shared by every ActionMenuText.
     */
    private static final ActionBar.LayoutParams layoutParams;

    static {
        new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.MATCH_PARENT);
        // Both dimensions are MATCH_PARENT. Changing this object from one view would affect every
        // ActionMenuText.
        layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
    }

    public ActionMenuText(Context context) {
        this(context, null);
    }

    public ActionMenuText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActionMenuText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        // The same scaled value is used for left and right padding. The top and bottom padding
        // stay 0.
        setPadding(DeepLinkHandler.getScaleSize(10), 0, DeepLinkHandler.getScaleSize(10), 0);
        setGravity(Gravity.CENTER);
        setBackgroundResource(R.drawable.action_bg_selector);
        setLayoutParams(layoutParams);
        setTextColor(getResources().getColor(R.color.salmon));
    }
}
