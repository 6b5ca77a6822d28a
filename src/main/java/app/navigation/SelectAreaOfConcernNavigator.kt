/*
 * Starts the area-of-concern selection screen with a plain intent, no extras and no result
 * expected.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import com.kotlin.tag.ui.SelectAreaOfConcernActivity

class SelectAreaOfConcernNavigator(private val context: Context) {

    //개인화 관심부위 등록
    fun openSelectAreaOfConcern() {
        val intent = Intent(context, SelectAreaOfConcernActivity::class.java)
        context.startActivity(intent)
    }
}
