package com.valravo.sister.view;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * An empty LinearLayout subclass that can only be created from this package or from subclasses.
 */
public class BottomSheetViewBuilder extends LinearLayout {


    protected BottomSheetViewBuilder(Context context) {
        super(context);
    }
}
