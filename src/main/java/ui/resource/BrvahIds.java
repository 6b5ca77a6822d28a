/*
 * Holds one compile-time int constant, inlined wherever Java code reads it.
 */
package ui.resource;

public final class BrvahIds {
   public static final int brvah_quick_view_load_more = 2131558520;
}
