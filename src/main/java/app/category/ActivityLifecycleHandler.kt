package app.category

import android.content.Intent

/**
 * Interface ActivityLifecycleHandler
 *
 * It defines the set of convenience methods we need for activity life cycle handling.
 */
interface ActivityLifecycleHandler {
    fun onDestroy()
    fun signOut()
    /**
     * Forwarded activity result; data may be null when no result intent came back.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    fun onCreate()
}
