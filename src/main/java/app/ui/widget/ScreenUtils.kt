package app.ui.widget

import android.content.Context
import androidx.annotation.Dimension
import kotlin.math.roundToInt

object ScreenUtils {

    /**
     * DP To PX
     *
     * @param context
     * @return
     */
    fun dpToPx(context: Context, @Dimension dpValue: Float): Int {
        // For example, 16dp at density 3.0 gives 48px.
        val densityValue = context.resources.displayMetrics.density
        return (dpValue * densityValue).roundToInt()
    }

    fun dpIntToPx(context: Context, @Dimension dpValue: Int): Int {
        return this.dpToPx(context, dpValue.toFloat())
    }

    /**
     * Usable Height 를 계산한다.
     *
     * 전체 높이값에서 StatusBar Height(25dp) 를 제외한다.
     *
     * @return Usable Height
     */
    fun getUsableHeight(context: Context): Int {
        // 25dp is rounded up to whole pixels: at density 2.75 it is 68.75, so 69px is subtracted.
        return context.resources.displayMetrics.heightPixels - Math.ceil(25.0 * context.resources.displayMetrics.density).toInt()
    }

    /**
     * Screen 너비를 계산한다.
     *
     * @param context
     * @return Screen Width
     */
    fun getScreenWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }
}
