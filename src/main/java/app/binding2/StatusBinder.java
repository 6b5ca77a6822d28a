/*
 * Forwards each tag click's ImageTagGroup from OnClickTagListener to StatusHandler unchanged,
 * preceded by the binder's construction-time index so a shared handler can tell sources apart.
 */
package app.binding2;

import app.tags.OnClickTagListener;
import app.tags.ImageTagGroup;

public final class StatusBinder implements OnClickTagListener {
    final StatusHandler handler;
    final int index;

    public StatusBinder(StatusHandler handler, int index) {
        this.handler = handler;
        this.index = index;
    }

    @Override
    public void onTagClick(ImageTagGroup group) {
        handler.onStatusChanged(index, group);
    }

    public interface StatusHandler {
        void onStatusChanged(int binderIndex, ImageTagGroup group);
    }
}
