package app.navigation

import android.content.Context
import android.content.Intent
import com.kotlin.activity.NationalitySelectionActivity

/**
 * 국적 선택 관련 Navigator
 */
class NationalitySelectionNavigator(private val context: Context) {

    /**
     * 국적 선택 화면으로 이동
     * @param canModifyNationalityWithinOneMonth 국적 변경 가능 여부
     */
    fun openNationalitySelection(canModifyNationalityWithinOneMonth: Boolean) {
        val intent = Intent(context, NationalitySelectionActivity::class.java).apply {
            putExtra("canModifyNationalityWithinOneMonth", canModifyNationalityWithinOneMonth)
        }
        // Plain startActivity returns no result to the caller. With no FLAG_ACTIVITY_NEW_TASK, the
        // context should be an Activity.
        context.startActivity(intent)
    }
}
