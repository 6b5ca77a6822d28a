package app.binding2;

import kotlin.jvm.functions.Function0;

import pricing.Unit2;

/**
 * Exposes the handler's per-index lookup as a no-argument Function0.
 */
public final class ItemProviderBinder implements Function0 {
    final ItemProvider handler;
    final int index;

    public ItemProviderBinder(ItemProvider handler, int index) {
        this.handler = handler;
        this.index = index;
    }

    @Override
    public Unit2 invoke() {
        return handler.getItem(index);
    }

    public interface ItemProvider {
        Unit2 getItem(int binderIndex);
    }
}
