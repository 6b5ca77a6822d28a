/*
 * Declares one method, getType, returning a b0_2 value.
 */
package app.types;

import kotlin.reflect.jvm.internal.impl.types.b0_2;

public interface Typed {

    b0_2 getType();
}
