/*
 * Binds a video id to a player view on a screen that has a player and a play button. setVideoId
 * stores the id, sets bit 0x1 and requests a rebind. executeBindings takes and clears the flags
 * and calls play with the current id. The play button is only mapped and handed to the superclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.R;
import com.kotlin.youtube.YouTubePlayerView;

/**
 * The YouTube player screen (layout activity_youtube_view): the player plays the bound video id
 * (its app:videoUrl). Bits: 0x1 videoId, 0x2 full rebind.
 */
public class YouTubeBindingImpl extends YouTubeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The play button has no expression; it is found by id into slot 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.playButton, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public YouTubeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root in 0, the player in 1 and the play button in 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private YouTubeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageButton) bindings[2], (YouTubePlayerView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The player's tag is cleared along with the root's once mapping is done.
        this.youTubePlayerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 alone passes the 0x3 mask, so a full rebind calls play again.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is rejected; use setVideoId.
        return false;
    }

    @Override
    public void setVideoId(@Nullable String VideoId) {
        this.mVideoId = VideoId;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change is handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String videoId = this.mVideoId;
        // The player ignores a null id, so the first full pass before setVideoId starts nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            // play runs on every pass that has either bit set. Setting the same id twice calls it
            // twice, and so does any invalidateAll.
            this.youTubePlayerView.play(videoId);
        }
    }
}
