/*
 * Adapts ReviewOperationTagClickListener to TagHandler: each click's position and
 * ReviewOperationTag are forwarded unchanged, preceded by the index fixed at construction, so one
 * handler can distinguish binders.
 */
package app.binding2;

import com.kotlin.home.ui.widget.ReviewOperationTagClickListener;
import com.kotlin.review.data.model.response.ReviewOperationTag;

public final class TagBinder implements ReviewOperationTagClickListener {
    final TagHandler handler;
    final int index;

    public TagBinder(TagHandler handler, int index) {
        this.handler = handler;
        this.index = index;
    }

    @Override
    public void onReviewOperationTagClicked(int position, ReviewOperationTag tag) {
        handler.onTagSelected(index, position, tag);
    }

    public interface TagHandler {
        void onTagSelected(int binderIndex, int position, ReviewOperationTag tag);
    }
}
