/*
 * Shows one fixed image inside a relative layout, first as a square of DeepLinkHandler.dpToPx(80)
 * on each side, and lets the caller resize that square from the screen width and an item count.
 */
package com.valravo.sister.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.valravo.sister.R;
import com.kotlin.util.DeepLinkHandler;

public class PickUpButtonView extends RelativeLayout {

    private ImageView imageView;

    public PickUpButtonView(@NonNull Context context) {
        super(context);
        int width = DeepLinkHandler.dpToPx(80);

        imageView = new ImageView(context);
        imageView.setLayoutParams(new LayoutParams(width, width));
        imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.pickup_btn_daily));
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView);
    }

    public void setItemSize(int itemCount) {
        if(imageView != null) {
            int width = getContext().getResources().getDisplayMetrics().widthPixels;
            // The square's side is the screen width split evenly, minus 50 px. For example, 1080
            // px and 3 items give 360 - 50 = 310. itemCount must be positive, because 0 makes the
            // integer division throw ArithmeticException.
            int WN = width / itemCount;

            width = WN - 50;

            imageView.setLayoutParams(new LayoutParams(width, width));
        }
    }
}
