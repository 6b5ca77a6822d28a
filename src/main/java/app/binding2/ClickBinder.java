/*
 * Adapts a View click listener to ClickHandler, passing the clicked view plus the binder's fixed
 * index so one handler can serve many views.
 */
package app.binding2;

import android.view.View;

public final class ClickBinder implements View.OnClickListener {
    final ClickHandler handler;
    final int index;

    public ClickBinder(ClickHandler handler, int index) {
        this.handler = handler;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        handler.onViewClick(index, view);
    }

    public interface ClickHandler {
        void onViewClick(int binderIndex, View view);
    }
}
