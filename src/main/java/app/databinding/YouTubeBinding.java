/*
 * Abstract binding for a video player row with a play button, a player view and one bindable video
 * id.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class YouTubeBinding extends androidx.databinding.ViewDataBinding {
    /**
     * The video id is a plain String and is null until setVideoId runs.
     */
    @Bindable
    protected String mVideoId;
    // views
    @NonNull
    public final android.widget.ImageButton playButton;
    @NonNull
    public final com.kotlin.youtube.YouTubePlayerView youTubePlayerView;

    protected YouTubeBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageButton playButton
        , com.kotlin.youtube.YouTubePlayerView youTubePlayerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playButton = playButton;
        this.youTubePlayerView = youTubePlayerView;
    }

    /**
     * Null is accepted, so an implementation must cope with a missing id.
     */
    public abstract void setVideoId(@Nullable String videoId);
}
