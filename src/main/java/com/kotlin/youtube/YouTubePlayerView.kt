/*
 * Wraps a YouTube player fragment in a FrameLayout that can be placed in XML or bound through
 * app:videoUrl. The constructor reads the styled attributes, finds a fragment manager, attaches
 * the fragment, and calls play with any URL from XML. The attributes must be read first, because
 * fragmentName decides whether the activity's manager or a named fragment's child manager is used.
 * After initialization succeeds, the player is stored. From then on, the window focus flag pauses
 * playback, and a fullScreen flag is kept in step with the player.
 */
package com.kotlin.youtube

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.ActivityInfo
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.valravo.sister.R
import com.valravo.sister.Styleables
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerSupportFragment
import logging.Logger2

@BindingMethods(BindingMethod(type = YouTubePlayerView::class, attribute = "app:videoUrl", method = "play"))
class YouTubePlayerView : FrameLayout {
    private var videoUrl: String? = null
    private var autoPlay: Boolean = false
    private var fragmentName: String? = null
    private val fragmentManager: FragmentManager
    private val youTubeFragment = YouTubePlayerSupportFragment()
    private var player: YouTubePlayer? = null

    internal var hasLostFocus = false

    private var fullScreen = false

    /**
     * Walks the ContextWrapper chain until it reaches an Activity, and throws unless that Activity
     * is a FragmentActivity. It also throws when no Activity is found.
     */
    private fun getFragmentActivity(): FragmentActivity {
        var context = context
        var activity: Activity? = null
        while(context is ContextWrapper){
            if(context is Activity){
                activity = context
                break
            }
            context = context.baseContext
        }
        return if(activity is FragmentActivity){
            activity
        }else{
            throw IllegalArgumentException("You have to extend FragmentActivity or AppCompatActivity")
        }
    }

    /**
     * With a fragmentName, it searches only the activity's top-level fragments. It takes the first
     * fragment whose fully qualified class name matches and returns its child manager, or throws
     * if none matches.
     */
    private fun getFragmentManager(): FragmentManager {
        return if(fragmentName == null){
            getFragmentActivity().supportFragmentManager
        }else{
            val fragments = getFragmentActivity().supportFragmentManager.fragments
            var childFragmentManager: FragmentManager? = null
            for (fragment in fragments){
                if(fragment.javaClass.name == fragmentName){
                    childFragmentManager = fragment.childFragmentManager
                    break
                }
            }
            if(childFragmentManager != null){
                childFragmentManager
            }else{
                throw IllegalArgumentException("[$fragmentName] can not found. Please check your fragment name")
            }
        }
    }

    fun isFullScreen(): Boolean {
        return fullScreen
    }
    /**
     * A null URL, or a player that is already set, makes this a no-op, so a second binding value
     * is ignored once the first one has initialized. player is assigned only inside the success
     * callback.
     */
    fun play(url : String?) {
        if (url == null || player != null) {
            return
        }
        Logger2.log("play")
        youTubeFragment.initialize(context.getString(R.string.google_api_key), object : YouTubePlayer.OnInitializedListener {
            override fun onInitializationSuccess(provider: YouTubePlayer.Provider, player: YouTubePlayer, wasRestored: Boolean) {
                Logger2.log("initialization success")
                this@YouTubePlayerView.player = player
                player.setShowFullscreenButton(false)
                // When the player was restored, none of the setup below runs: no listeners are
                // attached and no video is loaded or cued.
                if (!wasRestored) {
                    player.setPlaybackEventListener(object : YouTubePlayer.PlaybackEventListener {
                        override fun onPaused() {
                        }

                        // Both onBuffering and onPlaying pause as soon as playback resumes while
                        // hasLostFocus is set, so the video does not keep running behind another
                        // window.
                        override fun onBuffering(wasPlaying: Boolean) {
                            if (hasLostFocus) {
                                player.pause()
                            }
                        }

                        override fun onStopped() {
                        }

                        override fun onPlaying() {
                            if (hasLostFocus) {
                                player.pause()
                            }
                        }

                        override fun onSeekTo(i: Int) {
                        }
                    })
                    // The player's own fullscreen toggle is sent through handleFullScreen, so the
                    // fullScreen flag follows user actions as well as calls to setFullScreen.
                    player.setOnFullscreenListener { handleFullScreen(this@YouTubePlayerView, it) }
                    // The string is passed unchanged to the YouTube API. loadVideo starts playback
                    // at once, while cueVideo only prepares the video until the user presses play.
                    if(autoPlay) player.loadVideo(url)
                    else player.cueVideo(url)
                }
            }

            override fun onInitializationFailure(provider: YouTubePlayer.Provider, error: YouTubeInitializationResult) {
            }
        })
    }

    private fun handleFullScreen(view: YouTubePlayerView, isFullScreen: Boolean) {
        val context = view.context
        // Portrait is forced only when leaving fullscreen, and only when view.context is itself an
        // Activity; a wrapped context is not unwrapped here.
        if(!isFullScreen && context is Activity){
            context.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        view.setFullScreen(isFullScreen)
    }

    // Remembers whether the window has lost focus.
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        // Setting the flag pauses nothing by itself. The pause happens at the next buffering or
        // playing callback.
        this.hasLostFocus = !hasWindowFocus
        super.onWindowFocusChanged(hasWindowFocus)
    }

    /**
     * Before initialization, only the flag changes, because player is still null. isFullScreen can
     * therefore report true without the player being in fullscreen.
     */
    fun setFullScreen(value: Boolean) {
        player?.setFullscreen(value)
        this.fullScreen = value
    }

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Attributes are read by index into the Styleables.YouTubePlayerView array, and the TypedArray
     * is recycled once all three are read.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context,attrs,defStyle){
        LayoutInflater.from(context).inflate(R.layout.youtube_player_view, this, true)
        if(attrs != null) {
            val a = context.obtainStyledAttributes(attrs, Styleables.YouTubePlayerView, defStyle, 0)
            videoUrl = a.getString(2)
            autoPlay = a.getBoolean(0, false)
            fragmentName = a.getString(1)
            a.recycle()
        }
        fragmentManager = getFragmentManager()
        // commitAllowingStateLoss avoids an exception when the host has already saved its state,
        // at the risk of losing this replacement if the state is restored.
        fragmentManager.beginTransaction().replace(R.id.container, youTubeFragment).commitAllowingStateLoss()
        // When no URL came from XML, videoUrl is null, so this returns and playback waits for a
        // later play call.
        play(videoUrl)
    }
}
