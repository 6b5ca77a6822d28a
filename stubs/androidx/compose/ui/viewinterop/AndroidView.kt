// Stand-in for Compose UI's AndroidView (androidx.compose.ui:ui is not served): makes the view
// with the factory, applies update and adds it to the ComposeView whose content is running.
package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView

fun <T : View> AndroidView(
    factory: (Context) -> T,
    modifier: Modifier = Modifier,
    update: (T) -> Unit = {}
) {
    val parent = ComposeView.current!!
    val view = factory(parent.context)
    update(view)
    parent.addView(view)
}
