/*
 * A one-method contract that returns a ViewGroup.LayoutParams when asked.
 */
package com.valravo.sister.view;

import android.view.ViewGroup;

public interface HeaderParamGenerator {
    ViewGroup.LayoutParams createLayoutParams();
}
