/*
 * Starts the community detail and write screens for a result from the given context, which must be
 * an AppCompatActivity or the cast throws. Each optional argument becomes an extra only when it is
 * present, using the keys in the companion. The request codes let the calling activity tell the
 * two results apart in onActivityResult.
 */
package com.kotlin.community

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.valravo.sister.R
import com.kotlin.community.ui.activity.CommunityDetailActivity
import com.kotlin.community.ui.activity.CommunityWriteActivity

class CommunityNavigator(private val context: Context) {
    fun openDetail(documentId: Long?, scrollToCommentId: Long?, showKeyboard: Boolean?) {
        with(Intent(context, CommunityDetailActivity::class.java)) {
            documentId?.let { putExtra(KEY_DOCUMENT_ID, it) }
            scrollToCommentId?.let { putExtra(KEY_SCROLL_TO_COMMENT_ID, it) }
            // The keyboard extra is added only when the value is true, so the receiver sees the
            // same missing extra for both null and false.
            if (showKeyboard != null && showKeyboard) putExtra(KEY_SHOW_KEYBOARD, showKeyboard)

            (context as AppCompatActivity).startActivityForResult(this, REQUEST_DETAIL_ACTIVITY)
        }
    }

    fun openWrite(id: Long?) {
        with(Intent(context, CommunityWriteActivity::class.java)) {
            id?.let { putExtra(KEY_COMMUNITY_ID_FOR_EDIT, it) }
            (context as AppCompatActivity).apply {
                // Inside apply, this means the activity, so this@with is used to pass the intent.
                startActivityForResult(this@with, REQUEST_WRITE_ACTIVITY)
                // The custom transition is applied right after the start call so it replaces the
                // default animation.
                overridePendingTransition(R.anim.activity_in, R.anim.activity_stay)
            }
        }
    }

    companion object {
        const val KEY_DOCUMENT_ID = "KEY_DOCUMENT_ID"
        const val KEY_SCROLL_TO_COMMENT_ID = "KEY_SCROLL_TO_COMMENT_ID"
        const val KEY_SHOW_KEYBOARD = "KEY_SHOW_KEYBOARD"
        const val KEY_COMMUNITY_ID_FOR_EDIT = "KEY_COMMUNITY_ID_FOR_EDIT"
        /**
         * These codes must differ from any other request codes used by the calling activity.
         */
        const val REQUEST_DETAIL_ACTIVITY = 220
        const val REQUEST_WRITE_ACTIVITY = 110
    }
}
