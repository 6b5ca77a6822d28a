// Stand-in for Compose Foundation's Image and background (androidx.compose.foundation is not
// served): nothing is drawn.
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

fun Image(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier) {}

fun Modifier.background(color: Color): Modifier = this
