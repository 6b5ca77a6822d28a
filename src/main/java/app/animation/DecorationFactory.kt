/*
 * Builds RecyclerDivider item decorations on the app context. Three variants exist: a light-gray
 * divider, a light-gray one with an inset of ScreenUtil.dp16, and a gray one. Each takes its
 * thickness in dp and converts it with ScreenUtil.dpToPx.
 */
package app.animation

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import divider.RecyclerDivider
import com.valravo.sister.App
import com.valravo.sister.R
import com.kotlin.util.ScreenUtil

class DecorationFactory {
    companion object Creator {
        fun createLightDivider(size: Int): RecyclerView.ItemDecoration {
            return RecyclerDivider.Builder(App.appContext)
                .color(ContextCompat.getColor(App.appContext, R.color.light_gray))
                .size(ScreenUtil.dpToPx(size))
                .build()
        }

        /**
         * Same as createLightDivider apart from the inset, which is passed as ScreenUtil.dp16 with
         * no further conversion.
         */
        fun createLightInsetDivider(size: Int): RecyclerView.ItemDecoration {
            return RecyclerDivider.Builder(App.appContext)
                .color(ContextCompat.getColor(App.appContext, R.color.light_gray))
                .inset(ScreenUtil.dp16)
                .size(ScreenUtil.dpToPx(size))
                .build()
        }

        /**
         * Differs from createLightDivider only in using R.color.gray.
         */
        fun createGrayDivider(size: Int): RecyclerView.ItemDecoration {
            return RecyclerDivider.Builder(App.appContext)
                .color(ContextCompat.getColor(App.appContext, R.color.gray))
                .size(ScreenUtil.dpToPx(size))
                .build()
        }
    }
}
