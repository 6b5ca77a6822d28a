/*
 * Adds a ScreenRoute descriptor on top of both Container and Marker2.
 */
package typed

import app.state.ScreenRoute

public interface Descriptive<T> : Container<T>, Marker2<T> {
    public val descriptor: ScreenRoute
}
