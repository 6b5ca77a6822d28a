/*
 * Two int constants: one set by a literal, one by the static initializer.
 */
package app.resources2;

public final class MenuIds {
    public static final int menu_custom_text = 2131623938;
    public static final int menu_right_x;

    static {
        menu_right_x = 2131623948;
    }
}
