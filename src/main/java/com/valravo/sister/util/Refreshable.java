/*
 * Interface with a single method that takes no arguments and returns nothing.
 */
package com.valravo.sister.util;

public interface Refreshable {
	void refresh();
}
