/*
 * Maps an image click from ImageClickListener onto ImageRemoveHandler.onImageRemoved, passing the
 * clicked Image unchanged and the index fixed at construction so one handler can serve several
 * binders.
 */
package app.binding2;

import app.ui.callbacks.ImageClickListener;
import com.kotlin.model.Image;

public final class ImageRemoveBinder implements ImageClickListener {
    final ImageRemoveHandler handler;
    final int index;

    public ImageRemoveBinder(ImageRemoveHandler handler, int index) {
        this.handler = handler;
        this.index = index;
    }

    @Override
    public void onImageClicked(Image image) {
        handler.onImageRemoved(index, image);
    }

    public interface ImageRemoveHandler {
        void onImageRemoved(int binderIndex, Image image);
    }
}
