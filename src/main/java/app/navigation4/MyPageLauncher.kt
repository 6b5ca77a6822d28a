/*
 * Starts MyPageActivity for a result, using REQ_MY_PAGE as the request code that the calling
 * activity can match in onActivityResult.
 */
package app.navigation4

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.kotlin.mypage.ui.activity.MyPageActivity

class MyPageLauncher(private val context: Context) {
    /**
     * context must be an Activity; otherwise the cast throws ClassCastException.
     */
    fun openMyPage() {
        (context as Activity).startActivityForResult(
            Intent(context, MyPageActivity::class.java),
            REQ_MY_PAGE
        )
    }

    companion object {
        const val REQ_MY_PAGE = 3030
    }
}
