// Stand-in for Compose UI's ComposeView, LocalContext and LocalDensity (androidx.compose.ui:ui is
// not served). No composition runs: setContent calls the content once, and only the Android views
// that AndroidView makes inside it are added to this view.
package androidx.compose.ui.platform

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Density

class ComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    fun setContent(content: @Composable () -> Unit) {
        removeAllViews()
        val previous = current
        current = this
        try {
            content()
        } finally {
            current = previous
        }
    }

    internal companion object {
        /** The view whose content is being run, for the stand-ins that need a context or a parent. */
        var current: ComposeView? = null
    }
}

object LocalContext {
    val current: Context get() = ComposeView.current!!.context
}

object LocalDensity {
    val current: Density
        get() = ComposeView.current!!.resources.displayMetrics.let { metrics ->
            object : Density {
                override val density = metrics.density
                override val fontScale = metrics.scaledDensity / metrics.density
            }
        }
}
