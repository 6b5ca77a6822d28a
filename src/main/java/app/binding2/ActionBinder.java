/*
 * Adapts ResultCallback to ActionHandler: each item action's position and BannerInfo are forwarded
 * with the index fixed at construction, so one handler can serve several binders.
 */
package app.binding2;

import app.category.BannerInfo;
import app.callback.ResultCallback;

public final class ActionBinder implements ResultCallback {
    final ActionHandler handler;
    final int index;

    public ActionBinder(ActionHandler handler, int index) {
        this.handler = handler;
        this.index = index;
    }

    @Override
    public void onItemAction(int position, BannerInfo info) {
        handler.onAction(index, position, info);
    }

    public interface ActionHandler {
        void onAction(int binderIndex, int position, BannerInfo info);
    }
}
