// Stand-in for Compose UI's resource readers (androidx.compose.ui:ui is not served); they read
// from the context of the ComposeView whose content is running.
package androidx.compose.ui.res

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat

fun colorResource(id: Int): Color = Color(ContextCompat.getColor(LocalContext.current, id))

fun painterResource(id: Int): Painter = Painter(ContextCompat.getDrawable(LocalContext.current, id))

fun stringResource(id: Int, vararg formatArgs: Any): String =
    LocalContext.current.getString(id, *formatArgs)
