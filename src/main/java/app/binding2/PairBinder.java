/*
 * Forwards each ResultListener result's left and right strings, in that order, to PairHandler with
 * the binder's construction-time index placed first.
 */
package app.binding2;

import app.listener.ResultListener;

public final class PairBinder implements ResultListener {
    final PairHandler handler;
    final int index;

    public PairBinder(PairHandler handler, int index) {
        this.handler = handler;
        this.index = index;
    }

    @Override
    public void onResult(String left, String right) {
        handler.onPairSelected(index, left, right);
    }

    public interface PairHandler {
        void onPairSelected(int binderIndex, String left, String right);
    }
}
