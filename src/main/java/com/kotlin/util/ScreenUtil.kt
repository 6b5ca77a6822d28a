/*
 * Converts dp to pixels using App.displayMetrics2 and caches common sizes, reads screen dimensions
 * from the application context, and picks a status bar color. Colors are chosen from BuildType
 * entries first, then by whether the activity is MainActivity.
 */
package com.kotlin.util

import android.graphics.Color
import android.util.TypedValue
import androidx.appcompat.app.AppCompatActivity
import com.valravo.sister.App
import com.kotlin.activity.MainActivity
import com.kotlin.enumeration.BuildType
import kotlin.math.ceil

object ScreenUtil {
    /**
     * These values are computed once, when ScreenUtil is first accessed, from the display metrics
     * at that moment.
     */
    val dp1 = dpToPx(1)
    val dp2 = dpToPx(2)
    val dp8 = dpToPx(8)
    val dp12 = dpToPx(12)
    val dp14 = dpToPx(14)
    val dp16 = dpToPx(16)
    val dp24 = dpToPx(24)
    val dp32 = dpToPx(32)

    /** Top and bottom padding of a card row (HospitalCardImgItemView): 16dp, as the list cards use. */
    fun getCardVerticalPadding(): Int = dp16

    @JvmStatic
    fun dpToPx(dp: Int): Int {
        val base = (dp as Number).toFloat()
        val displayMetrics = App.displayMetrics2
        return Math.round(
                TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, base, displayMetrics
                )
        )
    }

    @JvmStatic
    fun updateStatusBarColor(activity: AppCompatActivity) {
        // These checks run in order: green for QA or STAGE, then red for TEST, then white only for
        // MainActivity. Any other case leaves the color unchanged.
        if (BuildType.QA.buildType == "release" || BuildType.STAGE.buildType == "release") {
            activity.window.setStatusBarColor(Color.GREEN)
        } else if (BuildType.TEST.buildType == "release") {
            activity.window.setStatusBarColor(Color.RED)
        } else if (activity is MainActivity) {
            activity.window.setStatusBarColor(Color.WHITE)
        }
    }

    val screenHeight: Int
        get() = App.appContext.resources.displayMetrics.heightPixels

    /**
     * This subtracts 25dp, rounded up, from the screen height; at density 3 that removes 75px.
     */
    val contentHeight: Int
        get() = App.appContext.resources.displayMetrics.heightPixels - ceil(
                25.toDouble() * App.appContext.resources.displayMetrics.density
        ).toInt()

    @JvmStatic
    val screenWidth: Int
        get() = App.appContext.resources.displayMetrics.widthPixels
}
