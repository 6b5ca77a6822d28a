/*
 * Re-exports four layout ids of R.layout under unchanged names; each constant equals the R field
 * it names, so either may be used.
 */
package app.resources2;

import com.valravo.sister.R;

/**
 * Layouts of the design-system cells (R.layout).
 */
public final class LayoutRes2 {
    public static final int cell_action_popup = R.layout.cell_action_popup;
    public static final int cell_select_dropdown_view = R.layout.cell_select_dropdown_view;
    public static final int cell_select_set_view = R.layout.cell_select_set_view;
    public static final int cell_view_more_check_set_view = R.layout.cell_view_more_check_set_view;
}
