/*
 * Wraps ItemProvider as a Kotlin Function0 so Kotlin code can call it with no arguments; invoke
 * supplies the construction-time index and returns the provider's Unit.
 */
package app.binding2;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ItemProviderBinder implements Function0 {
    final ItemProvider handler;
    final int index;

    public ItemProviderBinder(ItemProvider handler, int index) {
        this.handler = handler;
        this.index = index;
    }

    @Override
    public Unit invoke() {
        return handler.getItem(index);
    }

    public interface ItemProvider {
        Unit getItem(int binderIndex);
    }
}
