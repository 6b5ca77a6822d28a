/*
 * Forwards each ImageClickListener click value to ValueHandler.onValueChanged, tagged with the
 * index fixed at construction so one handler can serve several widgets.
 */
package app.binding2;

import com.kotlin.home.ui.widget.ImageClickListener;

public final class ValueBinder implements ImageClickListener {
    final ValueHandler handler;
    final int index;

    public ValueBinder(ValueHandler handler, int index) {
        this.handler = handler;
        this.index = index;
    }

    @Override
    public void onClicked(int value) {
        handler.onValueChanged(index, value);
    }

    public interface ValueHandler {
        void onValueChanged(int binderIndex, int value);
    }
}
