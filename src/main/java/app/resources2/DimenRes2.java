package app.resources2;

import com.valravo.sister.R;

/**
 * Dimensions of the design-system cells (R.dimen).
 */
public final class DimenRes2 {
    public static final int one = R.dimen.one;
    public static final int tiny = R.dimen.tiny;
    public static final int zero = R.dimen.zero;
}
