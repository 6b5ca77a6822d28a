package app.resources2;

import com.valravo.sister.R;

/**
 * Custom drawable states of the design-system cells (R.attr).
 */
public final class StateRes {
    public static final int state_error_cell = R.attr.state_error_cell;
}
