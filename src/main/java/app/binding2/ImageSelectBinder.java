/*
 * Forwards each image selection from ImageSelectListener to ImageSelectHandler with the Image
 * unchanged and the binder's construction-time index placed first, so one handler can serve
 * several binders.
 */
package app.binding2;

import app.ui.callbacks.ImageSelectListener;
import com.kotlin.model.Image;

public final class ImageSelectBinder implements ImageSelectListener {
    final ImageSelectHandler handler;
    final int index;

    public ImageSelectBinder(ImageSelectHandler handler, int index) {
        this.handler = handler;
        this.index = index;
    }

    @Override
    public void onImageSelected(Image image) {
        handler.onImageSelected(index, image);
    }

    public interface ImageSelectHandler {
        void onImageSelected(int binderIndex, Image image);
    }
}
